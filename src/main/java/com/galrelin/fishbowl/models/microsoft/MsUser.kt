/*
 * Holds a user as read from JSON, with userPrincipalName mapped to email; givenName and surname
 * may be null and default to an empty string when absent.
 */
package com.galrelin.fishbowl.models.microsoft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MsUser(
  @Json(name = "displayName")
  val displayName: String,
  @Json(name = "givenName")
  val givenName: String? = "",
  @Json(name = "mail")
  val mail: String,
  @Json(name = "surname")
  val surname: String? = "",
  @Json(name = "userPrincipalName")
  val email: String
) {
  val emailString: String
    get() = email.toString()
}
