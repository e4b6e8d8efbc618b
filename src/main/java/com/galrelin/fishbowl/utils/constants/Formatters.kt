package com.galrelin.fishbowl.utils.constants

import dateformat.ClockFormatter
import dateformat.ClockFormatterDefaults
import dateformat.ClockFormatterFactory

/** Singleton object for date, time and duration formatting. */
object Formatters {

    /** The time formatter used throughout the display. */
    val timeFormat: ClockFormatter = ClockFormatterFactory.ofPattern(Formats.timePattern).localized()

    /** The Date formatter used throughout the display. */
    val dateFormat: ClockFormatter = ClockFormatterFactory.ofPattern(Formats.datePattern)

    /** Default date and time formatter. */
    val isoFormat: ClockFormatter = ClockFormatterDefaults.iso()

    /** The short date formatter used throughout the display. */
    val shortDateFormat: ClockFormatter = ClockFormatterFactory.ofPattern(Formats.shortDatePattern)

    /** The date/time formatter used throughout the display. */
    val dateTimeFormat: ClockFormatter = ClockFormatterFactory.ofPattern(Formats.dateTimePattern)

    /** The month formatter used throughout the display. */
    val monthFormat: ClockFormatter = ClockFormatterFactory.ofPattern(Formats.monthPattern)

    /** The weekday formatter used throughout the display. */
    val weekdayFormat: ClockFormatter = ClockFormatterFactory.ofPattern(Formats.weekdayPattern).localized()

    /** The duration formatter used throughout the display. */
    val durationFormat: ClockFormatter = ClockFormatterFactory.ofPattern(Formats.durationPattern)
}
