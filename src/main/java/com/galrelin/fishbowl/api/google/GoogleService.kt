package com.galrelin.fishbowl.api.google

import com.galrelin.fishbowl.models.google.CreateEvent
import com.galrelin.fishbowl.models.google.GoogleDate
import com.galrelin.fishbowl.models.google.GoogleEvent
import com.galrelin.fishbowl.models.google.GoogleRoom
import com.galrelin.fishbowl.models.google.GoogleUser
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface of the Google Calendar API v3 (and the OAuth user profile), relative to
 * `https://www.googleapis.com/`. List responses come wrapped in `{ "items": [...] }` and are
 * unwrapped by [GoogleEnvelopeConverter].
 */
interface GoogleService {

    /** Calendars (rooms) the signed-in account can see: the calendarList resource. */
    @GET("calendar/v3/users/me/calendarList")
    suspend fun getRooms(): Response<List<GoogleRoom>>

    /** Profile of the signed-in account. */
    @GET("oauth2/v3/userinfo")
    suspend fun fetchUser(): Response<GoogleUser>

    /** Events of a calendar in a time range, recurring events expanded into their instances. */
    @GET("calendar/v3/calendars/{calendarId}/events?singleEvents=true")
    suspend fun fetchEvents(
        @Path("calendarId") calendarId: String,
        @Query("timeMin") timeMin: String,
        @Query("timeMax") timeMax: String
    ): Response<List<GoogleEvent>>

    @GET("calendar/v3/calendars/{calendarId}/events/{eventId}")
    suspend fun getEvent(
        @Path("calendarId") calendarId: String,
        @Path("eventId") eventId: String
    ): Response<GoogleEvent>

    @POST("calendar/v3/calendars/{calendarId}/events")
    suspend fun createEvent(
        @Path("calendarId") calendarId: String,
        @Body event: CreateEvent
    ): Response<GoogleEvent>

    /** Patches the given dates (e.g. `"end"`) of an event. */
    @PATCH("calendar/v3/calendars/{calendarId}/events/{eventId}")
    suspend fun updateEventEnd(
        @Path("calendarId") calendarId: String,
        @Path("eventId") eventId: String,
        @Body dates: Map<String, GoogleDate?>
    ): Response<GoogleEvent>

    /** Patches the series master of a recurring event with its capped recurrence. */
    @PATCH("calendar/v3/calendars/{calendarId}/events/{eventId}")
    suspend fun cancelRecurringEvent(
        @Path("calendarId") calendarId: String,
        @Path("eventId") eventId: String,
        @Body event: GoogleEvent
    ): Response<GoogleEvent>
}
