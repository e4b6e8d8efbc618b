package com.galrelin.fishbowl.db

import com.galrelin.fishbowl.models.Event
import kotlinx.coroutines.flow.Flow

interface EventDao {
    suspend fun insertEvent(event: Event)

    fun insertEventsIgnore(events: List<Event>)

    suspend fun deleteEvent(event: Event)

    fun updateEvents(events: List<Event>)

    fun getEventById(id: String): Flow<Event>

    fun getAllEvents(): Flow<List<Event>>

    /** Adds the events that are new and updates those already stored. */
    suspend fun upsertAllEvents(events: List<Event>) {
        insertEventsIgnore(events)
        updateEvents(events)
    }
}
