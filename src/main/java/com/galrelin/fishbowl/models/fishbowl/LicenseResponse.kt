package com.galrelin.fishbowl.models.fishbowl

import p3.Json
import p3.JsonClass

@JsonClass(generateAdapter = true)
data class LicenseResponse (
    @Json(name = "error") var error: String?,
    @Json(name = "license_code") var licenseCode: String?,
    @Json(name = "config") var device: Device?,
)
