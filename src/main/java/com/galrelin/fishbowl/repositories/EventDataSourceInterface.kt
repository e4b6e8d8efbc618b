/*
 * Contract for a calendar backend that fetches, creates, ends and extends events, with each result
 * wrapped in an Outcome. Deleting events and cancelling recurring events default to failure
 * outcomes, so a backend supports them only by overriding those methods.
 */
package com.galrelin.fishbowl.repositories

import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.utils.constants.Formatters
import org.joda.time.DateTime
import org.joda.time.LocalDateTime

interface EventDataSourceInterface {

    suspend fun fetchEvents(start: DateTime, end: DateTime): Outcome<List<Event>>

    suspend fun createEvent(start: DateTime, end: DateTime, title: String): Outcome<Event>

    suspend fun endEvent(event: Event): Outcome<Event>

    suspend fun extendEvent(eventId: String, newEnd: DateTime): Outcome<Event>

    suspend fun deleteEvent(event: Event): Outcome<Event> = Outcome.failure("Deleting events is not supported by this calendar")

    suspend fun cancelRecurringEvent(event: Event): Outcome<Event> =
        Outcome.failure("Cancelling recurring events is not supported by this calendar")

    /**
     * Builds the note about cancelled later occurrences; it starts with two blank-line newlines to
     * set it apart from text it follows, and prints the date with Formatters.dateFormat.
     */
    fun buildCancellationMessage(date: LocalDateTime): String {
        return "\n\nEvent occurrences after ${Formatters.dateFormat.print(date)} were cancelled by Fishbowl, due to consecutive missed check-ins"
    }

}
