/*
 * Address and name strings, each defaulting to empty when missing from JSON.
 */
package com.galrelin.fishbowl.models.microsoft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MsEmailAddress(
    @Json(name = "address")
    val address: String = "",

    @Json(name = "name")
    val name: String = "",
)
