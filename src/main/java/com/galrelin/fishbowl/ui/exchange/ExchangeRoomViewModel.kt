/*
 * Runs the room-address setup step. On creation it copies the device's stored resource id into an
 * editable address. When the user continues, it trims and checks that address, looks it up through
 * the Exchange auth source, then saves it to the device and moves on to configuration. Results
 * reach the screen only through LiveData, with errors, dialogs and navigation wrapped in one-shot
 * Event objects.
 */
package com.galrelin.fishbowl.ui.exchange

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.api.exchange.ExchangeAuthInterface
import com.galrelin.fishbowl.repositories.FishbowlRepository
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.constants.SetupStep
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.models.ErrorWithAction
import com.galrelin.fishbowl.utils.models.ServerType
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class ExchangeRoomViewModel(
    deviceRepository: FishbowlRepository,
    dataSource: ExchangeAuthInterface
) : ViewModel() {

    private val repository = deviceRepository
    private val exchangeAuth = dataSource

    private val loading = MutableLiveData<Boolean>(false)

    private val errorEvents = MutableLiveData<Event<String>>()
    private val navigationEvents = MutableLiveData<Event<Destination>>()
    private val dialogEvents = MutableLiveData<Event<Pair<String, String>>>()

    private val roomAddress = MutableLiveData<String>()
    private val roomTitle = MutableLiveData<String>()

    /**
     * Collection starts at construction so the address field is filled from the stored device
     * before the user edits it.
     */
    init {
        getExchangeInfo()
    }

    private fun getExchangeInfo() = viewModelScope.launch {
        // Collection lasts as long as viewModelScope, so each later device emission overwrites
        // roomAddress, including any value written through getRoomAddress.
        repository.observeDevice().collect {
            roomAddress.value = it.resourceId
        }
    }

    fun showDialog(
        title: String,
        message: String
    ) {
        dialogEvents.value = Event(Pair(title, message))
    }

    fun showAlert(title: String, message: String) {
        dialogEvents.value = Event(Pair(title, message))
    }

    fun getDialogEvents(): LiveData<Event<Pair<String, String>>> {
        return dialogEvents
    }

    fun getErrorEvents(): LiveData<Event<String>> {
        return errorEvents
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    fun getNavigationEvents(): LiveData<Event<Destination>> {
        return navigationEvents
    }

    /**
     * Exposed as MutableLiveData rather than LiveData so the screen can write the typed address
     * back here, where nextClicked and navToNextScreen read it.
     */
    fun getRoomAddress(): MutableLiveData<String> {
        return roomAddress
    }

    /**
     * Matches by substring, so a failure message that merely contains one of the two known texts,
     * for example with a prefix, still routes to Screen.ErrorAction with that text as the
     * identifier. Every other message goes to errorEvents.
     */
    fun showExchangeError(error: String) {
        if(error.contains("The SMTP address has no mailbox associated with it.")) {
            val errorWithAction = ErrorWithAction(
                appMessage = error,
                serverType = ServerType.Exchange,
                identifier = "The SMTP address has no mailbox associated with it."
            )
            val destination = Destination(
                screen = Screen.ErrorAction,
                data = errorWithAction
            )
            navigationEvents.value = Event(destination)
        }else if(error.contains("The specified folder could not be found in the store.")) {
            val errorWithAction = ErrorWithAction(
                appMessage = error,
                serverType = ServerType.Exchange,
                identifier =  "The specified folder could not be found in the store.",
            )
            val destination = Destination(
                screen = Screen.ErrorAction,
                data = errorWithAction
            )
            navigationEvents.value = Event(destination)
        }else {
            errorEvents.value = Event(error)
        }
    }

    fun openExchangeDocs() {
        navigationEvents.value =
            Event(Destination(screen = Screen.Web, data = "https://roomdisplay.example/docs/exchange"))
    }

    /**
     * Saves the current address as resource_id and records the room step as completed. Only on
     * Success does it navigate to Config; a Failure is just logged and leaves the user on this
     * screen. roomAddress.value!! throws if the address was never set.
     */
    fun navToNextScreen() = viewModelScope.launch {
        when (val deviceUpdated = repository.updateDevice(
            mapOf(
                "resource_id" to roomAddress.value!!,
                "setup_completed_up_to" to SetupStep.Room.value,
            )
        )) {
            is Outcome.Success -> {
                val destination = Destination(screen = Screen.Config)
                navigationEvents.value = Event(destination)
            }
            is Outcome.Failure -> {
                Timber.w("Device update failed")
            }
        }
    }

    fun nextClicked() = viewModelScope.launch {
        // Null and whitespace-only input both become an empty string; for example, "  " trims to
        // empty and shows the dialog instead of calling findRooms.
        val address = roomAddress.value?.trim().orEmpty()
        if (address.isEmpty()) {
            showDialog("Error", "The room address can not be empty")
        } else {
            // Cleared on both outcome branches so the loading state ends whether or not the room
            // lookup succeeds.
            loading.value = true
            when (val roomFound = exchangeAuth.findRooms(address)) {
                is Outcome.Success -> {
                    loading.value = false
                    // Launches a separate coroutine, so nothing here waits for the device update
                    // to finish.
                    navToNextScreen()
                }
                is Outcome.Failure -> {
                    loading.value = false
                    showExchangeError(roomFound.message)
                }
            }
        }
    }

    companion object
}
