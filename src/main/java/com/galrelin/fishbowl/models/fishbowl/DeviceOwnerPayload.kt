package com.galrelin.fishbowl.models.fishbowl

import p3.g_2
import p3.i_2

@i_2(generateAdapter = true)
data class DeviceOwnerPayload(
    @g_2(name = "kiosk_enabled") val kioskEnabled: Boolean? = false,
    @g_2(name = "home_launcher_enabled") val homeLauncherEnabled: Boolean? = null,
    @g_2(name = "ntp_server") val ntpServer: String? = null
)
