/*
 * Carries out calendar actions for the room this device is bound to. Most calls read the device's
 * resourceId from FishbowlRepository, format times with Formatters and pass a closure carrying
 * those values to authenticedCall. verifyRoom, fetchUser and fetchRooms wrap handleResponse in
 * authenticedCall instead. Auth state starts at AUTH_LOGIN_INIT and is exposed as oAuthEvents.
 * Cancelling a recurring event takes two calls in order: fetch the series first, then send the
 * shortened recurrence and the updated body.
 */
package com.galrelin.fishbowl.api.microsoft

import com.galrelin.fishbowl.api.BearerTokenInterceptor
import com.galrelin.fishbowl.api.OAuthDataSource
import com.galrelin.fishbowl.api.OAuthEvent
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.microsoft.MsBody
import com.galrelin.fishbowl.models.microsoft.MsDate
import com.galrelin.fishbowl.models.microsoft.MsRecurrence
import com.galrelin.fishbowl.models.microsoft.MsBetaRoom
import com.galrelin.fishbowl.models.microsoft.MsUser
import com.galrelin.fishbowl.models.microsoft.requests.CreateEvent
import com.galrelin.fishbowl.repositories.EventDataSourceInterface
import com.galrelin.fishbowl.repositories.FishbowlRepository
import com.galrelin.fishbowl.repositories.auth.AuthEvent
import com.galrelin.fishbowl.repositories.auth.OAuthManager
import com.galrelin.fishbowl.utils.constants.Formatters
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

