/*
 * Drives a Google sign-in setup screen by turning repository auth state and stored settings into
 * LiveData that the screen observes. Auth outcomes from authState pass through handleAuthOutcome,
 * which posts sign-in intents or errors and triggers loadUser. loadUser then fills in the user
 * name and userReady. One-shot messages, intents and navigation are wrapped in Event so each can
 * be consumed once. logout and navigateToRoomSelect also write device fields through the device
 * repository.
 */
package com.galrelin.fishbowl.ui.google.setup

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.api.OAuthEvent
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.repositories.DeviceInterface
import com.galrelin.fishbowl.repositories.GoogleRepository
import com.galrelin.fishbowl.repositories.LocalSettings
import com.galrelin.fishbowl.repositories.LocalSettingsRepository
import com.galrelin.fishbowl.repositories.auth.AuthEvent
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.constants.SetupStep
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import kotlinx.coroutines.launch
import timber.log.Timber as Log

class GoogleSetupViewModel(
	private val repository: GoogleRepository,
	private val localSettingsRepository: LocalSettingsRepository,
	private val deviceRepository: DeviceInterface,
): ViewModel()
{
	private val localSettings = localSettingsRepository.observeLocalSettings().asLiveData()
	/**
	 * Mirrors the stored auth state's isAuthorized flag and recomputes whenever the settings flow
	 * emits again.
	 */
	val googleAllowed = localSettings.map { _localSettings -> isGoogleAllowed(_localSettings) }
	
	private val userName = MutableLiveData("")
	
	private val _loading = MutableLiveData(false)
	val loading: LiveData<Boolean> get() = _loading
	
	private val _errorMessage = MutableLiveData<Event<String>>()
	val errorMessage: LiveData<Event<String>> get() = _errorMessage
	
	private val _warningMessage = MutableLiveData<Event<String>>()
	val warningMessage: LiveData<Event<String>> get() = _warningMessage
	
	private val _navigation = MutableLiveData<Event<Destination>>()
	val navigation: LiveData<Event<Destination>> get() = _navigation
	
	private val _authIntent = MutableLiveData<Event<Intent>>()
	val authIntent: LiveData<Event<Intent>> get() = _authIntent
	
	/**
	 * The mapping runs only while authorized has an active observer, so side effects such as
	 * posting intents or calling loadUser happen only then.
	 */
	val authorized = repository.authState.asLiveData().map { _authState -> handleAuthOutcome(_authState) }
	
	private val _userReady = MutableLiveData(false)
	val userReady: LiveData<Boolean> get() = _userReady
	
	
	private fun isGoogleAllowed(localSettings: LocalSettings): Boolean
	{
		return localSettings.authState.isAuthorized
	}
	
	// Returns true unless the event belongs to a logout; in that case the user is (re)loaded.
	private fun handleAuthOutcome(authOutcome: Outcome<OAuthEvent>): Boolean
	{
		// A failure yields false and posts its message as an error. A success yields true, except
		// for the two logout events, which yield false; only non-logout successes reload the user.
		return when (authOutcome)
		{
			is Outcome.Failure ->
			{
				_errorMessage.value = Event(authOutcome.message)
				false
			}
			is Outcome.Success ->
			{
				val registration = authOutcome.value
				
				// A new intent replaces the current one only while that one is not handled yet.
				if (registration?.intent != null && (authIntent.value == null || authIntent.value?.isHandled() == false))
				{
					_authIntent.value = Event(registration.intent)
				}
				
				if (authOutcome.value.event != AuthEvent.AUTH_LOGOUT_SUCCESS && authOutcome.value.event != AuthEvent.AUTH_LOGOUT_START)
				{
					loadUser()
					true
				}
				else
				{
					false
				}
			}
		}
	}
	
	fun onActivityResult(data: Intent?, result: Int)
	{
		return repository.onAuthResult(data, result)
	}
	
	fun clearAuthIntent()
	{
		// Only the current event is changed; the LiveData keeps holding that same Event object.
		authIntent.value?.reset()
	}
	
	fun getUserName(): MutableLiveData<String>
	{
		return userName
	}
	
	/**
	 * Loading is cleared in both branches. A failure whose message contains invalid_request also
	 * posts a warning about another signed-in account, while other failures are only logged.
	 */
	fun loadUser() = viewModelScope.launch()
	{
		_loading.value = true
		
		when (val user = repository.getUser())
		{
			is Outcome.Failure ->
			{
				_loading.value = false
				
				Log.i(user.message)
				if (user.message.contains("invalid_request"))
				{
					_warningMessage.value = Event("You are signed in to a Microsoft 365 account. Sign out to continue with Google.")
				}
			}
			is Outcome.Success ->
			{
				_loading.value = false
				
				Log.i(user.value.toString())
				
				// The name is set before userReady, so observers reacting to userReady find the
				// email already in place.
				userName.value = user.value.email
				
				_userReady.value = true
			}
		}
	}
	
	fun openGoogleDocs()
	{
		_navigation.value = Event(Destination(Screen.Web, "https://vendor.example/docs/google"))
	}
	
	fun startSignIn()
	{
		repository.signOut()
	}
	
	fun logout()
	{
		repository.revokeAccess()
		clearAuthIntent()
		
		viewModelScope.launch {
			// Blanks resource_id on the device in a coroutine, so this update can finish after
			// logout has returned.
			deviceRepository.updateDevice(mapOf("resource_id" to ""))
		}
	}
	
	fun navigateToRoomSelect() = viewModelScope.launch {
		// The setup step is recorded first, because the navigation event is posted only after
		// updateDevice returns.
		deviceRepository.updateDevice(mapOf("setup_completed_up_to" to SetupStep.Auth.value))
		_navigation.value = Event(Destination(Screen.GoogleRoom))
	}
}
