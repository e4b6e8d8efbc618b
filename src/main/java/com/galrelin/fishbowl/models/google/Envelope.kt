/*
 * Wraps a single value of any type under the JSON key items.
 */
package com.galrelin.fishbowl.models.google

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Envelope<T>(
    @Json(name = "items")
    val items: T
)
