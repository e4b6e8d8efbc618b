/*
 * Wraps the organizer's MsEmailAddress, read from the "emailAddress" JSON field.
 */
package com.galrelin.fishbowl.models.microsoft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MsOrganizer(
    @Json(name = "emailAddress")
    val emailAddress: MsEmailAddress,
)
