/*
 * Holds the state behind the event details screen: the loaded event, the room name and event
 * duration derived from it, whether any stored check-in matches that event, and a dismiss signal.
 * Nothing loads until setEvent is called with an id. The repository lookup runs in viewModelScope,
 * and only a found event is published to eventLiveData, which feeds eventDuration and isCheckedIn.
 * A 30-second auto-dismiss timer starts at construction, and each resetAutoDismissTimeout call
 * restarts it. When the timer fires or setDismissed is called, dismissLiveData emits for the
 * screen to act on.
 */
package com.galrelin.fishbowl.ui.details

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.models.CheckIn
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.repositories.CheckInRepository
import com.galrelin.fishbowl.repositories.EventRepository
import com.galrelin.fishbowl.repositories.FishbowlRepository
import org.joda.time.format.DateTimeFormatter as ClockFormatter
import java.text.DateFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DetailsViewModel(
    private val fishbowlRepository: FishbowlRepository,
    private val checkInRepository: CheckInRepository,
    private val eventRepository: EventRepository,
    val clockFormatter: ClockFormatter,
    context: Context
) : ViewModel() {
    /**
     * Handle to the pending auto-dismiss coroutine, kept so that a restart can cancel the previous
     * timer instead of leaving two running.
     */
    private var resetJob: Job? = null
    private val dismissedState = MutableLiveData(false)
    private val eventData = MutableLiveData<com.galrelin.fishbowl.utils.data.Event<String>>()

    val device: LiveData<Device> = fishbowlRepository.observeDevice().asLiveData()
    val dateFormat: LiveData<DateFormat> = device.map { DateFormat.getDateInstance(DateFormat.MEDIUM) }

    private val checkIns: LiveData<List<CheckIn>> = checkInRepository.checkIns
    val deviceName: LiveData<String> = device.map { it.roomName }

    val eventLiveData = MutableLiveData<Event>()
    val eventDuration: LiveData<String> = eventLiveData.map { it.duration.formatDuration(context) }
    /**
     * Recomputes when either source changes: a new check-in list swaps in a fresh mapping over
     * eventLiveData, and a new event reruns the match against the latest list. Nothing emits until
     * both sources hold a value.
     */
    val isCheckedIn: LiveData<Boolean> = checkIns.switchMap { res ->
        eventLiveData.map { isCheckedEvent(res, it) }
    }

    // The name the details bindings read it by.
    fun getIsCheckedIn(): LiveData<Boolean> = isCheckedIn

    /**
     * Linear search by event id: for check-ins with event ids a and b against event b, it returns
     * true on the second pass. An empty list returns false at once.
     */
    private fun isCheckedEvent(checkIns: List<CheckIn>, event: Event): Boolean {
        if (checkIns.isEmpty()) {
            return false
        }

        for (checkIn in checkIns) {
            if (checkIn.eventId == event.id) {
                return true
            }
        }

        return false
    }

    private val _dismissLiveData = MutableLiveData<Boolean>()
    val dismissLiveData: LiveData<Boolean>
        get() = _dismissLiveData

    /**
     * The countdown starts as soon as the view model is created, not when an event loads.
     */
    init {
        resetAutoDismissTimeout()
    }

    fun resetAutoDismissTimeout() {
        resetJob?.cancel()
        resetJob = viewModelScope.launch {
            delay(30000) // 30 seconds
            // viewModelScope runs on the main thread, so the value is assigned directly rather
            // than posted.
            _dismissLiveData.value = true
        }
    }

    fun setEvent(eventId: String) = viewModelScope.launch {
        val event = eventRepository.findEventById(eventId)
        // An unknown id leaves eventLiveData unchanged, so the previous event, or none, stays in
        // place.
        if (event != null) {
            eventLiveData.value = event
        }
    }

    /**
     * Callers can emit false as well as true, but only true makes the fragment dismiss. The
     * running timer is not cancelled here.
     */
    fun setDismissed(dismiss: Boolean) {
        _dismissLiveData.value = dismiss
    }
}
