/*
 * Drives a meeting-room display by turning device settings, calendar events and clock signals from
 * the repositories into LiveData for the view, and user actions into navigation events. Events
 * plus the reset signal produce currentEvent and nextEvent, which feed the room status, the action
 * flags and the room info; each computed status also launches an LED update. Device settings
 * choose colours, texts, images, allowed actions and sleep behaviour. Because map and switchMap
 * only compute while observed, the launches inside outOfDateSignal, deviceErrorSignal, shouldSleep
 * and roomStatus run only while the view observes them or values derived from them.
 */
package com.galrelin.fishbowl.ui.calendar

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.api.led.HardwareInterface
import com.galrelin.fishbowl.models.Event as CalendarEvent
import com.galrelin.fishbowl.models.fishbowl.AppDrawerTarget
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.models.fishbowl.DrawerItem
import com.galrelin.fishbowl.models.fishbowl.resolveScreen
import com.galrelin.fishbowl.repositories.AnalyticsRepository
import com.galrelin.fishbowl.repositories.CheckInRepository
import com.galrelin.fishbowl.repositories.CurrentStateManager
import com.galrelin.fishbowl.repositories.DeviceInterface
import com.galrelin.fishbowl.repositories.ErrorRepositoryInterface
import com.galrelin.fishbowl.repositories.EventRepositoryInterface
import com.galrelin.fishbowl.repositories.TimeInterface
import com.galrelin.fishbowl.utils.KioskManager
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.buildRoomInfo
import com.galrelin.fishbowl.utils.getCurrentAndNextEvent
import com.galrelin.fishbowl.utils.findAvailableSlot
import com.galrelin.fishbowl.utils.minutesUntil
import com.galrelin.fishbowl.utils.minutesUntilStart
import com.galrelin.fishbowl.utils.nextWakeTime
import com.galrelin.fishbowl.utils.parseDateTime as parseTime
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.models.RequestType
import com.galrelin.fishbowl.utils.models.RoomStatus
import com.galrelin.fishbowl.utils.models.ServerType
import org.joda.time.format.DateTimeFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.text.DateFormat

