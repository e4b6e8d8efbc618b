/*
 * Holds the kiosk and home-launcher toggles for an admin screen. It seeds them once from the first
 * device value the repository emits, and writes them back through setDeviceOwnerSettings on save
 * or on device-owner removal. Results reach the UI as one-shot Event LiveData for save, reset and
 * owner removal, while loading brackets only the save call. The toggles are public
 * MutableLiveData, so views can write them directly as well as through the setters.
 */
package com.galrelin.fishbowl.ui.kiosk

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.repositories.ErrorRepository
import com.galrelin.fishbowl.repositories.FishbowlRepository
import com.galrelin.fishbowl.utils.KioskManager
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.RequestType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class KioskAdminViewModel(
    private val fishbowlRepository: FishbowlRepository,
    private val errorRepository: ErrorRepository,
    val kioskManager: KioskManager,
) : ViewModel() {
    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = _loading

    val kioskEnabled = MutableLiveData(false)
    val homeLauncherEnabled = MutableLiveData(false)
    private val _saveResult = MutableLiveData<Event<Boolean>>()
    val saveResultEvent: LiveData<Event<Boolean>> get() = _saveResult
    private val _resetEvent = MutableLiveData<Event<Unit>>()
    val resetEvent: LiveData<Event<Unit>> get() = _resetEvent
    private val _removeOwnerConfirmed = MutableLiveData<Event<Unit>>()
    val removeOwnerConfirmedEvent: LiveData<Event<Unit>> get() = _removeOwnerConfirmed
    private val _messageEvent = MutableLiveData<Event<String>>()
    val messageEvent: LiveData<Event<String>> get() = _messageEvent

    init {
        viewModelScope.launch {
            // first() takes only the current emission, so later device updates never overwrite the
            // user's edits; a null device or payload leaves both toggles false.
            val device = fishbowlRepository.observeDevice().first()
            kioskEnabled.value = device?.deviceOwnerPayload?.kioskEnabled ?: false
            homeLauncherEnabled.value = device?.deviceOwnerPayload?.homeLauncherEnabled ?: false
        }
    }

    /**
     * Logs first, then clears both toggles and calls emitEvent before persisting false/false. The
     * setDeviceOwnerSettings result is ignored, so the confirmation event fires either way.
     */
    fun confirmRemoveDeviceOwner() = viewModelScope.launch {
        errorRepository.addLog(
            message = "Device owner removal confirmed",
            requestType = RequestType.SETTINGS,
            level = LogLevel.CRITICAL
        )
        kioskEnabled.value = false
        homeLauncherEnabled.value = false
        kioskManager.emitEvent()
        fishbowlRepository.setDeviceOwnerSettings(false, false)
        _removeOwnerConfirmed.value = Event(Unit)
    }

    fun setHomeLauncherEnabled(enabled: Boolean) {
        homeLauncherEnabled.value = enabled
    }

    fun setKioskEnabled(enabled: Boolean) {
        kioskEnabled.value = enabled
    }

    /**
     * Only signals the UI; neither toggle is changed here.
     */
    fun reset() {
        _resetEvent.value = Event(Unit)
    }

    fun saveClicked() = viewModelScope.launch {
        // A null LiveData value counts as false, so an unset toggle saves as disabled.
        val kioskOn = kioskEnabled.value ?: false
        val homeLauncherOn = homeLauncherEnabled.value ?: false
        _loading.value = true
        val result = fishbowlRepository.setDeviceOwnerSettings(kioskOn, homeLauncherOn)
        _loading.value = false
        // Failure writes one CRITICAL log with the result's message; Success writes two INFO logs,
        // one per toggle.
        when (result) {
            is Outcome.Failure -> {
                errorRepository.addLog(
                    message = "Device owner settings applied locally but failed to sync to server: ${result.message}",
                    requestType = RequestType.SETTINGS,
                    level = LogLevel.CRITICAL
                )
            }

            is Outcome.Success -> {
                errorRepository.addLog(
                    message = "Kiosk mode set to ${if (kioskOn) "enabled" else "disabled"}",
                    requestType = RequestType.SETTINGS,
                    level = LogLevel.INFO
                )
                errorRepository.addLog(
                    message = "Home launcher set to ${if (homeLauncherOn) "enabled" else "disabled"}",
                    requestType = RequestType.SETTINGS,
                    level = LogLevel.INFO
                )
            }
        }
        // Posted after both outcomes, and it carries the kiosk value, not whether the save
        // succeeded.
        _saveResult.value = Event(kioskOn)
    }
}
