/*
 * Backs the room-picking step of an Ms365 calendar setup. On creation it reads the first device
 * value, picks an OAuth repository from the device's calendar type, loads the room list and then
 * keeps the selection in step with the device's stored resource id. Continuing first fetches
 * events for the chosen room; only if that succeeds does it save the room and setup step to the
 * device and move to the config screen. Errors and navigation reach the UI as one-shot Event
 * values.
 */
package com.galrelin.fishbowl.ui.ms365.room

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.api.OAuthSourceManager
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.Room
import com.galrelin.fishbowl.repositories.FishbowlRepository
import com.galrelin.fishbowl.repositories.OAuthRepositoryInterface
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.constants.SetupStep
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.models.ErrorWithAction
import com.galrelin.fishbowl.utils.models.ServerType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber as AppLogger

class Ms365RoomViewModel(
    private val oAuthSourceManager: OAuthSourceManager,
    private val deviceRepository: FishbowlRepository
) : ViewModel() {
    /**
     * Assigned only inside the init coroutine, so getRooms or nextClicked running before the first
     * device value arrives will throw for an uninitialized property.
     */
    private lateinit var repository: OAuthRepositoryInterface

    private val rooms = MutableLiveData<List<Room>>()
    val selectedRoomId = MutableLiveData<String>()

    private val loading = MutableLiveData(false)
    private val errorMessage = MutableLiveData<Event<String>>()

    private val destination = MutableLiveData<Event<Destination>>()

    init {
        viewModelScope.launch {
            val device = deviceRepository.observeDevice().first()
            // The enum's ordinal picks the repository, so reordering the calendar type constants
            // changes which source is used.
            repository = oAuthSourceManager.getRepository(device.calendarType.ordinal)
            getRooms()
            // Runs after the room fetch has been started, so rooms and the preselected id arrive
            // independently.
            getInitialValues()
        }
    }

    private fun getInitialValues() = viewModelScope.launch {
        // Keeps collecting until the view model is cleared, so each later device emission,
        // including one after navToNextScreen saves, overwrites selectedRoomId with the stored
        // resourceId.
        deviceRepository.observeDevice().collect {
            if (it == null) return@collect
            selectedRoomId.value = it.resourceId
        }
    }

    /**
     * Two known error texts open the error-action screen with the full message plus the matched
     * phrase; they are checked in order, so text containing both takes the first branch. Anything
     * else becomes a plain one-shot message.
     */
    private fun handleError(error: String) {
        if (error.contains("Resource could not be discovered")) {
            val msg = ErrorWithAction(
                ServerType.Ms365,
                error,
                "Resource could not be discovered"
            )
            destination.value =
                Event(Destination(Screen.ErrorAction, msg))
            return
        }

        if (error.contains("The specified object was not found in the store")) {
            val msg = ErrorWithAction(
                ServerType.Ms365,
                error,
                "The specified object was not found in the store"
            )
            destination.value =
                Event(Destination(Screen.ErrorAction, msg))
            return
        }

        errorMessage.value = Event(error)
    }

    val errorEvents: LiveData<Event<String>>
        get() = errorMessage
    val loadingState: LiveData<Boolean>
        get() = loading
    val destinations: LiveData<Event<Destination>>
        get() = destination

    /**
     * On failure the list is set to empty as well as reporting the message, so observers never
     * keep the previous rooms.
     */
    fun getRooms() = viewModelScope.launch {
        loading.value = true
        repository.fetchRooms()
        loading.value = false
        when (val roomList = repository.fetchRooms()) {
            is Outcome.Failure -> {
                errorMessage.value = Event(roomList.message)
                AppLogger.i(roomList.message)
                rooms.value = emptyList()
            }
            is Outcome.Success -> {
                AppLogger.i(roomList.value.toString())
                rooms.value = roomList.value!!
            }
        }
    }

    val roomList: LiveData<List<Room>>
        get() = rooms

    fun openWebDocs() {
        destination.value = Event(
            Destination(
                Screen.Web,
                "https://vendor.example/docs/o365"
            )
        )
    }

    fun openManual() {
        destination.value = Event(Destination(Screen.Ms365RoomManual))
    }

    fun navToNextScreen() = viewModelScope.launch {
        // Requires a selected room; a null selectedRoomId makes the non-null assertion throw
        // inside the coroutine.
        val body = mutableMapOf<String, Any>(
            "resource_id" to selectedRoomId.value!!,
            "setup_completed_up_to" to SetupStep.Room.value
        )

        when (val response = deviceRepository.updateDevice(body)) {
            is Outcome.Success -> {
                destination.value = Event(Destination(Screen.Config))
            }
            is Outcome.Failure ->{
                AppLogger.w("Device update failed")
                // Unauthorized: send the user back to linking
                if (response.code == 401) {
                    destination.value = Event(Destination(Screen.Link))
                }
            }
        }
    }

    fun nextClicked() = viewModelScope.launch {
        loading.value = true
        // The selected room's events must load successfully before anything is saved; a failure
        // goes through handleError instead of navigating.
        when (val response = repository.fetchRoomEvents(selectedRoomId.value!!)) {
            is Outcome.Failure -> {
                loading.value = false
                handleError(response.message)
            }
            is Outcome.Success -> {
                loading.value = false
                // Starts a separate coroutine, so the loading flag is already false while the
                // device update runs.
                navToNextScreen()
            }
        }
    }

    fun roomSelected(room: Room) = viewModelScope.launch {
        selectedRoomId.value = room.id
    }
}
