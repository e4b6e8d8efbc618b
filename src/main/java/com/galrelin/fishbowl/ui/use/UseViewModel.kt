/*
 * Backs a screen that books an event starting now for a length the user picks. It turns the
 * repository's event stream into LiveData and takes the second event returned by splitEvents. That
 * event's start limits a list of up to four duration choices, which feeds the text and visibility
 * of four choice slots. useClicked checks the title and the chosen duration, then creates the
 * event from the current time. It then posts a failure message or sets dismissed.
 */
package com.galrelin.fishbowl.ui.use

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.repositories.ErrorRepository
import com.galrelin.fishbowl.repositories.EventRepository
import com.galrelin.fishbowl.repositories.FishbowlRepository
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.data.timeOut
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.models.RequestType
import com.galrelin.fishbowl.utils.getCurrentAndNextEvent as splitEvents
import org.joda.time.Minutes as DateTimeRange
import org.joda.time.DateTime as DateTimeValue
import kotlinx.coroutines.launch

class UseViewModel(
    private val fishbowlRepository: FishbowlRepository,
    private val eventRepository: EventRepository,
    private val errorRepository: ErrorRepository
) : ViewModel() {
    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private val _navigation = MutableLiveData<Event<Destination>>()
    val navigation: LiveData<Event<Destination>> = _navigation

    private val _message = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>> = _message

    val timedOut = timeOut(30_000L)
    val device = fishbowlRepository.observeDevice().asLiveData()
    private val events = eventRepository.observeEvents().asLiveData()
    val title = MutableLiveData<String>()
    val selectedIndex = MutableLiveData(0)
    private val enabled = MutableLiveData(false)

    private val _dismissed = MutableLiveData<Boolean>()
    val dismissed: LiveData<Boolean> = _dismissed

    private val activeEvent = events.map { splitEvents(it).first }
    private val currentEvent = events.map { splitEvents(it).second }

    fun setDismissed(dismiss: Boolean) {
        _dismissed.value = dismiss
    }

    /**
     * Recomputed only when the event list emits, because "now" is read inside calculateDurations.
     * The choices do not shrink as time passes until events change.
     */
    val durations = events.switchMap { currentEvent.map { e -> calculateDurations(e) } }
    /**
     * Each text and shown pair reads one index. For durations [15, 30, 40], the third slot shows
     * "40 min" and the fourth is hidden.
     */
    val firstDurationText = durations.map { if (it.size > 0) "${it[0]} min" else "" }
    val firstDurationShown = durations.map { it.size > 0 }
    val secondDurationText = durations.map { if (it.size > 1) "${it[1]} min" else "" }
    val secondDurationShown = durations.map { it.size > 1 }
    val thirdDurationText = durations.map { if (it.size > 2) "${it[2]} min" else "" }
    val thirdDurationShown = durations.map { it.size > 2 }
    val fourthDurationText = durations.map { if (it.size > 3) "${it[3]} min" else "" }
    val fourthDurationShown = durations.map { it.size > 3 }

    fun navigateToBook() {
        _navigation.value = Event(Destination(Screen.Book))
    }

    fun useClicked() = viewModelScope.launch {
        errorRepository.addLog("Attempting to create event", RequestType.EVENT_CREATE, level = LogLevel.DEBUG)

        val eventTitle = title.value.orEmpty()
        if (eventTitle.isEmpty()) {
            _message.value = Event("Please provide a booking title.")
            return@launch
        }

        // If durations has not emitted yet, size is null, so this check passes and the duration
        // below falls back to 0.
        val size = durations.value?.size
        if (size == 0) {
            return@launch
        }

        // A missing selectedIndex falls back to the first choice.
        val duration = durations.value?.get(selectedIndex.value ?: 0) ?: 0
        val currentTime = DateTimeValue()
        val endTime = currentTime.plusMinutes(duration)

        // Loading is true only while createEvent is being awaited.
        _loading.value = true
        val response = eventRepository.createEvent(currentTime, endTime, eventTitle)
        _loading.value = false

        // Any outcome other than Failure counts as success and dismisses the screen.
        if (response is Outcome.Failure) {
            _message.value = Event(response.message)
        } else {
            setDismissed(true)
        }
    }

    fun selectDuration(index: Int) {
        // The view passes a 1-based index, so selectDuration(1) picks durations[0].
        selectedIndex.value = index - 1
    }

    companion object {
        // Up to four durations that end before the event starts, or within the next hour when there is none.
        private fun calculateDurations(event: com.galrelin.fishbowl.models.Event?): ArrayList<Int> {
            val options = ArrayList<Int>()
            val durations = ArrayList<Int>()
            val now = DateTimeValue()
            // With no event, the limit is one hour ahead, so timeUntilNext is 60.
            val endTime = event?.start ?: now.plusHours(1)
            // Whole minutes, truncated. The value is zero or negative once the event start is now
            // or past.
            val timeUntilNext = DateTimeRange.minutesBetween(now, endTime).minutes

            options.add(15)
            options.add(30)
            options.add(45)
            options.add(60)
            // The exact gap becomes the last candidate. A gap of 40 gives candidates 15, 30, 45,
            // 60, 40, which filter to [15, 30, 40]. A gap of 10 gives [10], and a gap of 0 gives
            // [].
            if (timeUntilNext > 0) {
                options.add(timeUntilNext)
            }

            for (option in options) {
                // Candidates are kept in list order up to four. With a gap of 60, the result is
                // [15, 30, 45, 60] and the extra 60 is dropped by the cap.
                if (option <= timeUntilNext && durations.size < 4) {
                    durations.add(option)
                }
            }

            return durations
        }
    }
}
