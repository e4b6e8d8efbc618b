package com.galrelin.fishbowl.utils

import com.galrelin.fishbowl.utils.constants.Formatters
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

/** The end of the block in which a repeated log is not stored again: [days] after this time. */
fun DateTime.defaultErrorBlock(days: Int): DateTime = plusDays(days)

/** [dateTime] moved [days] days on: the error block of the older ErrorItem form. */
fun dateOffset(dateTime: DateTime, days: Int): DateTime = dateTime.plusDays(days)

fun currentDateTime(): DateTime = DateTime.now()

/** A clock time of the device settings ("HH:mm" or "HH:mm:ss", e.g. the wake time) as that time today. */
fun String.parseDateTime(): DateTime = LocalTime.parse(this).toDateTimeToday()

/**
 * The first moment at this time of day that is still to come: today or a later day, skipping
 * Saturday and Sunday when the device sleeps on weekends.
 */
fun DateTime.nextWakeTime(sleepOnWeekends: Boolean): DateTime {
    var wakeTime = this
    while (!wakeTime.isAfterNow) wakeTime = wakeTime.plusDays(1)
    while (sleepOnWeekends && wakeTime.dayOfWeek >= DateTimeConstants.SATURDAY) wakeTime = wakeTime.plusDays(1)
    return wakeTime
}

/** A time as the display shows it ("HH:mm"). */
fun formatTime(time: LocalDateTime): String = Formatters.timeFormat.print(time)
