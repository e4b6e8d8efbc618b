package com.galrelin.fishbowl.db

import androidx.lifecycle.LiveData
import com.galrelin.fishbowl.models.CheckIn
import com.galrelin.fishbowl.models.EventsAndCheckIns
import org.joda.time.DateTime

interface CheckInDao {
    /** The first event running at [currentTime] that nobody has checked in to. */
    suspend fun getCurrentEvent(currentTime: DateTime): EventsAndCheckIns?

    /** The first event starting between [endRange] and [startRange] that nobody has checked in to. */
    suspend fun getEventBetween(endRange: DateTime, startRange: DateTime): EventsAndCheckIns?

    fun getAllCheckIns(): LiveData<List<CheckIn>>

    suspend fun insert(checkIn: CheckIn)
}
