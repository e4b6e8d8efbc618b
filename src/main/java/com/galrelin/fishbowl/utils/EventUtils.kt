package com.galrelin.fishbowl.utils

import com.galrelin.fishbowl.models.Event
import org.joda.time.DateTime

/** The event going on now and the next one to start, of [events]; null where there is none. */
fun getCurrentAndNextEvent(events: List<Event>): Pair<Event?, Event?> {
    val now = DateTime.now()
    val sorted = events.sortedBy { it.start }
    val current = sorted.firstOrNull { !it.start.isAfter(now) && it.end.isAfter(now) }
    val next = sorted.firstOrNull { it.start.isAfter(now) }
    return Pair(current, next)
}
