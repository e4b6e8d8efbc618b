package com.galrelin.fishbowl.models

import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.utils.models.ServerType
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DeviceJsonTest {
    private val adapter = Moshi.Builder().build().adapter(Device::class.java)

    @Test
    fun deviceSurvivesItsJsonRoundTrip() {
        val device = Device(roomName = "Board room", pin = "1234", calendarType = ServerType.Google, ignoreAllDayEvents = true)
        val json = adapter.toJson(device)
        // The ignoreAllDayEvents property travels under the JSON name ignore_all_day, and reading
        // that JSON back gives an equal device.
        assertTrue(json.contains("\"ignore_all_day\":true"))
        assertEquals(device, adapter.fromJson(json))
    }
}
