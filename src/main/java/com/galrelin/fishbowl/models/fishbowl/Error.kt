/*
 * Holds the error details read from a JSON object by ErrorJsonAdapter; the two link fields may be
 * null, while the four text fields must be present and non-null.
 */
package com.galrelin.fishbowl.models.fishbowl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error (
    @Json(name = "causes") var causes: String,
    @Json(name = "recommended_action") var recommendedAction: String,
    @Json(name = "recommended_action_text") var recommendedActionText: String,
    @Json(name = "recommended_action_link") var recommendedActionLink: String?,
    @Json(name = "recommended_action_button_text") var recommendedActionButtonText: String,
    @Json(name = "documentation_link") var documentationLink: String?,
)
