package com.galrelin.fishbowl.repositories

import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.utils.constants.Formatters
import org.joda.time.DateTime as b_2
import org.joda.time.LocalDateTime as m_2

interface EventDataSourceInterface {

    suspend fun fetchEvents(start: b_2, end: b_2): Outcome<List<Event>>

    suspend fun createEvent(start: b_2, end: b_2, title: String): Outcome<Event>

    suspend fun endEvent(event: Event): Outcome<Event>

    suspend fun extendEvent(eventId: String, newEnd: b_2): Outcome<Event>

    suspend fun deleteEvent(event: Event): Outcome<Event> = Outcome.failure("Deleting events is not supported by this calendar")

    suspend fun cancelRecurringEvent(event: Event): Outcome<Event> =
        Outcome.failure("Cancelling recurring events is not supported by this calendar")

    fun buildCancellationMessage(date: m_2): String {
        return "\n\nEvent occurrences after ${Formatters.dateFormat.print(date)} were cancelled by Fishbowl, due to consecutive missed check-ins"
    }

}
