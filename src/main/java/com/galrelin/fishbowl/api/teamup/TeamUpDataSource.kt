/*
 * Connects the app's event data source to a TeamUp calendar service. Each operation reads the
 * calendar key from the device record and the token from local settings. It then calls the service
 * through getData and turns the Outcome into either a failure message or the app's model. Edits to
 * an existing entry (ending it, extending it, cancelling its series) first fetch the current
 * TeamUp event and send a modified copy. When that fetch fails, the method returns its message at
 * once and makes no update call. Local settings are shared once per instance, so every call reads
 * the same cached stream.
 */
package com.galrelin.fishbowl.api.teamup

import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.Room
import com.galrelin.fishbowl.models.teamup.TeamUpEvent
import com.galrelin.fishbowl.models.teamup.requests.CreateEvent
import com.galrelin.fishbowl.repositories.EventDataSourceInterface
import com.galrelin.fishbowl.repositories.FishbowlRepository
import com.galrelin.fishbowl.repositories.LocalSettingsRepository
import com.galrelin.fishbowl.utils.constants.Formatters
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn

class TeamUpDataSource(
    internal val service: TeamUpService,
    coroutineScope: CoroutineScope,
    localSettingsRepository: LocalSettingsRepository,
    fishbowlRepository: FishbowlRepository
) : TeamUpResponseHandler(),
        EventDataSourceInterface
{
    private val repository = fishbowlRepository

    // Starts collecting at construction and replays the last value, so later first() calls get the
    // latest settings at once. Only the very first read can wait, until the repository emits.
    private val localSettings = localSettingsRepository.observeLocalSettings()
        .shareIn(coroutineScope, SharingStarted.Companion.Eagerly, replay = 1)

    // Takes the calendar key and token from the caller instead of the device and settings. It
    // returns only the rooms list from the subcalendar response.
    suspend fun fetchRooms(calendarKey: String, token: String): Outcome<List<Room>> = when (val result = getData { service.listSubcalendars(calendarKey, token) }) {
        is Outcome.Failure -> Outcome.failure(result.message)
        is Outcome.Success -> Outcome.success(result.value.rooms)
    }

    override suspend fun endEvent(event: Event): Outcome<Event> {
        val localSettings = localSettings.first()
        val device = repository.observeDevice().first()
        val calendarKey = device.teamupCalendar
        val token = localSettings.teamupPassword

        // Works on the TeamUp copy of the event, not the passed-in Event, so the update carries
        // every field TeamUp holds.
        val fetchedTeamUpEvent = when (val teamUpEventResult = fetchEvent(calendarKey, event.id, token)) {
            is Outcome.Failure -> return Outcome.failure(teamUpEventResult.message)
            is Outcome.Success -> teamUpEventResult.value
        }

        // A timed event is cut short by moving its end to the current moment, with redit set to
        // single. An all-day event takes a separate closure built from the app Event. On success
        // that branch returns the unchanged input event, and only this branch passes the failure
        // code through.
        if (!fetchedTeamUpEvent.isAllDay) {
            val formattedEnd = Formatters.isoFormat.print(DateTime())
            val modified = fetchedTeamUpEvent.copy(
                endDate = formattedEnd,
                redit = "single"
            )

            return when (val result = getData(TeamUpDataSourceEndEventResultClosure2(this, calendarKey, modified, token))) {
                is Outcome.Failure -> Outcome.failure(result.message)
                is Outcome.Success -> Outcome.success(result.value.event)
            }
        } else {
            return when (val result = getData(TeamUpDataSourceEndEventResultClosure(this, calendarKey, event, token))) {
                is Outcome.Failure -> Outcome.failure(result.message, result.code)
                is Outcome.Success -> Outcome.success(event)
            }
        }
    }

    override suspend fun fetchEvents(start: DateTime, end: DateTime): Outcome<List<Event>> {
        val localSettings = localSettings.first()
        val device = repository.observeDevice().first()

        val calendarKey = device.teamupCalendar
        val token = localSettings.teamupPassword
        // Turns an id such as "12345.0" into "12345". An id without that suffix is left as it is.
        val subCalId = device.resourceId.removeSuffix(".0")

        // Drops events that ended before the window start. An event ending exactly at start is
        // kept, since isBefore is strict.
        return when (val result = getData(TeamUpDataSourceFetchEventsResultClosure(this, calendarKey, start, end, subCalId, token))) {
            is Outcome.Failure -> Outcome.failure(result.message)
            is Outcome.Success -> Outcome.success(
                result.value.events.filter { event ->
                    !event.end.isBefore(start)
                }
            )
        }
    }

    override suspend fun extendEvent(eventId: String, newEnd: DateTime): Outcome<Event> {
        val localSettings = localSettings.first()
        val device = repository.observeDevice().first()

        val calendarKey = device.teamupCalendar
        val token = localSettings.teamupPassword

        val event = when (val fetchedResult = fetchEvent(calendarKey, eventId, token)) {
            is Outcome.Failure -> return Outcome.failure(fetchedResult.message)
            is Outcome.Success -> fetchedResult.value
        }

        // The end is set to newEnd as given. Nothing here checks that it falls after the current
        // end.
        val formattedEnd = Formatters.isoFormat.print(newEnd)
        val modified = event.copy(endDate = formattedEnd, redit = "single")

        return when (val result = getData(TeamUpDataSourceExtendEventResultClosure(this, calendarKey, eventId, modified, token))) {
            is Outcome.Failure -> Outcome.failure(result.message)
            is Outcome.Success -> Outcome.success(result.value.event)
        }
    }

    override suspend fun cancelRecurringEvent(event: Event): Outcome<Event> {
        // Fails with code -501 before reading settings or calling the service. After this check,
        // the non-null assertion below cannot throw.
        if (event.masterEventId == null) return Outcome.failure("Series master id can't be null", -501)

        val localSettings = localSettings.first()
        val device = repository.observeDevice().first()
        val calendarKey = device.teamupCalendar
        val token = localSettings.teamupPassword

        val fetchedEvent = when (val fetchedResult = fetchEvent(calendarKey, event.masterEventId!!, token)) {
            is Outcome.Failure -> return Outcome.failure(fetchedResult.message)
            is Outcome.Success -> fetchedResult.value
        }

        // The series stops repeating after the end of today
        val untilPart = "UNTIL=${Formatters.isoFormat.print(
            LocalDateTime.now().withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59)
        )}"
        // Removes blank parts and any existing UNTIL or COUNT, ignoring case, so the new limit is
        // the only one left. For example, "FREQ=WEEKLY;COUNT=10;BYDAY=MO" becomes
        // "FREQ=WEEKLY;BYDAY=MO;UNTIL=…".
        val baseRule = fetchedEvent.rRule.split(";").filter {
            it.isNotBlank() && !it.startsWith("UNTIL=", ignoreCase = true) && !it.startsWith("COUNT=", ignoreCase = true)
        }
        // If nothing is left after filtering, for example an empty rRule, the rule falls back to
        // FREQ=DAILY so it still has a frequency.
        val until = (baseRule.ifEmpty { listOf("FREQ=DAILY") } + untilPart).joinToString(";")
        // The cancellation note is added after any existing notes, and null notes count as empty.
        // redit is set to future, where ending an event uses single.
        val modified = fetchedEvent.copy(
            rRule = until,
            notes = (fetchedEvent.notes ?: "") + buildCancellationMessage(LocalDateTime()),
            redit = "future"
        )

        return when(val result = getData(TeamUpDataSourceCancelRecurringEventResultClosure(this, calendarKey, modified, token))) {
            is Outcome.Failure -> Outcome.failure(result.message)
            is Outcome.Success -> Outcome.success(result.value.event)
        }
    }

    override suspend fun createEvent(start: DateTime, end: DateTime, title: String): Outcome<Event> {
        val localSettings = localSettings.first()
        val device = repository.observeDevice().first()
        val calendarKey = device.teamupCalendar
        val token = localSettings.teamupPassword
        // Strips the suffix the same way as fetchEvents, so the event is created in the same
        // subcalendar that fetchEvents reads from.
        val subCalId = device.resourceId.removeSuffix(".0")
        val formattedStart = Formatters.isoFormat.print(start)
        val formattedEnd = Formatters.isoFormat.print(end)

        val params = CreateEvent(title, formattedStart, formattedEnd, subCalId)

        return when (val result = getData(TeamUpDataSourceCreateEventResultClosure(this, calendarKey, params, token))) {
            is Outcome.Failure -> Outcome.failure(result.message)
            is Outcome.Success -> Outcome.success(result.value.event)
        }
    }

    // Unwraps the event from the response. On failure only the message is kept, so callers that
    // pass it on lose any error code.
    internal suspend fun fetchEvent(calendarKey: String, eventId: String, token: String): Outcome<TeamUpEvent> {
        return when (val result = getData { service.getEvent(calendarKey, eventId, token) }) {
            is Outcome.Failure -> Outcome.failure(result.message)
            is Outcome.Success -> Outcome.success(result.value.event)
        }
    }
}
