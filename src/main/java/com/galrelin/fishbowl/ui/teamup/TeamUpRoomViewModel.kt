/*
 * Drives a room-picking setup step. On creation it starts two coroutines: one loads the room list
 * once, using the device's calendar and the stored password, and one keeps copying the stored
 * sub-calendar setting into the selected room id. The UI changes the selection with selectRoom and
 * confirms it with nextClicked, which saves the room and setup step to the device and then emits a
 * navigation event. Failures arrive as one-shot error events.
 */
package com.galrelin.fishbowl.ui.teamup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.Room
import com.galrelin.fishbowl.repositories.FishbowlRepository
import com.galrelin.fishbowl.repositories.LocalSettingsRepository
import com.galrelin.fishbowl.repositories.TeamUpRepository
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.constants.SetupStep
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class TeamUpRoomViewModel(
    private val localSettingsRepository: LocalSettingsRepository,
    private val deviceRepository: FishbowlRepository,
    private val teamUpRepository: TeamUpRepository,
) : ViewModel() {

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = _loading
    private val _errorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>> get() = _errorMessage
    private val _navigation = MutableLiveData<Event<Destination>>()
    val navigation: LiveData<Event<Destination>> get() = _navigation

    private val _rooms = MutableLiveData<List<Room>>()
    val rooms: MutableLiveData<List<Room>> get() = _rooms
    private val _selectedRoomId = MutableLiveData<String>()
    val selectedRoomId: MutableLiveData<String> get() = _selectedRoomId

    private val pairEvents = MutableLiveData<Event<Pair<String, String>>>()


    init {
        // The two launches run independently, so the selection may be set before or after the
        // rooms arrive.
        getTeamUpInfo()
        fetchRooms()
    }

    private fun fetchRooms() = viewModelScope.launch {
        // first() takes only the current snapshot, so the list is not reloaded when settings or
        // the device change later.
        val localSettings = localSettingsRepository.observeLocalSettings().first()
        val device = deviceRepository.observeDevice().first()
        when (val result = teamUpRepository.loadRooms(
            device.teamupCalendar, localSettings.teamupPassword
        )) {
            is Outcome.Success -> {
                _rooms.value = result.value!!
            }
            is Outcome.Failure -> {
                _errorMessage.value = Event(result.message)
                // An empty list still gives observers a value after a failed load.
                _rooms.value = emptyList()
            }
        }
    }

    // Keeps the selected room in sync with the stored settings.
    private fun getTeamUpInfo() = viewModelScope.launch {
        // Every later settings emission overwrites the selection, including one made through
        // selectRoom.
        localSettingsRepository.observeLocalSettings().collectLatest {
            _selectedRoomId.value =
                it.teamUpSubCal
        }
    }


    fun navToNextScreen() = viewModelScope.launch {
        // Precondition: a room must be selected; nextClicked checks this before calling.
        val resourceId = selectedRoomId.value!!
        val updates = mapOf(
            "resource_id" to resourceId,
            "setup_completed_up_to" to SetupStep.Room.value
        )
        when (val updateResult = deviceRepository.updateDevice(updates)) {
            is Outcome.Success -> {
                _navigation.value = Event(Destination(Screen.Config))
            }
            is Outcome.Failure -> {
                _errorMessage.value = Event(updateResult.message)
                // Only a 401 leads to the link screen; other failures keep the user here with just
                // the error message.
                if (updateResult.code == 401) {
                    _navigation.value = Event(Destination(Screen.Link))
                }
            }
        }
    }

    fun nextClicked() = viewModelScope.launch {
        // This check keeps the non-null assertion in navToNextScreen from throwing when no room is
        // selected.
        if (selectedRoomId.value != null) {
            navToNextScreen()
        }
    }

    fun openHelpPage() {
        _navigation.value =
            Event(Destination(Screen.Web, "https://vendor.example/docs/teamup"))
    }

    fun selectRoom(room: Room) {
        _selectedRoomId.value = room.id
    }

}
