/*
 * Holds a date string and its time zone name from JSON, plus that date parsed with the shared ISO
 * formatter.
 */
package com.galrelin.fishbowl.models.microsoft

import com.galrelin.fishbowl.utils.constants.Formatters
import org.joda.time.DateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MsDate(
    @Json(name = "dateTime")
    val dateTime: String,
    @Json(name = "timeZone")
    val timeZone: String
) {
    /**
     * Parsed at construction, so a malformed dateTime makes creating the object fail.
     */
    val parsedDateTime: DateTime = Formatters.isoFormat.parseDateTime(dateTime)
}
