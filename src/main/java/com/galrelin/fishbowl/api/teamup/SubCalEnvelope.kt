/*
 * Holds the room list read from the JSON key "subcalendars", exposed as rooms.
 */
package com.galrelin.fishbowl.api.teamup

import com.galrelin.fishbowl.models.teamup.TeamUpRoom
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubCalEnvelope(
    @Json(name = "subcalendars") val rooms: List<TeamUpRoom>
)
