/*
 * Records the chosen Microsoft 365 server type on the device through the repository and turns the
 * result into one-shot events that the fragment observes. navToMsCreds and navToMsSignIn both run
 * navToNext, which sets loading around the update. On success it posts the matching setup screen,
 * and on failure it posts the error message, plus the link screen when the code is 401. The
 * repository's device flow is also held privately as LiveData.
 */
package com.galrelin.fishbowl.ui.ms365.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.repositories.DeviceInterface
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.models.ServerType
import kotlinx.coroutines.launch

/**
 * Facilitates selecting between sign in with client credentials or Microsoft sign in for
 * ms 365 account linking
 */
class Ms365SelectionViewModel(
    private val deviceRepository: DeviceInterface
) : ViewModel() {

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = _loading

    private val _error = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>> get() = _error

    private val _navigation = MutableLiveData<Event<Destination>>()
    val navigation: LiveData<Event<Destination>> get() = _navigation

    /**
     * asLiveData collects the device flow only while this LiveData has active observers.
     */
    private val _device: LiveData<Device> = deviceRepository.observeDevice().asLiveData()

    /**
     * Posts a Web destination that carries the documentation address as its argument.
     */
    fun showMicrosoftDocs() {
        _navigation.value = Event(Destination(Screen.Web, "https://vendor.example/docs/o365"))
    }

    fun navToMsCreds() = viewModelScope.launch { navToNext(ServerType.Ms365ClientCredentials) }

    fun navToMsSignIn() = viewModelScope.launch { navToNext(ServerType.Ms365) }

    fun navToNext(serverType: ServerType) = viewModelScope.launch {
        // loading is true only while updateDevice suspends, and it is reset before the result is
        // inspected, so both branches see it as false.
        _loading.value = true
        val result = deviceRepository.updateDevice(
            mapOf("calendar_type_id" to serverType.value)
        )
        _loading.value = false
        when (result) {
            is Outcome.Success -> {
                // Only ServerType.Ms365 leads to Ms365Setup; any other type, such as
                // Ms365ClientCredentials, leads to Ms365CredsSetup.
                _navigation.value = Event(
                    if (serverType == ServerType.Ms365) Destination(Screen.Ms365Setup)
                    else Destination(Screen.Ms365CredsSetup)
                )
            }
            is Outcome.Failure -> {
                _error.value = Event(result.message)
                // A 401 posts both the error and a Link navigation, so the fragment shows the
                // dialog and also returns to the linking screen.
                if (result.code == 401) {
                    _navigation.value = Event(Destination(Screen.Link))
                }
            }
        }
    }
}
