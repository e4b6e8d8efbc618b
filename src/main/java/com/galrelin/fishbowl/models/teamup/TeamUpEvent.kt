/*
 * Represents one TeamUp calendar event decoded from JSON and converts it into the shared Event
 * base at construction. The start and end strings become date-times, and the who text becomes
 * attendees.
 */
package com.galrelin.fishbowl.models.teamup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.utils.constants.Formatters

/**
 * The base also receives the id as its recurrence id, but only when the id contains "rid";
 * otherwise it receives null.
 */
@JsonClass(generateAdapter = true)
data class TeamUpEvent(
    @Json(name = "id") override val id: String,
    @Json(name = "title") override val title: String,
    @Json(name = "start_dt") val startDate: String,
    @Json(name = "end_dt") val endDate: String,
    @Json(name = "who") val who: String,
    @Json(name = "subcalendar_id") val subCalId: String,
    @Json(name = "all_day") val allDay: Boolean,
    @Json(name = "rrule") val rRule: String,
    @Json(name = "location") val location: String,
    @Json(name = "notes") val notes: String?,
    @Json(name = "version") val version: String,
    @Json(name = "readonly") val readOnly: Boolean,
    @Json(name = "redit") val redit: String? = null,
    @Json(name = "ristart_dt") val riStartDate: String? = null,
    @Json(name = "series_id") val seriesId: String? = null,
) : Event(
    id,
    title,
    when (allDay) {
        /**
         * All-day events parse with weekdayFormat and timed events with isoFormat; the !! throws
         * if the chosen parse returns null.
         */
        true -> Formatters.weekdayFormat.parseDateTime(startDate)
        false -> Formatters.isoFormat.parseDateTime(startDate)
    }!!,
    when (allDay) {
        true -> Formatters.weekdayFormat.parseDateTime(endDate)
        false -> Formatters.isoFormat.parseDateTime(endDate)
    }!!,
    who.parseAttendees(),
    "",
    allDay,
    if (id.contains("rid")) id else null
)
