/*
 * Backs the server-type selection screen by exposing loading state, navigation and message events,
 * the repository's device and network availability as LiveData. The screen records a chosen type
 * on the device through serverTypeChanged. navToSetup then reads that type back and saves it with
 * the setup step through the repository. On success it routes to the matching setup screen, and on
 * a 401 failure it routes to the Link screen.
 */
package com.galrelin.fishbowl.ui.server

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.network.NetworkStatus
import com.galrelin.fishbowl.network.NetworkStatusTracker
import com.galrelin.fishbowl.repositories.FishbowlRepository
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.constants.SetupStep
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.models.ServerType
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ServerViewModel(
    private val fishbowlRepository: FishbowlRepository,
    networkStatusTracker: NetworkStatusTracker
) : ViewModel() {
    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean>
        get() = _loading
    private val _navigation = MutableLiveData<Event<Destination>>()
    val navigation: LiveData<Event<Destination>>
        get() = _navigation
    private val _message = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>>
        get() = _message
    val device = fishbowlRepository.observeDevice().asLiveData()
    /**
     * Starts true and only serverTypeChanged sets it to false; the private setter leaves the
     * screen read-only access.
     */
    var typeChanging = MutableLiveData(true)
        private set
    /**
     * Turns the tracker's two statuses into a boolean; the when has no else, so any new
     * NetworkStatus needs its own branch.
     */
    val networkAvailable: LiveData<Boolean> = networkStatusTracker.observeStatus().map {
        when (it) {
            NetworkStatus.Unavailable -> false
            NetworkStatus.Available -> true
        }
    }.asLiveData()

    fun openQuickstart() {
        _navigation.value =
            Event(Destination(Screen.Web, "https://vendor.example/docs/quickstart"))
    }

    fun navToSetup() = viewModelScope.launch {
        // The device is null here until the device LiveData has received a value.
        val serverType = device.value?.calendarType
        // A missing device and the Empty type both count as no selection, so no update is sent.
        if (serverType == null || serverType == ServerType.Empty) {
            _message.value = Event("Please select a server type")
        } else {
            _loading.value = true
            val outcome = fishbowlRepository.updateDevice(
                mapOf(
                    "calendar_type_id" to serverType.value,
                    "setup_completed_up_to" to SetupStep.Server.value
                )
            )
            // Cleared before branching, so both outcomes stop the loading state.
            _loading.value = false
            when (outcome) {
                is Outcome.Failure -> {
                    _message.value = Event(outcome.message)
                    // A 401 shows the message and also sends the user to the Link screen.
                    if (outcome.code == 401) {
                        _navigation.value = Event(Destination(Screen.Link))
                    }
                }
                is Outcome.Success -> {
                    // Empty never reaches this point, and any type other than the four listed goes
                    // to Ms365Setup.
                    val destination = when (serverType) {
                        ServerType.Google -> Destination(Screen.GoogleSelection)
                        ServerType.Exchange -> Destination(Screen.ExchangeSetup)
                        ServerType.Ms365 -> Destination(Screen.Ms365Setup)
                        ServerType.Teamup -> Destination(Screen.TeamupSetup)
                        else -> {
                            Destination(Screen.Ms365Setup)
                        }
                    }
                    _navigation.value = Event(destination)
                }
            }
        }
    }

    fun serverTypeChanged(type: ServerType) = viewModelScope.launch {
        typeChanging.value = false
        // Writes the type into the current device object, where navToSetup reads it; if no device
        // has arrived yet, the choice is dropped.
        device.value?.calendarType = type
    }
}
