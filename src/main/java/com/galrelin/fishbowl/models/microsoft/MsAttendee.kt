/*
 * An attendee read from JSON whose base Attendee receives the name taken from its email address.
 */
package com.galrelin.fishbowl.models.microsoft

import com.galrelin.fishbowl.models.Attendee
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MsAttendee(
    @Json(name = "emailAddress")
    val emailAddress: MsEmailAddress
): Attendee(
    emailAddress.name
)
