/*
 * Carries device and license details serialized as JSON; three properties use keys unlike their
 * names (android_version, resource_id, calendar_type), and the last three are optional with a null
 * default.
 */
package com.galrelin.fishbowl.models.fishbowl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LicenseRequest (
    @Json(name = "battery_percentage")
    val batteryPercentage: Float,

    @Json(name = "is_charging")
    val isCharging: Boolean,

    @Json(name = "android_version")
    val version: String,

    @Json(name = "device_id")
    val deviceId: String,

    @Json(name = "resource_id")
    val calendarId: String,

    @Json(name = "calendar_type")
    val serverType: String,

    @Json(name = "license_code")
    var licenseCode: String? = null,

    @Json(name = "name")
    var name: String? = null,

    @Json(name = "email")
    var email: String? = null,
)
