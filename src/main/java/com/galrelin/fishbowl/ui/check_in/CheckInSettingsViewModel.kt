/*
 * Holds the check-in settings screen state for a single device, which loadConfig reads from the
 * repository when the ViewModel is created. The toggle, range slider and counter then edit that
 * device: setEnabled and rangeListener change the held Device in place, while updateDevice
 * replaces it with a copy. saveClicked sends the current device to the repository and answers with
 * a close event on success or a toast destination on failure.
 */
package com.galrelin.fishbowl.ui.check_in

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.repositories.FishbowlRepository
import com.galrelin.fishbowl.repositories.LocalSettingsRepository
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.bindings.RangeChangeListener
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import timber.log.Timber as Log
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

class CheckInSettingsViewModel(private val localSettings: LocalSettingsRepository,
                               private val fishbowlRepository: FishbowlRepository) : ViewModel() {
    private val savingData = MutableLiveData<Boolean>(false)
    val saving : LiveData<Boolean>
        get() = savingData

    private val closeEventsData = MutableLiveData<Event<Unit>>()
    val closeEvents : LiveData<Event<Unit>>
        get() = closeEventsData

    val deviceData = MutableLiveData<Device>()
    val device : LiveData<Device>
        get() = deviceData

    private val saveEventsData = MutableLiveData<Event<Unit>>()
    val saveEvents : LiveData<Event<Unit>>
        get() = saveEventsData

    private val destinationEventsData = MutableLiveData<Event<Destination>>()
    val destinationEvents : LiveData<Event<Destination>>
        get() = destinationEventsData

    private var labels: MutableLiveData<Pair<String,String>?> = MutableLiveData(null)

    val enabled = MutableLiveData(false)


    val rangeListener = object : RangeChangeListener {
        override fun <T> onRangeChanged(left: T, right: T) {
            // Both values are cast to Int and written into the held device without reassigning
            // deviceData, so observers of device and rangeValues are not notified; rangeState
            // carries the change instead.
            deviceData.value?.checkInPreMinutes = left as Int
            deviceData.value?.checkInPostMinutes = right as Int
            rangeState.value = Pair(left as Int, right as Int)
        }
    }

    /**
     * Recomputed only when deviceData receives a new value, such as from loadConfig or
     * updateDevice.
     */
    val rangeValues = deviceData.map {
        rangeFor(it)
    }

    // Slider positions: the pre minutes go left of 30, the post minutes right of it.
    private fun rangeFor(device: Device?) : Pair<Int, Int> {
        // With checkInPreMinutes 10 and checkInPostMinutes 20 this gives (20, 50); a null device
        // falls back to 15 on each side, giving (15, 45).
        val left = 30 - (device?.checkInPreMinutes ?: 15)
        val right = 30 + (device?.checkInPostMinutes ?: 15)
        return Pair(left, right)
    }

    val rangeState = MutableLiveData(Pair(15, 15))

    init {
        loadConfig()
    }

    private fun loadConfig() = viewModelScope.launch {
        // Only the first emission is read; if it is null, deviceData and enabled keep their
        // initial values.
        val device = fishbowlRepository.observeDevice().first()
        device?.let {
            deviceData.value = it
            enabled.value = deviceData.value?.checkInEnabled
        }
    }

    fun onStart() {
    }

    fun showSaved() {
        saveEventsData.value = Event(Unit)
    }

    fun requestClose() {
        closeEventsData.value = Event(Unit)
    }

    fun setEnabled(enabled: Boolean) {
        // Mutates the device in place, so device observers see it only after a later reassignment;
        // enabled is set separately to drive the toggle.
        deviceData.value?.checkInEnabled = enabled
        this.enabled.value = enabled
    }

    fun openGlossary() {
        destinationEventsData.value = Event(Destination(Screen.Web, "https://vendor.example/docs/manage/settings-glossary"))
    }

    fun saveClicked() = viewModelScope.launch {
        // With no device loaded the click does nothing and saving stays false.
        deviceData.value?.let {
            savingData.value = true
            val result = fishbowlRepository.saveDevice(it)
            savingData.value = false
            when(result) {
                is Outcome.Failure -> {
                    Log.e(result.message)
                    destinationEventsData.value = Event(Destination(Screen.Toast, result.message))
                }
                is Outcome.Success -> requestClose()
            }
        }

    }

    fun updateDevice(cancelRecurringBookingsAfterXMissedCheckIns: Int) {
        deviceData.value?.let {
            // Assigning a copy, unlike the in-place edits, notifies observers of device and
            // rangeValues.
            deviceData.value = it.copy(
                cancelRecurringBookingsAfterXMissedCheckIns = cancelRecurringBookingsAfterXMissedCheckIns
            )
        }

    }


}
