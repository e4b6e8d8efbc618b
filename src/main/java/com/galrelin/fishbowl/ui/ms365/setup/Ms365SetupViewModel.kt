/*
 * Drives the Microsoft 365 setup screen by turning the repository's auth-state stream and local
 * settings into LiveData the UI observes: flags, the user's email, and one-shot Event values for
 * auth intents, errors, sign-in conflicts and navigation. Each successful auth state that is not a
 * logout triggers loadUser. loadUser fills the email or reports a 401 conflict. Activity results
 * go back through handleActivityResult. Device updates record setup progress before moving to room
 * selection or clear the resource on logout.
 */
package com.galrelin.fishbowl.ui.ms365.setup

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.repositories.DeviceInterface
import com.galrelin.fishbowl.repositories.LocalSettings
import com.galrelin.fishbowl.repositories.LocalSettingsRepository
import com.galrelin.fishbowl.repositories.MsGraphRepository
import com.galrelin.fishbowl.repositories.auth.AuthEvent
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.constants.SetupStep
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import kotlinx.coroutines.launch

class Ms365SetupViewModel(
    private val repository: MsGraphRepository,
    private val localSettingsRepository: LocalSettingsRepository,
    private val deviceRepository: DeviceInterface,
) : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>(false)
    val isLoading: LiveData<Boolean> get() = _isLoading

    private val _userEmail = MutableLiveData<String>("")
    val userEmail: MutableLiveData<String> get() = _userEmail

    private val _authIntent = MutableLiveData<Event<Intent>>()
    val authIntent: LiveData<Event<Intent>> get() = _authIntent

    private val _errorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>> get() = _errorMessage

    private val _signInConflict = MutableLiveData<Event<String>>()
    val signInConflict: LiveData<Event<String>> get() = _signInConflict

    private val _navigation = MutableLiveData<Event<Destination>>()
    val navigation: LiveData<Event<Destination>> get() = _navigation

    private val settings = localSettingsRepository.observeLocalSettings().asLiveData()
    /**
     * True when the stored auth state reports authorized, via isSettingEnabled below.
     */
    val isMs365Enabled: LiveData<Boolean> = settings.map { it.isSettingEnabled() }

    /**
     * The map side effects (error events, auth intents, user loads) run only while this LiveData
     * has an active observer, because map is evaluated lazily.
     */
    val isAuthenticated: LiveData<Boolean> = repository.authState.asLiveData()
        .map { status ->
            return@map when (status) {
                is Outcome.Failure -> {
                    // Posts the failure message as a one-shot error and reports not authenticated.
                    _errorMessage.value = Event(status.message)
                    false
                }
                is Outcome.Success -> {
                    status.value?.intent?.let { intent ->
                        if (_authIntent.value == null || _authIntent.value?.isHandled() == false)
                            _authIntent.value = Event(intent)
                    }
                    // Both the start and the success of a logout count as unauthenticated. Any
                    // other success event reloads the user, so repeated auth events each trigger a
                    // fetch.
                    if (status.value.event != AuthEvent.AUTH_LOGOUT_SUCCESS &&
                        status.value.event != AuthEvent.AUTH_LOGOUT_START) {
                        loadUser()
                        true
                    } else {
                        false
                    }
                }
            }
        }

    private val _userLoaded = MutableLiveData<Boolean>(false)
    val userLoaded: LiveData<Boolean> get() = _userLoaded

    private fun LocalSettings.isSettingEnabled() = authState.isAuthorized

    fun handleActivityResult(data: Intent?, resultCode: Int) {
        // Passes the result of the auth activity to the repository, which reports the outcome
        // through authState.
        repository.onAuthResult(data, resultCode)
    }

    fun clearAuthIntent() {
        _authIntent.value?.reset()
    }

    fun loadUser() = viewModelScope.launch {
        // The loading flag is cleared on both outcomes. Failures with codes other than 401 are
        // only logged.
        _isLoading.value = true
        when (val user = repository.getCurrentUser()) {
            is Outcome.Failure -> {
                timber.log.Timber.i(user.message)
                _isLoading.value = false
                // A 401 means a Google account is signed in
                if (user.code == 401)
                    _signInConflict.value = Event("You are signed in to a Google account. "
                            + "Sign out to continue with Microsoft 365.")
            }
            is Outcome.Success -> {
                _isLoading.value = false
                timber.log.Timber.i(user.value.toString())
                _userEmail.value = user.value.emailString
                // Set only after the email is stored, so observers of userLoaded can read
                // userEmail.
                _userLoaded.value = true
            }
        }
    }

    fun openMs365Docs() {
        _navigation.value = Event(Destination(
            Screen.Web, "https://vendor.example/docs/o365"))
    }

    fun startSignIn() {
        repository.signOut()
    }

    fun logout() {
        repository.clearSession()
        // Resets the pending intent so a stale sign-in intent is not delivered after the session
        // is cleared.
        clearAuthIntent()
        viewModelScope.launch {
            // Unassign the device's resource
            val payload = mapOf("resource_id" to "")
            deviceRepository.updateDevice(payload)
        }
    }

    fun navigateToRoomSelect() = viewModelScope.launch {
        // The navigation event is set only after updateDevice returns in this coroutine, so the
        // setup step is sent before the room screen opens.
        val payload = mapOf("setup_completed_up_to" to SetupStep.Auth.value)
        deviceRepository.updateDevice(payload)
        _navigation.value = Event(Destination(Screen.Ms365Room))
    }
}
