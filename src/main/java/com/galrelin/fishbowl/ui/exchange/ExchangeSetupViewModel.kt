/*
 * Backs the Exchange sign-in screen. It fills its input fields from stored local settings, checks
 * the entered credentials against the server, and stores them on the device record before moving
 * on. Loading, error, alert and navigation outputs are LiveData, with one-shot values wrapped in
 * Event. onNextClicked saves the encrypted payload only after a successful connect, while
 * refreshCredentials reads the payload back from the device record and passes it to the payload
 * manager.
 */
package com.galrelin.fishbowl.ui.exchange

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.api.exchange.ExchangeAuthInterface
import com.galrelin.fishbowl.models.fishbowl.EncryptedPayload
import com.galrelin.fishbowl.repositories.DeviceInterface
import com.galrelin.fishbowl.repositories.ErrorRepositoryInterface
import com.galrelin.fishbowl.repositories.ExchangeInformation
import com.galrelin.fishbowl.repositories.LocalSettingsRepository
import com.galrelin.fishbowl.utils.CryptoManager
import com.galrelin.fishbowl.utils.EncryptedPayloadManager
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.fromServerAddress
import com.galrelin.fishbowl.utils.toServerAddress
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.models.ErrorWithAction
import com.galrelin.fishbowl.utils.models.RequestType
import com.galrelin.fishbowl.utils.models.ServerType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class ExchangeSetupViewModel(
	private val localSettingsRepository: LocalSettingsRepository,
	private val dataSource: ExchangeAuthInterface,
	private val cryptoManager: CryptoManager,
	private val payloadManager: EncryptedPayloadManager,
	private val deviceRepository: DeviceInterface,
	private val errorRepository: ErrorRepositoryInterface,
) : ViewModel() {
	private val _loading = MutableLiveData(false)
	val loading: LiveData<Boolean> get() = _loading
	private val _errorMessage = MutableLiveData<Event<String>>()
	val errorMessage: LiveData<Event<String>> get() = _errorMessage
	private val _errorAction = MutableLiveData<Event<ErrorWithAction>>()
	val errorAction: LiveData<Event<ErrorWithAction>> get() = _errorAction
	private val _navigation = MutableLiveData<Event<Destination>>()
	val navigation: LiveData<Event<Destination>> get() = _navigation

	// Alert Dialog
	private val _alert = MutableLiveData<Event<Pair<String, String>>>()
	val alert: LiveData<Event<Pair<String, String>>> get() = _alert

	// Input fields
	val username = MutableLiveData<String>()
	val emailAddress = MutableLiveData<String>()
	val password = MutableLiveData<String>()
	val delegatedAccess = MutableLiveData<Boolean>(false)

	// True only while email, username and password are all filled in
	val canProceed: LiveData<Boolean> = emailAddress.switchMap { email ->
		username.switchMap { user ->
			password.map { pass ->
				!email.isNullOrEmpty() && !user.isNullOrEmpty() && !pass.isNullOrEmpty()
			}
		}
	}

	// LIF: Launch
	init {
		loadExchangeInfo()
	}

	private fun loadExchangeInfo() = viewModelScope.launch {
		// Each new settings emission overwrites all four fields, including any text the user has
		// already typed. The stored password is decrypted using the device id.
		localSettingsRepository.observeLocalSettings().collectLatest { settings ->
			val info = settings.exchangeInformation
			emailAddress.value = fromServerAddress(info.serverUrl)
			username.value = info.username
			password.value = cryptoManager.decrypt(info.encryptedPassword, settings.deviceId)
			delegatedAccess.value = info.useImpersonation
		}
	}

	fun navigateToExchangeRoom() {
		_navigation.value = Event(Destination(Screen.ExchangeRoom))
	}

	fun onNextClicked() = viewModelScope.launch {
		_loading.value = true
		// Null fields become empty strings. Only the username and password are trimmed, while the
		// email is turned into a server address.
		val serverAddr = toServerAddress(emailAddress.value ?: "")
		val user = (username.value ?: "").trim()
		val pass = (password.value ?: "").trim()
		val delegated = delegatedAccess.value ?: false

		val info = ExchangeInformation(
			serverAddr,
			user,
			pass,
			delegated
		)

		// The same trimmed values that were tested by connect are the ones saved below, so the
		// stored payload matches what the server accepted.
		when (val result = dataSource.connect(info)) {
			is Outcome.Success -> {
				val payload = EncryptedPayload(
					serverAddress = serverAddr,
					username = user,
					password = pass
				)
				// If encryptPayload returns null, the device update is skipped and saved is null.
				val saved = payloadManager.encryptPayload(payload)?.let { encrypted ->
					deviceRepository.updateDevice(mapOf("encrypted_payload" to encrypted))
				}
				_loading.value = false
				// Only a Failure from updateDevice shows a message. Any other value of saved, null
				// included, leads on to the Exchange room.
				if (saved is Outcome.Failure) _errorMessage.value = Event(saved.message) else navigateToExchangeRoom()
			}
			is Outcome.Failure -> {
				_loading.value = false
				// A failed connect goes through handleError, so some errors open an error screen
				// rather than showing text.
				handleError(result.message)
			}
			else -> Timber.w("Ended up in a loading branch")
		}
	}

	fun refreshCredentials() = viewModelScope.launch {
		_loading.value = true
		val deviceResult = deviceRepository.fetchDevice()
		// Any non-Success result, not only a Failure, is logged at INFO level and ends the refresh
		// with loading cleared.
		if (deviceResult !is Outcome.Success) {
			errorRepository.addLog(
				message = "Failed to fetch Exchange credentials from server",
				requestType = RequestType.AUTH,
				level = LogLevel.INFO
			)
			_loading.value = false
			return@launch
		}
		val device = deviceResult.value
		// A device without a payload is logged with the same message as a failed fetch, so the log
		// does not tell the two cases apart.
		val encrypted = device.encryptedPayload ?: run {
			errorRepository.addLog(
				message = "Failed to fetch Exchange credentials from server",
				requestType = RequestType.AUTH,
				level = LogLevel.INFO
			)
			_loading.value = false
			return@launch
		}
		payloadManager.processPayload(encrypted)
		_loading.value = false
	}

	fun showAlert(title: String, message: String) {
		_alert.value = Event(Pair(title, message))
	}

	fun handleError(error: String) {
		// The checks are plain substring matches tried in order. For example, a message containing
		// both "401" and the hostname text goes to the 401 branch. Any message matching neither
		// check is shown as text.
		if (error.contains("401")) {
			val errorWithAction = ErrorWithAction(
				serverType = ServerType.Exchange,
				appMessage = error,
				identifier = "401"
			)
			// The matched text is also used as the identifier, so the error screen can tell the
			// cases apart.
			_navigation.value = Event(Destination(Screen.ErrorAction, errorWithAction))
		} else if (error.contains("No address associated with hostname")) {
			val errorWithAction = ErrorWithAction(
				serverType = ServerType.Exchange,
				appMessage = error,
				identifier = "No address associated with hostname",
			)
			_navigation.value = Event(Destination(Screen.ErrorAction, errorWithAction))
		} else {
			_errorMessage.value = Event(error)
		}
	}

	fun openDocs() {
		_navigation.value = Event(
			Destination(
				Screen.Web,
				"https://app.example/docs/exchange"
			)
		)
	}

	fun openDelegatedDocs() {
		// The fragment selects the delegated-permissions section of the same docs page that
		// openDocs opens.
		_navigation.value = Event(
			Destination(
				Screen.Web,
				"https://app.example/docs/exchange#2-grant-delegated-editor-permissions-optional"
			)
		)
	}

	companion object
}
