package com.galrelin.fishbowl.models.fishbowl

import com.squareup.moshi.JsonClass

/** The backend's answer to a logo upload: where the logo is now served. */
@JsonClass(generateAdapter = true)
data class LogoResponse(val url: String)
