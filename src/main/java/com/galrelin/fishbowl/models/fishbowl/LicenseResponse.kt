/*
 * Holds a reply whose three properties may each be null; the JSON key config maps to the device
 * property.
 */
package com.galrelin.fishbowl.models.fishbowl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LicenseResponse (
    @Json(name = "error") var error: String?,
    @Json(name = "license_code") var licenseCode: String?,
    @Json(name = "config") var device: Device?,
)
