/*
 * Request body for creating a calendar event, turned into snake_case JSON by a Moshi generated
 * adapter.
 */
package com.galrelin.fishbowl.models.teamup.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * subCalIds defaults to a one-element list of subCalId, and allDay defaults to false.
 */
@JsonClass(generateAdapter = true)
data class CreateEvent(
    @Json(name = "title") val title: String,
    @Json(name = "start_dt") val startDate: String,
    @Json(name = "end_dt") val endDate: String,
    @Json(name = "subcalendar_id") val subCalId: String,
    @Json(name = "subcalendar_ids") val subCalIds: List<String> = listOf(subCalId),
    @Json(name = "all_day") val allDay: Boolean = false
)
