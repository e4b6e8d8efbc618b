/*
 * Declares a Retrofit interface that describes calendar event and subcalendar HTTP calls, with
 * every path relative to the base URL and starting at a calendar ID. Each suspend method sends its
 * password in a request header. Each method returns a Retrofit Response, so callers must check the
 * status code themselves.
 */
package com.galrelin.fishbowl.api.teamup

import com.galrelin.fishbowl.models.teamup.TeamUpEvent
import com.galrelin.fishbowl.models.teamup.requests.CreateEvent
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TeamUpService {

    /**
     * PUT sends the whole event in the body.
     */
    @Headers("Content-Type: application/json")
    @PUT("{calendarId}/events/{eventId}")
    suspend fun updateEvent(
        @Path("calendarId") calendarId: String,
        @Path("eventId") eventId: String,
        @Body event: TeamUpEvent,
        @Header("Teamup-Password") password: String
    ): Response<EventEnvelope>

    @HTTP(method = "DELETE", path = "{calendarId}/events/{eventId}")
    @Headers("Content-Type: application/json")
    suspend fun deleteEvent(
        @Path("calendarId") calendarId: String,
        @Path("eventId") eventId: String,
        @Header("Teamup-Password") password: String
    ): Response<Unit>

    @Headers("Content-Type: application/json")
    @POST("{calendarId}/events")
    suspend fun createEvent(
        @Path("calendarId") calendarId: String,
        @Body event: CreateEvent,
        @Header("Teamup-Password") password: String
    ): Response<EventEnvelope>

    /**
     * No Content-Type header is declared here because GET sends no body.
     */
    @GET("{calendarId}/events/{eventId}")
    suspend fun getEvent(
        @Path("calendarId") calendarId: String,
        @Path("eventId") eventId: String,
        @Header("Teamup-Password") password: String
    ): Response<EventEnvelope>

    /**
     * Because encoded is true, the bracketed name and the subCalId value go out as given, so the
     * caller must pre-encode the value. Dates pass through unchecked.
     */
    @GET("{calendarId}/events")
    suspend fun listEvents(
        @Path("calendarId") calendarId: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query(value = "subcalendarId[]", encoded = true) subCalId: String,
        @Header("Teamup-Password") password: String
    ): Response<EventsEnvelope>

    @GET("{calendarId}/subcalendars")
    suspend fun listSubcalendars(
        @Path("calendarId") calendarId: String,
        @Header("Teamup-Password") password: String
    ): Response<SubCalEnvelope>
}
