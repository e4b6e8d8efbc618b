/*
 * Counts missed check-ins per recurring series in a DAO and decides when a series should be
 * cancelled. addMissedCheckInAndCancelIfNeeded logs the miss and records it through
 * addMissedCheckIn. It then asks shouldCancelRecurringEvent, which compares the stored count with
 * the limit on the latest device value. The cancelling itself is left to the function the caller
 * passes in.
 */
package com.galrelin.fishbowl.repositories

import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.db.MissedRecurringEventDao
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.MissedRecurringEvent
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.utils.models.RequestType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn

class RecurringEventManager(
    dao: MissedRecurringEventDao,
    fishbowlRepository: DeviceInterface,
    private var errorRepository: ErrorRepository,
    private val coroutineScope: CoroutineScope
) {
    private var missedCheckInDao: MissedRecurringEventDao = dao
    /**
     * Started eagerly with a replay of one, so first() below returns the most recent device, or
     * suspends until the first one arrives.
     */
    private val deviceState: SharedFlow<Device> = fishbowlRepository
        .observeDevice()
        .shareIn(
            coroutineScope,
            SharingStarted.Eagerly,
            1
        )

    suspend fun addMissedCheckIn(seriesMasterId: String) {
        val currentCount = missedCheckInDao.getBySeriesId(seriesMasterId)

        // With no row yet for this series a new one is inserted; otherwise the stored count is
        // incremented.
        if(currentCount == null) {
            missedCheckInDao.insert(
                MissedRecurringEvent(seriesMasterId)
            )
        } else {
            missedCheckInDao.incrementCount(seriesMasterId)
        }
    }

    suspend fun addMissedCheckInAndCancelIfNeeded(
        event: Event,
        cancel: suspend (Event) -> Outcome<Event>
    ): Outcome<out Event?> {
        // Without a master id nothing is logged or counted, and success(null) is returned.
        val seriesMasterId = event.masterEventId ?: return Outcome.success(null)

        val title = "Recurring event '...${seriesMasterId.takeLast(7)}' missed check in"

        errorRepository.addLog(
            message = title,
            requestType = RequestType.CHECK_IN_MISSED,
            eventId = event.id,
            seriesId = seriesMasterId
        )

        // Counted before the check, so this miss already counts toward the limit.
        addMissedCheckIn(seriesMasterId)

        if(!shouldCancelRecurringEvent(seriesMasterId)) {
            return Outcome.success(null)
        }

        val clearEvent = cancel(event)

        return clearEvent
    }

    suspend fun recordMissedCheckIn(seriesMasterId: String) {
        missedCheckInDao.recordCheckIn(seriesMasterId = seriesMasterId)
    }

    suspend fun shouldCancelRecurringEvent(seriesMasterId: String): Boolean {
        val series = missedCheckInDao.getBySeriesId(seriesMasterId) ?: return false
        val device = deviceState.first()
        val allowedCheckInCount = device.cancelRecurringBookingsAfterXMissedCheckIns

        // A limit of 0 turns cancellation off. With a limit of 3, a count of 2 gives false and a
        // count of 3 gives true.
        if(
            allowedCheckInCount != 0 &&
            series.count >= device.cancelRecurringBookingsAfterXMissedCheckIns
        ) {
            return true
        }

        return false
    }
}
