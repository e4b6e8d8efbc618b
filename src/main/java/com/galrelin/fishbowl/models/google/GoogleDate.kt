/*
 * Holds either an all-day date string or a timed dateTime string with an optional timeZone, and
 * converts either one to a Joda DateTime.
 */
package com.galrelin.fishbowl.models.google

import com.galrelin.fishbowl.utils.constants.Formatters
import org.joda.time.DateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleDate(
    @Json(name = "date")
    val date: String? = null,
    @Json(name = "dateTime")
    val dateTime: String? = null,
    @Json(name = "timeZone")
    val timeZone: String? = null
) {

    // Without a time of day only the date is set
    val isAllDay: Boolean
        get() = dateTime == null

    /**
     * All-day values are parsed with dateFormat and moved to the start of the day, and other
     * values are parsed with isoFormat.
     */
    fun toDateTime(): DateTime = if (isAllDay)
        Formatters.dateFormat.parseDateTime(date).withTimeAtStartOfDay()
    else
        Formatters.isoFormat.parseDateTime(dateTime)
}