class CalendarViewModel(
    fishbowlRepository: DeviceInterface,
    eventRepository: EventRepositoryInterface,
    errorRepository: ErrorRepositoryInterface,
    currentStateManager: CurrentStateManager,
    checkInRepository: CheckInRepository,
    analyticsRepository: AnalyticsRepository,
    timeManager: TimeInterface,
    val clockFormatter: DateTimeFormatter,
    val hardwareInterface: HardwareInterface,
    private val kioskManager: KioskManager
) : ViewModel() {
    internal val deviceRepository = fishbowlRepository
    private val eventRepository = eventRepository
    val errorRepository = errorRepository
    /**
     * Set to true by outOfDateSignal; nothing in this class sets it back to false.
     */
    private var outOfDate = false

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean>
        get() = _loading
    private val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)
    /**
     * timeText and dateText each call asLiveData on timeUpdates separately, so each collects the
     * flow on its own while observed.
     */
    val timeText = timeManager.timeUpdates.asLiveData().map { clockFormatter.print(it) }
    /**
     * Emissions here are what make currentEvent and nextEvent recompute for the same events list;
     * until it has a value, neither has one.
     */
    val currentTime = timeManager.resetSignals.asLiveData()
    val dateText = timeManager.timeUpdates.asLiveData().map { dateFormat.format(it.toDate()) }
    private val busy = MutableLiveData(false)
    private val messageEvents = MutableLiveData<Event<String>>()
    internal val _navigationEvents = MutableLiveData<Event<Destination>>()
    val navigationEvents: LiveData<Event<Destination>>
        get() = _navigationEvents

    /**
     * The block returns Unit on every emission; only when either flag of the state pair is true
     * does it mark the data out of date, launch the closure and post the Error destination.
     */
    val outOfDateSignal: LiveData<Unit> = currentStateManager.state.map {
        if (it.first || it.second) {
            outOfDate = true
            viewModelScope.launch {
                CalendarViewModelOutOfDateInfoClosure1x1(this@CalendarViewModel).invoke(this)
            }
            _navigationEvents.value = Event(Destination(Screen.Error))
        }
    }

    val analyticsResult: LiveData<Unit> = analyticsRepository.analytics.map {
        Timber.d("analytics result returned")
    }

    val eventOutcome = eventRepository.observeCurrentEvent()

    val device = deviceRepository.observeDevice().asLiveData()
    val events = eventRepository.observeEvents().asLiveData()
    val eventsOutcome = eventRepository.observeEventOutcomes().asLiveData()
    val deviceOutcome = deviceRepository.observeOutcome().asLiveData()

    /**
     * Only a Failure with code 401 launches the closure; other failures and successes pass through
     * as plain Unit.
     */
    val deviceErrorSignal: LiveData<Unit> = deviceOutcome.map {
        if (it is Outcome.Failure && it.code == 401) {
            viewModelScope.launch {
                CalendarViewModelDeviceErrorClosure1x1(this@CalendarViewModel).invoke(this)
            }
        }
    }

    /**
     * For each new events list, switchMap swaps in a fresh mapping of currentTime, so the pick is
     * redone both on new events and on every reset signal.
     */
    val currentEvent = events.switchMap { value: List<CalendarEvent> ->
        currentTime.map {
            Timber.d("state updated")
            getCurrentAndNextEvent(value).first
        }
    }
    private val nextEvent = events.switchMap { value: List<CalendarEvent> ->
        currentTime.map {
            getCurrentAndNextEvent(value).second
        }
    }
    /**
     * Falls back to the next event when nothing is running, so with no current event and a next
     * event at 14:00, the 14:00 event is shown.
     */
    val displayedEvent = currentEvent.switchMap { value: CalendarEvent? ->
        nextEvent.map {
            value ?: it
        }
    }
    val hasCurrentEvent = currentEvent.map { it != null }
    /**
     * Start and end printed with clockFormatter and joined by " - "; empty string when no event is
     * running.
     */
    val eventTimeRange = currentEvent.map { value: CalendarEvent? ->
        if (value != null) {
            clockFormatter.print(value.start) +
                    " - " + clockFormatter.print(value.end)
        } else ""
    }
    /**
     * The title is blanked unless the device enables showEventTitles.
     */
    val eventName = currentEvent.switchMap { value: CalendarEvent? ->
        device.map {
            if (value != null && it.showEventTitles) {
                value.title
            } else ""
        }
    }
    /**
     * True only when no event is running and the device allows use.
     */
    var canBook = hasCurrentEvent.switchMap { value: Boolean ->
        device.map {
            nextEvent.value.minutesUntilStart()
            !value && it.allowUse
        }
    }
        private set
    /**
     * Needs a running event that is not all-day, allowExtend, and more than one minute until the
     * next event; with exactly one minute left it is false.
     */
    var canExtend = hasCurrentEvent.switchMap { value: Boolean ->
        device.map {
            val minutes = nextEvent.value.minutesUntilStart()
            value && !currentEvent.value!!.isAllDay
                    && it.allowExtend && minutes > 1
        }
    }
        private set
    var canCheckIn = hasCurrentEvent.switchMap { value: Boolean ->
        device.map {
            value && it.allowEnd
        }
    }
        private set
    /**
     * True only when booking now is not possible and the device allows booking in the future.
     */
    var canEditSettings = device.switchMap { value: Device ->
        canBook.map {
            !it && value.allowBookInFuture
        }
    }
        private set
    /**
     * A running event wins as BUSY; with none, no next event gives FREE; otherwise BUSY_SOON if
     * the next start is fewer minutes away than soonBusyBeforeMinutes. With a threshold of 15, a
     * start in 10 minutes gives BUSY_SOON, while a start in 15 gives FREE because the check is
     * strict. Each result also calls updateLeds.
     */
    private var roomStatus = currentEvent.switchMap { value: CalendarEvent? ->
        device.switchMap {
            nextEvent.map { next ->
                when {
                    value != null -> RoomStatus.BUSY
                    next == null -> RoomStatus.FREE
                    next.start.minutesUntil() < it.soonBusyBeforeMinutes.toDouble().toInt() -> RoomStatus.BUSY_SOON
                    else -> RoomStatus.FREE
                }.also { roomStatus ->
                    updateLeds(roomStatus)
                }
            }
        }
    }
    var hasRoomName = device.map {
        !it.roomDescription.isNullOrEmpty()
    }
        private set

    /**
     * The label and the title below both use the same busy_soon string for BUSY_SOON.
     */
    val statusLabelRes = roomStatus.map {
        when (it) {
            RoomStatus.FREE -> R.string.status_upper_free
            RoomStatus.BUSY -> R.string.status_upper_busy
            RoomStatus.BUSY_SOON -> R.string.busy_soon
        }
    }

    val statusTitleRes = roomStatus.map {
        when (it) {
            RoomStatus.FREE -> R.string.status_title_free
            RoomStatus.BUSY -> R.string.status_title_busy
            RoomStatus.BUSY_SOON -> R.string.busy_soon
        }
    }

    /**
     * Picks the background colour for the current status from the device settings.
     */
    val statusHeadline = roomStatus.switchMap { value: RoomStatus ->
        device.map {
            when (value) {
                RoomStatus.FREE -> it.colorFreeBackground
                RoomStatus.BUSY -> it.colorBusyBackground
                RoomStatus.BUSY_SOON -> it.colorSoonBackground
            }
        }
    }

    /**
     * Picks the background image for the current status.
     */
    val statusDetail = roomStatus.switchMap { value: RoomStatus ->
        device.map {
            when (value) {
                RoomStatus.FREE -> it.freeBackgroundImage
                RoomStatus.BUSY -> it.busyBackgroundImage
                RoomStatus.BUSY_SOON -> it.soonBusyBackgroundImage
            }
        }
    }

    /**
     * Picks the text colour for the current status.
     */
    val statusMessage = roomStatus.switchMap { value: RoomStatus ->
        device.map {
            when (value) {
                RoomStatus.FREE -> it.colorFreeText
                RoomStatus.BUSY -> it.colorBusyText
                RoomStatus.BUSY_SOON -> it.colorSoonText
            }
        }
    }

    /**
     * Any status other than BUSY or FREE falls to the else branch and gets the soon-busy text.
     */
    val statusNote = roomStatus.switchMap { value: RoomStatus ->
        device.map {
            when (value) {
                RoomStatus.BUSY -> it.busyText
                RoomStatus.FREE -> it.freeText
                else -> it.soonBusyText
            }
        }
    }

    /**
     * Recomputed when the current or next event changes; the events list is read at that moment,
     * not observed.
     */
    var roomInfo = currentEvent.switchMap { value: CalendarEvent? ->
        nextEvent.map {
            buildRoomInfo(
                value, it,
                clockFormatter,
                findAvailableSlot(5L, events = events.value!!)
            )
        }
    }
        private set

    private val wakeTimeSource = device.map {
        // Parses the configured wake time and advances it with nextWakeTime, taking
        // sleepOnWeekends into account.
        it.wakeTime.parseTime().nextWakeTime(it.sleepOnWeekends)
    }
    private val sleepEnabled = device.map { it.sleepEnabled }
    private var wakeTime = wakeTimeSource.switchMap { value: org.joda.time.DateTime ->
        sleepEnabled.map {
            if (it) value else null
        }
    }

    /**
     * Compares now against the parsed sleep time only when the device emits, not on clock ticks.
     * When sleep time has passed it launches the closure and then returns true; with sleep
     * disabled it returns false and launches nothing.
     */
    val shouldSleep = device.map {
        Timber.d("sleepEnabled: ${it.sleepEnabled}")
        if (it.sleepEnabled) {
            val sleepTimeLocal = it.sleepTime.parseTime()
            Timber.d("sleepTimeLocal: $sleepTimeLocal")
            Timber.d("shouldSleep: ${org.joda.time.DateTime().isAfter(sleepTimeLocal)}")
            if (org.joda.time.DateTime().isAfter(sleepTimeLocal)) {
                viewModelScope.launch {
                    CalendarViewModelShouldSleepClosure1x1(this@CalendarViewModel).invoke(this)
                }
            }
            org.joda.time.DateTime().isAfter(sleepTimeLocal)
        } else false
    }

    /**
     * Flipped to true by drawerOpened after 30 seconds; nothing here sets it back to false.
     */
    var drawerReady = MutableLiveData(false)
        private set
    var checkInEvent = checkInRepository.eventToCheckIn
        private set
    private var drawerJob: Job? = null

    /**
     * Returns null when no drawer timer has been started.
     */
    fun cancelDrawerJob() = drawerJob?.cancel()

    /**
     * Launched in viewModelScope, so the sleep call is cancelled if the ViewModel is cleared
     * first.
     */
    fun turnOffDeviceWithDelay(view: View) = viewModelScope.launch {
        hardwareInterface.sleep(view)
    }

    fun unlockSettings() {
        viewModelScope.launch {
            deviceRepository.setLocked(false)
        }
    }

    /**
     * Blocked only when the app is device owner and the device payload enables kiosk mode; then it
     * logs at debug level and posts no navigation.
     */
    fun backPressed() {
        if (kioskManager.isDeviceOwner &&
            device.value?.deviceOwnerPayload?.kioskEnabled == true
        ) {
            viewModelScope.launch {
                errorRepository.addLog(
                    "Back press blocked — kiosk mode active",
                    RequestType.APP,
                    level = LogLevel.DEBUG
                )
            }
            return
        }
        // A missing device or empty PIN both count as no PIN, going straight Home; otherwise the
        // PIN screen comes first with Home as its follow-up target.
        _navigationEvents.value =
            when (device.value?.pin.isNullOrEmpty()) {
                true -> Event(Destination(Screen.Home))
                false -> Event(Destination(Screen.Pin, Screen.Home))
            }
    }

    fun navigateToClassic() {
        _navigationEvents.value = Event(Destination(Screen.Classic))
    }

    fun clearLeds() = viewModelScope.launch {
        hardwareInterface.stopLights()
    }

    fun navigateToDetails(event: CalendarEvent?) {
        // A null event is ignored, so no destination is posted.
        event ?: return
        _navigationEvents.value = Event(Destination(Screen.Details, event))
    }

    fun navigateToEnd() {
        _navigationEvents.value = Event(Destination(Screen.End))
    }

    fun navigateToExtend() {
        _navigationEvents.value = Event(Destination(Screen.Extend))
    }

    fun navigateToModern() {
        _navigationEvents.value = Event(Destination(Screen.Modern))
    }

    fun navigateTo(target: Screen) {
        _navigationEvents.value = Event(Destination(target))
    }

    fun navigateToUse() {
        _navigationEvents.value = Event(Destination(Screen.Use))
    }

    fun navigateToBook() {
        _navigationEvents.value = Event(Destination(Screen.Book))
    }

    val serverType: LiveData<ServerType> =
        eventRepository.observeServerType().asLiveData()

    /**
     * Items without a target screen are ignored. Setup, Room, Server and Settings targets launch
     * setLocked(true), which runs asynchronously, so the destination below can be posted before
     * the lock call finishes.
     */
    fun drawerItemSelected(item: DrawerItem) {
        val target = item.targetScreen ?: return
        if (target == AppDrawerTarget.Setup
            || target == AppDrawerTarget.Room
            || target == AppDrawerTarget.Server
            || target == AppDrawerTarget.Settings
        ) {
            viewModelScope.launch {
                deviceRepository.setLocked(true)
            }
        }
        // The same drawer target can map to different screens depending on the observed server
        // type.
        val screen = target.resolveScreen(serverType.value!!)
        _navigationEvents.value =
            when (device.value?.pin.isNullOrEmpty()) {
                true -> Event(Destination(screen))
                false -> Event(Destination(Screen.Pin, screen))
            }
    }

    fun drawerOpened() {
        // Cancelling first restarts the timer, so repeated opens make drawerReady flip 30 seconds
        // after the latest open.
        drawerJob?.cancel()
        drawerJob = viewModelScope.launch {
            delay(30000)
            drawerReady.value = true
        }
    }

    fun refreshEvents() = viewModelScope.launch {
        // loading brackets the refresh so the view can show progress while refreshEvents suspends.
        _loading.value = true
        eventRepository.refreshEvents()
        _loading.value = false
    }

    /**
     * Single-argument wrapper used by roomStatus; it launches the two-argument updateLeds in
     * viewModelScope for each computed status.
     */
    private fun updateLeds(status: RoomStatus) = viewModelScope.launch {
        updateLeds(status, this@CalendarViewModel)
    }
}
