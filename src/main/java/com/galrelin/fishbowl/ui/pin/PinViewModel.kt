/*
 * Backs a PIN entry screen by checking the entered pin against the device's stored pin, posting
 * one-shot message events for wrong entries and signalling acceptance and dismissal through
 * LiveData. A timer started at construction sets dismissed to true unless resetAutoDismissTimeout
 * restarts it, and a correct pin sets dismissed too. The UI writes pin, and submitPin reads it.
 */
package com.galrelin.fishbowl.ui.pin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.repositories.ErrorRepository
import com.galrelin.fishbowl.repositories.EventRepository
import com.galrelin.fishbowl.repositories.FishbowlRepository
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.RequestType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PinViewModel(
        private val fishbowlRepository: FishbowlRepository,
        private val eventRepository: EventRepository,
        private val errorRepository: ErrorRepository
) : ViewModel() {

    /**
     * Kept so a restart can cancel the pending timer, leaving at most one timer running.
     */
    private var autoDismissJob: Job? = null

    val pin = MutableLiveData<String>()

    /**
     * Starts at 1 and rises only after a wrong pin, so on the third wrong pin it is 3, 3 mod 3 is
     * 0, and the sync hint replaces the plain error; this repeats on the sixth.
     */
    var attempts = 1

    private val _messages = MutableLiveData<Event<String>>()
    val messages: LiveData<Event<String>>
        get() = _messages
    val device: LiveData<Device> = fishbowlRepository.observeDevice().asLiveData()
    private val _dismissed = MutableLiveData<Boolean>()
    val dismissed: LiveData<Boolean>
        get() = _dismissed
    val pinAccepted = MutableLiveData<Event<Unit>>()


    init {
        resetAutoDismissTimeout()
    }

    fun resetAutoDismissTimeout() {
        autoDismissJob?.cancel()

        // Dismiss the pin screen automatically after 30 seconds
        autoDismissJob = viewModelScope.launch {
            delay(30000L)

            _dismissed.value = true
        }
    }

    fun setDismissed(dismiss: Boolean) {
        _dismissed.value = dismiss
    }

    fun submitPin() = viewModelScope.launch {
        // Takes a single current value from the repository flow instead of relying on the device
        // LiveData having been observed.
        if (pin.value == fishbowlRepository.observeDevice().first().pin) {
            errorRepository.addLog("Correct pin supplied", RequestType.PIN_CODE, level = LogLevel.DEBUG)
            pinAccepted.value = Event(Unit)
            setDismissed(true)
        } else {
            errorRepository.addLog("Incorrect pin supplied", RequestType.PIN_CODE, level = LogLevel.INFO)

            if (attempts.mod(3) == 0) {
                _messages.value = Event("Was the pin changed recently from the web? Fishbowl can take up to 2 minutes to sync with the change.")
            } else {
                _messages.value = Event("Incorrect pin")
            }


            attempts = attempts + 1
        }
    }

}
