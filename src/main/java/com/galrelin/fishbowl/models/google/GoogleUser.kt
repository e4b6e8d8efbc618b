/*
 * Holds a user profile read from JSON, mapping snake_case keys to properties; picture and email
 * have no default, so both must be present when reading.
 */
package com.galrelin.fishbowl.models.google

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleUser(
    @Json(name = "name")
    val fullName: String = "",
    @Json(name = "given_name")
    val firstName: String? = "",
    @Json(name = "family_name")
    val lastName: String? = "",
    @Json(name = "picture")
    val picture: String,
    @Json(name = "email")
    val email: String
)
