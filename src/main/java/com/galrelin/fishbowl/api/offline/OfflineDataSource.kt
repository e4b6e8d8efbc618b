/*
 * Serves events from the local EventDao in place of a remote source, suspending about one second
 * before each result is returned as a successful Outcome. Reads take a single emission from the
 * DAO's flows. endEvent and extendEvent return an altered copy of the stored event, and
 * createEvent builds a new one; this code does not write any of them back to the DAO.
 */
package com.galrelin.fishbowl.api.offline

import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.db.EventDao
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.repositories.EventDataSourceInterface
import org.joda.time.DateTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import java.util.UUID

class OfflineDataSource(dao: EventDao) : EventDataSourceInterface {
    private val eventDao: EventDao = dao

    override suspend fun endEvent(event: Event) : Outcome<Event> {
        // The event is looked up again by id, so the returned copy carries the stored fields, not
        // those of the passed-in event.
        val saveTime = eventDao.getEventById(event.id).first()
        // DateTime() is the current instant, so the event now ends at the moment of the call.
        val newEvent = Event(saveTime.id, saveTime.title, saveTime.start, DateTime(),
            saveTime.attendees, saveTime.organizer, saveTime.isAllDay)

        delay(1000L)
        return Outcome.success(newEvent)
    }

    override suspend fun fetchEvents(start: DateTime, end: DateTime): Outcome<List<Event>> {
        delay(1000L)

        // first() takes one snapshot of the flow rather than observing later changes.
        val events = eventDao.getAllEvents().first()
        val outcome = Outcome.success(events)

        return outcome
    }

    override suspend fun extendEvent(eventId: String, newEnd: DateTime): Outcome<Event> {
        val event = eventDao.getEventById(eventId).first()
        val newEvent = Event(event.id, event.title, event.start, newEnd,
            event.attendees, event.organizer, event.isAllDay)

        delay(1000L)
        return Outcome.success(newEvent)
    }


    override suspend fun createEvent(start: DateTime, end: DateTime, title: String): Outcome<Event> {
        // A random UUID supplies an id that will not clash with those already stored.
        val uuid = UUID.randomUUID().toString()

        val newEvent = Event(id = uuid, title = title, start = start, end = end, attendees =  listOf(), organizer =  "", isAllDay = false)
        delay(1000L)

        return Outcome.success(newEvent)
    }

    override suspend fun cancelRecurringEvent(event: Event): Outcome<Event> {
        TODO("Not yet implemented")
    }
}
