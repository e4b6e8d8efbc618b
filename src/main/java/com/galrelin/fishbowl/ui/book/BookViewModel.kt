package com.galrelin.fishbowl.ui.book

import android.os.Parcel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.google.android.material.datepicker.CalendarConstraints
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.repositories.ErrorRepository
import com.galrelin.fishbowl.repositories.EventRepository
import com.galrelin.fishbowl.repositories.FishbowlRepository
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.data.timeOut
import com.galrelin.fishbowl.utils.models.RequestType
import com.galrelin.fishbowl.utils.roundMinutes
import org.joda.time.DateTime as b_2
import org.joda.time.DateTimeZone as f_2
import org.joda.time.Interval as k_2
import org.joda.time.format.DateTimeFormat as a_2
import java.util.Calendar
import java.util.Objects
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BookViewModel(
    fishbowlRepository: FishbowlRepository,
    private val eventRepository: EventRepository,
    private val clockFormatter: org.joda.time.format.DateTimeFormatter,
    val errorRepository: ErrorRepository
) : ViewModel() {
    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading
    private val _createdEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val createdEvent: LiveData<Event<Unit>> = _createdEvent
    val refreshNeeded = timeOut(360000L)
    private val _errorMessages = MutableLiveData<Event<String>>()
    val errorMessages: LiveData<Event<String>> = _errorMessages
    val device = fishbowlRepository.observeDevice().asLiveData()
    val events = eventRepository.observeEvents().asLiveData()
    val eventName = MutableLiveData("")
    val dirty = MutableLiveData(false)
    val startDate = MutableLiveData(b_2())
    val endDate = MutableLiveData(b_2().plusMinutes(30))
    private val dateFormatter = a_2.forPattern("yyyy-MM-dd")
    val dateText = MutableLiveData(b_2().toString(dateFormatter))
    val startTimeText = MutableLiveData(b_2().toString(clockFormatter))
    val endTimeText = MutableLiveData(b_2().plusMinutes(30).toString(clockFormatter))
    private fun overlaps(i1: k_2, i2: k_2): Boolean {
        return i1.overlaps(i2)
    }

    @Suppress("AnonymousInitializer")
    val availabilityConflict = startDate.switchMap { start ->
        endDate.switchMap { end ->
            events.map {
                if (start != null && end != null && start.isBefore(end)) {
                    if (Objects.nonNull(it) &&
                        it.isEmpty())
                        return@map false
                    for (event in it) {
                        if (overlaps(
                                k_2(
                                    start,
                                    end
                                ), k_2(event.start, event.end)
                            )
                        ) {
                            return@map true
                        }
                    }
                    return@map false
                }
                return@map true
            }
        }
    }
    val startTimePicker = MutableLiveData<Event<Pair<Int, Int>>>()
    val endTimePicker = MutableLiveData<Event<Pair<Int, Int>>>()
    val datePicker = MutableLiveData<Event<Pair<CalendarConstraints, Long>>>()
    private fun createDatePickerConstraints(): CalendarConstraints {
        val constraintsBuilder = CalendarConstraints.Builder()
        val start = b_2(f_2.UTC).withTimeAtStartOfDay().millis
        val end = b_2(f_2.UTC).plusDays(14).millis
        constraintsBuilder.setStart(start)
        constraintsBuilder.setEnd(end)
        constraintsBuilder.setValidator(object : CalendarConstraints.DateValidator {
            override fun isValid(date: Long) = start <= date && end >= date
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {}
        })
        return constraintsBuilder.build()
    }

    fun showDatePicker() {
        startDate.value?.let {
            val constraints = createDatePickerConstraints()
            datePicker.value = Event(Pair(constraints, it.millis))
        }
    }

    fun showEndTimePicker() {
        endDate.value?.let {
            endTimePicker.value = Event(Pair(it.hourOfDay, it.minuteOfHour))
        }
    }

    fun showStartTimePicker() {
        startDate.value?.let {
            startTimePicker.value = Event(Pair(it.hourOfDay, it.minuteOfHour))
        }
    }

    fun setStartTime(hours: Int, minutes: Int) {
        startDate.value = this.startDate.value?.run {
            this.withHourOfDay(hours).withMinuteOfHour(minutes).withSecondOfMinute(0)
        } ?: return
        endDate.value = startDate.value?.plusMinutes(30)
        startTimeText.value = startDate.value?.toString(clockFormatter)
        endTimeText.value = endDate.value?.toString(clockFormatter)
        dirty.value = true
    }

    fun createEvent(): Job {
        return viewModelScope.launch {
            val start = startDate.value ?: return@launch
            val end = endDate.value ?: return@launch
            errorRepository.addLog(
                message = "Attempting to create future booking",
                requestType = RequestType.EVENT_CREATE,
                level = LogLevel.DEBUG
            )
            val eventNameValue = eventName.value ?: ""
            _loading.value = true
            val createEventOutcome = eventRepository.createEvent(
                start,
                end,
                eventNameValue,
                false
            )
            _loading.value = false
            if (createEventOutcome is Outcome.Failure) {
                // An error has occurred.
                _errorMessages.value = Event(createEventOutcome.message)
            } else {
                // The event has been created successfully.
                notifyEventCreated()
            }
        }
    }

    fun setDate(date: Long) {
        val day = b_2(date).withZone(f_2.UTC)
        val start = startDate.value ?: return
        val end = endDate.value ?: return
        startDate.value = b_2()
            .withYear(day.year)
            .withMonthOfYear(day.monthOfYear)
            .withDayOfMonth(day.dayOfMonth)
            .withHourOfDay(start.hourOfDay)
            .withMinuteOfHour(start.minuteOfHour)
            .withSecondOfMinute(0)
        endDate.value = b_2()
            .withYear(day.year)
            .withMonthOfYear(day.monthOfYear)
            .withDayOfMonth(day.dayOfMonth)
            .withHourOfDay(end.hourOfDay)
            .withMinuteOfHour(end.minuteOfHour)
            .withSecondOfMinute(0)
        startTimeText.value = startDate.value?.toString(clockFormatter)
        endTimeText.value = endDate.value?.toString(clockFormatter)
        dateText.value = startDate.value?.toString(dateFormatter)
        dirty.value = true
    }

    fun notifyEventCreated() {
        _createdEvent.value = Event(Unit)
    }

    fun setDateFromCalendar(calendar: Calendar) {
        var start = roundMinutes(b_2(calendar), 5)
        var end = start.plusMinutes(30)
        // Shift the proposed slot so that it does not overlap existing events.
        events.value?.forEach {
            if (overlaps(k_2(start, end), k_2(it.start, it.end))) {
                if (start.isBefore(it.start)) {
                    end = it.start.minusSeconds(1)
                } else if (start.isBefore(it.end)) {
                    start = it.end.plusSeconds(1)
                    end = start.plusMinutes(30)
                }
            }
        }
        startDate.value = start
        endDate.value = end
        startTimeText.value = startDate.value?.toString(clockFormatter)
        endTimeText.value = endDate.value?.toString(clockFormatter)
        dateText.value = startDate.value?.toString(dateFormatter)
        dirty.value = true
    }

    fun setEndTime(hours: Int, minutes: Int) {
        endDate.value = this.endDate.value?.run {
            this.withHourOfDay(hours).withMinuteOfHour(minutes).withSecondOfMinute(0)
        } ?: return
        endTimeText.value = endDate.value?.toString(clockFormatter)
        dirty.value = true
    }
}
