/*
 * Drives the TeamUp setup step. On creation it fills the calendar and API-key LiveData from the
 * stored device and local settings. On Next it checks those values by loading rooms, saves the
 * key, records the setup progress on the device, and then moves to the room screen. Navigation,
 * errors and dialogs go out as one-shot Event wrappers, so each is handled once.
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
import com.galrelin.fishbowl.utils.models.ErrorWithAction
import com.galrelin.fishbowl.utils.models.ServerType

import kotlinx.coroutines.launch

import timber.log.Timber as Log

class TeamUpSetupViewModel(
    private val localSettingsRepository: LocalSettingsRepository,
    private val deviceRepository: FishbowlRepository,
    private val repository: TeamUpRepository,
) : ViewModel() {
    private val _loading = MutableLiveData(false)
    private val _error = MutableLiveData<Event<String>>()
    private val _navigation = MutableLiveData<Event<Destination>>()
    private val _teamUpCalendar = MutableLiveData<String>()
    private val _teamUpApiKey = MutableLiveData<String>()
    private var _hasTeamUpKey = MutableLiveData(false)
    private val _messageDialog = MutableLiveData<Event<Pair<String, String>>>()

    /**
     * Exposed as MutableLiveData so callers can write it directly; onNextClicked and
     * navigateToRoom read whatever value it holds at that moment.
     */
    val teamUpCalendar: MutableLiveData<String>
        get() = _teamUpCalendar
    val messageDialog: LiveData<Event<Pair<String, String>>>
        get() = _messageDialog
    val error: LiveData<Event<String>>
        get() = _error
    val loading: LiveData<Boolean>
        get() = _loading
    val navigation: LiveData<Event<Destination>>
        get() = _navigation
    val teamUpApiKey: MutableLiveData<String>
        get() = _teamUpApiKey
    val hasTeamUpKey: MutableLiveData<Boolean>
        get() = _hasTeamUpKey

    /**
     * Observation starts as soon as the ViewModel is built, and it runs in viewModelScope, so it
     * stops when the ViewModel is cleared.
     */
    init {
        loadTeamUpInfo()
    }

    fun showMessageDialog(title: String, message: String) {
        _messageDialog.value = Event(Pair(title, message))
    }

    fun showError(error: String) {
        // Only this exact substring sends the user to the ErrorAction screen; any other message
        // goes to the plain error event.
        if(error.contains("The web address used is not addressing a known calendar")) {
            val errorData = ErrorWithAction(
                ServerType.Teamup,
                error,
                "The web address used is not addressing a known calendar",
            )
            _navigation.value = Event(Destination(Screen.ErrorAction, errorData))
        } else {
            _error.value = Event(error)
        }

    }

    fun openTeamUpDocs() {
        _navigation.value =
            Event(Destination(Screen.Web, "https://help.example/docs/teamup"))
    }

    /**
     * Needs a non-null calendar, because the !! throws otherwise. It navigates only if the device
     * update succeeds; on failure it just logs and stays on this screen.
     */
    fun navigateToRoom(rooms: List<Room>) = viewModelScope.launch {
        when (val response = deviceRepository.updateDevice(
            mapOf(
                "teamup_calendar" to teamUpCalendar.value!!,
                "setup_completed_up_to" to SetupStep.Auth.value,
            )
        )) {
            is Outcome.Success -> {
                _navigation.value =
                    Event(Destination(Screen.TeamupRoom, rooms))
            }
            is Outcome.Failure -> {
                Log.e("Device update failed")
            }
        }
    }

    fun onNextClicked() = viewModelScope.launch {
        // A null or empty calendar makes the click do nothing, and no error is shown.
        if (!teamUpCalendar.value.isNullOrEmpty()) {
            _loading.value = true
            // If there is no key, an empty string is sent in its place.
            when (val response =
                repository.loadRooms(teamUpCalendar.value!!, teamUpApiKey.value ?: "")) {
                is Outcome.Success -> {
                    _loading.value = false
                    // The key is saved only after the rooms load successfully.
                    localSettingsRepository.saveApiKey(teamUpApiKey.value ?: "")
                    // navigateToRoom starts its own coroutine, so this one ends without waiting
                    // for the device update.
                    navigateToRoom(response.value)
                }
                is Outcome.Failure -> {
                    _loading.value = false
                    // On a 401 this posts a Link navigation and then still calls showError, so one
                    // failure can emit two events.
                    if (response.code == 401) {
                        //Need api key
                        _navigation.value =
                            Event(Destination(Screen.Link))
                    }
                    showError(response.message)
                }
            }
        }
    }

    // Observes the device and the local settings side by side (each collect runs forever)
    private fun loadTeamUpInfo() = viewModelScope.launch {
        // The inner launch is needed because collect never returns. Without it, the settings
        // collection below would never start.
        launch { deviceRepository.observeDevice().collect { device ->
            teamUpCalendar.value = device.teamupCalendar
        } }
        localSettingsRepository.observeLocalSettings().collect { settings ->
            settings.teamupPassword?.let {
                teamUpApiKey.value = it
                hasTeamUpKey.value = it.isNotEmpty()
            }
        }
    }

    companion object
}
