/*
 * Wraps a single TeamUpEvent found under the JSON key "event"; Moshi generates its adapter.
 */
package com.galrelin.fishbowl.api.teamup

import com.galrelin.fishbowl.models.teamup.TeamUpEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventEnvelope(
    @Json(name = "event") val event: TeamUpEvent
)
