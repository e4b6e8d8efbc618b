package com.galrelin.fishbowl.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build

/** The hardware and system facts the device reports to the server and the LED choice reads. */
class SystemProperties(private val context: Context) {

    /** The device model, e.g. "TD-1050" for a Qbic panel. */
    val model: String get() = Build.MODEL ?: ""

    fun getAndroidVersion(): String = Build.VERSION.RELEASE ?: ""

    /** Battery level in percent, or null when the battery state is unknown. */
    fun getBatteryPercentage(): Float? {
        val status = batteryStatus() ?: return null
        val level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        if (level < 0 || scale <= 0) return null
        return level * 100f / scale
    }

    fun isCharging(): Boolean {
        val status = batteryStatus()?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: return false
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
    }

    private fun batteryStatus(): Intent? =
        context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
}
