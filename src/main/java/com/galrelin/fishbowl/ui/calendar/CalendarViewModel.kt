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
import com.galrelin.fishbowl.utils.currentAndNextEvent
import com.galrelin.fishbowl.utils.findAvailableSlot
import com.galrelin.fishbowl.utils.minutesUntil
import com.galrelin.fishbowl.utils.minutesUntilStart
import com.galrelin.fishbowl.utils.nextWakeTime
import com.galrelin.fishbowl.utils.parseTime
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.models.RequestType
import com.galrelin.fishbowl.utils.models.RoomStatus
import com.galrelin.fishbowl.utils.models.ServerType
import i7.b_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logcat.logcat
import timber.log.Timber as a_2
import java.text.DateFormat

class CalendarViewModel(
    fishbowlRepository: DeviceInterface,
    eventRepository: EventRepositoryInterface,
    errorRepository: ErrorRepositoryInterface,
    currentStateManager: CurrentStateManager,
    checkInRepository: CheckInRepository,
    analyticsRepository: AnalyticsRepository,
    timeManager: TimeInterface,
    val clockFormatter: b_2,
    val hardwareInterface: HardwareInterface,
    private val kioskManager: KioskManager
) : ViewModel() {
    private val deviceRepository = fishbowlRepository
    private val eventRepository = eventRepository
    val errorRepository = errorRepository
    private var outOfDate = false

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean>
        get() = _loading
    private val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)
    val timeText = timeManager.observeTime().asLiveData().map { clockFormatter.i(it) }
    val currentTime = timeManager.observeCurrentTime().asLiveData()
    val dateText = timeManager.observeTime().asLiveData().map { dateFormat.format(it.r()) }
    private val busy = MutableLiveData(false)
    private val messageEvents = MutableLiveData<Event<String>>()
    private val _navigationEvents = MutableLiveData<Event<Destination>>()
    val navigationEvents: LiveData<Event<Destination>>
        get() = _navigationEvents

    val outOfDateSignal: LiveData<Unit> = currentStateManager.observeOutOfDate().map {
        if (it.first || it.second) {
            outOfDate = true
            viewModelScope.launch {
                outOfDateInfoState(this@CalendarViewModel)
            }
            _navigationEvents.value = Event(Destination(Screen.Error))
        }
    }

    val analyticsResult: LiveData<Unit> = analyticsRepository.observeResult().map {
        a_2.d("analytics result returned")
    }

    val eventOutcome = eventRepository.eventOutcome()

    val device = deviceRepository.observeDevice().asLiveData()
    val events = eventRepository.observeEvents().asLiveData()
    val eventsOutcome = eventRepository.observeEventOutcomes().asLiveData()
    val deviceOutcome = deviceRepository.observeOutcome().asLiveData()

    val deviceErrorSignal: LiveData<Unit> = deviceOutcome.map {
        if (it is Outcome.Failure && it.code == 401) {
            viewModelScope.launch {
                deviceErrorState(this@CalendarViewModel)
            }
        }
    }

    val currentEvent = events.switchMap { value: List<CalendarEvent> ->
        currentTime.map {
            logcat { "state updated" }
            value.currentAndNextEvent().first
        }
    }
    private val nextEvent = events.switchMap { value: List<CalendarEvent> ->
        currentTime.map {
            value.currentAndNextEvent().second
        }
    }
    val displayedEvent = currentEvent.switchMap { value: CalendarEvent? ->
        nextEvent.map {
            value ?: it
        }
    }
    val hasCurrentEvent = currentEvent.map { it != null }
    val eventTimeRange = currentEvent.map { value: CalendarEvent? ->
        if (value != null) {
            clockFormatter.i(value.start) +
                    " - " + clockFormatter.i(value.end)
        } else ""
    }
    val eventName = currentEvent.switchMap { value: CalendarEvent? ->
        device.map {
            if (value != null && it.showEventTitles) {
                value.title
            } else ""
        }
    }
    var canBook = hasCurrentEvent.switchMap { value: Boolean ->
        device.map {
            nextEvent.value.minutesUntilStart()
            !value && it.isAllowBookNow
        }
    }
        private set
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
    var canEditSettings = device.switchMap { value: Device ->
        canBook.map {
            !it && value.isAllowBookInFuture
        }
    }
        private set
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

    val statusHeadline = roomStatus.switchMap { value: RoomStatus ->
        device.map {
            when (value) {
                RoomStatus.FREE -> it.colorFreeBackground
                RoomStatus.BUSY -> it.roomName
                RoomStatus.BUSY_SOON -> it.colorSoonBackground
            }
        }
    }

    val statusDetail = roomStatus.switchMap { value: RoomStatus ->
        device.map {
            when (value) {
                RoomStatus.FREE -> it.freeBackgroundImage
                RoomStatus.BUSY -> it.busyBackgroundImage
                RoomStatus.BUSY_SOON -> it.soonBusyBackgroundImage
            }
        }
    }

    val statusMessage = roomStatus.switchMap { value: RoomStatus ->
        device.map {
            when (value) {
                RoomStatus.FREE -> it.freeText
                RoomStatus.BUSY -> it.busyText
                RoomStatus.BUSY_SOON -> it.soonBusyText
            }
        }
    }

    val statusNote = roomStatus.switchMap { value: RoomStatus ->
        device.map {
            when (value) {
                RoomStatus.BUSY -> it.busySubText
                RoomStatus.FREE -> it.freeSubText
                else -> it.soonBusySubText
            }
        }
    }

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
        nextWakeTime(it.wakeTime.parseTime(), it.sleepOnWeekends)
    }
    private val sleepEnabled = device.map { it.isSleepEnabled }
    private var wakeTime = wakeTimeSource.switchMap { value: d7.b_2 ->
        sleepEnabled.map {
            if (it) value else null
        }
    }

    val shouldSleep = device.map {
        a_2.d("sleepEnabled: ${it.isSleepEnabled}")
        if (it.isSleepEnabled) {
            val sleepTimeLocal = it.sleepTime.parseTime()
            a_2.d("sleepTimeLocal: $sleepTimeLocal")
            a_2.d("shouldSleep: ${d7.b_2().m(sleepTimeLocal)}")
            if (d7.b_2().m(sleepTimeLocal)) {
                viewModelScope.launch {
                    shouldSleepState(this@CalendarViewModel)
                }
            }
            d7.b_2().m(sleepTimeLocal)
        } else false
    }

    var drawerReady = MutableLiveData(false)
        private set
    var checkInEvent = checkInRepository.observeCheckInEvent()
        private set
    private var drawerJob: Job? = null

    fun cancelDrawerJob() = drawerJob?.cancel()

    fun turnOffDeviceWithDelay(view: View) = viewModelScope.launch {
        hardwareInterface.turnOffWithDelay(view)
    }

    fun unlockSettings() {
        viewModelScope.launch {
            deviceRepository.setSettingsLocked(false)
        }
    }

    fun backPressed() {
        if (kioskManager.isDeviceOwner() &&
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
        hardwareInterface.clearLeds()
    }

    fun navigateToDetails(event: CalendarEvent?) {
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

    fun drawerItemSelected(item: DrawerItem) {
        val target = item.target ?: return
        if (target == AppDrawerTarget.Setup
            || target == AppDrawerTarget.Room
            || target == AppDrawerTarget.Server
            || target == AppDrawerTarget.Settings
        ) {
            viewModelScope.launch {
                deviceRepository.setSettingsLocked(true)
            }
        }
        val screen = resolveScreen(target, serverType.value!!)
        _navigationEvents.value =
            when (device.value?.pin.isNullOrEmpty()) {
                true -> Event(Destination(screen))
                false -> Event(Destination(Screen.Pin, screen))
            }
    }

    fun drawerOpened() {
        drawerJob?.cancel()
        drawerJob = viewModelScope.launch {
            delay(30000)
            drawerReady.value = true
        }
    }

    fun refreshEvents() = viewModelScope.launch {
        _loading.value = true
        eventRepository.refreshEvents()
        _loading.value = false
    }

    private fun updateLeds(status: RoomStatus) = viewModelScope.launch {
        updateLedsState(status, this@CalendarViewModel)
    }
}
