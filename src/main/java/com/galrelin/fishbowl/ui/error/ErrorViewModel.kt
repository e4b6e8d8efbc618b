/*
 * Drives an error screen: it turns the state pair from the state manager and the device's fetch
 * outcome into a user-facing message, and when neither flag is set it schedules a return to the
 * Modern screen. Repository flows become LiveData and are mapped, so most of the logic runs as
 * those values change. Navigation is requested by posting Event-wrapped Destination values to one
 * LiveData that the view reads. Timed coroutines in viewModelScope handle the delayed redirect and
 * the drawer readiness timer, and they are cancelled together with the ViewModel.
 */
package com.galrelin.fishbowl.ui.error

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.LogItem
import com.galrelin.fishbowl.models.fishbowl.AppDrawerTarget
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.models.fishbowl.DrawerItem
import com.galrelin.fishbowl.models.fishbowl.resolveScreen
import com.galrelin.fishbowl.network.NetworkStatusTracker
import com.galrelin.fishbowl.repositories.CurrentStateManager
import com.galrelin.fishbowl.repositories.DeviceInterface
import com.galrelin.fishbowl.repositories.ErrorRepositoryInterface
import com.galrelin.fishbowl.repositories.EventRepositoryInterface
import com.galrelin.fishbowl.repositories.LocalSettingsRepository
import com.galrelin.fishbowl.repositories.TimeInterface
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.parseDateTime
import java.text.DateFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Constructor arguments are mostly read while properties initialize. Only the state manager and
 * three repositories are kept as fields for later calls.
 */
