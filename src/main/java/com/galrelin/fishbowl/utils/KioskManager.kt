/*
 * Drives device-owner kiosk mode through DevicePolicyManager. enableKioskMode whitelists this
 * package for lock task, turns off lock-task features and the keyguard, pins the home alias and
 * keeps the screen on while plugged in, then starts lock task on the given activity.
 * disableKioskMode and removeDeviceOwner undo that policy through resetKioskPolicy, and the boot
 * helpers reapply parts of it. Each method that changes policy first checks isDeviceOwner and
 * returns early without it. Audit messages go to the error repository on a background scope, and a
 * one-slot shared flow lets callers signal listeners.
 */
package com.galrelin.fishbowl.utils

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import com.galrelin.fishbowl.receivers.FishbowlDeviceAdminReceiver
import com.galrelin.fishbowl.repositories.ErrorRepositoryInterface
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.models.RequestType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber as Log

class KioskManager(private val context: Context, private val errorRepository: ErrorRepositoryInterface) {

    private val devicePolicyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
    private val adminComponent = ComponentName(context, FishbowlDeviceAdminReceiver::class.java)

    /**
     * SupervisorJob keeps one failing addLog from cancelling the scope, so later log launches
     * still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * With no replay and one extra buffer slot, tryEmit in emitEvent never suspends; an emission
     * made while the slot is still full is dropped, and one made with no collector is lost.
     */
    private val eventFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val events: SharedFlow<Unit> = eventFlow

    /**
     * Cached copy of the global NTP setting, read once at construction, so setNtpServer can skip
     * rewriting an unchanged value.
     */
    private var ntpServer: String? = null

    init {
        ntpServer = Settings.Global.getString(context.contentResolver, Settings.Global.NTP_SERVER)
    }

    val isDeviceOwner: Boolean get() = devicePolicyManager.isDeviceOwnerApp(context.packageName)

    fun getEvents(): SharedFlow<Unit> = events

    fun emitEvent() {
        eventFlow.tryEmit(Unit)
    }

    /**
     * Fire-and-forget: callers do not wait for the write, and separate launches on
     * Dispatchers.Default may finish in any order.
     */
    private fun log(message: String, type: RequestType = RequestType.APP, level: LogLevel = LogLevel.INFO) {
        scope.launch {
            errorRepository.addLog(requestType = type, level = level, message = message)
        }
    }

    // Strips all kiosk policy. Shared between removeDeviceOwner() and disableKioskMode()
    private fun resetKioskPolicy() {
        // An empty array removes every package from the lock-task whitelist.
        devicePolicyManager.setLockTaskPackages(adminComponent, arrayOf())
        devicePolicyManager.clearPackagePersistentPreferredActivities(adminComponent, context.packageName)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            devicePolicyManager.setKeyguardDisabled(adminComponent, false)
        }
        // "0" turns stay-on off for every power source, undoing the "7" set by enableKioskMode.
        devicePolicyManager.setGlobalSetting(adminComponent, Settings.Global.STAY_ON_WHILE_PLUGGED_IN, "0")
    }

    fun removeDeviceOwner() {
        if (!isDeviceOwner) {
            Log.w("Cannot remove device owner — not device owner")
            return
        }
        // Policy is reset before clearDeviceOwnerApp, because the admin calls in resetKioskPolicy
        // need the app to still be device owner.
        resetKioskPolicy()
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context.packageName, "com.galrelin.fishbowl.HomeAlias"),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        devicePolicyManager.clearDeviceOwnerApp(context.packageName)
        Log.i("Device owner removed")
        log("Device owner removed", level = LogLevel.CRITICAL)
    }

    // Activity-level kiosk mode (startLockTask / stopLockTask)
    fun enableKioskMode(activity: Activity) {
        if (!isDeviceOwner) {
            Log.w("Cannot enable kiosk mode — not device owner")
            return
        }

        devicePolicyManager.setLockTaskPackages(adminComponent, arrayOf(context.packageName))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // A feature mask of 0 allows no system UI, such as home, overview or the status bar,
            // during lock task.
            devicePolicyManager.setLockTaskFeatures(adminComponent, 0)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            devicePolicyManager.setKeyguardDisabled(adminComponent, true)
        }

        configureAsHomeLauncher(context)

        // Stay on while plugged in (7 = AC + USB + wireless)
        devicePolicyManager.setGlobalSetting(
            adminComponent,
            Settings.Global.STAY_ON_WHILE_PLUGGED_IN,
            "7"
        )

        // The package is whitelisted above first, so this enters full lock task instead of screen
        // pinning.
        activity.startLockTask()
        Log.i("Kiosk mode enabled")
        log("Kiosk mode enabled")
    }

    fun disableKioskMode(activity: Activity) {
        if (!isDeviceOwner) {
            Log.w("Cannot disable kiosk mode — not device owner")
            return
        }
        activity.stopLockTask()
        resetKioskPolicy()
        Log.i("Kiosk mode disabled")
        log("Kiosk mode disabled")
    }

    fun disableKeyguard() {
        // setKeyguardDisabled exists only from API 23 (M).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        if (!isDeviceOwner) return
        devicePolicyManager.setKeyguardDisabled(adminComponent, true)
        Log.i("Keyguard disabled after boot")
    }

    fun reapplyLockTaskWhitelist() {
        // Reapplies the whitelist, feature mask and home pin, but not the keyguard or stay-on
        // settings; disableKeyguard handles the keyguard.
        if (!isDeviceOwner) return
        devicePolicyManager.setLockTaskPackages(adminComponent, arrayOf(context.packageName))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            devicePolicyManager.setLockTaskFeatures(adminComponent, 0)
        }
        configureAsHomeLauncher(context)
        Log.i("Lock task packages re-whitelisted after boot")
    }

    fun setNtpServer(server: String) {
        // Compares the raw string, so with a cached null an empty string still passes and clears
        // the setting once; after that "" is cached and repeats are skipped.
        if (!isDeviceOwner || server == ntpServer) return
        try {
            // An empty string becomes null, which clears the global setting back to the system
            // default.
            val value = if (server.isEmpty()) null else server
            devicePolicyManager.setGlobalSetting(adminComponent, Settings.Global.NTP_SERVER, value)
            ntpServer = server
            Log.i("NTP server set to: ${value ?: "system default"}")
            log("NTP server set to: ${value ?: "system default"}", RequestType.SETTINGS, LogLevel.DEBUG)
        } catch (e: SecurityException) {
            Log.w("Cannot set NTP server — not allowed by device policy")
        }
    }
}
