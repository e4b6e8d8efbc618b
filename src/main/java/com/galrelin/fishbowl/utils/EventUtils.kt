package com.galrelin.fishbowl.utils

import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.utils.models.RoomInfo
import org.joda.time.DateTime
import org.joda.time.Minutes
import org.joda.time.format.DateTimeFormatter

/** The event going on now and the next one to start, of [events]; null where there is none. */
fun getCurrentAndNextEvent(events: List<Event>): Pair<Event?, Event?> {
    val now = DateTime.now()
    val sorted = events.sortedBy { it.start }
    val current = sorted.firstOrNull { !it.start.isAfter(now) && it.end.isAfter(now) }
    val next = sorted.firstOrNull { it.start.isAfter(now) }
    return Pair(current, next)
}

/** Whole minutes from now until this time. */
fun DateTime.minutesUntil(): Int = Minutes.minutesBetween(DateTime.now(), this).minutes

/** Whole minutes until the event starts; with no event, as good as never. */
fun Event?.minutesUntilStart(): Int = this?.start?.minutesUntil() ?: Int.MAX_VALUE

/** The first time from now when the room is free for at least [minutes] among [events]. */
fun findAvailableSlot(minutes: Long, events: List<Event>): DateTime {
    var slot = DateTime.now()
    events.sortedBy { it.start }.forEach {
        if (it.end.isAfter(slot) && it.start.isBefore(slot.plusMinutes(minutes.toInt()))) slot = it.end
    }
    return slot
}

/** The line under the room status: when the room is free again, or until when it stays free. */
fun buildRoomInfo(current: Event?, next: Event?, formatter: DateTimeFormatter, slot: DateTime): RoomInfo = when {
    current != null -> RoomInfo(R.string.room_info_free_from, arrayOf(formatter.print(slot)))
    next != null -> RoomInfo(R.string.room_info_free_until, arrayOf(formatter.print(next.start)))
    else -> RoomInfo(R.string.room_info_free_rest_of_day, emptyArray())
}

/** [time] rounded down to a whole multiple of [step] minutes. */
fun roundMinutes(time: DateTime, step: Int): DateTime =
    time.withMinuteOfHour(time.minuteOfHour / step * step).withSecondOfMinute(0).withMillisOfSecond(0)
