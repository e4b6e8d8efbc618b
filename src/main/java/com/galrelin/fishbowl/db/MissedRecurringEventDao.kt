package com.galrelin.fishbowl.db

import com.galrelin.fishbowl.models.MissedRecurringEvent

/** Missed check-ins counted per recurring series; the table `missed_recurring_events`. */
interface MissedRecurringEventDao {
    suspend fun getBySeriesId(seriesMasterId: String): MissedRecurringEvent?

    suspend fun insert(missedRecurringEvent: MissedRecurringEvent)

    suspend fun incrementCount(seriesMasterId: String)

    /** A check-in on the series: its missed count starts again. */
    suspend fun recordCheckIn(seriesMasterId: String)
}
