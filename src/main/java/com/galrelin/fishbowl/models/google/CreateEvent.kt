/*
 * Holds an event's title and start and end dates, named summary, start and end in JSON.
 */
package com.galrelin.fishbowl.models.google

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateEvent(
        @Json(name = "summary")
        val title: String,
        @Json(name = "start")
        val startDate: GoogleDate,
        @Json(name = "end")
        val endDate: GoogleDate
)
