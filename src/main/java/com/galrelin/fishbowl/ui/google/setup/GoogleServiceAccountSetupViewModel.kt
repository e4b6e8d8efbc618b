package com.galrelin.fishbowl.ui.google.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.auth.model.AuthConfig
import com.galrelin.fishbowl.auth.repository.IAuthRepository
import com.galrelin.fishbowl.models.fishbowl.EncryptedPayload
import com.galrelin.fishbowl.repositories.DeviceInterface
import com.galrelin.fishbowl.repositories.ErrorRepositoryInterface
import com.galrelin.fishbowl.repositories.LocalSettingsRepository
import com.galrelin.fishbowl.utils.EncryptedPayloadManager
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.constants.SetupStep
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.models.RequestType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Edits the Google service account fields, saves them to local auth config and to the device
 * record on the server, then moves on to room selection.
 */
class GoogleServiceAccountSetupViewModel(
    private val localSettingsRepository: LocalSettingsRepository,
    private val deviceRepository: DeviceInterface,
    private val authRepository: IAuthRepository,
    private val payloadManager: EncryptedPayloadManager,
    private val errorRepository: ErrorRepositoryInterface
) : ViewModel() {

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean>
        get() = _loading
    private val _errorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>>
        get() = _errorMessage
    private val _navigation = MutableLiveData<Event<Destination>>()
    val navigation: LiveData<Event<Destination>>
        get() = _navigation

    val serviceAccountEmail = MutableLiveData<String>()
    val projectId = MutableLiveData<String>()
    val privateKey = MutableLiveData<String>()
    val clientId = MutableLiveData<String>()
    val impersonationAccount = MutableLiveData<String>()

    init {
        viewModelScope.launch {
            loadFromAuthConfig()
        }
    }

    private suspend fun loadFromAuthConfig() {
        // Only the first emitted config is read. Any other config type leaves the fields as they
        // are.
        when (val config = authRepository.observeAuthConfig().first()) {
            is AuthConfig.GoogleServiceAccount -> {
                serviceAccountEmail.value = config.clientEmail
                // This field mapping must mirror the one in saveCredentials, or a load-then-save
                // round trip moves values between fields.
                projectId.value = config.privateKey
                privateKey.value = config.privateKeyId
                clientId.value = config.tokenUri
                impersonationAccount.value = config.impersonationAccount
            }
            else -> {}
        }
    }

    fun openDocs() {
        _navigation.value = Event(
            Destination(
                Screen.Web,
                "https://product.example/docs/google"
            )
        )
    }

    fun navigateToRoomSelect(encryptedPayload: String?, impersonationAccount: String?) = viewModelScope.launch {
        val updates = mutableMapOf<String, Any>(
            "setup_completed_up_to" to SetupStep.Auth.value
        )

        // Null arguments leave their keys out of the update, so the server keeps its stored
        // values. The setup step is always sent.
        encryptedPayload?.let { updates["encrypted_payload"] = it }
        impersonationAccount?.let { updates["impersonation_account"] = it }

        if (deviceRepository.updateDevice(updates) is Outcome.Success) {
            _navigation.value = Event(Destination(Screen.GoogleRoom))
        } else {
            _errorMessage.value = Event("Failed to save credentials to server")
        }
    }

    fun refreshCredentials() = viewModelScope.launch {
        _loading.value = true

        // Fetch encrypted payload from server
        when (val deviceResult = deviceRepository.fetchDevice()) {
            is Outcome.Success -> {
                val device = deviceResult.value
                val payload = device.encryptedPayload

                if (payload != null) {
                    // Process and store credentials locally
                    payloadManager.processPayload(payload, device.impersonationAccount)
                } else {
                    errorRepository.addLog(
                        message = "Failed to fetch Google SA credentials from server",
                        requestType = RequestType.AUTH,
                        level = LogLevel.INFO
                    )
                }
            }
            else -> {
                errorRepository.addLog(
                    message = "Failed to fetch Google SA credentials from server",
                    requestType = RequestType.AUTH,
                    level = LogLevel.INFO
                )
            }
        }

        // Runs on every path, including both failures, so the fields show whatever config is
        // stored once the fetch is handled.
        loadFromAuthConfig()

        _loading.value = false
    }

    /**
     * Save credentials to local storage and sync with server.
     */
    fun saveCredentials() = viewModelScope.launch {
        // Trimming first means a whitespace-only field counts as empty.
        val email = serviceAccountEmail.value?.trim()
        val projId = projectId.value?.trim()
        val privKey = privateKey.value?.trim()
        val cid = clientId.value?.trim()
        val impAccount = impersonationAccount.value?.trim()

        // Validate all fields present
        if (email.isNullOrEmpty() ||
            projId.isNullOrEmpty() ||
            privKey.isNullOrEmpty() ||
            cid.isNullOrEmpty() ||
            impAccount.isNullOrEmpty()
        ) {
            _errorMessage.value = Event("Please fill in all fields")
            // Returns before anything is encrypted or saved, so invalid input persists nothing.
            return@launch
        }

        // Encrypt credentials for server storage
        val encryptedPayload = EncryptedPayload(
            clientEmail = email,
            privateKey = projId,
            privateKeyId = privKey,
            tokenUri = cid
        )
        val encryptedString = payloadManager.encryptPayload(encryptedPayload)

        // Create AuthConfig.GoogleServiceAccount and save locally
        val authConfig = AuthConfig.GoogleServiceAccount(
            clientEmail = email,
            privateKey = projId,
            privateKeyId = privKey,
            tokenUri = cid,
            impersonationAccount = impAccount
        )
        // The local save happens before the server sync, so a failed sync still leaves the local
        // config saved and only shows an error.
        authRepository.saveAuthConfig(authConfig)

        errorRepository.addLog(
            message = "Google service account credentials configured",
            requestType = RequestType.AUTH,
            level = LogLevel.DEBUG
        )

        // Sync encrypted payload and impersonation account to server
        navigateToRoomSelect(encryptedString, impAccount)
    }
}
