/*
 * Reads and changes events and rooms through the Google service on behalf of the account named by
 * the device's resourceId. Each event method first takes the current device from the repository's
 * flow and uses its resourceId as the calendar address. The request then runs through
 * authenticedCall and/or handleResponse, and the result comes back as an Outcome. Cancelling a
 * series works in steps: fetch the master event, cap its RRULE at the end of today, append a
 * cancellation note, then send the update.
 */
package com.galrelin.fishbowl.api.google

import com.galrelin.fishbowl.api.BearerTokenInterceptor
import com.galrelin.fishbowl.api.OAuthDataSource
import com.galrelin.fishbowl.api.OAuthEvent
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.google.CreateEvent
import com.galrelin.fishbowl.models.google.GoogleDate
import com.galrelin.fishbowl.models.google.GoogleEvent
import com.galrelin.fishbowl.models.google.GoogleRoom
import com.galrelin.fishbowl.models.google.GoogleUser
import com.galrelin.fishbowl.repositories.EventDataSourceInterface
import com.galrelin.fishbowl.repositories.FishbowlRepository
import com.galrelin.fishbowl.repositories.auth.AuthEvent
import com.galrelin.fishbowl.repositories.auth.OAuthManager
import com.galrelin.fishbowl.utils.constants.Formatters
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import timber.log.Timber

