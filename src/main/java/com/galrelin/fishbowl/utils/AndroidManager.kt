package com.galrelin.fishbowl.utils

import android.app.AlarmManager
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * The Android settings that decide whether power saving can work: screen timeout, stay on while
 * plugged in, battery optimisation and screen lock. Each is read afresh whenever it is asked for.
 */
class AndroidManager(private val context: Context) {

    /** Screen off timeout in milliseconds. */
    val screenIdleTimeout: LiveData<Int> = SettingLiveData {
        Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, 0)
    }

    /** Whether the screen stays on while plugged in (any of AC, USB, wireless). */
    val stayOnWhilePluggedIn: LiveData<Boolean> = SettingLiveData {
        Settings.Global.getInt(context.contentResolver, Settings.Global.STAY_ON_WHILE_PLUGGED_IN, 0) != 0
    }

    val isIgnoringBatteryOptimizations: LiveData<Boolean> = SettingLiveData {
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .isIgnoringBatteryOptimizations(context.packageName)
    }

    /** Whether a PIN, pattern or password lock is set. */
    val hasScreenLock: LiveData<Boolean> = SettingLiveData {
        (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isDeviceSecure
    }

    /** Whether exact alarms (the wake alarm) may be scheduled. */
    val alarmPermissionGranted: LiveData<Boolean> = SettingLiveData {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
    }

    /** Back on screen (e.g. from the Android settings): every setting is read again. */
    fun onResume(owner: LifecycleOwner) {
        listOf(screenIdleTimeout, stayOnWhilePluggedIn, isIgnoringBatteryOptimizations, hasScreenLock, alarmPermissionGranted)
            .forEach { (it as SettingLiveData<*>).refresh() }
    }

    /** A setting as LiveData: the value is read on each access and when an observer becomes active. */
    private class SettingLiveData<T>(private val read: () -> T) : LiveData<T>() {
        override fun getValue(): T? = read()

        override fun onActive() {
            setValue(read())
        }

        fun refresh() = setValue(read())
    }
}
