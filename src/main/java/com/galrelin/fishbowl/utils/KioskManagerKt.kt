/*
 * Moves this app's HomeAlias component into and out of the home-launcher role.
 * configureAsHomeLauncher enables the alias and pins it as the persistent preferred activity for
 * MAIN/HOME/DEFAULT intents, so HOME opens it without a chooser. clearHomeLauncher drops every
 * persistent preferred activity set for this package and disables the alias. Both return early
 * below Lollipop or when the app is not device owner. The JvmName fixes the generated class name
 * that Java callers use.
 */
@file:JvmName("KioskManagerKt")

package com.galrelin.fishbowl.utils

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import com.galrelin.fishbowl.receivers.FishbowlDeviceAdminReceiver
import timber.log.Timber as Log

fun clearHomeLauncher(context: Context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return
    val devicePolicyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
    if (!devicePolicyManager.isDeviceOwnerApp(context.packageName)) {
        Log.w("clearHomeLauncher skipped — not device owner")
        return
    }
    val adminComponent = ComponentName(context, FishbowlDeviceAdminReceiver::class.java)
    // Clears every persistent preferred activity this admin set for the package, not only the HOME
    // filter.
    devicePolicyManager.clearPackagePersistentPreferredActivities(adminComponent, context.packageName)
    val aliasName = ComponentName(
        context.packageName,
        "com.galrelin.fishbowl.HomeAlias"
    )
    context.packageManager.setComponentEnabledSetting(
        aliasName,
        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        PackageManager.DONT_KILL_APP
    )
    Log.i("Fishbowl released as home launcher (HomeAlias disabled + persistent preferred cleared)")
}

fun configureAsHomeLauncher(context: Context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return
    val devicePolicyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
    if (!devicePolicyManager.isDeviceOwnerApp(context.packageName)) {
        Log.w("configureAsHomeLauncher skipped — not device owner")
        return
    }
    val aliasName = ComponentName(
        context.packageName,
        "com.galrelin.fishbowl.HomeAlias"
    )
    // The alias is enabled before it is pinned, so the preferred activity points at a component
    // that can resolve.
    context.packageManager.setComponentEnabledSetting(
        aliasName,
        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
        PackageManager.DONT_KILL_APP
    )
    val adminComponent = ComponentName(context, FishbowlDeviceAdminReceiver::class.java)
    val filter = IntentFilter(Intent.ACTION_MAIN).apply {
        addCategory(Intent.CATEGORY_HOME)
        // Implicit intents passed to startActivity are matched with CATEGORY_DEFAULT, so the
        // filter needs it alongside HOME.
        addCategory(Intent.CATEGORY_DEFAULT)
    }
    devicePolicyManager.addPersistentPreferredActivity(adminComponent, filter, aliasName)
    Log.i("Fishbowl configured as home launcher (HomeAlias enabled + pinned)")
}
