/*
 * Holds the value found under a response's JSON "data" key.
 */
package com.galrelin.fishbowl.api.fishbowl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FishbowlEnvelope<T>(@Json(name = "data") val data: T)
