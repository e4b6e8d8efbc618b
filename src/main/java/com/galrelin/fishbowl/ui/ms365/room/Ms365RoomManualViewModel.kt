/*
 * Holds the state for a setup screen where the user types a Microsoft 365 room address by hand and
 * then checks it. At creation, a coroutine reads one device snapshot, picks an OAuth repository
 * from the device's calendar type, and then keeps the room field in sync with the device's
 * resourceId. On Next, the address is trimmed and checked by fetching that room's events. If the
 * fetch succeeds, the device is updated and the screen moves on to Config. Any failures are
 * reported back to the screen through one-shot Event LiveData for alerts, errors and destinations.
 */
package com.galrelin.fishbowl.ui.ms365.room

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.api.OAuthSourceManager
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.repositories.FishbowlRepository
import com.galrelin.fishbowl.repositories.OAuthRepositoryInterface
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.constants.SetupStep
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.models.ErrorWithAction
import com.galrelin.fishbowl.utils.models.ServerType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber as Log

class Ms365RoomManualViewModel constructor(
    private val oAuthSourceManager: OAuthSourceManager,
    private val deviceRepository: FishbowlRepository
) : ViewModel() {
    /**
     * Set only inside the init coroutine once the first device value arrives, so onNextClicked
     * relies on that coroutine having finished.
     */
    private lateinit var repository: OAuthRepositoryInterface
    private val loading = MutableLiveData(false)
    private val errorMessages = MutableLiveData<Event<String>>()
    private val destinations = MutableLiveData<Event<Destination>>()
    private val alerts = MutableLiveData<Event<Pair<String, String>>>()
    /**
     * Exposed as MutableLiveData so the screen can write the typed text back into it, and
     * onNextClicked reads that text from here.
     */
    private val roomAddress = MutableLiveData<String>()

    init {
        viewModelScope.launch {
         // first() takes a single snapshot, so the repository is chosen once, using the calendar
         // type's enum ordinal as the key.
         val fishbowl = deviceRepository.observeDevice().first()
            repository = oAuthSourceManager.getRepository(fishbowl.calendarType.ordinal)
            loadInitialValues()
        }
    }
    fun showAlert(title: String, message: String) {
        alerts.value = Event(Pair(title, message))
    }

    fun getAlerts(): LiveData<Event<Pair<String, String>>> {
        return alerts
    }

    fun getErrorMessages(): LiveData<Event<String>> {
        return errorMessages
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    fun getDestinations(): LiveData<Event<Destination>> {
        return destinations
    }

    fun getRoomAddress(): MutableLiveData<String> {
        return roomAddress
    }

    fun showError(error: String) {
        // Two known server messages are matched by substring and sent to the error-action screen
        // with that phrase attached. Any other text becomes a plain error message event.
        if (error.contains("Resource could not be discovered")) {
            destinations.value =
                Event(
                    Destination(
                        Screen.ErrorAction,
                        ErrorWithAction(ServerType.Ms365, error, "Resource could not be discovered")
                    )
                )
        } else if (error.contains("The specified object was not found in the store")) {
            destinations.value =
                Event(
                    Destination(
                        Screen.ErrorAction,
                        ErrorWithAction(
                            ServerType.Ms365,
                            error,
                            "The specified object was not found in the store"
                        )
                    )
                )
        } else {
            errorMessages.value = Event(error)
        }
    }

    fun openOnlineDocs() {
        destinations.value = Event(Destination(Screen.Web, "https://vendor-docs.example/docs/o365"))
    }

    /**
     * loading initial values
     */
    private fun loadInitialValues() = viewModelScope.launch {
        // collectLatest runs for as long as the ViewModel lives, so a later device update
        // overwrites whatever the user has typed in the field.
        deviceRepository.observeDevice().collectLatest { device ->
            getRoomAddress().value = device.resourceId
        }
    }

    /**
     * Saves the room and marks setup as done up to the Room step. Navigation to Config happens
     * only on success, and a failure is only logged.
     */
    fun navigateToNextScreen(room: String) = viewModelScope.launch {
        //update the fishbowl with resourceID
        when (deviceRepository.updateDevice(
            params = mapOf(
                "resource_id" to room,
                "setup_completed_up_to" to SetupStep.Room.value
            )
        )) {
            is Outcome.Success -> {
                destinations.value = Event(Destination(Screen.Config))
            }
            is Outcome.Failure -> {
                Log.e("Device update failed")
            }
        }
    }

    /**
     * navigate to the next screen
     */
    fun onNextClicked() = viewModelScope.launch {
        // A null or blank value such as "  " trims to an empty string, which shows an alert and
        // returns before any network call.
        val newRoom = (getRoomAddress().value ?: "").trim()

        if (newRoom.isEmpty()) {
            showAlert("Error", "The room address can not be empty")
            return@launch
        }
        loading.value = true
        // Fetching the room's events checks that the address is valid before navigateToNextScreen
        // saves it.
        val outcome = repository.fetchRoomEvents(newRoom)
        when (outcome) {
            is Outcome.Success -> {
                loading.value = false
                navigateToNextScreen(newRoom)
            }

            is Outcome.Failure -> {
                loading.value = false
                // A 401 sends the user to the Link screen to sign in again. showError still runs
                // afterwards, so an error event may be posted as well.
                if (outcome.code == 401) { // Unauthorised
                    destinations.value = Event(Destination(Screen.Link))
                }
                showError(outcome.message)
            }
        }
    }

    companion object
}