class MsGraphDataSource(
    override val authManager: OAuthManager,
    internal val service: MicrosoftGraphService,
    override val bearerTokenInterceptor: BearerTokenInterceptor,
    private val fishbowlRepository: FishbowlRepository
): Ms365ResponseHandler(), OAuthDataSource, EventDataSourceInterface {

    /**
     * oAuthEvents returns this same flow, so anything emitted through oAuthEvents updates
     * authState.
     */
    private val authState = MutableStateFlow<Outcome<OAuthEvent>>(Outcome.success(OAuthEvent(AuthEvent.AUTH_LOGIN_INIT)))

    override val oAuthEvents: MutableStateFlow<Outcome<OAuthEvent>>
        get() = authState

    /**
     * Uses the caller's roomEmail rather than the device's resourceId, and covers the window from
     * now to the same time the next day.
     */
    suspend fun verifyRoom(roomEmail: String): Outcome<List<Event>> {
        val today = DateTime()
        val start = Formatters.timeFormat.print(DateTime())
        val end = Formatters.timeFormat.print(today.plusDays(1))
        return authenticedCall {
            handleResponse(MsGraphDataSourceVerifyRoomClosure2x1(this, roomEmail, start, end))
        }
    }

    override suspend fun fetchEvents(start: DateTime, end: DateTime): Outcome<List<Event>> {
        val deviceInfo = fishbowlRepository.observeDevice().first()
        val email = deviceInfo.resourceId
        // A null or empty resource id fails with code 404 before any request is made.
        if (email.isNullOrEmpty()) return Outcome.failure("Invalid calendar resource ID", 404)
        val startTime = Formatters.timeFormat.print(start)
        val endTime = Formatters.timeFormat.print(end)
        return authenticedCall(MsGraphDataSourceFetchEventsClosure2(this, email, startTime, endTime))
    }

    override suspend fun createEvent(start: DateTime, end: DateTime, title: String): Outcome<Event> {
        val deviceInfo = fishbowlRepository.observeDevice().first()
        val roomId = deviceInfo.resourceId
        val eventStart = Formatters.timeFormat.print(start)
        val eventEnd = Formatters.timeFormat.print(end)
        // Both times are labelled "UTC" whatever zone the DateTime arguments carry; only
        // Formatters.timeFormat decides the text.
        val requestData = CreateEvent(
            title = title,
            startDate = MsDate(dateTime = eventStart, timeZone = "UTC"),
            endDate = MsDate(dateTime = eventEnd, timeZone = "UTC")
        )
        return authenticedCall(MsGraphDataSourceCreateEventClosure2(this, roomId, requestData))
    }

    override suspend fun cancelRecurringEvent(event: Event): Outcome<Event> {
        val deviceInfo = fishbowlRepository.observeDevice().first()
        val roomId = deviceInfo.resourceId
        if (roomId.isNullOrEmpty()) return Outcome.failure("Invalid calendar resource ID", 404)
        // Without a series master id the series cannot be looked up, so this fails with code -501.
        if (event.masterEventId == null) return Outcome.failure("Series master id can't be null", -501)
        val eventDetail = authenticedCall(MsGraphDataSourceCancelRecurringEventEventFetchResultClosure(this, roomId, event))
        // A failed fetch is returned as it is, and no update is attempted.
        if (eventDetail !is Outcome.Success) return eventDetail
        val msEvent = eventDetail.value
        // Throws if the fetched event has no recurrence.
        val recurrence = msEvent.recurrence!!
        // The series is cut off so that its last occurrence is today
        val today = Formatters.dateFormat.print(DateTime())
        // Only the range end changes, so the pattern and start stay the same and the series now
        // ends on today's date.
        val newRange = recurrence.range.copy(endDate = today)
        val patternedEvent = MsRecurrence(pattern = recurrence.pattern, range = newRange)
        val oldBody = msEvent.body
        // A missing body falls back to content type "String" and empty content, so the
        // cancellation text becomes the whole body.
        val oldContentType = oldBody?.contentType ?: "String"
        val oldContent = oldBody?.content ?: ""
        // The note is stamped with the device's local time and added after the existing content.
        val newContent = oldContent + buildCancellationMessage(LocalDateTime())
        val newBody = MsBody(contentType = oldContentType, content = newContent)
        val cancelResult = authenticedCall(
            MsGraphDataSourceCancelRecurringEventCancelResultClosure(this, roomId, event, patternedEvent, newBody)
        )
        // On success the caller's own event is returned, not the server's copy; on failure only
        // the message is carried over.
        return when (cancelResult) {
            is Outcome.Success -> Outcome.success(event)
            is Outcome.Failure -> Outcome.failure(cancelResult.message)
        }
    }

    override suspend fun extendEvent(eventId: String, newEnd: DateTime): Outcome<Event> {
        val deviceInfo = fishbowlRepository.observeDevice().first()
        val roomId = deviceInfo.resourceId
        val parsedNewEnd = Formatters.timeFormat.print(newEnd)
        val endDate = MsDate(dateTime = parsedNewEnd, timeZone = "UTC")
        // The patch holds only the "end" key, so no other field of the event is sent.
        val changes = mapOf("end" to endDate)
        return authenticedCall(MsGraphDataSourceExtendEventClosure2(this, roomId, eventId, changes))
    }

    override suspend fun endEvent(event: Event): Outcome<Event> {
        val deviceInfo = fishbowlRepository.observeDevice().first()
        val roomId = deviceInfo.resourceId
        // A timed event is ended by moving its end to the current time.
        if (!event.isAllDay) {
            // Move the end of the event to now
            val endTime = Formatters.timeFormat.print(DateTime())
            val endDate = MsDate(dateTime = endTime, timeZone = "UTC")
            val changes = mapOf("end" to endDate)
            return authenticedCall(MsGraphDataSourceEndEventClosure2(this, roomId, event, changes))
        }
        // An all-day event goes through a separate call instead; on success the input event is
        // returned, and on failure both message and code are kept.
        val result = authenticedCall(MsGraphDataSourceEndEventResultClosure(this, roomId, event))
        return when (result) {
            is Outcome.Success -> Outcome.success(event)
            is Outcome.Failure -> Outcome.failure(result.message, result.code)
        }
    }

    override suspend fun fetchUser(): Outcome<MsUser> {
        // The response is passed to handleResponse inside the authenticated block, as in
        // verifyRoom and fetchRooms.
        return authenticedCall { handleResponse(MsGraphDataSourceFetchUserClosure2x1(this)) }
    }

    suspend fun fetchRooms(): Outcome<List<MsBetaRoom>> {
        return authenticedCall { handleResponse(MsGraphDataSourceFetchRoomsClosure2x1(this)) }
    }

}