class GoogleDataSource(
    override val authManager: OAuthManager,
    internal val service: GoogleService,
    override val bearerTokenInterceptor: BearerTokenInterceptor,
    private val fishbowlRepository: FishbowlRepository,
) : GoogleResponseHandler(), OAuthDataSource, EventDataSourceInterface {

    /**
     * Starts as a success holding AUTH_LOGIN_INIT, so collectors get a value before any auth step
     * runs.
     */
    override val oAuthEvents: MutableStateFlow<Outcome<OAuthEvent>> =
        MutableStateFlow(Outcome.success(OAuthEvent(AuthEvent.AUTH_LOGIN_INIT)))

    suspend fun fetchRooms(): Outcome<List<GoogleRoom>> = authenticedCall {
        handleResponse(GoogleDataSourceFetchRoomsClosure2x1(this@GoogleDataSource))
    }

    override suspend fun fetchUser(): Outcome<GoogleUser> = authenticedCall {
        handleResponse(GoogleDataSourceFetchUserClosure2x1(this@GoogleDataSource))
    }

    /**
     * Ends the whole series that the occurrence belongs to. If masterEventId is null it returns
     * failure code -501 and sends no request.
     */
    override suspend fun cancelRecurringEvent(event: Event): Outcome<Event> {
        val eventId: String =
            event.masterEventId ?: return Outcome.failure(
                "Series master id can't be null", -501
            )
        // first() takes only the current device value and does not keep observing.
        val email = fishbowlRepository.observeDevice().first().resourceId
        val masterResponse = fetchEvent(email = email, eventId = eventId)
        return when (masterResponse) {
            is Outcome.Success -> {
                val masterEvent = masterResponse.value
                // The organizer's email is handed to the update closure; it falls back to an empty
                // string when there is no organizer.
                val userEmail = masterEvent.googleOrganizer?.email ?: ""
                val parentRecurrence = masterEvent.recurrence!!
                // The master's recurrence lines are rewritten so that no occurrence falls after
                // today.
                val updatedRecurrence = capRecurrenceUntil(parentRecurrence)
                // The note is stamped with the current local time and appended to any existing
                // description.
                val updatedDescription =
                    masterEvent.description.orEmpty() + buildCancellationMessage(LocalDateTime.now())
                val updatedParent =
                    masterEvent.copy(
                        recurrence = updatedRecurrence,
                        description = updatedDescription,
                    )
                // On success the caller gets back the occurrence it passed in, not the updated
                // master; on failure the message is logged and passed on.
                handleResponse(
                    GoogleDataSourceCancelRecurringEventResultClosure(
                        this,
                        userEmail,
                        event,
                        updatedParent,
                    )
                ).let {
                    when (it) {
                        is Outcome.Success -> Outcome.success(event)
                        is Outcome.Failure -> {
                            Timber.d(it.message)
                            Outcome.failure(it.message)
                        }
                    }
                }
            }

            is Outcome.Failure -> Outcome.failure(masterResponse.message)
        }
    }

    /*******************************************************************************************
     *                                       EVENTS
     * *****************************************************************************************/

    override suspend fun endEvent(event: Event):
            Outcome<Event> {
        val email = fishbowlRepository.observeDevice().first().resourceId
        // The event's end is set to now: date-only for all-day events, a full timestamp for timed
        // ones.
        val date =
            if (event.isAllDay) {
                GoogleDate(date = Formatters.dateFormat.print(DateTime()))
            } else {
                GoogleDate(dateTime = Formatters.isoFormat.print(DateTime()))
            }
        // Only the "end" field is sent, so the change is partial and leaves other fields as they
        // are.
        val updates = mapOf(Pair("end", date))
        return authenticedCall(
            GoogleDataSourceEndEventClosure2(
                this,
                email,
                event,
                updates,
            )
        )
    }


    override suspend fun createEvent(start: DateTime, end: DateTime, title: String): Outcome<Event> {
        val email = fishbowlRepository.observeDevice().first().resourceId
        val startDate = GoogleDate(dateTime = Formatters.isoFormat.print(start))
        val endDate = GoogleDate(dateTime = Formatters.isoFormat.print(end))
        // New events are always timed (dateTime), never all-day.
        val event = CreateEvent(title = title, startDate, endDate)

        return authenticedCall(
            GoogleDataSourceCreateEventClosure2(
                this, email, event,
            )
        )
    }

    override suspend fun extendEvent(eventId: String, newEnd: DateTime):
            Outcome<Event> {
        val email = fishbowlRepository.observeDevice().first().resourceId
        val date =
            GoogleDate(dateTime = Formatters.isoFormat.print(newEnd))
        // Only the end moves to newEnd; the event is addressed by id alone.
        val updates = mapOf(Pair("end", date))
        return authenticedCall(
            GoogleDataSourceExtendEventClosure2(
                this, email, eventId, updates,
            )
        )
    }

    override suspend fun fetchEvents(start: DateTime, end: DateTime): Outcome<List<Event>> =
        fishbowlRepository.observeDevice().first().resourceId.let { email ->
            authenticedCall(
                GoogleDataSourceFetchEventsResultClosure(
                    this,
                    email,
                    Formatters.isoFormat.print(start),
                    Formatters.isoFormat.print(end),
                )
            ).let {
                when (it) {
                    is Outcome.Success -> {
                        // Drops any event where the device's own address is an attendee with
                        // responseStatus "declined". Events with a null attendee list are kept.
                        // For example, if room@x is listed as declined, the event is removed.
                        val events = it.value.filter { event ->
                            val isRejected = event.googleAttendees?.any { attendee ->
                                attendee.email == email && attendee.responseStatus == "declined"
                            } ?: false
                            !isRejected
                        }
                        Outcome.success(events)
                    }

                    else -> it
                }
            }
        }

    private suspend fun fetchEvent(email: String, eventId: String): Outcome<GoogleEvent> =
        handleResponse {
            service.getEvent(email, eventId)
        }

    // Ends the RRULE entry's recurrence at the last second of today.
    private fun capRecurrenceUntil(input: List<String>): List<String> {
        // The input must contain an RRULE line, matched by case-insensitive prefix. If there are
        // several, the last one is the one edited.
        var ruleEntryIndex = -1
        var ruleUntilIndex = -1
        input.indices.forEach {
            if (input[it].startsWith("RRULE:", ignoreCase = true)) ruleEntryIndex = it
        }
        // Splits the rule into its ";"-separated parts so that one part can be replaced.
        val ruleEntry = input[ruleEntryIndex].split(";").toMutableList()
        ruleEntry.indices.forEach {
            // The last part containing "UNTIL=" is the one overwritten.
            if (ruleEntry[it].contains("UNTIL=")) ruleUntilIndex = it
        }
        val untilDate = Formatters.durationFormat.print(
            LocalDateTime.now()
                .withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59)
        )
        val updatedRules =
            "UNTIL=${untilDate}"
        // For example, "RRULE:FREQ=WEEKLY;COUNT=10" becomes
        // "RRULE:FREQ=WEEKLY;COUNT=10;UNTIL=<today 23:59:59>", and COUNT stays.
        if (ruleUntilIndex >= 0) ruleEntry[ruleUntilIndex] = updatedRules else ruleEntry.add(
            updatedRules
        )
        // Every other recurrence entry is returned unchanged and in its original position.
        return input.mapIndexed { i, entry ->
            if (i == ruleEntryIndex)
                ruleEntry.joinToString(";")
            else
                entry
        }
    }

}
