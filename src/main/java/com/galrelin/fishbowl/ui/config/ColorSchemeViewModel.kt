/*
 * Holds a device's color settings for a color-scheme screen and exposes them to the UI as
 * LiveData. On creation it loads the first device the repository emits. requestColorChange reports
 * a setting's current color so the UI can prompt for a new one, and updateColor writes the chosen
 * color back onto that same loaded Device and raises the changed flag. saveConfig sends the device
 * to the repository and sets the saving flag around the call. It then emits either a reset event
 * on success or a toast destination on failure. Both color methods need the device to have
 * finished loading first.
 */
package com.galrelin.fishbowl.ui.config

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.repositories.FishbowlRepository
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.constants.ColorSetting
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.ColorChange
import com.galrelin.fishbowl.utils.models.Destination
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

class ColorSchemeViewModel(private val fishbowlRepository: FishbowlRepository) : ViewModel() {

    private val saving = MutableLiveData(false)
    private val resetEvent = MutableLiveData<Event<Unit>>()
    /**
     * Stays null until getConfig's coroutine completes, and requestColorChange and updateColor
     * dereference it with !!, so calling them earlier throws a NullPointerException.
     */
    private val device = MutableLiveData<Device>(null)
    private val colorChange = MutableLiveData<Event<ColorChange>>()
    private val destination = MutableLiveData<Event<Destination>>()
    private val changed = MutableLiveData<Boolean>(false)

    init {
        getConfig()
    }

    /**
     * Reads only the first value from the device flow, so later repository changes are not pushed
     * into this view model.
     */
    private fun getConfig() = viewModelScope.launch {
        device.value = fishbowlRepository.observeDevice().first()
    }

    /**
     * Emits a request for the user to choose the color for the specified setting
     */
    fun requestColorChange(color: ColorSetting) {
        device.value!!.let { dev ->

            val value = when (color) {
                ColorSetting.BUSY -> dev.colorBusyBackground
                ColorSetting.BUSY_TEXT -> dev.colorBusyText
                ColorSetting.FREE -> dev.colorFreeBackground
                ColorSetting.FREE_TEXT -> dev.colorFreeText
                ColorSetting.BUSY_SOON -> dev.colorSoonBackground
                ColorSetting.BUSY_SOON_TEXT -> dev.colorSoonText
                ColorSetting.AGENDA -> dev.colorAgendaBackground
                ColorSetting.AGENDA_TEXT -> dev.colorAgendaText
            }

            colorChange.value = Event(
                ColorChange(
                    setting = color,
                    oldVal = value
                )
            )
        }
    }

    /**
     * Changes the specified color on the loaded device
     */
    fun updateColor(setting: ColorSetting, color: String) {
        // Mutates the loaded Device in place without reassigning device.value, so observers of
        // getDevice are not notified and only changed signals the edit.
        device.value!!.let { dev ->
            when (setting) {
                ColorSetting.BUSY -> dev.colorBusyBackground = color
                ColorSetting.BUSY_TEXT -> dev.colorBusyText = color
                ColorSetting.FREE -> dev.colorFreeBackground = color
                ColorSetting.FREE_TEXT -> dev.colorFreeText = color
                ColorSetting.BUSY_SOON -> dev.colorSoonBackground = color
                ColorSetting.BUSY_SOON_TEXT -> dev.colorSoonText = color
                ColorSetting.AGENDA -> dev.colorAgendaBackground = color
                ColorSetting.AGENDA_TEXT -> dev.colorAgendaText = color
            }
        }
        changed.value = true
    }

    fun emitReset() {
        resetEvent.value = Event(Unit)
    }

    fun getColorChange(): MutableLiveData<Event<ColorChange>> {
        return colorChange
    }

    fun getChanged(): MutableLiveData<Boolean> {
        return changed
    }

    fun getDevice(): MutableLiveData<Device> {
        return device
    }

    fun getResetEvent(): LiveData<Event<Unit>> = resetEvent
    fun getSaving(): LiveData<Boolean> = saving
    fun getDestination(): LiveData<Event<Destination>> = destination

    fun openGlossary() {
        destination.value = Event(
            Destination(
                Screen.Web,
                "https://fishbowlmeetings.com/docs/manage/settings-glossary"
            )
        )
    }

    /**
     * Saves the loaded device through the repository
     */
    fun saveConfig() = viewModelScope.launch {
        // With no device loaded the save is skipped, and saving is never set to true.
        val dev = device.value ?: return@launch


        saving.value = true

        when (val result = fishbowlRepository.saveDevice(dev)) {
            is Outcome.Failure -> {
                Timber.d(result.message)
                // The failure message reaches the user as a toast, routed through the destination
                // stream.
                destination.value = Event(Destination(Screen.Toast, result.message))
            }
            is Outcome.Success -> {
                // Success only emits a reset event, and changed is not cleared here.
                emitReset()
            }
        }
        // Both branches fall through to this line, so saving is cleared after either outcome.
        saving.value = false
    }
}
