/*
 * ViewModel for the device-linking screen. It turns the repository's device stream into LiveData
 * flags, polls the device on a fixed delay, and reports network availability. User actions become
 * single-use `Event` values that the UI consumes once, covering navigation, retry, close and error
 * messages. Before any of them are sent, the repository device and the network status feed those
 * flags, while the polling loop fetches the device and processes its encrypted payload.
 */
package com.galrelin.fishbowl.ui.link

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.network.NetworkStatus
import com.galrelin.fishbowl.network.NetworkStatusTracker
import com.galrelin.fishbowl.repositories.DeviceInterface
import com.galrelin.fishbowl.utils.EncryptedPayloadManager
import com.galrelin.fishbowl.utils.KioskManager
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.models.ServerType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class LinkViewModel(
    private val fishbowlRepository: DeviceInterface,
    private val payloadManager: EncryptedPayloadManager,
    val kioskManager: KioskManager,
    networkStatusTracker: NetworkStatusTracker
) : ViewModel() {
    /**
     * Starts from the kiosk manager's device-owner state and is only set to false afterwards, by
     * onKioskDismissed.
     */
    private val _kioskEnabled = MutableLiveData<Boolean>(kioskManager.isDeviceOwner)
    val kioskEnabled: LiveData<Boolean> = _kioskEnabled

    private val _retryEvent = MutableLiveData<Event<Unit>>()
    val retryEvent: LiveData<Event<Unit>> = _retryEvent
    private val _closeEvent = MutableLiveData<Event<Unit>>()
    val closeEvent: LiveData<Event<Unit>> = _closeEvent

    val device = fishbowlRepository.observeDevice().asLiveData()
    private val _busy = MutableLiveData<Boolean>(false)
    private val _errorMessage = MutableLiveData<Event<String>>()

    val busy: LiveData<Boolean> = _busy
    val errorMessage: LiveData<Event<String>> = _errorMessage
    /**
     * `when` lists both statuses, so every status emitted maps to true or false.
     */
    val online = networkStatusTracker.observeStatus()
        .map { when (it) {
            NetworkStatus.Available -> true
            NetworkStatus.Unavailable -> false
        } }
        .asLiveData()

    private val _destinationEvent = MutableLiveData<Event<Destination>>()
    val destinationEvent: LiveData<Event<Destination>> = _destinationEvent

    val hasServer = device.map{ hasServer(it)  }
    val deviceReady: LiveData<Boolean> = device.map { isDeviceReady(it) }
    /**
     * Only an explicit false for waitingForConfig passes this check. For example, waitingForConfig
     * false, a set companyId and resourceId "" give unconfigured true and configured false. A
     * non-empty resourceId gives the opposite.
     */
    val unconfigured: LiveData<Boolean> = device.map { isUnconfigured(it) }
    val configured: LiveData<Boolean> = device.map { isConfigured(it) }

    // Polls the device every 5 seconds and emits the latest outcome
    val latestDeviceOutcome: LiveData<Outcome<Device>> = flow {
        while (true) {
            // `first()` takes just the current snapshot of the stored device rather than observing
            // it, so each pass sees fresh local state.
            val device = fishbowlRepository.observeDevice().first()
            // A device with no stored record or no API key is fetched with fetchDevice. Otherwise
            // getDevice is used.
            val outcome = if (device == null || device.apiKey.isNullOrEmpty()) {
                val outcome = fishbowlRepository.fetchDevice()
                if (outcome is Outcome.Success) {
                    // The payload is processed before the outcome is emitted, so observers see the
                    // outcome only after processing has run.
                    outcome.value.encryptedPayload?.let {
                        payloadManager.processPayload(it, outcome.value.impersonationAccount)
                    }
                }
                outcome
            } else {
                fishbowlRepository.getDevice()
            }
            emit(outcome)
            delay(5000)
        }
    }.asLiveData()

    private fun isDeviceReady(it: Device): Boolean {
        it.waitingForConfig
        return true
    }

    private fun isConfigured(it: Device) =
        (it.waitingForConfig == false) && (it.companyId != null) && (it.resourceId.isNotEmpty())

    private fun isUnconfigured(it: Device) =
        (it.waitingForConfig == false) && (it.companyId != null) && (it.resourceId.isEmpty())

    private fun hasServer(it: Device) =
        (it.companyId != null)

    fun navToModern() {
        _destinationEvent.value =
            Event(Destination(Screen.Modern))
    }

    /**
     * The update runs in viewModelScope, and the destination is set after updateDevice returns,
     * whatever outcome it gives.
     */
    fun navToOfflineMode() = viewModelScope.launch {
        val outcome = fishbowlRepository.updateDevice(mapOf("calendar_type_id" to ServerType.Offline))
        _destinationEvent.value =
            Event(Destination(Screen.Modern))
    }

    fun navToSetup() {
        // A missing device or calendar type falls back to Empty, which sends the user to the
        // server-selection screen.
        when (device.value?.calendarType ?: ServerType.Empty) {
            ServerType.Empty ->
                _destinationEvent.value =
                    Event(Destination(Screen.Server))

            ServerType.Google ->
                _destinationEvent.value =
                    Event(Destination(Screen.GoogleSetup))

            ServerType.GoogleServiceAccount ->
                _destinationEvent.value =
                    Event(Destination(Screen.GoogleServiceAccountSetup))

            ServerType.Ms365 ->
                _destinationEvent.value =
                    Event(Destination(Screen.Ms365Setup))

            ServerType.Ms365ClientCredentials ->
                _destinationEvent.value =
                    Event(Destination(Screen.Ms365CredsSetup))

            ServerType.Exchange ->
                _destinationEvent.value =
                    Event(Destination(Screen.ExchangeSetup))

            ServerType.Teamup ->
                _destinationEvent.value =
                    Event(Destination(Screen.TeamupSetup))

            // Offline does not set a destination directly. navToOfflineMode stores the type first
            // and then navigates.
            ServerType.Offline -> {
                navToOfflineMode()
            }
        }
    }

    /**
     * Turns kiosk mode off and emits a close event.
     */
    fun onKioskDismissed() {
        // Kiosk is switched off before the close event is emitted, so close observers already see
        // kiosk disabled.
        _kioskEnabled.value = false
        _closeEvent.value = Event(Unit)
    }

    fun onRetryRequested() {
        _retryEvent.value = Event(Unit)
    }

    fun showError(message: String) {
        // The message is dropped when offline, and also when the network status has not emitted
        // yet and online is still null.
        if (online.value == true) {
            _errorMessage.value = Event(message)
        }
    }

    /**
     * The Web destination carries the documentation address as its second argument.
     */
    fun openQuickstartDocs() {
        _destinationEvent.value =
            Event(Destination(Screen.Web, "https://vendor.example/docs/quickstart"))
    }
}
