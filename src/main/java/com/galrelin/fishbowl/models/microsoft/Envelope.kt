/*
 * Wraps a payload of any type found under the JSON key value.
 */
package com.galrelin.fishbowl.models.microsoft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Envelope<T>(
    @Json(name = "value")
    val items: T
)
