/*
 * Holds the state of the device settings screen. It reads the current Device once from the
 * repository and turns it into an ordered list of ConfigItem rows whose callbacks edit that same
 * Device object. saveConfig then writes the object back. Loading happens in init and loadConfig
 * through fetchConfig, which sets device and configItems together. Setters and edit callbacks
 * change fields on the held Device in place without posting a new value, so those edits leave the
 * view model only when saveConfig sends the object. Navigation, messages and alerts go out as
 * Event values on separate LiveData streams.
 */
package com.galrelin.fishbowl.ui.config

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.repositories.ErrorRepository
import com.galrelin.fishbowl.repositories.FishbowlRepository
import com.galrelin.fishbowl.repositories.LocalSettingsRepository
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.models.RequestType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber as Log

/**
 * The Context is used only to read string resources while building rows.
 */
class ConfigurationViewModel(
    private val context: Context,
    private val localSettingsRepository: LocalSettingsRepository,
    private val fishbowlRepository: FishbowlRepository,
    private val errorRepository: ErrorRepository
) : ViewModel() {

    /**
     * Holds the one Device object that all setters, edit callbacks and saveConfig share. It stays
     * null until fetchConfig finishes, and it stays null if the repository yields no device.
     */
    private val _device = MutableLiveData<Device?>(null)
    private val _configItems = MutableLiveData<List<ConfigItem>>()
    private val _messageEvents = MutableLiveData<Event<String>>()
    private val _alertEvents = MutableLiveData<Event<Pair<String, String>>>()
    private val _navigationEvents = MutableLiveData<Event<Destination>>()

    /**
     * This is exposed with its mutable type, so outside code can also replace the held Device.
     * saveConfig sends whatever object is current at the moment it runs.
     */
    val device: MutableLiveData<Device?> = _device
    val configItems: LiveData<List<ConfigItem>> = _configItems
    val messageEvents: LiveData<Event<String>> = _messageEvents
    val alertEvents: LiveData<Event<Pair<String, String>>> = _alertEvents
    val navigationEvents: LiveData<Event<Destination>> = _navigationEvents

    /**
     * Starts the first load as soon as the view model is created, so device and configItems stay
     * empty until that coroutine sets them.
     */
    init {
        fetchConfig()
    }

    /**
     * Replaces the held Device with the repository's current one and rebuilds every row from it;
     * the returned Job lets a caller wait for or cancel the reload.
     */
    fun loadConfig(): Job {
        return fetchConfig()
    }

    /**
     * Sends the held Device to the repository and routes on the outcome. A failure posts its
     * message. A success navigates to the screen chosen by the layoutType in the returned device,
     * not the one held here. The header loading flag is set before the call and cleared in both
     * branches.
     */
    fun saveConfig(): Job = viewModelScope.launch {
        // When no device has loaded yet, nothing is sent and the header loading flag is left
        // alone.
        val current = _device.value ?: return@launch
        setHeaderLoading(true)
        errorRepository.addLog("Updating settings from device", RequestType.SETTINGS, null, null, LogLevel.DEBUG)
        when (val result = fishbowlRepository.saveDevice(current)) {
            is Outcome.Failure -> {
                setHeaderLoading(false)
                Log.d(result.message)
                // The failure message from the repository is shown to the user as it is.
                _messageEvents.value = Event(result.message)
                // A 401 code also sends the user to the link screen, in addition to showing the
                // message.
                if (result.code == 401) {
                    _navigationEvents.value = Event(Destination(Screen.Link))
                }
            }
            is Outcome.Success -> {
                setHeaderLoading(false)
                Log.d(result.value.toString())
                // Example: a returned layoutType of 1 opens Modern; 0 or any other value opens
                // Classic.
                if (result.value.layoutType == 1) {
                    _navigationEvents.value = Event(Destination(Screen.Modern))
                } else {
                    _navigationEvents.value = Event(Destination(Screen.Classic))
                }
            }
        }
    }

    fun openGlossary() {
        // Opens the web screen on a fixed settings glossary page.
        _navigationEvents.value = Event(Destination(Screen.Web, "https://vendor.example/docs/manage/settings-glossary"))
    }

    fun navigateToSleepSettings() {
        _navigationEvents.value = Event(Destination(Screen.SleepSettings))
    }

    fun navigateToCheckInSettings() {
        _navigationEvents.value = Event(Destination(Screen.CheckInSettings))
    }

    fun navigateToLogo() {
        _navigationEvents.value = Event(Destination(Screen.Logo))
    }

    fun navigateToColorScheme() {
        _navigationEvents.value = Event(Destination(Screen.ColorScheme))
    }

    // Layout type 0 is the classic screen, 1 the modern one.
    fun setLayoutType(classic: Boolean) {
        // The Device is changed in place and no new value is posted, so observers are not told and
        // the rows are not rebuilt. The change reaches the repository only through saveConfig.
        // Nothing happens while the device is null.
        _device.value?.layoutType = if (classic) 0 else 1
    }

    /**
     * Like setLayoutType, this edits the held Device in place and does nothing while it is null;
     * the same holds for the setters below.
     */
    fun setAllowUse(enabled: Boolean) {
        _device.value?.allowUse = enabled
    }

    fun setAllowEnd(enabled: Boolean) {
        _device.value?.allowEnd = enabled
    }

    fun setAllowExtend(enabled: Boolean) {
        _device.value?.allowExtend = enabled
    }

    fun setIgnoreAllDay(ignore: Boolean) {
        _device.value?.ignoreAllDayEvents = ignore
    }

    fun setShowOrganizerInfo(show: Boolean) {
        _device.value?.showOrganizerInfo = show
    }

    fun setShowAttendeeInfo(show: Boolean) {
        _device.value?.showAttendeeInfo = show
    }

    fun setShowEventTitles(show: Boolean) {
        _device.value?.showEventTitles = show
    }

    /**
     * Posts the title and message as one pair, so the screen receives both in a single alert
     * event.
     */
    fun showAlert(title: String, message: String) {
        _alertEvents.value = Event(Pair(title, message))
    }

    /**
     * Takes only the first value the repository's device flow emits and then stops collecting, so
     * later device changes do not reach this screen until loadConfig runs again. A null device
     * still sets configItems, to the header-only list.
     */
    private fun fetchConfig(): Job = viewModelScope.launch {
        val device = fishbowlRepository.observeDevice().first()
        _device.value = device
        _configItems.value = buildConfigItems(device)
    }

    private fun setHeaderLoading(loading: Boolean) {
        // Returns without change when no rows have been built yet. The copy leaves the current
        // list untouched, and the edited copy is posted as the new value.
        val items = _configItems.value?.toMutableList() ?: return
        // Only the first Header row is updated. When no Header exists, the list is left as it is
        // and nothing is posted.
        val headerIndex = items.indexOfFirst { it is ConfigItem.Header }
        if (headerIndex >= 0) {
            // Example: for a list of Header, Heading and Chip, index 0 is replaced by a copy with
            // the new loading flag, and the other rows keep their objects.
            items[headerIndex] = (items[headerIndex] as ConfigItem.Header).copy(loading = loading)
            _configItems.value = items
        }
    }

    /**
     * Builds the rows in display order from one Device. With no device, only the header row is
     * returned, so the screen shows the title and instructions and nothing to edit. The soon-busy
     * field shows a numeric stored value as whole minutes: "15.0" becomes 15.0, then 15, then
     * "15", and "7.9" shows as "7". A non-numeric value such as "abc" shows as stored, and null
     * shows as an empty field.
     */
    private fun buildConfigItems(device: Device?): List<ConfigItem> {
        if (device == null) {
            return listOf(
                ConfigItem.Header(
                    title = context.getString(R.string.section_config_title),
                    subtitle = context.getString(R.string.section_config_instructions),
                    loading = false
                )
            )
        }
        // On layout_type the right choice means classic: layoutType 0 selects right, tapping right
        // calls setLayoutType(true), which stores 0, and tapping left stores 1. Every other chip
        // puts on at the right. The ignore_all_day_events chip compares with true, so any value
        // other than true shows as off. Edit callbacks write typed text straight onto the captured
        // Device, the same object held in device, so rows are not rebuilt as the user types.
        return listOf(
            ConfigItem.Header(
                title = context.getString(R.string.section_config_title),
                subtitle = context.getString(R.string.section_config_instructions),
                loading = false
            ),
            ConfigItem.Heading(
                key = "heading_style",
                title = context.getString(R.string.setting_group_style)
            ),
            ConfigItem.Chip(
                key = "layout_type",
                title = context.getString(R.string.setting_label_layout),
                leftLabel = context.getString(R.string.setting_description_layout),
                rightLabel = context.getString(R.string.setting_sublabel_layout),
                selectedIsRight = device.layoutType == 0,
                onLeft = { setLayoutType(false) },
                onRight = { setLayoutType(true) }
            ),
            ConfigItem.Button(
                key = "logo",
                title = context.getString(R.string.setting_label_logo),
                onClick = { navigateToLogo() }
            ),
            ConfigItem.Button(
                key = "color_scheme",
                title = context.getString(R.string.setting_label_color),
                onClick = { navigateToColorScheme() }
            ),
            ConfigItem.Heading(
                key = "heading_display",
                title = context.getString(R.string.setting_group_display)
            ),
            ConfigItem.Edit(
                key = "room_name",
                title = context.getString(R.string.setting_label_name),
                value = device.roomName.orEmpty(),
                onValueChange = { device.roomName = it }
            ),
            ConfigItem.MultilineEdit(
                key = "room_description",
                title = context.getString(R.string.setting_label_description),
                value = device.roomDescription.orEmpty(),
                onValueChange = { device.roomDescription = it }
            ),
            ConfigItem.Chip(
                key = "allow_use",
                title = context.getString(R.string.setting_label_on_demand),
                leftLabel = context.getString(R.string.setting_option_off),
                rightLabel = context.getString(R.string.setting_option_on),
                selectedIsRight = device.allowUse,
                onLeft = { setAllowUse(false) },
                onRight = { setAllowUse(true) },
                sheetTitle = context.getString(R.string.setting_label_on_demand),
                sheetBody = context.getString(R.string.setting_description_on_demand)
            ),
            ConfigItem.Edit(
                key = "default_booking_text",
                title = context.getString(R.string.setting_label_default_name),
                value = device.defaultBookingText.orEmpty(),
                onValueChange = { device.defaultBookingText = it }
            ),
            ConfigItem.Chip(
                key = "allow_end",
                title = context.getString(R.string.setting_label_end),
                leftLabel = context.getString(R.string.setting_option_off),
                rightLabel = context.getString(R.string.setting_option_on),
                selectedIsRight = device.allowEnd,
                onLeft = { setAllowEnd(false) },
                onRight = { setAllowEnd(true) },
                sheetTitle = context.getString(R.string.setting_label_end),
                sheetBody = context.getString(R.string.setting_description_end)
            ),
            ConfigItem.Chip(
                key = "allow_extend",
                title = context.getString(R.string.setting_label_extend),
                leftLabel = context.getString(R.string.setting_option_off),
                rightLabel = context.getString(R.string.setting_option_on),
                selectedIsRight = device.allowExtend,
                onLeft = { setAllowExtend(false) },
                onRight = { setAllowExtend(true) },
                sheetTitle = context.getString(R.string.setting_label_extend),
                sheetBody = context.getString(R.string.setting_description_extend)
            ),
            ConfigItem.Edit(
                key = "soon_busy_minutes",
                title = context.getString(R.string.setting_label_soon_busy),
                // Shown as whole minutes when the stored value is numeric, else as stored.
                value = device.soonBusyBeforeMinutes?.toDoubleOrNull()?.toInt()?.toString() ?: device.soonBusyBeforeMinutes.orEmpty(),
                onValueChange = { device.soonBusyBeforeMinutes = it },
                sheetTitle = context.getString(R.string.setting_label_soon_busy),
                sheetBody = context.getString(R.string.setting_description_soon_busy),
                minValue = 2,
                maxValue = 1440
            ),
            ConfigItem.Heading(
                key = "heading_privacy",
                title = context.getString(R.string.setting_group_privacy)
            ),
            ConfigItem.Chip(
                key = "show_organizer_info",
                title = context.getString(R.string.setting_label_organizer_info),
                leftLabel = context.getString(R.string.setting_option_off),
                rightLabel = context.getString(R.string.setting_option_on),
                selectedIsRight = device.showOrganizerInfo,
                onLeft = { setShowOrganizerInfo(false) },
                onRight = { setShowOrganizerInfo(true) },
                sheetTitle = context.getString(R.string.setting_label_organizer_info),
                sheetBody = context.getString(R.string.setting_description_organizer_info)
            ),
            ConfigItem.Chip(
                key = "show_attendee_info",
                title = context.getString(R.string.setting_label_attendee_info),
                leftLabel = context.getString(R.string.setting_option_off),
                rightLabel = context.getString(R.string.setting_option_on),
                selectedIsRight = device.showAttendeeInfo,
                onLeft = { setShowAttendeeInfo(false) },
                onRight = { setShowAttendeeInfo(true) },
                sheetTitle = context.getString(R.string.setting_label_attendee_info),
                sheetBody = context.getString(R.string.setting_description_attendee_info)
            ),
            ConfigItem.Chip(
                key = "show_event_titles",
                title = context.getString(R.string.setting_label_titles),
                leftLabel = context.getString(R.string.setting_option_off),
                rightLabel = context.getString(R.string.setting_option_on),
                selectedIsRight = device.showEventTitles,
                onLeft = { setShowEventTitles(false) },
                onRight = { setShowEventTitles(true) },
                sheetTitle = context.getString(R.string.setting_label_titles),
                sheetBody = context.getString(R.string.setting_description_titles)
            ),
            ConfigItem.Chip(
                key = "ignore_all_day_events",
                title = context.getString(R.string.setting_label_all_day),
                leftLabel = context.getString(R.string.setting_option_off),
                rightLabel = context.getString(R.string.setting_option_on),
                selectedIsRight = device.ignoreAllDayEvents == true,
                onLeft = { setIgnoreAllDay(false) },
                onRight = { setIgnoreAllDay(true) },
                sheetTitle = context.getString(R.string.setting_label_all_day),
                sheetBody = context.getString(R.string.setting_description_all_day)
            ),
            ConfigItem.Heading(
                key = "heading_security",
                title = context.getString(R.string.setting_group_security)
            ),
            ConfigItem.Edit(
                key = "pin",
                title = context.getString(R.string.setting_label_pin),
                value = device.pin.orEmpty(),
                onValueChange = { device.pin = it },
                sheetTitle = context.getString(R.string.setting_label_pin),
                sheetBody = context.getString(R.string.setting_description_pin)
            ),
            ConfigItem.Heading(
                key = "heading_extra",
                title = context.getString(R.string.setting_group_extra)
            ),
            ConfigItem.Button(
                key = "power_saving",
                title = context.getString(R.string.setting_label_sleep),
                onClick = { navigateToSleepSettings() },
                sheetTitle = context.getString(R.string.setting_label_sleep),
                sheetBody = context.getString(R.string.setting_description_sleep)
            ),
            ConfigItem.Button(
                key = "check_in",
                title = context.getString(R.string.setting_label_check_in),
                onClick = { navigateToCheckInSettings() },
                sheetTitle = context.getString(R.string.setting_label_check_in),
                sheetBody = context.getString(R.string.setting_description_check_in)
            )
        )
    }
}
