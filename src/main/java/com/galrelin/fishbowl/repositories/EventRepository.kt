/*
 * Keeps a local database of calendar events in step with a remote event source and carries out
 * create, extend, end and cancel actions against it. The remote source and the device settings are
 * each read through one shared, replayed flow, so every action uses the latest source and agenda
 * window without subscribing again. Each remote action writes its outcome to the error log,
 * updates the local event or check-in tables and, where it applies, reports minutes to analytics.
 * Fetched lists go through eventsSuccessfullyFetched, which marks the sync time, reconciles the
 * database and then refreshes the current state. A background loop also cancels recurring series
 * that the recurring event manager flags.
 */
package com.galrelin.fishbowl.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.galrelin.fishbowl.api.DataSourceProvider
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.db.CheckInDao
import com.galrelin.fishbowl.db.EventDao
import com.galrelin.fishbowl.models.CheckIn
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.data.networkBoundResource
import com.galrelin.fishbowl.utils.getCurrentAndNextEvent
import com.galrelin.fishbowl.utils.models.RequestType
import com.galrelin.fishbowl.utils.models.ServerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import logcat.LogPriority
import logcat.logcat
import org.joda.time.DateTime
import org.joda.time.Minutes

class EventRepository(
    private val dataSourceProvider: DataSourceProvider,
    private val localSettingsRepository: LocalSettingsRepository,
    private val fishbowlRepository: DeviceInterface,
    val errorRepository: ErrorRepository,
    val recurringEventManager: RecurringEventManager,
    private val analyticsRepository: AnalyticsRepository,
    private val currentStateManager: CurrentStateManager,
    private val eventDao: EventDao,
    private val checkInDao: CheckInDao,
    private val coroutineScope: CoroutineScope
) : EventRepositoryInterface {
    /**
     * Started eagerly with a replay of one, so first() returns the latest data source at once
     * after the first emission and only suspends until that first value exists.
     */
    private val dataSourceFlow: SharedFlow<EventDataSourceInterface> =
        dataSourceProvider.getEventDataSources().shareIn(coroutineScope, SharingStarted.Eagerly, 1)
    /**
     * Shared the same way as the data source, so the many deviceFlow.first() reads in this class
     * reuse one upstream subscription.
     */
    private val deviceFlow: SharedFlow<Device> =
        fishbowlRepository.observeDevice().shareIn(coroutineScope, SharingStarted.Eagerly, 1)

    /**
     * Built from its own observeDevice() call rather than from the shared deviceFlow.
     */
    val observeServerType: Flow<ServerType> =
        EventRepositorySpecialInlinedMapClosure(fishbowlRepository.observeDevice())

    /**
     * The lambdas in order read all stored events, fetch the agenda window, give the refresh
     * interval from device settings, store a fetched list and refresh the current state.
     */
    val eventSync: Flow<Outcome<List<Event>>> = networkBoundResource(
        { eventDao.getAllEvents() },
        {
            val now = DateTime()
            // The window end comes from this value: with agendaDaysAhead 2 and now Monday 10:00,
            // daysAhead is 3, giving Thursday 00:00 minus one minute, Wednesday 23:59.
            val daysAhead = deviceFlow.first().agendaDaysAhead + 1
            // Last minute of the final agenda day
            val end = now.plusDays(daysAhead).withTimeAtStartOfDay().plusMinutes(-1)
            fetchEvents(now, end)
        },
        { deviceFlow.first().getRefreshIntervalMillis() },
        { events -> eventsSuccessfullyFetched(events) },
        { refreshCurrentState() }
    )

    val observeEvents: Flow<List<Event>> = eventDao.getAllEvents()

    /**
     * Number of failed cancellations of one series after which the series is recorded as missed
     * and no longer tried.
     */
    private val MAX_RETRY_COUNT = 3
    /**
     * Failure counts keyed by series id; they live only in memory for this repository instance and
     * are never reset here.
     */
    private var cancelFailureCounts: MutableMap<String, Int> = mutableMapOf()

    /**
     * Runs through the liveData builder, so the loop only runs while the LiveData has an active
     * observer.
     */
    val recurringEventCancelSync: LiveData<Outcome<Event>> = liveData {
        // Waits seven seconds before the first pass, then the loop repeats every two minutes.
        delay(7000L)
        while (true) {
            // A setting of 0 turns automatic cancellation off for this pass only; it is checked
            // again on every loop.
            if (deviceFlow.first().cancelRecurringBookingsAfterXMissedCheckIns != 0) {
                // Only the first flagged event is handled per pass, so several flagged series are
                // cancelled two minutes apart.
                val eventToCancel = observeEvents.first().firstOrNull { event ->
                    event.masterEventId != null && recurringEventManager.shouldCancelRecurringEvent(event.masterEventId!!)
                }
                if (eventToCancel != null) {
                    errorRepository.addLog(
                        "Event with Series Id ending " + eventToCancel.masterEventId!!.takeLast(7) +
                            " should be cancelled. Attempting...",
                        RequestType.EVENT_CANCEL,
                        eventId = eventToCancel.id,
                        seriesId = eventToCancel.masterEventId,
                        level = LogLevel.DEBUG
                    )
                    when (val cancelOutcome = cancelRecurringEvent(eventToCancel)) {
                        is Outcome.Failure -> emit(cancelOutcome)
                        is Outcome.Success -> {
                            emit(cancelOutcome)
                            val start = DateTime()
                            // Same agenda window as in eventSync, refetched so the cancelled
                            // occurrences leave the local database.
                            val end = DateTime().plusDays(deviceFlow.first().agendaDaysAhead + 1)
                                .withTimeAtStartOfDay().plusMinutes(-1)
                            val fetchOutcome = fetchEvents(start, end)
                            if (fetchOutcome is Outcome.Success) {
                                eventsSuccessfullyFetched(fetchOutcome.value)
                            }
                        }
                    }
                }
            }
            delay(120000L)
        }
    }

    /**
     * Stores the created event locally as soon as the source accepts it, and with andCheckIn also
     * records a check-in for the new id.
     */
    override suspend fun createEvent(
        start: DateTime,
        end: DateTime,
        title: String,
        andCheckIn: Boolean
    ): Outcome<Event> {
        val edsi = dataSourceFlow.first()
        val outcome = edsi.createEvent(start, end, title)
        if (outcome is Outcome.Success) {
            errorRepository.addLog(
                "Event '..." + outcome.value.id.takeLast(7) + "' created",
                RequestType.EVENT_CREATE,
                eventId = outcome.value.id,
                seriesId = outcome.value.masterEventId,
                level = LogLevel.DEBUG
            )
            eventDao.insertEvent(outcome.value)
            if (andCheckIn) {
                checkInDao.insert(CheckIn(outcome.value.id))
            }
            analyticsRepository.updateLocalBookingMinutes(outcome.value.durationMinutes)
        }
        if (outcome is Outcome.Failure) {
            errorRepository.addLog(
                "Failed to create event with error: ${outcome.message}",
                RequestType.EVENT_CREATE,
                level = logLevelForCode(outcome.code)
            )
        }
        return outcome
    }

    /**
     * An event ended early that belongs to a series first counts as a missed check-in, which may
     * cancel the whole series through cancelRecurringEvent.
     */
    override suspend fun endEvent(event: Event, endedEarly: Boolean): Outcome<Event> {
        if (endedEarly && event.masterEventId != null) {
            val cancelResult = recurringEventManager.addMissedCheckInAndCancelIfNeeded(event) { cancelRecurringEvent(it) }
            // If the series step fails the original event is still ended and returned at once,
            // with no refetch; on success the event handed back is ended, or the original when
            // that is null.
            val endOutcome = when (cancelResult) {
                is Outcome.Failure -> return endAction(event, endedEarly)
                is Outcome.Success -> endAction(cancelResult.value ?: event, endedEarly)
            }
            if (endOutcome !is Outcome.Success) {
                return endOutcome
            }
            val start = DateTime()
            val end = DateTime().plusDays(deviceFlow.first().agendaDaysAhead + 1)
                .withTimeAtStartOfDay().plusMinutes(-1)
            // A fetch failure here is ignored apart from the log that fetchEvents writes, and the
            // end outcome is still returned.
            when (val fetchOutcome = fetchEvents(start, end)) {
                is Outcome.Failure -> Unit
                is Outcome.Success -> eventsSuccessfullyFetched(fetchOutcome.value)
            }
            return endOutcome
        }
        return endAction(event, endedEarly)
    }

    /**
     * Skips the fetch when the last successful sync was 10 seconds ago or less; for example, a
     * sync 8000 ms ago returns without any request.
     */
    suspend fun quickFetchEvents() {
        val now = DateTime()
        val localSettings = localSettingsRepository.observeLocalSettings().first()
        // Measured from eventsLastSyncedSuccessfullyAt, which only eventsSuccessfullyFetched sets,
        // so failed fetches do not hold back the next attempt.
        val sinceLastFetch = DateTime().millis - localSettings.eventsLastSyncedSuccessfullyAt
        if (sinceLastFetch <= 10000L) {
            logcat(LogPriority.DEBUG) { "not fetching because events were fetched recently" }
            return
        }
        val end = now.plusDays(deviceFlow.first().agendaDaysAhead + 1).withTimeAtStartOfDay().plusMinutes(-1)
        val result = fetchEvents(now, end)
        if (result is Outcome.Success) {
            eventsSuccessfullyFetched(result.value)
        }
        if (result is Outcome.Failure) {
            errorRepository.addLog(
                "Failed to fetch events with error: ${result.message}",
                RequestType.EVENT_FETCH,
                level = logLevelForCode(result.code)
            )
        }
    }

    /**
     * On success it logs and records a missed check-in for the series, then returns; only failures
     * reach the retry counting below.
     */
    suspend fun cancelRecurringEvent(event: Event): Outcome<Event> {
        val outcome = dataSourceFlow.first().cancelRecurringEvent(event)
        if (outcome is Outcome.Success) {
            errorRepository.addLog(
                "Series event '..." + event.masterEventId!!.takeLast(7) + "' cancelled successfully",
                RequestType.EVENT_CANCEL,
                eventId = event.id,
                seriesId = event.masterEventId
            )
            event.masterEventId?.let { recurringEventManager.recordMissedCheckIn(it) }
        }

        if (outcome is Outcome.Failure) {
            errorRepository.addLog(
                "Failed to cancel recurring event with error: ${outcome.message}",
                RequestType.EVENT_CANCEL,
                eventId = event.id,
                seriesId = event.masterEventId,
                level = logLevelForCode(outcome.code)
            )
        } else {
            return outcome
        }

        // A failed event with no series id is returned without being counted.
        val masterEventId = event.masterEventId ?: return outcome
        cancelFailureCounts[masterEventId] = cancelFailureCounts.getOrDefault(masterEventId, 0) + 1
        val failureCount = cancelFailureCounts[masterEventId]!!
        // With MAX_RETRY_COUNT 3, the third failure for the same series id records a missed
        // check-in, and so does every failure after it, since the count keeps growing.
        if (failureCount >= MAX_RETRY_COUNT) {
            errorRepository.addLog(
                "Will no longer attempt to cancel recurring event due to consecutive failed cancellations",
                RequestType.EVENT_CANCEL,
                seriesId = event.masterEventId
            )
            recurringEventManager.recordMissedCheckIn(masterEventId)
        }
        return outcome
    }

    suspend fun refreshCurrentState() {
        currentStateManager.refresh()
    }

    /**
     * Order matters: the sync time is marked first, the database is reconciled, and the current
     * state is refreshed only after the ping and sync values are set.
     */
    suspend fun eventsSuccessfullyFetched(events: List<Event>) {
        localSettingsRepository.setEventsLastSyncedSuccessfullyAt()
        syncAndFilterLocalAndRemoteEvents(eventDao, events)
        // Current and next events are taken from the full fetched list, including all-day events
        // that the reconcile step may leave out of the database.
        val eventPair = getCurrentAndNextEvent(events)
        // Passes the next event's start and the current event's end, and null for either when
        // there is no such event.
        fishbowlRepository.setLastPing(eventPair.second?.start)
        fishbowlRepository.setLastSync(eventPair.first?.end)

        currentStateManager.refresh()
    }

    suspend fun extendEvent(event: Event, duration: Int): Outcome<Event> {
        val edsi = dataSourceFlow.first()
        // For example, an event ending at 11:00 extended by 15 minutes is sent with a new end of
        // 11:15.
        val end = event.end.plusMinutes(duration)
        val outcome = edsi.extendEvent(event.id, end)
        if (outcome is Outcome.Success) {
            errorRepository.addLog(
                "Event '..." + outcome.value.id.takeLast(7) + "' updated",
                RequestType.EVENT_CREATE,
                eventId = event.id,
                seriesId = event.masterEventId,
                level = LogLevel.DEBUG
            )
            eventDao.insertEvent(outcome.value)
            // A check-in is recorded for the extended event along with the updated event row.
            checkInDao.insert(CheckIn(outcome.value.id))
            analyticsRepository.updateExtendMinutes(duration)
        }
        if (outcome is Outcome.Failure) {
            errorRepository.addLog(
                "Failed to extend event with error: ${outcome.message}",
                RequestType.EVENT_EXTEND,
                level = logLevelForCode(outcome.code)
            )
        }
        return outcome
    }

    /**
     * Both bounds must be non-null; a null start or end throws before any request is made.
     */
    suspend fun fetchEvents(start: DateTime?, end: DateTime?): Outcome<List<Event>> {
        val edsi = dataSourceFlow.first()
        val outcome = edsi.fetchEvents(start!!, end!!)
        // The fetch time is recorded whether or not the request succeeded.
        localSettingsRepository.setEventsLastFetchedAt()
        if (outcome is Outcome.Failure) {
            errorRepository.addLog(
                "Failed to fetch events with error: ${outcome.message}",
                RequestType.EVENT_FETCH,
                level = logLevelForCode(outcome.code)
            )
        }
        return outcome
    }

    suspend fun findEventById(eventId: String): Event? = eventDao.getEventById(eventId).firstOrNull()

    /**
     * Only client error codes 400 to 499 are critical; for example, 404 gives CRITICAL, while 500,
     * 610 and a null code all give INFO.
     */
    private fun logLevelForCode(code: Int?): LogLevel = when (code) {
        in 400..499 -> LogLevel.CRITICAL
        610 -> LogLevel.INFO
        else -> LogLevel.INFO
    }

    /**
     * A nullable ignoreAllDayEvents filters only when it is exactly true, so null keeps all-day
     * events.
     */
    private suspend fun syncAndFilterLocalAndRemoteEvents(
        dao: EventDao,
        remoteEventList: List<Event>
    ) {
        val device = deviceFlow.first()
        val filteredEvents = if (device.ignoreAllDayEvents == true) {
            remoteEventList.filterNot { it.isAllDay }
        } else {
            remoteEventList
        }
        val localEvents = dao.getAllEvents().first()
        val filteredEventIds = filteredEvents.map { it.id }

        // Local rows whose id is missing from the filtered remote list are deleted, so events
        // removed remotely also disappear locally.
        localEvents.forEach {
            if (!filteredEventIds.contains(it.id)) {
                dao.deleteEvent(it)
            }
        }
        // The filtered remote list then overwrites or adds rows, making the database match it
        // after both steps.
        dao.upsertAllEvents(filteredEvents)
    }

    private suspend fun endAction(event: Event, endedEarly: Boolean): Outcome<Event> {
        // Minutes left until the scheduled end, never negative
        val remainingMinutes = Minutes.minutesBetween(DateTime(), event.end).minutes.coerceAtLeast(0)
        val edsi = dataSourceFlow.first()
        val outcome = edsi.endEvent(event)
        if (outcome !is Outcome.Success) {
            if (outcome is Outcome.Failure) {
                errorRepository.addLog(
                    "Failed to end event with error: ${outcome.message}",
                    RequestType.EVENT_END,
                    eventId = event.id,
                    seriesId = event.masterEventId,
                    level = logLevelForCode(outcome.code)
                )
            }
            return outcome
        }
        // All-day events skip the log and analytics but are still deleted from the database below.
        if (!event.isAllDay) {
            if (!endedEarly) {
                errorRepository.addLog(
                    "Event '..." + event.id.takeLast(7) + "' ended",
                    RequestType.EVENT_END,
                    eventId = event.id,
                    seriesId = event.masterEventId
                )
                analyticsRepository.updateEndMinutes(remainingMinutes)
            } else {
                // An early end counts its remaining minutes as check-in minutes, while a normal
                // end counts them as end minutes.
                analyticsRepository.updateCheckInMinutes(remainingMinutes)
                errorRepository.addLog(
                    "Event '..." + event.id.takeLast(7) + "' ended automatically due to missed check-in",
                    RequestType.EVENT_END,
                    eventId = event.id,
                    seriesId = event.masterEventId
                )
            }
        }
        // Deletes the event returned by the source, not the one passed in, once the end has
        // succeeded.
        eventDao.deleteEvent(outcome.value)
        return outcome
    }

    /**
     * Each sync outcome becomes the current event, or null when none is running; a failure keeps
     * its message and code.
     */
    override fun observeCurrentEvent(): LiveData<Outcome<Event?>> = eventSync.map { outcome ->
        when (outcome) {
            is Outcome.Success -> Outcome.success(getCurrentAndNextEvent(outcome.value).first)
            is Outcome.Failure -> Outcome.failure(outcome.message, outcome.code)
        }
    }.asLiveData()

    /**
     * Goes through the same ten-second throttle as quickFetchEvents.
     */
    override suspend fun refreshEvents() = quickFetchEvents()

    override fun observeEvents(): Flow<List<Event>> = observeEvents

    override fun observeEventOutcomes(): Flow<Outcome<List<Event>>> = eventSync

    override fun observeServerType(): Flow<ServerType> = observeServerType
}
