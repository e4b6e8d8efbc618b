package com.galrelin.fishbowl.ui.ms365.setup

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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds the form state for Microsoft Graph app-only credentials (tenant, client ID, secret). The
 * form starts from the stored auth config and can be refreshed from the device's server payload.
 * Saving stores the config locally, sends an encrypted copy to the server and then navigates on.
 */
class Ms365CredentialsSetupViewModel(
    private val localSettingsRepository: LocalSettingsRepository,
    private val deviceRepository: DeviceInterface,
    private val authRepository: IAuthRepository,
    private val payloadManager: EncryptedPayloadManager,
    private val errorRepository: ErrorRepositoryInterface
) : ViewModel() {

    /**
     * Shown as true only while refreshCredentials runs.
     */
    private val loading = MutableLiveData(false)

    /**
     * Wrapped in Event so each message or destination is handled once, even if an observer
     * attaches again later.
     */
    private val messages = MutableLiveData<Event<String>>()

    private val destinations = MutableLiveData<Event<Destination>>()

    /**
     * Left without a value until loadFromAuthConfig finds a Microsoft Graph config, so a blank
     * form means no such config is stored.
     */
    private val tenantId = MutableLiveData<String>()
    private val clientId = MutableLiveData<String>()
    private val clientSecret = MutableLiveData<String>()

    init {
        viewModelScope.launch {
            loadFromAuthConfig()
        }
    }

    /**
     * Reads only the current value of the config flow through first(), so it does not keep
     * tracking later changes. If the stored config is some other type, the three fields keep
     * whatever they already hold.
     */
    private suspend fun loadFromAuthConfig() {
        val authConfig = authRepository.observeAuthConfig().first()
        if (authConfig is AuthConfig.MicrosoftGraphAppOnlyAccess) {
            tenantId.value = authConfig.tenantId
            clientId.value = authConfig.clientId
            clientSecret.value = authConfig.clientSecret
        }
    }

    /**
     * Returns the mutable holder itself, so the UI can write typed input back into the same field
     * that saveCredentials reads.
     */
    fun getTenantId() = tenantId

    fun getClientSecret() = clientSecret

    fun getClientId() = clientId

    fun getMessages(): LiveData<Event<String>> = messages

    fun getLoading(): LiveData<Boolean> = loading

    fun getDestinations(): LiveData<Event<Destination>> = destinations

    fun showDocumentation() {
        destinations.value = Event(Destination(Screen.Web, "https://vendor.example/docs/o365"))
    }

    /** Persists the setup step and optional encrypted payload, then navigates to manual room entry. */
    fun navToRoomSelect(encryptedPayload: String?): Job {
        return viewModelScope.launch {
            // The map keys are the server-side field names. The payload is added only when it is
            // non-null, so a call with null sends just the setup step.
            val updates = mutableMapOf<String, Any>("setup_completed_up_to" to SetupStep.Auth.value)
            if (encryptedPayload != null) {
                updates["encrypted_payload"] = encryptedPayload
            }
            // Any outcome other than Success shows a message and stays on this screen without
            // navigating.
            if (deviceRepository.updateDevice(updates) !is Outcome.Success) {
                messages.value = Event("Failed to save settings to server")
                return@launch
            }
            destinations.value = Event(Destination(Screen.Ms365RoomManual))
        }
    }

    /**
     * Fetches the device and passes its encrypted payload to the payload manager, which decides
     * whether anything changed. It then reloads the form from the auth config whatever the fetch
     * outcome was.
     */
    fun refreshCredentials(): Job {
        return viewModelScope.launch {
            loading.value = true

            // Fetch device to get encrypted payload
            val deviceOutcome = deviceRepository.fetchDevice()
            // A fetch failure is only logged at INFO level; the user gets no message and the form
            // is still reloaded.
            if (deviceOutcome !is Outcome.Success) {
                errorRepository.addLog(
                    "Failed to fetch MS365 credentials from server",
                    RequestType.AUTH,
                    level = LogLevel.INFO
                )
            } else {
                val device = deviceOutcome.value
                val encryptedPayload = device.encryptedPayload
                if (encryptedPayload != null) {
                    // Let the payload manager process the fetched payload
                    payloadManager.processPayloadIfChanged(encryptedPayload, device.impersonationAccount)
                } else {
                    errorRepository.addLog(
                        "Failed to fetch MS365 credentials from server",
                        RequestType.AUTH,
                        level = LogLevel.INFO
                    )
                }
            }

            // Reload updated values
            loadFromAuthConfig()
            // Cleared only after the reload, so the loading indicator covers both the fetch and
            // the form update.
            loading.value = false
        }
    }

    fun saveCredentials(): Job {
        return viewModelScope.launch {
            // Trims each value, so "  abc " becomes "abc" and a field holding only spaces becomes
            // empty and fails the check below.
            val tId = tenantId.value?.trim()
            val cId = clientId.value?.trim()
            val cSecret = clientSecret.value?.trim()

            if (tId.isNullOrEmpty() || cId.isNullOrEmpty() || cSecret.isNullOrEmpty()) {
                messages.value = Event("Please fill in all fields")
                return@launch
            }

            // Encrypt the credentials before saving
            val encryptedPayload = EncryptedPayload(tId, cId, cSecret)
            // The encrypted form goes to the server, while the plain values are saved locally
            // through authRepository.
            val encrypted = payloadManager.encryptPayload(encryptedPayload)

            // Save to auth repository
            val config = AuthConfig.MicrosoftGraphAppOnlyAccess(
                clientSecret = cSecret,
                clientId = cId,
                tenantId = tId
            )
            authRepository.saveAuthConfig(config)

            errorRepository.addLog("MS365 client credentials configured", RequestType.AUTH, level = LogLevel.DEBUG)

            // Persist the encrypted payload alongside the setup step change
            navToRoomSelect(encrypted)
        }
    }
}
