// MainActivity's view model (the component builds it from localSettings, fishbowlRepository,
// errorRepository and networkStatusTracker). It picks the screen the app starts on from the stored device,
// along the setup flow (Welcome -> Server -> setup -> Link -> calendar).
package com.galrelin.fishbowl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.network.NetworkStatus
import com.galrelin.fishbowl.network.NetworkStatusTracker
import com.galrelin.fishbowl.repositories.ErrorRepository
import com.galrelin.fishbowl.repositories.FishbowlRepository
import com.galrelin.fishbowl.repositories.LocalSettingsRepository
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.models.RequestType
import com.galrelin.fishbowl.utils.models.ServerType
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber as Log

class MainViewModel(
    private val localSettingsRepository: LocalSettingsRepository,
    private val fishbowlRepository: FishbowlRepository,
    private val errorRepository: ErrorRepository,
    private val networkStatusTracker: NetworkStatusTracker,
) : ViewModel() {

    private val _navigationEvents = MutableLiveData<Event<Destination>>()
    private var foreground = false

    /** Whether a network with internet access is available. */
    val connectionState: LiveData<Boolean> = networkStatusTracker.observeStatus()
        .map { it == NetworkStatus.Available }
        .asLiveData()

    /** The screen to leave the splash (activation) screen for, once the stored device is known. */
    val navigationEvents: LiveData<Event<Destination>> = _navigationEvents

    /** Kiosk (lock task) mode as the device-owner settings from the server ask for it. */
    val kioskMode: LiveData<Boolean> = fishbowlRepository.observeDevice()
        .map { it.deviceOwnerPayload?.kioskEnabled == true }
        .distinctUntilChanged()
        .asLiveData()

    /** Home-launcher lock from the device-owner settings; null while the server has not set it. */
    val kioskLock: LiveData<Boolean?> = fishbowlRepository.observeDevice()
        .map { it.deviceOwnerPayload?.homeLauncherEnabled }
        .distinctUntilChanged()
        .asLiveData()

    init {
        viewModelScope.launch {
            val device = fishbowlRepository.observeDevice().first()
            val screen = startScreen(device)
            Log.i("Start screen: %s", screen)
            _navigationEvents.value = Event(Destination(screen))
        }
    }

    fun setForeground(isForeground: Boolean) {
        if (foreground == isForeground) return
        foreground = isForeground
        viewModelScope.launch {
            errorRepository.addLog(
                message = if (isForeground) "App moved to the foreground" else "App moved to the background",
                requestType = RequestType.APP,
                level = LogLevel.DEBUG,
            )
        }
    }

    private fun startScreen(device: Device): Screen = when {
        // never registered: start the setup
        device.apiKey.isEmpty() -> Screen.Welcome
        device.calendarType == ServerType.Empty -> Screen.Server
        // registered, but the room is not configured from the web yet
        device.calendarType != ServerType.Offline &&
            (device.waitingForConfig || device.companyId == null || device.resourceId.isEmpty()) -> Screen.Link
        device.layoutType == 1 -> Screen.Modern
        else -> Screen.Classic
    }
}
