package com.galrelin.fishbowl.api.microsoft

import com.galrelin.fishbowl.models.microsoft.MsBetaRoom
import com.galrelin.fishbowl.models.microsoft.MsDate
import com.galrelin.fishbowl.models.microsoft.MsEvent
import com.galrelin.fishbowl.models.microsoft.MsUser
import com.galrelin.fishbowl.models.microsoft.requests.CreateEvent
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface of Microsoft Graph, relative to `https://graph.microsoft.com/`.
 * List responses come wrapped in `{ "value": [...] }` and are unwrapped by [GraphEnvelopeConverter].
 */
interface MicrosoftGraphService {

    /** Profile of the signed-in user. */
    @GET("v1.0/me")
    suspend fun fetchUser(): Response<MsUser>

    /** Rooms of the tenant: `findRooms` only exists on the beta endpoint, hence [MsBetaRoom]. */
    @GET("beta/me/findRooms")
    suspend fun fetchRooms(): Response<List<MsBetaRoom>>

    /** Occurrences of the user's (room's) events between [start] and [end]. */
    @GET("v1.0/users/{userId}/calendarView?\$top=100")
    suspend fun fetchEvents(
        @Path("userId") userId: String,
        @Query("startDateTime") start: String,
        @Query("endDateTime") end: String
    ): Response<List<MsEvent>>

    /** Same as [fetchEvents], used to check that a room's calendar can be read. */
    @GET("v1.0/users/{userId}/calendarView?\$top=100")
    suspend fun verifyRoom(
        @Path("userId") userId: String,
        @Query("startDateTime") start: String,
        @Query("endDateTime") end: String
    ): Response<List<MsEvent>>

    @GET("v1.0/users/{userId}/events/{eventId}")
    suspend fun getEvent(
        @Path("userId") userId: String,
        @Path("eventId") eventId: String
    ): Response<MsEvent>

    @POST("v1.0/users/{userId}/events")
    suspend fun createEvent(
        @Path("userId") userId: String,
        @Body body: CreateEvent
    ): Response<MsEvent>

    /** Patches the given properties (e.g. `"end"`) of an event. */
    @PATCH("v1.0/users/{userId}/events/{eventId}")
    suspend fun updateEvent(
        @Path("userId") userId: String,
        @Path("eventId") eventId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<MsEvent>

    /** Patches the end of an event. */
    @PATCH("v1.0/users/{userId}/events/{eventId}")
    suspend fun extendEvent(
        @Path("userId") userId: String,
        @Path("eventId") eventId: String,
        @Body body: Map<String, MsDate>
    ): Response<MsEvent>

    /** Patches the recurrence and body of a series master, ending the series. */
    @PATCH("v1.0/users/{userId}/events/{eventId}")
    suspend fun cancelOccurrence(
        @Path("userId") userId: String,
        @Path("eventId") eventId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<MsEvent>

    @DELETE("v1.0/users/{userId}/events/{eventId}")
    suspend fun deleteEvent(
        @Path("userId") userId: String,
        @Path("eventId") eventId: String
    ): Response<Unit>
}
