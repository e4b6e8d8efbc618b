/*
 * Drives a check-in screen from two events held by CheckInRepository: the one to check in and the
 * one to cancel. On each tick of timeManager.timeUpdates it recomputes how far now is from the end
 * of the current event's check-in window, exposed as milliseconds, as HH:mm:ss text and as an
 * overdue flag. checkInEvent and endEvent run in viewModelScope, raise checkingIn (also read as
 * loading) while busy, and set dismissed when done. endEvent failures surface once through
 * messages.
 */
package com.galrelin.fishbowl.ui.check_in

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.repositories.CheckInRepository
import com.galrelin.fishbowl.repositories.EventRepository
import com.galrelin.fishbowl.repositories.FishbowlRepository
import com.galrelin.fishbowl.repositories.TimeInterface
import com.galrelin.fishbowl.utils.data.Event
import org.joda.time.DateTime
import org.joda.time.LocalTime
import org.joda.time.Seconds
import org.joda.time.format.DateTimeFormat
import timber.log.Timber as Log
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

class CheckInViewModel(
    private val eventRepository: EventRepository,
    private val fishbowlRepository: FishbowlRepository,
    private val checkInRepository: CheckInRepository,
    private val timeManager: TimeInterface
) : ViewModel() {

    /**
     * Holds the endEvent coroutine; endEvent starts a new one only when this is null or no longer
     * active.
     */
    private var checkInJob : Job? = null
    private val checkingInState = MutableLiveData<Boolean>(false)
    val checkingIn : LiveData<Boolean>
        get() = checkingInState
    private val messageEvents = MutableLiveData<Event<String>>()
    val messages : LiveData<Event<String>>
        get() = messageEvents
    // The name the check-in bindings read the busy state by.
    val loading : LiveData<Boolean>
        get() = checkingIn

    val device = fishbowlRepository.observeDevice().asLiveData()
    val currentEvent = checkInRepository.eventToCheckIn
    val pendingEvent = checkInRepository.eventToCancel

    /**
     * switchMap drops the previous event's ticker whenever currentEvent changes, so values follow
     * the latest event.
     */
    val elapsedMillis = currentEvent.switchMap {
        elapsedLive(it)
    }

    val elapsedText = elapsedMillis.map { milli ->
        formatElapsed(milli)
    }

    val overdue = currentEvent.switchMap { event ->
        timeManager.timeUpdates.asLiveData().map {
            isOverLimit(event)
        }
    }

    private val dismissed = MutableLiveData<Boolean>()
    val dismissedState : LiveData<Boolean>
        get() = dismissed


    private fun elapsedLive(event: com.galrelin.fishbowl.models.Event?) : LiveData<Long> {
       return timeManager.timeUpdates.asLiveData().map {
           elapsedMillisFor(event, it)
       }
    }

    private fun elapsedMillisFor(event: com.galrelin.fishbowl.models.Event?, time: DateTime) : Long {
        return computeElapsed(event)
    }

    private fun isOverLimit(event: com.galrelin.fishbowl.models.Event?): Boolean {
        val elapsed = computeElapsed(event)
        val minute : Long = 60 * 1000
        // Only a window end within one minute either side gives false: 30 s away gives 30000 and
        // false, 5 min gives 300000 and true, a null event gives 0 and true.
        if (elapsed > minute || elapsed <=0) {
            return true
        }
        return false
    }

    private fun formatElapsed(millis: Long): String {
        val fmt = DateTimeFormat.forPattern("HH:mm:ss")
        // LocalTime wraps past midnight, so 90500 ms prints 00:01:30 and 25 h prints 01:00:00.
        val totalSeconds = LocalTime(0,0).plusMillis(millis.toInt())
        return fmt.print(totalSeconds)
    }

    // Milliseconds between now and the end of the event's check-in window, always positive.
    private fun computeElapsed(event: com.galrelin.fishbowl.models.Event?): Long {
        return event?.let {
            val now = DateTime()
            val start: DateTime = event.start
            // Uses 14 minutes while device holds no value yet.
            val endCheckIn = start.plusMinutes(device.value?.checkInPostMinutes ?: 14)
            val diff = Seconds.secondsBetween(now, endCheckIn)
            // Counts whole seconds, and abs makes 2 min before and 2 min after the window end both
            // give 120000.
            val ms = 1000L * abs(diff.seconds)
            ms
        } ?: 0L

    }




    /**
     * Does nothing with no current event; otherwise the busy flag shows for 1.5 s after checkIn
     * returns, then dismissed is set.
     */
    fun checkInEvent() = viewModelScope.launch {
        currentEvent.value?.let {
            checkInRepository.checkIn(it)
            checkingInState.value = true
            delay(1500)
            checkingInState.value = false
            dismissed.value = true
        }

    }


    fun endEvent() {
        if (checkInJob?.isActive != true) {
            checkInJob = viewModelScope.launch {
            Log.i("end event task started")
            // With no pending event the job ends at once, so the next call can start another.
            pendingEvent.value?.let {
                checkingInState.value = true
                val response = eventRepository.endEvent(it, true)
                checkingInState.value = false
                // A failure's message is posted once inside an Event wrapper; any other outcome
                // dismisses.
                if (response is Outcome.Failure) {
                    messageEvents.value = Event(response.message)
                } else {
                    dismissed.value = true
                }
                // Keeps the job active so that further calls are ignored meanwhile.
                delay(10000)
            }
        }
        }
    }

    fun setDismissed(dismiss: Boolean) {
        dismissed.value = dismiss
    }

    companion object
}
