// After a reboot, sets up again what a reboot clears: the kiosk policy KioskManager re-applies "after boot"
// and the wake alarm of PowerSavingManager. The component's injectBootReceiver gives it kioskManager,
// deviceDao, errorRepository and coroutineScope.
package com.galrelin.fishbowl.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galrelin.fishbowl.db.DeviceDao
import com.galrelin.fishbowl.repositories.ErrorRepository
import com.galrelin.fishbowl.utils.AndroidManager
import com.galrelin.fishbowl.utils.KioskManager
import com.galrelin.fishbowl.utils.PowerSavingManager
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.models.RequestType
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import entrypoint.ApplicationEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber as Log

@AndroidEntryPoint
class BootReceiver : BroadcastReceiver() {

    @Inject
    lateinit var kioskManager: KioskManager

    @Inject
    lateinit var deviceDao: DeviceDao

    @Inject
    lateinit var errorRepository: ErrorRepository

    @Inject
    lateinit var coroutineScope: CoroutineScope

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) return
        // What Hilt's generated base does: the application component injects the fields.
        (BroadcastReceiverComponentManager.generatedComponent(context) as ApplicationEntryPoint).injectBootReceiver(this)
        Log.i("Boot completed")

        kioskManager.disableKeyguard()
        kioskManager.reapplyLockTaskWhitelist()

        val pendingResult = goAsync()
        coroutineScope.launch {
            try {
                errorRepository.addLog(message = "Device booted", requestType = RequestType.APP, level = LogLevel.INFO)
                // Alarms do not survive a reboot: schedule the wake alarm again from the stored device.
                val device = deviceDao.observeDevice().first()
                val appContext = context.applicationContext
                PowerSavingManager(appContext, coroutineScope, errorRepository, AndroidManager(appContext))
                    .updateSleepInfo(device)
            } catch (e: Exception) {
                Log.e(e)
            } finally {
                pendingResult.finish()
            }
        }
    }
}
