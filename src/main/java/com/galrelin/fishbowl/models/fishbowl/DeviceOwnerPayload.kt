package com.galrelin.fishbowl.models.fishbowl

import com.squareup.moshi.Json as g_2
import com.squareup.moshi.JsonClass as i_2

@i_2(generateAdapter = true)
data class DeviceOwnerPayload(
    @g_2(name = "kiosk_enabled") val kioskEnabled: Boolean? = false,
    @g_2(name = "home_launcher_enabled") val homeLauncherEnabled: Boolean? = null,
    @g_2(name = "ntp_server") val ntpServer: String? = null
)
