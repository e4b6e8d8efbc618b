/*
 * Holds an event organizer's required email and optional display name as read from JSON.
 */
package com.galrelin.fishbowl.models.google

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleOrganizer(
    @Json(name = "email")
    val email: String,
    @Json(name = "displayName")
    val displayName: String?,
)
