/*
 * Implements the calendar event data source on the Google service, for the room this device is
 * bound to. Each network operation reads the device's resourceId from the first emission of
 * observeDevice and formats its times with the shared Formatters. It then runs the request through
 * authenticatedCall, which puts a bearer token on the interceptor before the request block runs.
 * Auth failures are logged as critical and returned as Outcome failures, so they never reach the
 * service. fetchEvents also filters the returned list, and cancelling recurring events is always
 * refused.
 */
package com.galrelin.fishbowl.auth.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import org.joda.time.DateTime
import timber.log.Timber
import com.galrelin.fishbowl.api.BearerTokenInterceptor
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.api.google.GoogleResponseHandler
import com.galrelin.fishbowl.api.google.GoogleService
import com.galrelin.fishbowl.auth.model.Result
import com.galrelin.fishbowl.auth.model.errorMessage
import com.galrelin.fishbowl.auth.model.isValid
import com.galrelin.fishbowl.auth.repository.IAuthRepository
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.google.CreateEvent
import com.galrelin.fishbowl.models.google.GoogleDate
import com.galrelin.fishbowl.models.google.GoogleRoom
import com.galrelin.fishbowl.repositories.DeviceInterface
import com.galrelin.fishbowl.repositories.ErrorRepositoryInterface
import com.galrelin.fishbowl.repositories.EventDataSourceInterface
import com.galrelin.fishbowl.utils.constants.Formatters

class GoogleModernDataSource(
    private val authRepository: IAuthRepository,
    internal val service: GoogleService,
    private val bearerTokenInterceptor: BearerTokenInterceptor,
    private val fishbowlRepository: DeviceInterface,
    private val coroutineScope: CoroutineScope,
    private val errorRepository: ErrorRepositoryInterface,
) : GoogleResponseHandler(), EventDataSourceInterface {

    // Uses the stored token while it is valid, otherwise requests a new one before running the block.
    private suspend fun <T> authenticatedCall(block: suspend () -> Outcome<T>): Outcome<T> {
        // The stored token is checked first, so a new one is requested only when isValid rejects
        // it. The interceptor must hold a token before block runs, because block issues the
        // service calls.
        val token = authRepository.fetchToken()
        if (!token.isValid()) {
            when (val refresh = authRepository.fetchTokenResult()) {
                is Result.Success -> bearerTokenInterceptor.setAccessToken(refresh.data.accessToken)
                is Result.Error -> {
                    // A failed refresh stops here. The error is logged at CRITICAL and its message
                    // becomes the returned failure, so block never runs.
                    errorRepository.addLog("Google service account auth failed: ${refresh.error.errorMessage()}", requestType = com.galrelin.fishbowl.utils.models.RequestType.AUTH, level = com.galrelin.fishbowl.utils.constants.LogLevel.CRITICAL)
                    return Outcome.failure(refresh.error.errorMessage())
                }
            }
        } else {
            // This branch relies on isValid having accepted the token, because the !! would throw
            // if a null token passed that check.
            bearerTokenInterceptor.setAccessToken(token!!.accessToken)
        }
        return block()
    }

    override suspend fun endEvent(event: Event): Outcome<Event> {
        val deviceId = fishbowlRepository.observeDevice().first().resourceId
        // All-day events get today's date in date-only form. Timed events get the current instant
        // in ISO dateTime form. Either way the event's end moves to now.
        val date = if (event.isAllDay) {
            GoogleDate(date = Formatters.dateFormat.print(DateTime()))
        } else {
            GoogleDate(dateTime = Formatters.isoFormat.print(DateTime()))
        }
        // The new date is keyed under "end" and handed to the closure together with the room id
        // and the event.
        val eventDate = mapOf("end" to date)

        return authenticatedCall(GoogleModernDataSourceEndEventClosure2(this, deviceId, event, eventDate))
    }

    override suspend fun fetchEvents(start: DateTime, end: DateTime): Outcome<List<Event>> {
        Timber.i("Fetching events using Google modern data source")
        val deviceId = fishbowlRepository.observeDevice().first().resourceId
        // A null or empty room id fails with code 404 before any token is fetched, and it is
        // logged only at INFO.
        if (deviceId.isNullOrEmpty()) {
            errorRepository.addLog(message = "Google Modern: Invalid calendar resource ID", requestType = com.galrelin.fishbowl.utils.models.RequestType.EVENT_FETCH, level = com.galrelin.fishbowl.utils.constants.LogLevel.INFO)
            return Outcome.failure("Invalid calendar resource ID", 404)
        }

        val formattedStart = Formatters.isoFormat.print(start)
        val formattedEnd = Formatters.isoFormat.print(end)

        val result = authenticatedCall(
            GoogleModernDataSourceFetchEventsResultClosure(this, deviceId, formattedStart, formattedEnd)
        )
        if (result is Outcome.Success) {
            // Drop events that the room itself has declined.
            val filtered = result.value.filterNot { event ->
                val attendees = event.googleAttendees
                // any returns null when attendees is null, so comparing with true keeps events
                // that have no attendee list. For example, an attendee whose email equals deviceId
                // with responseStatus "declined" drops the event, while "accepted" keeps it.
                attendees?.any { it.email == deviceId && it.responseStatus == "declined" } == true
            }
            return Outcome.success(filtered)
        }
        // Failures, including auth failures from authenticatedCall, are returned unchanged.
        return result
    }

    override suspend fun extendEvent(eventId: String, newEnd: DateTime): Outcome<Event> {
        val deviceId = fishbowlRepository.observeDevice().first().resourceId
        // The new end is always sent as an ISO dateTime, whether or not the event is all-day.
        val date = GoogleDate(dateTime = Formatters.isoFormat.print(newEnd))
        val eventDateMap = mapOf("end" to date)

        return authenticatedCall(GoogleModernDataSourceExtendEventClosure2(this, deviceId, eventId, eventDateMap))
    }

    override suspend fun createEvent(start: DateTime, end: DateTime, title: String): Outcome<Event> {
        val deviceId = fishbowlRepository.observeDevice().first().resourceId
        val startDate = GoogleDate(dateTime = Formatters.isoFormat.print(start))
        val endDate = GoogleDate(dateTime = Formatters.isoFormat.print(end))
        val createEvent = CreateEvent(title = title, startDate = startDate, endDate = endDate)

        return authenticatedCall(GoogleModernDataSourceCreateEventClosure2(this, deviceId, createEvent))
    }

    override suspend fun cancelRecurringEvent(event: Event): Outcome<Event> {
        // This always fails, without fetching a token or calling the service.
        return Outcome.failure("Cancelling recurring events is not supported for service account flow")
    }

    suspend fun fetchRooms(): Outcome<List<GoogleRoom>> {
        return authenticatedCall {
            handleResponse(GoogleModernDataSourceFetchRoomsClosure2x1(this))
        }
    }

    suspend fun verifyRoom(roomId: String): Outcome<List<Event>> {
        val now = DateTime()
        val start = Formatters.isoFormat.print(now)
        // The window runs from now to the same time on the next day. For example, a call at 10:00
        // asks for events until 10:00 tomorrow.
        val end = Formatters.isoFormat.print(now.plusDays(1))

        return authenticatedCall {
            // handleResponse, inherited from GoogleResponseHandler, turns the service call into an
            // Outcome, and authenticatedCall returns that Outcome as it is.
            handleResponse(GoogleModernDataSourceVerifyRoomClosure2x1(this, roomId, start, end))
        }
    }
}