class ErrorViewModel(
    fishbowlRepository: DeviceInterface,
    eventRepository: EventRepositoryInterface,
    localSettingsRepository: LocalSettingsRepository,
    errorRepository: ErrorRepositoryInterface,
    private val currentStateManager: CurrentStateManager,
    timeManager: TimeInterface,
    networkStatusTracker: NetworkStatusTracker
) : ViewModel() {

    val deviceRepository = fishbowlRepository
    val eventRepository = eventRepository
    private val localSettingsRepository = localSettingsRepository

    private val networkStatusLiveData: LiveData<Boolean> =
        ErrorViewModelSpecialInlinedMapClosure(networkStatusTracker.observeStatus()).asLiveData()
    /**
     * Prints 24-hour hours and minutes, so 2:05 pm shows as 14:05. The date format uses the
     * default locale's medium style.
     */
    private val timeFormatter: DateTimeFormatter = DateTimeFormat.forPattern("HH:mm")
    private val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)
    /**
     * Each of these two properties calls asLiveData on its own, so each collects timeUpdates
     * separately while it is observed.
     */
    val timeText = timeManager.timeUpdates.asLiveData().map { formatTime(it) }
    val dateText = timeManager.timeUpdates.asLiveData().map { formatDate(it) }

    private fun formatDate(time: DateTime): String {
        return dateFormat.format(time.toDate())
    }

    private fun formatTime(time: DateTime): String {
        return timeFormatter.print(time)
    }
    private val deviceErrorDismissed = MutableLiveData(false)
    private val messageEvents = MutableLiveData<Event<String>>()
    internal val navigationEvents = MutableLiveData<Event<Destination>>()
    val navigation: LiveData<Event<Destination>>
        get() = navigationEvents
    private var job: Job? = null
    /**
     * Starts empty and is written in the shown code only from mapErrorState. Through errorMessage
     * it is exposed as mutable, so observers can also set it.
     */
    private val _errorMessage = MutableLiveData<String>("")
    val errorMessage: MutableLiveData<String>
        get() = _errorMessage
    val errorLog = errorRepository.getLatestLog()
    val stateManager: CurrentStateManager
        get() = currentStateManager

    val errorStatus = initializeErrorStatus(errorRepository)

    val device = fishbowlRepository.observeDevice().asLiveData()

    /**
     * The first flag takes priority over the second. The result is deviceError mapped, so the
     * message is chosen again on each new device outcome while the state stays the same. For
     * example, state (true, true) with a Failure of code 402 shows that failure's own message,
     * while code 500 shows the generic verification text.
     */
    private fun mapErrorState(
        errorState: Pair<Boolean, Boolean>,
        errorRepository: ErrorRepositoryInterface
    ): LiveData<Any?> {
        return deviceError.map {
            if (errorState.first) {
                when (it) {
                    is Outcome.Failure -> {
                        if (it.code == 402) {
                            _errorMessage.value = it.message
                        } else {
                            _errorMessage.value =
                                "The device couldn't be verified. Please contact us at support@vendor.example"
                        }
                    }
                    else -> {
                        _errorMessage.value =
                            "The device couldn't be verified. Please contact us at support@vendor.example"
                    }
                }
                return@map Unit
            }

            if (errorState.second) {
                _errorMessage.value =
                    "The device is disconnected because it was unable to sync your events for an extended period of time."
                return@map Unit
            }

            // Reached only when both flags are false. The mapped value is Unit for the two message
            // branches and the Job from navigateToModern here, and every outcome emitted in this
            // state launches the closure and a redirect again.
            viewModelScope.launch(block = ErrorViewModelOutOfDateInfoClosure1x1x1(errorRepository))

            navigateToModern()
        }
    }

    private val events = eventRepository.observeEvents().asLiveData()
    val eventsOutcome = eventRepository.observeEventOutcomes().asLiveData()
    val deviceOutcome = fishbowlRepository.observeOutcome().asLiveData()
    /**
     * Passes each outcome through unchanged. Its only side effect is that a Failure with code 401
     * launches a closure given this ViewModel, which happens only while this mapping has an active
     * observer.
     */
    val deviceError = deviceOutcome.map {
        if (it is Outcome.Failure) {
            if (it.code == 401) {
                viewModelScope.launch(block = ErrorViewModelDeviceErrorClosure1x1(this@ErrorViewModel))
            }
        }
        it
    }

    /**
     * The clock is read when the device emits, so a sleep time that passes later is not reflected
     * until the next emission.
     */
    val outOfDate = device.map { device ->
        isDeviceOutOfDate(device)
    }

    private fun initializeErrorStatus(errorRepository: ErrorRepositoryInterface): LiveData<Any?> {
        return currentStateManager.state.switchMap { mapErrorState(it, errorRepository) }
    }

    /**
     * Waits 1.5 seconds before posting the Modern destination. The returned Job can be cancelled,
     * and viewModelScope cancels it when the ViewModel is cleared.
     */
    fun navigateToModern() = viewModelScope.launch {
        delay(1500)
        navigationEvents.value = Event(Destination(Screen.Modern))
    }

    /**
     * Becomes true 30 seconds after the drawer opens. Nothing shown sets it back to false.
     */
    var drawerReady = MutableLiveData<Boolean>(false)
        private set
    val serverType = eventRepository.observeServerType().asLiveData()

    /**
     * Runs once per ViewModel instance, and a null last log sends nothing. The second launch
     * starts a closure given the network tracker and this ViewModel.
     */
    init {
        // Send error log to backend once upon error viewmodel start
        viewModelScope.launch {
            val log = errorRepository.getLastLog()
            if (log != null) {
                sendErrorToBackend(log)
            }
        }
        viewModelScope.launch(block = ErrorViewModelClosure2(networkStatusTracker, this))
    }

    fun navigate(target: Screen) {
        navigationEvents.value = Event(Destination(target))
    }

    fun sendErrorToBackend(error: LogItem) =
        viewModelScope.launch(block = ErrorViewModelSendErrorToBackendClosure(error, this))

    /**
     * Suspends until observeDevice emits once. The message comes from the device failure when the
     * first flag is set; the second flag and the default both read the latest error log. An unset
     * state counts as (false, false), and a missing message becomes an empty string.
     */
    fun showErrorDetails() = viewModelScope.launch {
        val calendarType = deviceRepository.observeDevice().first().calendarType
        val state = stateManager.state.value ?: Pair(false, false)
        val message =
            if (state.first) (deviceError.value as? Outcome.Failure)?.message
            else if (state.second) errorLog.value?.message
            else errorLog.value?.message
        navigationEvents.value = Event(
            Destination(
                Screen.ErrorDetail,
                Pair(message ?: "", calendarType.value)
            )
        )
    }

    fun unlockSettings() {
        viewModelScope.launch {
            deviceRepository.setLocked(false)
        }
    }

    /**
     * When the PIN is null or empty, Home opens directly. Otherwise Pin is requested, with Home
     * passed as its second argument.
     */
    fun navigateHome() {
        val newEvent = if (device.value?.pin.isNullOrEmpty()) {
            Event(Destination(Screen.Home))
        } else {
            Event(Destination(Screen.Pin, Screen.Home))
        }
        navigationEvents.value = newEvent
    }

    /**
     * Items without a target are ignored. Setup, Room, Server and Settings first lock the device,
     * but that call is launched, so navigation is posted without waiting for the lock.
     */
    fun onDrawerItemSelected(item: DrawerItem) {
        item.targetScreen?.let { target ->
            // Lock the device when navigating to these targets
            when (target) {
                AppDrawerTarget.Setup,
                AppDrawerTarget.Room,
                AppDrawerTarget.Server,
                AppDrawerTarget.Settings -> {
                    viewModelScope.launch {
                        deviceRepository.setLocked(true)
                    }
                }
                else -> { /* Do nothing for other targets */ }
            }

            // Requires serverType to have emitted a value. While it is still null, the !! throws.
            val screen = target.resolveScreen(serverType.value!!)
            val navEvent = if (device.value?.pin.isNullOrEmpty()) {
                Event(Destination(screen))
            } else {
                Event(Destination(Screen.Pin, screen))
            }
            navigationEvents.value = navEvent
        }
    }

    /**
     * Cancelling first keeps at most one timer, so reopening the drawer restarts the 30-second
     * count.
     */
    fun onDrawerOpened() {
        job?.cancel()
        job = viewModelScope.launch {
            delay(30000)
            drawerReady.value = true
        }
    }

    /**
     * Returns Unit, or null when no timer has been started.
     */
    fun cancelDrawerJob() = job?.cancel()

    // True when sleep is enabled and the current time is past the device's sleep time
    private fun isDeviceOutOfDate(device: Device): Boolean {
        if (!device.sleepEnabled) return false

        // Compared with the current time when the method is called. For example, with sleep
        // enabled and a sleep time one hour before now, the result is true.
        val serverTime = device.sleepTime.parseDateTime()
        val currentTime = DateTime()

        return currentTime.isAfter(serverTime)
    }
}
