/*
 * Keeps one analytics row per day, keyed by its date string. Each add…InTransaction helper first
 * creates the day's row if it is missing and then calls the matching counter query.
 * addAttendeesCounts reads the row, replaces four figures and writes the whole row back.
 */
package com.galrelin.fishbowl.db

import com.galrelin.fishbowl.models.AnalyticsItem
import org.joda.time.LocalDate

interface AnalyticsDao {
    suspend fun insertItem(analyticsItemEntity: AnalyticsItem)

    suspend fun findByDate(date: String): AnalyticsItem?

    suspend fun addLocalBookedCounts(date: String, minutes: Int, count: Int)

    suspend fun addExtendCounts(date: String, minutes: Int, count: Int)

    suspend fun addEndCounts(date: String, minutes: Int, count: Int)

    suspend fun addNotCheckedInCounts(date: String, minutes: Int, count: Int)

    /** Makes sure the day has its row, so that the counters can be added to. */
    suspend fun ensureDayRow(date: String) {
        // The date string must be ISO yyyy-MM-dd, or LocalDate.parse throws; the new row uses that
        // date for both date and createdAt.
        if (findByDate(date) == null) insertItem(AnalyticsItem(date = LocalDate.parse(date), createdAt = LocalDate.parse(date)))
    }

    /** Stores the day's booking and attendee figures, keeping its other counters. */
    suspend fun addAttendeesCounts(
        date: String,
        bookedMinutes: Int,
        bookedCount: Int,
        attendeesAverageCount: Double,
        attendeesTotalCount: Int
    ): AnalyticsItem {
        // Ensuring the row first is what lets the !! on the next line expect a row for the date.
        ensureDayRow(date)
        // copy keeps all other counters of the stored row and replaces only these four figures.
        val item = findByDate(date)!!.copy(
            bookedMinutes = bookedMinutes,
            bookedCount = bookedCount,
            attendeesAverageCount = attendeesAverageCount,
            attendeesTotalCount = attendeesTotalCount
        )
        insertItem(item)
        // Returns the row as it was written.
        return item
    }

    /**
     * Each of the four helpers uses the same order of steps: the row first, then the counter
     * update for that date.
     */
    suspend fun addLocalBookedCountsInTransaction(date: String, minutes: Int, count: Int) {
        ensureDayRow(date)
        addLocalBookedCounts(date, minutes, count)
    }

    suspend fun addExtendCountsInTransaction(date: String, minutes: Int, count: Int) {
        ensureDayRow(date)
        addExtendCounts(date, minutes, count)
    }

    suspend fun addEndCountsInTransaction(date: String, minutes: Int, count: Int) {
        ensureDayRow(date)
        addEndCounts(date, minutes, count)
    }

    suspend fun addNotCheckedInCountsInTransaction(date: String, minutes: Int, count: Int) {
        ensureDayRow(date)
        addNotCheckedInCounts(date, minutes, count)
    }
}
