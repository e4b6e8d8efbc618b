/*
 * Holds optional device-owner settings read from JSON; kioskEnabled defaults to false, while the
 * other two properties default to null.
 */
package com.galrelin.fishbowl.models.fishbowl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceOwnerPayload(
    @Json(name = "kiosk_enabled") val kioskEnabled: Boolean? = false,
    @Json(name = "home_launcher_enabled") val homeLauncherEnabled: Boolean? = null,
    @Json(name = "ntp_server") val ntpServer: String? = null
)
