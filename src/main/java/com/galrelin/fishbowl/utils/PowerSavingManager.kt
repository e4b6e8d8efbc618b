/*
 * Schedules and cancels the alarm that wakes the app by broadcasting to WakeBroadcastReceiver,
 * based on a Device's sleep settings. updateSleepInfo is the entry point: it either cancels the
 * alarm or works out the next wake time and reschedules. When that time changes, it also writes a
 * diagnostic entry to ErrorRepository. The intent, its PendingIntent, the active flag and the last
 * wake time persist across calls.
 */
package com.galrelin.fishbowl.utils

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.receivers.WakeBroadcastReceiver
import com.galrelin.fishbowl.repositories.ErrorRepository
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.models.RequestType
import org.joda.time.DateTime as DateTimeValue
import org.joda.time.Period as DateTimeDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber as Log

class PowerSavingManager(
    private val context: Context,
    private val scope: CoroutineScope,
    val errorRepository: ErrorRepository,
    val androidManager: AndroidManager
) {

    private val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val wakeIntent = Intent(context, WakeBroadcastReceiver::class.java).apply {
        action = ACTION_FISHBOWL_ALARM
    }
    /**
     * Replaced in scheduleAlarm before any alarm is set, so cancelAlarm always targets the most
     * recently built PendingIntent.
     */
    private var wakePendingIntent: PendingIntent =
        PendingIntent.getBroadcast(context, 100, wakeIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)

    /**
     * Set true only after scheduling, so a cancel happens only when this instance has set an
     * alarm.
     */
    private var powerSavingActive: Boolean = false
    /**
     * A null value means no wake time yet, so the first enable always writes the diagnostic log.
     */
    private var lastWakeTime: DateTimeValue? = null

    @SuppressLint("ScheduleExactAlarm")
    private fun scheduleAlarm(wakeTime: DateTimeValue) {
        // Used as the repeat interval only on the pre-Lollipop branch and in the debug log; the
        // other branches set one-shot alarms.
        val repeatDuration = DateTimeDuration(24, 0, 0, 0)
        // Uses the same request code and intent action as before, so FLAG_UPDATE_CURRENT updates
        // the existing PendingIntent with wakeIntent's latest extras rather than creating a second
        // one.
        wakePendingIntent = PendingIntent.getBroadcast(
            context,
            REQUEST_CODE,
            wakeIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The first matching API check wins, so API 30 takes the setExactAndAllowWhileIdle branch.
        // On API 34 and above, the alarm falls back to an inexact one when exact alarms are not
        // allowed.
        when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP -> alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                wakeTime.millis,
                repeatDuration.toStandardDuration().millis,
                wakePendingIntent,
            )

            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> alarmManager.setAlarmClock(
                AlarmManager.AlarmClockInfo(wakeTime.millis, wakePendingIntent),
                wakePendingIntent
            )

            Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                wakeTime.millis,
                wakePendingIntent
            )

            else -> if (alarmManager.canScheduleExactAlarms()) alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                wakeTime.millis,
                wakePendingIntent
            ) else alarmManager.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                wakeTime.millis,
                wakePendingIntent
            )
        }
            Log.d("Power saving enabled for: %s with interval: %s", wakeTime.toString(), repeatDuration.toString())
    }

    private fun cancelAlarm() {
        alarmManager.cancel(wakePendingIntent)
        Log.d("alarm cancelled")
    }

    fun updateSleepInfo(device: Device) {
        // Sleep is off and no alarm is active, so there is nothing to cancel.
        if (!device.sleepEnabled && !powerSavingActive) {
            Log.i("Power saving off")
            return
        }
        if (!device.sleepEnabled && powerSavingActive) {
            Log.i("Disabling power saving")
            cancelAlarm()
            powerSavingActive = false
            return
        }

        // Put on the shared intent before scheduleAlarm rebuilds the PendingIntent, so the
        // receiver gets the current flag.
        wakeIntent.putExtra(EXTRA_SLEEP_ON_WEEKENDS, device.sleepOnWeekends)
        val wakeTime = device.wakeTime.parseDateTime().nextWakeTime(device.sleepOnWeekends)
        if (wakeTime != lastWakeTime) {
            // Runs asynchronously on the scope, so the AndroidManager values logged are the ones
            // read when the coroutine runs.
            scope.launch {
                errorRepository.addLog(
                    requestType = RequestType.SLEEP,
                    level = LogLevel.DEBUG,
                    message = "Power saving enabled with wake time $wakeTime, screen idle timeout ${androidManager.screenIdleTimeout.value} ms, stay on while plugged in ${androidManager.stayOnWhilePluggedIn.value}, ignoring Battery Optimisation: ${androidManager.isIgnoringBatteryOptimizations.value}, Has screen lock: ${androidManager.hasScreenLock.value}"
                )
            }
        }
        Log.i("Setting alarm with wake-time %s", wakeTime.toString())
        // The alarm is rescheduled even when the wake time is unchanged; only the diagnostic log
        // is skipped.
        lastWakeTime = wakeTime
        scheduleAlarm(wakeTime)
        powerSavingActive = true
    }

    companion object {
        const val ACTION_FISHBOWL_ALARM = "com.galrelin.fishbowl:wake_intent"
        const val REQUEST_CODE = 100
        const val EXTRA_SLEEP_ON_WEEKENDS = "sleep_on_weekends"
    }
}
