/*
 * Holds the editable sleep schedule for one device and saves it through the repository. On
 * creation it reads the first device the repository emits and copies two of its flags into switch
 * state. The toggle setters and the range listener then edit that same Device object in place, so
 * saveSettings sends every change made since loading. The stored times also drive the slider: they
 * are clamped into a range split at noon and turned into quarter-hour positions.
 */
package com.galrelin.fishbowl.ui.sleep

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.repositories.FishbowlRepository
import com.galrelin.fishbowl.utils.AndroidManager
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.bindings.RangeChangeListener
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.parseDateTime
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import timber.log.Timber

class SleepSettingsViewModel(
    private val repository: FishbowlRepository,
    val clockFormatter: DateTimeFormatter,
    val androidManager: AndroidManager
) : ViewModel() {

    private val _enabled = MutableLiveData(false)
    val enabled: LiveData<Boolean> get() = _enabled

    private val _closeEvent = MutableLiveData<Event<Unit>>()
    val closeEvent: LiveData<Event<Unit>> get() = _closeEvent

    val device = MutableLiveData<Device?>(null)

    private var times = MutableLiveData<Pair<String, String>?>(null)

    val stayOnWhilePluggedIn = MutableLiveData(false)

    val ignoreBatteryOptimisation = MutableLiveData(false)

    private val _destinationEvent = MutableLiveData<Event<Destination>>()
    val destinationEvent: LiveData<Event<Destination>> get() = _destinationEvent

    /**
     * Recomputed only when device is reassigned, as in loadConfig; the in-place edits made by the
     * setters and the range listener do not trigger it.
     */
    private val rangeTimes = device.map { device ->
        toTimeRange(device)
    }

    val sliderRange = rangeTimes.map {
        toSliderPositions(it)
    }

    val rangeListener = object : RangeChangeListener {
        // Both values are read through toString as HH:mm text, so any other shape makes
        // LocalTime.parse throw. Each becomes today's date-time in the default zone with that hour
        // and minute, and printing it in UTC shifts it by the zone offset, e.g. 22:00 at UTC+2 is
        // stored as 20:00.
        override fun <T> onRangeChanged(left: T, right: T) {
            Timber.d(":LeftVal: %s", left)
            Timber.d(":RightVal: %s", right)
            super.onRangeChanged(left, right)

            val leftParsed = LocalTime.parse(left.toString(), DateTimeFormat.forPattern("HH:mm"))
            val leftTime = DateTime().withHourOfDay(leftParsed.hourOfDay).withMinuteOfHour(leftParsed.minuteOfHour)

            val rightParsed = LocalTime.parse(right.toString(), DateTimeFormat.forPattern("HH:mm"))
            val rightTime = DateTime().withHourOfDay(rightParsed.hourOfDay).withMinuteOfHour(rightParsed.minuteOfHour)

            // The device stores the times in UTC; the range shows them in the clock format
            device.value?.sleepTime = DateTimeFormat.forPattern("HH:mm").print(leftTime.withZone(DateTimeZone.UTC))
            device.value?.wakeTime = DateTimeFormat.forPattern("HH:mm").print(rightTime.withZone(DateTimeZone.UTC))

            // The shown text stays in local time; timeRangeInput is declared below but is only
            // read here when the slider reports a change, after construction.
            timeRangeInput.value = clockFormatter.print(leftTime) to clockFormatter.print(rightTime)
        }
    }

    val timeRangeInput = MutableLiveData("08:00" to "17:00")

    val timeRangeOutput = ignoreBatteryOptimisation.switchMap {
        timeRangeInput.map {
            it
        }
    }


    init {
        loadConfig()
    }

    private fun loadConfig() = viewModelScope.launch {
        // Suspends until the repository emits once; later emissions are not followed.
        device.value = repository.observeDevice().first()

        // The switch states mirror the loaded device's sleepEnabled and sleepOnWeekends flags.
        stayOnWhilePluggedIn.value = device.value?.sleepEnabled
        ignoreBatteryOptimisation.value = device.value?.sleepOnWeekends
    }

    fun closeScreen() {
        _closeEvent.value = Event(Unit)
    }

    /**
     * Writes the flag into the loaded device as well as the switch state; with no device loaded
     * only the switch changes.
     */
    fun setStayOnWhilePluggedIn(enabled: Boolean) {
        device.value?.sleepEnabled = enabled
        stayOnWhilePluggedIn.value = enabled
    }

    fun setIgnoreBatteryOptimisation(enabled: Boolean) {
        device.value?.sleepOnWeekends = enabled
        ignoreBatteryOptimisation.value = enabled
    }

    fun openSleepDocs() {
        _destinationEvent.value = Event(Destination(
            Screen.Web,
            "https://vendor.example/docs/manage/sleep"
        ))
    }

    fun saveSettings() = viewModelScope.launch {
        device.value.let { newDevice ->
            if(newDevice == null) return@launch

            // With sleep enabled, the current power-related settings from androidManager are
            // logged and a non-fatal exception is recorded alongside them.
            if(newDevice.sleepEnabled) {
                Firebase.crashlytics.log("Stay on While Plugged In: ${androidManager.stayOnWhilePluggedIn.value}")
                Firebase.crashlytics.log("Has screen lock: ${androidManager.hasScreenLock.value}")
                Firebase.crashlytics.log("Ignoring Battery Optimisation : ${androidManager.isIgnoringBatteryOptimizations.value}")
                Firebase.crashlytics.log("Screen Timeout: ${androidManager.screenIdleTimeout.value}")
                Firebase.crashlytics.recordException(Exception("Power Saving Enabled"))
            }

            // A failure shows its message as a toast and keeps the screen open; success emits the
            // close event.
            when (val outcome = repository.saveDevice(newDevice)) {
                is Outcome.Failure -> {
                    Timber.d(outcome.message)
                    _destinationEvent.value = Event(Destination(Screen.Toast, outcome.message))
                }
                is Outcome.Success -> closeScreen()
            }
        }

    }

    companion object {
        // Keeps the start time in the afternoon and the end time in the morning
        private fun toTimeRange(device: Device?): Pair<DateTime, DateTime> {
            // Falls back to 17:00 and 08:00 when no device or time is set; substring keeps the
            // first five characters, so a stored time must be at least that long, e.g. 22:30:00
            // becomes 22:30.
            val startString = (device?.sleepTime ?: "17:00").substring(0, 5)
            val endString = (device?.wakeTime ?: "08:00").substring(0, 5)

            var startTime = startString.parseDateTime()
            var endTime = endString.parseDateTime()

            // Only the hour is replaced, so a sleep time of 09:30 becomes 12:30 and a wake time of
            // 14:15 becomes 12:15.
            if(startTime.hourOfDay < 12) {
                startTime = startTime.withHourOfDay(12)
            }

            if(endTime.hourOfDay > 12) {
                endTime = endTime.withHourOfDay(12)
            }

            return startTime to endTime
        }

        // Slider positions count quarter hours from noon; the end time lies on the next day
        private fun toSliderPositions(range: Pair<DateTime, DateTime>): Pair<Float, Float> {
            // For 17:00 to 08:00, start is 5*60 = 300 minutes and end is 20*60 = 1200, giving
            // positions 20.0 and 80.0.
            val start = (range.first.hourOfDay - 12) * 60 + range.first.minuteOfHour
            val end = (range.second.hourOfDay + 12) * 60 + range.second.minuteOfHour

            val startPos = start / 15f
            val endPos = end / 15f

            return startPos to endPos
        }
    }
}
