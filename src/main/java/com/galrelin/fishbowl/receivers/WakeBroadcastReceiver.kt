package com.galrelin.fishbowl.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import com.galrelin.fishbowl.utils.PowerSavingManager
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate
import timber.log.Timber as Log

/**
 * Receives the wake alarm that [PowerSavingManager] schedules and turns the screen on for a while.
 * A repeating alarm also fires on weekends: with sleep on weekends set, those are skipped.
 */
class WakeBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != PowerSavingManager.ACTION_FISHBOWL_ALARM) return
        val sleepOnWeekends = intent.getBooleanExtra(PowerSavingManager.EXTRA_SLEEP_ON_WEEKENDS, false)
        if (sleepOnWeekends && LocalDate.now().dayOfWeek >= DateTimeConstants.SATURDAY) {
            Log.i("Wake alarm on a weekend, staying asleep")
            return
        }
        Log.i("Wake alarm received, turning the screen on")
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        @Suppress("DEPRECATION")
        powerManager.newWakeLock(
            PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
            WAKE_LOCK_TAG
        ).acquire(WAKE_LOCK_TIMEOUT_MS)
    }

    companion object {
        private const val WAKE_LOCK_TAG = "fishbowl:wake"
        private const val WAKE_LOCK_TIMEOUT_MS = 60_000L
    }
}
