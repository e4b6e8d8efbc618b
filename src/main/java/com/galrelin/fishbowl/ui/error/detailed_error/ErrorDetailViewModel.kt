/*
 * Shows the details of one error: on creation it reports the saved error message to the device
 * interface and publishes the returned Error, or a local fallback Error when reporting fails. The
 * view maps that Error to its option labels and, through actionClicked, to one action chosen by
 * the recommendedAction string: a settings or web screen, a re-auth, a calendar screen or a
 * support request. OAuth state from the repository picked by the saved server type becomes
 * loginState and may also post an intent to launch. Navigation, dismissal and intents go out as
 * LiveData, the one-time ones wrapped in Event.
 */
package com.galrelin.fishbowl.ui.error.detailed_error

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.api.OAuthSourceManager
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.fishbowl.Error
import com.galrelin.fishbowl.network.NetworkStatusTracker
import com.galrelin.fishbowl.repositories.CurrentStateManager
import com.galrelin.fishbowl.repositories.DeviceInterface
import com.galrelin.fishbowl.repositories.ErrorRepository
import com.galrelin.fishbowl.repositories.EventRepository
import com.galrelin.fishbowl.repositories.auth.AuthEvent
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.models.ServerType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.math.min

class ErrorDetailViewModel(
    eventRepository: EventRepository,
    private val errorRepository: ErrorRepository,
    currentStateManager: CurrentStateManager,
    oAuthSourceManager: OAuthSourceManager,
    val fishbowlRepository: DeviceInterface,
    val networkStatusTracker: NetworkStatusTracker,
    savedStateHandle: SavedStateHandle
): ViewModel() {

    val connected =  ErrorDetailViewModelSpecialInlinedMapClosure(networkStatusTracker.observeStatus()).asLiveData()
    /**
     * Read once from saved state; null when the key is absent, which skips both reporting in init
     * and submitSupportRequest.
     */
    val errorMessage : String? = savedStateHandle.get("error_message")
    private val serverType : Int? = savedStateHandle.get("server_type")
    internal val errorData= MutableLiveData<Error>()
    val error: LiveData<Error> get() = errorData

    val latestLog = errorRepository.getLatestLog()

    val documentationLabel = "View Documentation"
    val supportLabel = "Submit Support Request"

    /**
     * The getter builds a new mapped LiveData on each access, so observers should keep one
     * reference; the network check is read when an Error arrives and is not re-run on connectivity
     * changes. Offline gives no options, an Error with documentationLink gives both labels, and
     * otherwise only the support label is given.
     */
    val options: LiveData<List<String>> get() = error.map {
        when {
            !networkStatusTracker.isNetworkConnected() -> listOf()
            it.documentationLink != null -> listOf(documentationLabel, supportLabel)
            else -> listOf(supportLabel)
        }
    }

    /**
     * The mapping runs only while something observes or collects stateUpdates, so dismissal from
     * state changes depends on that subscriber.
     */
    val stateUpdates = currentStateManager.state.map {
        onStateChanged(it)
    }
    /**
     * Falls back to 1 when no server_type was saved; this repository is used for sign-out, auth
     * results and resets.
     */
    internal var oAuthRepository = oAuthSourceManager.getRepository(serverType ?: 1)
    val loginEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Failure maps to false; Success may forward an intent, may start the login-success work, and
     * maps to false only for logout start or success.
     */
    val loginState = oAuthRepository.authState.asLiveData().map { event ->
        when (event) {
            is Outcome.Failure -> {
                false
            }
            is Outcome.Success -> {
                // A new intent replaces the current one only when none exists or the current one
                // is handled, so an unhandled pending intent is never overwritten by a later
                // emission.
                if (event.value.intent != null && (intentEventData.value == null || !intentEventData.value!!.isHandled())) {
                    intentEventData.value = Event(event.value.intent!!)
                }
                when (event.value.event) {
                    AuthEvent.AUTH_LOGIN_SUCCESS -> {
                        viewModelScope.launch(
                            block = ErrorDetailViewModelLoginStateClosure1x2(
                                eventRepository,
                                currentStateManager,
                                this@ErrorDetailViewModel
                            )
                        )
                    }
                    else -> {}
                }
                // For example, AUTH_LOGIN_SUCCESS maps to true and AUTH_LOGOUT_START maps to
                // false.
                when (event.value.event) {
                    AuthEvent.AUTH_LOGOUT_SUCCESS -> false
                    AuthEvent.AUTH_LOGOUT_START -> false
                    else -> true
                }
            }
        }
    }
    internal val destinationData = MutableLiveData<Event<Destination>>()
    val destination: LiveData<Event<Destination>> get() = destinationData
    private val dismissedData = MutableLiveData<Boolean>()
    val dismissed: LiveData<Boolean> get() = dismissedData
    private val intentEventData = MutableLiveData<Event<Intent>>()
    val intentEvent: LiveData<Event<Intent>> get() = intentEventData

    init {
        // Runs once per view model instance; errorData stays empty if errorMessage is null.
        viewModelScope.launch {
            errorMessage?.let { errorMessage ->
                // The message is capped at 254 characters before it is reported
                val outcome = fishbowlRepository.reportError(errorMessage.substring(0, min(errorMessage.length, 254)))
                if (outcome is Outcome.Success) {
                    errorData.value = outcome.value
                }
                // The fallback depends on connectivity at the moment of failure: online gives a
                // SUPPORT action, offline gives INTERNET_SETTINGS, and neither has a documentation
                // link.
                if (outcome is Outcome.Failure) {
                    if (networkStatusTracker.isNetworkConnected()) {
                        errorData.value = Error(
                            "This is a an error which is not common. The cause at this point is uncertain",
                            "SUPPORT",
                            "Please submit a report directly to our support team so that we can investigate further, by clicking on the button below.",
                            null,
                            "Submit Support Request",
                            null
                        )
                    } else {
                        errorData.value = Error(
                            "An intermittent internet connection, usually due to an unstable Wi-Fi signal or ISP issues.",
                            "INTERNET_SETTINGS",
                            "Confirm Android settings are correct and device has a working internet connection",
                            null,
                            "Internet Settings",
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * Dismisses only when both flags are false; any other pair leaves dismissed unchanged, and
     * this path never sets it back to false.
     */
    private fun onStateChanged(info: Pair<Boolean, Boolean>) {
        if (!info.first && !info.second) {
            dismissedData.value = true
        }
    }

    /**
     * Returns the action without running it. Google and Ms365 re-auth by signing out, while the
     * other listed types open their setup screens. Any unlisted type opens the screen from
     * screen(), which is Screen.Server.
     */
    internal fun createServerAction(serverType: ServerType): () -> Unit {
        return when (serverType) {
            ServerType.Google -> ::reauthGoogle
            ServerType.GoogleServiceAccount -> ::navigateToGoogleServiceAccountSetup
            ServerType.Ms365 -> ::reauthMs365
            ServerType.Ms365ClientCredentials -> ::navigateToMs365CredsSetup
            ServerType.Exchange -> ::navigateToExchangeSetup
            ServerType.Teamup -> {{ destinationData.value = Event(Destination(Screen.TeamupSetup)) }}
            else -> {{ navigateToDefaultRoom(serverType) }}
        }
    }

    private fun navigateToExchangeSetup() {
        destinationData.value = Event(Destination(Screen.ExchangeSetup))
    }

    private fun navigateToTeamupRoom(serverType: ServerType) {
        destinationData.value = Event(Destination(serverType.screen()))
    }

    private fun navigateToDefaultRoom(serverType: ServerType) {
        destinationData.value = Event(Destination(serverType.screen()))
    }

    private fun navigateToGoogleServiceAccountSetup() {
        destinationData.value = Event(Destination(Screen.GoogleServiceAccountSetup))
    }

    /**
     * Signs out of the repository chosen from the saved server_type, not from the device
     * calendarType that actionClicked uses to pick this action.
     */
    private fun reauthGoogle() {
        oAuthRepository.signOut()
    }

    private fun reauthMs365() {
        oAuthRepository.signOut()
    }

    private fun navigateToMs365CredsSetup() {
        destinationData.value = Event(Destination(Screen.Ms365CredsSetup))
    }

    // Room screen to open for the given server type
    internal fun ServerType.screen(): Screen {
        return when (this) {
            ServerType.Google -> Screen.GoogleRoom
            ServerType.GoogleServiceAccount -> Screen.GoogleRoom
            ServerType.Ms365 -> Screen.Ms365Room
            ServerType.Ms365ClientCredentials -> Screen.Ms365RoomManual
            ServerType.Exchange -> Screen.ExchangeRoom
            ServerType.Teamup -> Screen.TeamupRoom
            else -> Screen.Server
        }
    }

    fun nullActivityRequest() = viewModelScope.launch {
        oAuthRepository.resetAuthState()
    }

    fun setDismissed(dismiss: Boolean) {
        dismissedData.value = dismiss
    }

    /**
     * The work runs in viewModelScope, so it is cancelled when the view model is cleared.
     */
    fun optionSelected(option: String, position: Int) = viewModelScope.launch(
        block = ErrorDetailViewModelOptionSelectedClosure(option, this)
    )

    suspend fun submitSupportRequest() {
        // Returns without a toast when errorMessage is null or no stored log matches it.
        val logItem = errorRepository.getLogByMessage(errorMessage ?: return) ?: return
        val outcome = fishbowlRepository.logError(logItem)
        if (outcome is Outcome.Success) {
            destinationData.value = Event(Destination(Screen.Toast, "Support request submitted"))
        }
        if (outcome is Outcome.Failure) {
            destinationData.value = Event(Destination(Screen.Toast, outcome.message))
        }
    }

    fun actionClicked() = viewModelScope.launch {
        // Suspends until the device flow emits once, before checking whether an Error has loaded
        // yet.
        val serverType = fishbowlRepository.observeDevice().first().calendarType
        val recommendedAction = error.value?.recommendedAction ?: return@launch
        // Unrecognised action strings do nothing; REAUTH and CALENDARS lock the device before
        // acting.
        when (recommendedAction) {
            "INTERNET_SETTINGS" -> destinationData.value = Event(Destination(Screen.AndroidSettings, "Internet"))
            "REAUTH" -> {
                fishbowlRepository.setLocked(true)
                createServerAction(serverType).invoke()
            }
            "SUPPORT" -> {
                submitSupportRequest()
            }
            "LINK" -> {
                // A LINK error must carry recommendedActionLink, or the non-null assertion throws.
                destinationData.value = Event(Destination(Screen.Web, error.value!!.recommendedActionLink!!))
            }
            "CALENDARS" -> {
                fishbowlRepository.setLocked(true)
                destinationData.value = Event(Destination(serverType.screen()))
            }
        }
    }

    /**
     * Results come back through the repository's authState, so they reach the view through
     * loginState and intentEvent.
     */
    fun oAuthResultReceived(intent: Intent?, requestCode: Int) = viewModelScope.launch {
        oAuthRepository.onAuthResult(intent, requestCode)
    }

    fun consumeIntentEvent() {
        // Does nothing when no intent event has been posted.
        intentEventData.value?.reset()
    }
}
