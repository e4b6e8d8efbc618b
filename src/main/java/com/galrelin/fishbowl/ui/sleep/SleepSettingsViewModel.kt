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
import com.galrelin.fishbowl.utils.toDateTimeValue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SleepSettingsViewModel(
    private val repository: FishbowlRepository,
    val clockFormatter: i7.b_2,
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

    private val rangeTimes = device.map { device ->
        toTimeRange(device)
    }

    val sliderRange = rangeTimes.map {
        toSliderPositions(it)
    }

    val rangeListener = object : RangeChangeListener {
        override fun <T> onRangeChanged(left: T, right: T) {
            q7.a_2.b(":LeftVal: %s", left)
            q7.a_2.b(":RightVal: %s", right)
            super.onRangeChanged(left, right)

            val leftParsed = d7.m_2.n(left.toString(), i7.a_2.b("HH:mm"))
            val leftTime = d7.b_2().b0(leftParsed.i()).e0(leftParsed.k())

            val rightParsed = d7.m_2.n(right.toString(), i7.a_2.b("HH:mm"))
            val rightTime = d7.b_2().b0(rightParsed.i()).e0(rightParsed.k())

            // The device stores the times in UTC; the range shows them in the clock format
            device.value?.sleepTime = i7.a_2.b("HH:mm").i(leftTime.k0(d7.f_2.f))
            device.value?.wakeTime = i7.a_2.b("HH:mm").i(rightTime.k0(d7.f_2.f))

            timeRangeInput.value = clockFormatter.i(leftTime) to clockFormatter.i(rightTime)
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
        device.value = repository.observeDevice().first()

        stayOnWhilePluggedIn.value = device.value?.sleepEnabled
        ignoreBatteryOptimisation.value = device.value?.sleepOnWeekends
    }

    fun closeScreen() {
        _closeEvent.value = Event(Unit)
    }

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

            if(newDevice.sleepEnabled) {
                P2.a_2.a(e3.a_2.a).c("Stay on While Plugged In: ${androidManager.stayOnWhilePluggedIn().value}")
                P2.a_2.a(e3.a_2.a).c("Has screen lock: ${androidManager.hasScreenLock().value}")
                P2.a_2.a(e3.a_2.a).c("Ignoring Battery Optimisation : ${androidManager.ignoringBatteryOptimisation().value}")
                P2.a_2.a(e3.a_2.a).c("Screen Timeout: ${androidManager.screenTimeout().value}")
                P2.a_2.a(e3.a_2.a).d(Exception("Power Saving Enabled"))
            }

            when (val outcome = repository.saveDevice(newDevice)) {
                is Outcome.Failure -> q7.a_2.b(outcome.message)
                is Outcome.Success -> closeScreen()
            }
        }

    }

    companion object {
        // Keeps the start time in the afternoon and the end time in the morning
        private fun toTimeRange(device: Device?): Pair<d7.b_2, d7.b_2> {
            val startString = (device?.sleepTime ?: "17:00").substring(0, 5)
            val endString = (device?.wakeTime ?: "08:00").substring(0, 5)

            var startTime = startString.toDateTimeValue()
            var endTime = endString.toDateTimeValue()

            if(startTime.B() < 12) {
                startTime = startTime.b0(12)
            }

            if(endTime.B() > 12) {
                endTime = endTime.b0(12)
            }

            return startTime to endTime
        }

        // Slider positions count quarter hours from noon; the end time lies on the next day
        private fun toSliderPositions(range: Pair<d7.b_2, d7.b_2>): Pair<Float, Float> {
            val start = (range.first.B() - 12) * 60 + range.first.C()
            val end = (range.second.B() + 12) * 60 + range.second.C()

            val startPos = start / 15f
            val endPos = end / 15f

            return startPos to endPos
        }
    }
}
