/*
 * Builds a daily summary of the events from a remote event source, stores it through the DAO, and
 * submits it with the device API key. It also records per-day minute and count figures for
 * check-ins, ends, local bookings and extensions. The analytics LiveData loops for as long as it
 * is observed. On each pass it reads the device settings and, if analytics are enabled, fetches
 * today's events and runs them through summarizeEvents. It then serializes the returned item with
 * Moshi and emits the submission result. Every DAO write uses the current local date as its key,
 * so the summary and the counters share one key per day.
 */
package com.galrelin.fishbowl.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import logcat.LogPriority
import logcat.logcat
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.api.RemoteEventDataSourceProvider
import com.galrelin.fishbowl.api.fishbowl.FishbowlDataSource
import com.galrelin.fishbowl.db.AnalyticsDao
import com.galrelin.fishbowl.db.DeviceDao
import com.galrelin.fishbowl.models.AnalyticsItem
import com.galrelin.fishbowl.models.Event
import org.joda.time.DateTime as DateTimeValue
import org.joda.time.DateTimeZone as TimeZones
import org.joda.time.Interval as TimeRange
import org.joda.time.LocalDate as UniqueId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn
import com.squareup.moshi.Moshi as PlatformInfo

class AnalyticsRepository(
    val moshi: PlatformInfo,
    dataSourceProvider: RemoteEventDataSourceProvider,
    localSettingsRepository: LocalSettingsRepository,
    val fishbowlDataSource: FishbowlDataSource,
    private val coroutineScope: CoroutineScope,
    private val dao: AnalyticsDao,
    val configDao: DeviceDao
) {
    /**
     * Eager sharing with a replay of one starts collecting as soon as the repository is built and
     * keeps the latest settings.
     */
    private val localSettingsFlow: SharedFlow<LocalSettings> =
        localSettingsRepository.observeLocalSettings().shareIn(
            coroutineScope,
            SharingStarted.Eagerly, 1
        )

    /**
     * With a replay of one, each first() call below gets the last seen data source without waiting
     * for a new emission.
     */
    private val eventDataSourceFlow: SharedFlow<EventDataSourceInterface> =
        dataSourceProvider.getEventDataSources().shareIn(
            coroutineScope,
            SharingStarted.WhileSubscribed(), 1
        )

    // Fire every 10 minute
    val analytics: LiveData<Outcome<out Any>> = liveData {
        // The liveData block runs only while the LiveData has active observers, and it waits 10
        // seconds before the first pass.
        delay(10000)
        while (true) {
            val device = configDao.observeDevice().first()

            if (device.analyticsEnabled) {
                val eventDataSource = eventDataSourceFlow.first()
                // The window runs from midnight today to midnight tomorrow in the default zone, so
                // a pass at 15:20 covers the whole current day.
                val availableEventsResult = eventDataSource.fetchEvents(
                    start = DateTimeValue().withTimeAtStartOfDay(),
                    end = DateTimeValue().plusDays(1).withTimeAtStartOfDay()
                )
                when (availableEventsResult) {
                    is Outcome.Success -> {
                        val device = configDao.observeDevice().first()

                        val eventsList = availableEventsResult.value

                        val analyticsParams =
                            summarizeEvents(eventsList).toMap(moshi)
                        analyticsParams["api_key"] = device.apiKey
                        emit(fishbowlDataSource.submitAnalytics(analyticsParams))
                    }
                    else -> {
                        // Failures are emitted as they are, and the loop keeps going.
                        emit(availableEventsResult)
                    }

                }
            }
            delay(600000)
        }
    }

    /**
     * Builds a summary of the given events and stores it in the analytics table.
     */
    private suspend fun summarizeEvents(events: List<Event>): AnalyticsItem {
        val bookings = events.size
        // Each event adds its whole minutes, truncated, so 10:00 to 10:45:30 adds 45. The Interval
        // constructor throws if an event ends before it starts.
        val minutes = events.sumBy {
            TimeRange(it.start.millis, it.end.millis, TimeZones.getDefault()).toDuration().standardMinutes.toInt()
        }
        val participants = events.sumBy { it.attendees.size }
        // For example, three events with 2, 4 and 0 attendees give 6 / 3 = 2.0. With no events the
        // result is 0.0 rather than NaN.
        val meanPeople = if (bookings != 0)
            participants.toDouble() / bookings.toDouble()
        else 0.0
        return dao.addAttendeesCounts(UniqueId().toString(), minutes, bookings, meanPeople, participants)
    }

    /**
     * The count defaults to 1. Like the methods below, this writes under today's date key.
     */
    suspend fun updateCheckInMinutes(minutes: Int, count: Int = 1) {
        logcat(LogPriority.DEBUG) { "check-in saved minutes updated: $minutes" }
        dao.addNotCheckedInCountsInTransaction(UniqueId().toString(), minutes, count)
    }

    suspend fun updateEndMinutes(minutes: Int, count: Int = 1) {
        logcat(LogPriority.DEBUG) { "end saved minutes updated: $minutes" }
        dao.addEndCountsInTransaction(UniqueId().toString(), minutes, count)
    }

    suspend fun updateLocalBookingMinutes(minutes: Int, count: Int = 1) {
        logcat(LogPriority.DEBUG) { "local booking minutes updated: $minutes" }
        dao.addLocalBookedCountsInTransaction(UniqueId().toString(), minutes, count)
    }

    suspend fun updateExtendMinutes(minutes: Int, count: Int = 1) {
        logcat(LogPriority.DEBUG) { "extend minutes updated: $minutes" }
        dao.addExtendCountsInTransaction(UniqueId().toString(), minutes, count)
    }
}
