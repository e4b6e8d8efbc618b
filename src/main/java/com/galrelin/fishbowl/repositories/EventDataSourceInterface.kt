package com.galrelin.fishbowl.repositories

import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.utils.constants.Formatters
import d7.b_2
import d7.m_2

interface EventDataSourceInterface {

    suspend fun getEvents(timeMin: b_2, timeMax: b_2): Outcome<List<Event>>

    suspend fun createEvent(start: b_2, end: b_2, title: String): Outcome<Event>

    suspend fun saveEvent(currentEvent: Event): Outcome<Event>

    suspend fun updateEventEnd(eventId: String, newEnd: b_2): Outcome<Event>

    suspend fun deleteEvent(event: Event): Outcome<Event>

    fun buildCancellationMessage(date: m_2): String {
        return "\n\nEvent occurrences after ${Formatters.dateFormat.print(date)} were cancelled by Fishbowl, due to consecutive missed check-ins"
    }

}
