package com.galrelin.fishbowl.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import c6.LogLevel
import c6.Logger
import c6.logTag
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.api.RemoteEventDataSourceProvider
import com.galrelin.fishbowl.api.fishbowl.FishbowlDataSource
import com.galrelin.fishbowl.db.AnalyticsDao
import com.galrelin.fishbowl.db.DeviceDao
import com.galrelin.fishbowl.models.AnalyticsItem
import com.galrelin.fishbowl.models.Event
import d7.DateTimeValue
import d7.TimeRange
import d7.TimeZones
import d7.UniqueId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn
import p3.PlatformInfo

class AnalyticsRepository(
    val moshi: PlatformInfo,
    dataSourceProvider: RemoteEventDataSourceProvider,
    localSettingsRepository: LocalSettingsRepository,
    val fishbowlDataSource: FishbowlDataSource,
    private val coroutineScope: CoroutineScope,
    private val dao: AnalyticsDao,
    val configDao: DeviceDao
) {
    private val localSettingsFlow: SharedFlow<LocalSettings> =
        localSettingsRepository.observeSettings().shareIn(
            coroutineScope,
            SharingStarted.Eagerly, 1
        )

    private val eventDataSourceFlow: SharedFlow<EventDataSourceInterface> =
        dataSourceProvider.eventDataSources.shareIn(
            coroutineScope,
            SharingStarted.WhileSubscribed(), 1
        )

    // Fire every 10 minute
    val analytics: LiveData<Outcome<Any>> = liveData {
        delay(10000)
        while (true) {
            val device = configDao.observeDevice().first()

            if (device.isAnalyticsEnabled) {
                val eventDataSource = eventDataSourceFlow.first()
                val availableEventsResult = eventDataSource.getEvents(
                    from = DateTimeValue().withTimeAtStartOfDay(),
                    to = DateTimeValue().plusDays(1).withTimeAtStartOfDay()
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
        val minutes = events.sumBy {
            TimeRange(it.start, it.end, TimeZones.current()).minutes()
        }
        val participants = events.sumBy { it.attendees.size }
        val meanPeople = if (bookings != 0)
            participants.toDouble() / bookings.toDouble()
        else 0.0
        return dao.insertAnalyticsItem(UniqueId().toString(), bookings, minutes, meanPeople, participants)
    }

    suspend fun updateCheckInMinutes(minutes: Int, count: Int = 1) {
        val logger = Logger.instance
        if (logger.isLoggable(LogLevel.DEBUG)) {
            logger.log(LogLevel.DEBUG, logTag(this), "check-in saved minutes updated: $minutes")
        }
        dao.updateCheckIn(UniqueId().toString(), minutes, count)
    }

    suspend fun updateEndMinutes(minutes: Int, count: Int = 1) {
        val logger = Logger.instance
        if (logger.isLoggable(LogLevel.DEBUG)) {
            logger.log(LogLevel.DEBUG, logTag(this), "end saved minutes updated: $minutes")
        }
        dao.updateEnd(UniqueId().toString(), minutes, count)
    }

    suspend fun updateLocalBookingMinutes(minutes: Int, count: Int = 1) {
        val logger = Logger.instance
        if (logger.isLoggable(LogLevel.DEBUG)) {
            logger.log(LogLevel.DEBUG, logTag(this), "local booking minutes updated: $minutes")
        }
        dao.updateLocalBooking(UniqueId().toString(), minutes, count)
    }

    suspend fun updateExtendMinutes(minutes: Int, count: Int = 1) {
        val logger = Logger.instance
        if (logger.isLoggable(LogLevel.DEBUG)) {
            logger.log(LogLevel.DEBUG, logTag(this), "extend minutes updated: $minutes")
        }
        dao.updateExtend(UniqueId().toString(), minutes, count)
    }
}
