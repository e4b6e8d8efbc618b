/*
 * Saves the user's chosen Google calendar type to the device through DeviceInterface, then reports
 * the result as navigation and error events and a loading flag. The mutable LiveData fields are
 * private, and the fragment observes them only through the read-only getters. Both selection
 * methods go through navigateToNext, which sends the server type's value and picks the next screen
 * from the outcome.
 */
package com.galrelin.fishbowl.ui.google.setup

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

class GoogleSelectionViewModel(
    private val deviceRepository: DeviceInterface
) : ViewModel() {

    private val loadingState = MutableLiveData(false)
    private val errorEvent = MutableLiveData<Event<String>>()
    private val navigationEvent = MutableLiveData<Event<Destination>>()
    private val device: LiveData<Device> = deviceRepository.observeDevice().asLiveData()

    val loading: LiveData<Boolean>
        get() = loadingState

    val navigation: LiveData<Event<Destination>>
        get() = navigationEvent

    val error: LiveData<Event<String>>
        get() = errorEvent

    fun openGoogleDocs() {
        navigationEvent.value = Event(Destination(Screen.Web, "https://app.example/docs/google"))
    }

    fun navigateToGoogleServiceAccount() = viewModelScope.launch {
        navigateToNext(ServerType.GoogleServiceAccount)
    }

    fun navigateToGoogleSignIn() = viewModelScope.launch {
        navigateToNext(ServerType.Google)
    }

    /**
     * For example, ServerType.Google with a Success outcome posts GoogleSetup, and any other type
     * that succeeds posts GoogleServiceAccountSetup.
     */
    fun navigateToNext(serverType: ServerType) = viewModelScope.launch {
        // The flag is true only while updateDevice is suspended. It is reset before the outcome is
        // checked, so the reset happens on both success and failure.
        loadingState.value = true

        val payload = mapOf(
            "calendar_type_id" to serverType.value
        )

        val outcome = deviceRepository.updateDevice(payload)

        loadingState.value = false

        when (outcome) {
            is Outcome.Success -> {
                navigationEvent.value = if (serverType == ServerType.Google) {
                    Event(Destination(Screen.GoogleSetup))
                } else {
                    Event(Destination(Screen.GoogleServiceAccountSetup))
                }
            }
            is Outcome.Failure -> {
                // Every failure posts its message. A 401 also posts the Link destination, so the
                // fragment shows the dialog and then navigates.
                errorEvent.value = Event(outcome.message)

                // An unauthorized response leads to the link screen
                if (outcome.code == 401) {
                    navigationEvent.value = Event(Destination(Screen.Link))
                }
            }
        }
    }
}
