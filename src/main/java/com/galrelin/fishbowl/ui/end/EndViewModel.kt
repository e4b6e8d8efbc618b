/*
 * Backs the screen for ending the current event. It derives that event from the repository's event
 * stream, sends the end request for it, and exposes loading, one-shot error and dismiss signals as
 * LiveData. A thirty-second timer started at construction sets dismiss to true unless it is
 * restarted, and a successful end also sets dismiss.
 */
package com.galrelin.fishbowl.ui.end

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.repositories.ErrorRepository
import com.galrelin.fishbowl.repositories.EventRepository
import com.galrelin.fishbowl.repositories.FishbowlRepository
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.getCurrentAndNextEvent
import com.galrelin.fishbowl.utils.models.RequestType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EndViewModel(
    private val fishbowlRepository: FishbowlRepository,
    private val eventRepository: EventRepository,
    val errorRepository: ErrorRepository
): ViewModel() {

    private val _loading = MutableLiveData(false)
    private val _errorEvent = MutableLiveData<Event<String>>()
    private val device: LiveData<Device> = fishbowlRepository.observeDevice().asLiveData()
    private val events = eventRepository.observeEvents().asLiveData()
    private var autoDismissJob: Job? = null
    private val _dismiss = MutableLiveData<Boolean>()

    /**
     * The value is taken from the first element of the pair. A mapped LiveData only computes while
     * it has an active observer, so its value stays null until the screen observes it.
     */
    val currentEvent: LiveData<com.galrelin.fishbowl.models.Event?> = events.map {
        getCurrentAndNextEvent(it).first
    }

    val loading: LiveData<Boolean>
        get() = _loading

    val errorEvent: LiveData<Event<String>>
        get() = _errorEvent

    val dismiss: LiveData<Boolean>
        get() = _dismiss

    fun endClicked() = viewModelScope.launch {
        errorRepository.addLog("Attempting to end event", requestType = RequestType.EVENT_END ,level = LogLevel.DEBUG)
        // With no current event, or no observer yet, the click is only logged. Loading and dismiss
        // stay unchanged.
        val event = currentEvent.value ?: return@launch

        _loading.value = true
        val result = eventRepository.endEvent(event)
        _loading.value = false

        // Any outcome other than Failure counts as success and dismisses the screen.
        when (result) {
            is Outcome.Failure -> _errorEvent.value = Event(result.message)
            else -> setDismiss(true)
        }
    }

    /**
     * This block runs after the property initializers above. That way autoDismissJob is already
     * null and is not reset after the timer starts.
     */
    init {
        resetAutoDismissTimeout()
    }

    fun resetAutoDismissTimeout() {
        // Cancelling the previous job keeps one timer running, so each call restarts the full
        // thirty seconds.
        autoDismissJob?.cancel()

        autoDismissJob = viewModelScope.launch {
            // Dismiss automatically after 30 seconds
            delay(30000L)

            _dismiss.value = true
        }
    }

    /**
     * Setting false does not cancel the pending timer.
     */
    fun setDismiss(dismiss: Boolean) {
        _dismiss.value = dismiss
    }


}
