/*
 * Describes one event attendee. The parent Attendee gets the display name, or the email when no
 * name is given, and responseStatus defaults to empty.
 */
package com.galrelin.fishbowl.models.google

import com.galrelin.fishbowl.models.Attendee
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleAttendee(
    @Json(name = "displayName")
    val displayName: String?,
    @Json(name = "resource")
    val isResource: Boolean?,
    @Json(name = "email")
    val email: String,
    @Json(name = "responseStatus")
    val responseStatus: String = ""
) : Attendee(displayName ?: email)
