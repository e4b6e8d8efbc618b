package com.galrelin.fishbowl.utils.constants

import org.joda.time.format.DateTimeFormatter as ClockFormatter
import org.joda.time.format.ISODateTimeFormat as ClockFormatterDefaults
import org.joda.time.format.DateTimeFormat as ClockFormatterFactory

/** Singleton object for date, time and duration formatting. */
object Formatters {

    /** A date and time in UTC, as Microsoft Graph (timeZone "UTC") and the Fishbowl API take it. */
    val timeFormat: ClockFormatter = ClockFormatterFactory.forPattern(Formats.timePattern).withLocale(java.util.Locale.getDefault()).withZoneUTC()

    /** The Date formatter used throughout the display. */
    val dateFormat: ClockFormatter = ClockFormatterFactory.forPattern(Formats.datePattern)

    /** Default date and time formatter. */
    val isoFormat: ClockFormatter = ClockFormatter(ClockFormatterDefaults.dateTimeNoMillis().printer, ClockFormatterDefaults.dateTimeParser().parser)

    /** The short date formatter used throughout the display. */
    val shortDateFormat: ClockFormatter = ClockFormatterFactory.forPattern(Formats.shortDatePattern)

    /** The date/time formatter used throughout the display. */
    val dateTimeFormat: ClockFormatter = ClockFormatterFactory.forPattern(Formats.dateTimePattern)

    /** The month formatter used throughout the display. */
    val monthFormat: ClockFormatter = ClockFormatterFactory.forPattern(Formats.monthPattern)

    /** The weekday formatter used throughout the display. */
    val weekdayFormat: ClockFormatter = ClockFormatterFactory.forPattern(Formats.weekdayPattern).withLocale(java.util.Locale.getDefault())

    /** The duration formatter used throughout the display. */
    val durationFormat: ClockFormatter = ClockFormatterFactory.forPattern(Formats.durationPattern)
}
