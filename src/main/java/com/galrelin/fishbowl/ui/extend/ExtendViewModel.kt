/*
 * Backs the screen for extending the current event. It derives up to four extension lengths that
 * fit before the next event and exposes each as text plus an enabled flag for four buttons.
 * Choosing a length records the slot and restarts a thirty-second dismiss timer. Extending calls
 * the event repository, then either dismisses the screen or posts an error message.
 */
package com.galrelin.fishbowl.ui.extend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.repositories.ErrorRepository
import com.galrelin.fishbowl.repositories.EventRepository
import com.galrelin.fishbowl.repositories.FishbowlRepository
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.getCurrentAndNextEvent as firstAndLast
import com.galrelin.fishbowl.utils.models.RequestType
import org.joda.time.DateTime
import org.joda.time.Minutes
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExtendViewModel(
    private val fishbowlRepository: FishbowlRepository,
    private val eventRepository: EventRepository,
    val errorRepository: ErrorRepository,
) : ViewModel() {

    private val loading = MutableLiveData(false)
    private val errorEvent = MutableLiveData<com.galrelin.fishbowl.utils.data.Event<String>>()

    private val device = fishbowlRepository.observeDevice().asLiveData()
    private val events = eventRepository.observeEvents().asLiveData()

    private var statusText = MutableLiveData<String>()
    var selectedIndex = MutableLiveData(0)
        private set
    private val busy = MutableLiveData(false)

    private val dismissed = MutableLiveData<Boolean>()
    /**
     * Keeps the pending timer so a later reset can cancel it before starting another.
     */
    private var autoDismissJob: Job? = null

    init {
        // Starts the timer at creation, so the screen closes even if it is never touched.
        resetAutoDismissTimeout()
    }

    fun getLoading(): LiveData<Boolean> = loading

    fun getErrorEvent(): LiveData<com.galrelin.fishbowl.utils.data.Event<String>> = errorEvent

    fun getDismissed(): LiveData<Boolean> = dismissed

    // Dismisses the screen after 30 seconds without interaction
    fun resetAutoDismissTimeout() {
        // Cancelling first keeps at most one timer pending, so every interaction moves dismissal
        // to thirty seconds after the latest call; the job also ends when viewModelScope is
        // cleared.
        autoDismissJob?.cancel()
        autoDismissJob = viewModelScope.launch {
            delay(30000L)
            dismissed.value = true
        }
    }

    fun setDismissed(dismiss: Boolean) {
        dismissed.value = dismiss
    }

    val firstEvent: LiveData<Event?> = events.map {
        // The first component of the pair is the event that extendClicked extends.
        val (first) = firstAndLast(it)
        return@map first
    }

    private val lastEvent: LiveData<Event?> = events.map {
        val (_, last) = firstAndLast(it)
        return@map last
    }

    // Up to four extension lengths in minutes that fit before the next event
    val durationOptions: LiveData<ArrayList<Int>> = firstEvent.switchMap { event ->
        lastEvent.map { futureEvent ->
            val result = ArrayList<Int>()
            val durationPresets = ArrayList<Int>()

            // With no later event the window runs to one day from now; with no current event it
            // starts now.
            val fbTo = futureEvent?.start ?: DateTime().plusDays(1)
            val fbFrom = event?.end ?: DateTime()
            val fbDuration = Minutes.minutesBetween(fbFrom, fbTo).minutes

            durationPresets.add(15)
            durationPresets.add(30)
            durationPresets.add(45)
            durationPresets.add(60)
            // The full gap comes after the presets, so a 40-minute gap yields 15, 30, 40; a
            // 70-minute gap yields 15, 30, 45, 60; a 10-minute gap yields only 10.
            if (fbDuration > 0) durationPresets.add(fbDuration)
            for (d in durationPresets) {
                // A gap of zero or less leaves the list empty, which disables all four buttons.
                if (d <= fbDuration && result.size < 4) result.add(d)
            }
            return@map result
        }
    }

    /**
     * A slot past the end of the list shows an empty string, and its Enabled flag is false.
     */
    val option1Text = durationOptions.map { list ->
        if (list.size > 0) list[0].toString() else ""
    }
    val option1Enabled: LiveData<Boolean> = durationOptions.map { list ->
        list.size > 0
    }
    val option2Text = durationOptions.map { list ->
        if (list.size > 1) list[1].toString() else ""
    }
    val option2Enabled: LiveData<Boolean> = durationOptions.map { list ->
        list.size > 1
    }
    val option3Text = durationOptions.map { list ->
        if (list.size > 2) list[2].toString() else ""
    }
    val option3Enabled: LiveData<Boolean> = durationOptions.map { list ->
        list.size > 2
    }
    val option4Text = durationOptions.map { list ->
        if (list.size > 3) list[3].toString() else ""
    }
    val option4Enabled: LiveData<Boolean> = durationOptions.map { list ->
        list.size > 3
    }


    fun selectDuration(index: Int) {
        // Buttons are numbered from 1 and the list from 0, so option 1 selects index 0.
        selectedIndex.value = index - 1
        resetAutoDismissTimeout()
    }

    // The name the extend bindings call it by.
    fun extendEvent() = extendClicked()

    /**
     * The attempt is logged even when the checks below end the coroutine early.
     */
    fun extendClicked() = viewModelScope.launch {
        errorRepository.addLog(
            "Attempting to extend event",
            RequestType.EVENT_EXTEND,
            level = LogLevel.DEBUG
        )
        // Nothing is extended without a current event or with an empty option list.
        val current = firstEvent.value ?: return@launch
        if (durationOptions.value?.size == 0) return@launch

        // A null selection falls back to the first option.
        val durationMinutes =
            durationOptions.value?.get(selectedIndex.value ?: 0) ?: 0

        loading.value = true
        val result = eventRepository.extendEvent(current, durationMinutes)
        loading.value = false
        // Any outcome other than Failure counts as success and closes the screen.
        when (result) {
            is Outcome.Failure -> {
                errorEvent.value = com.galrelin.fishbowl.utils.data.Event(result.message)
            }

            else -> {
                setDismissed(true)
            }
        }
    }
}
