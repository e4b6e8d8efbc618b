/*
 * Holds the state of a booking form in which a user picks a date, a start and an end time and a
 * name, then creates an event through the event repository. The start and end DateTime values are
 * the source of truth, and each setter rewrites the matching display texts and sets dirty.
 * availabilityConflict is derived from those two values and the observed events list. The show
 * methods post picker requests with the current values, and the picked results come back through
 * setDate, setStartTime and setEndTime.
 */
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
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Interval
import org.joda.time.format.DateTimeFormat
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
    /**
     * timeOut is unshown, so this only passes the given millisecond value to it.
     */
    val refreshNeeded = timeOut(360000L)
    private val _errorMessages = MutableLiveData<Event<String>>()
    val errorMessages: LiveData<Event<String>> = _errorMessages
    val device = fishbowlRepository.observeDevice().asLiveData()
    val events = eventRepository.observeEvents().asLiveData()
    val eventName = MutableLiveData("")
    val dirty = MutableLiveData(false)
    /**
     * Start and end begin as now and now plus 30 minutes, which matches the initial time texts
     * below.
     */
    val startDate = MutableLiveData(DateTime())
    val endDate = MutableLiveData(DateTime().plusMinutes(30))
    private val dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
    val dateText = MutableLiveData(DateTime().toString(dateFormatter))
    val startTimeText = MutableLiveData(DateTime().toString(clockFormatter))
    val endTimeText = MutableLiveData(DateTime().plusMinutes(30).toString(clockFormatter))
    /**
     * Joda intervals are half-open, so 10:00–10:30 and 10:30–11:00 do not overlap.
     */
    private fun overlaps(i1: Interval, i2: Interval): Boolean {
        return i1.overlaps(i2)
    }

    @Suppress("AnonymousInitializer")
    val availabilityConflict = startDate.switchMap { start ->
        endDate.switchMap { end ->
            events.map {
                // A missing range, or one whose start is not before its end, falls through to
                // true, so an invalid range is reported as a conflict.
                if (start != null && end != null && start.isBefore(end)) {
                    if (Objects.nonNull(it) &&
                        it.isEmpty())
                        return@map false
                    // With a slot of 10:00–10:30, an event at 10:15–11:00 returns true, while an
                    // event at 10:30–11:00 does not.
                    for (event in it) {
                        if (overlaps(
                                Interval(
                                    start,
                                    end
                                ), Interval(event.start, event.end)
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
    /**
     * Limits selection to the range from UTC midnight today to the current UTC instant plus 14
     * days, with both bounds inclusive in the validator.
     */
    private fun createDatePickerConstraints(): CalendarConstraints {
        val constraintsBuilder = CalendarConstraints.Builder()
        val start = DateTime(DateTimeZone.UTC).withTimeAtStartOfDay().millis
        val end = DateTime(DateTimeZone.UTC).plusDays(14).millis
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
            // The picker is seeded with the current start instant in epoch milliseconds.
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

    /**
     * If there is no start value, the method returns before touching the end or the texts.
     * Otherwise the end is reset to the new start plus 30 minutes, so a previously chosen end time
     * is discarded.
     */
    fun setStartTime(hours: Int, minutes: Int) {
        startDate.value = this.startDate.value?.run {
            this.withHourOfDay(hours).withMinuteOfHour(minutes).withSecondOfMinute(0)
        } ?: return
        endDate.value = startDate.value?.plusMinutes(30)
        startTimeText.value = startDate.value?.toString(clockFormatter)
        endTimeText.value = endDate.value?.toString(clockFormatter)
        dirty.value = true
    }

    /**
     * The Job is returned so a caller can wait for or cancel the request. The loading flag stays
     * true only while the repository call runs.
     */
    fun createEvent(): Job {
        return viewModelScope.launch {
            val start = startDate.value ?: return@launch
            val end = endDate.value ?: return@launch
            errorRepository.addLog(
                message = "Attempting to create future booking",
                requestType = RequestType.EVENT_CREATE,
                level = LogLevel.DEBUG
            )
            // A missing name is sent as an empty string rather than cancelling the request.
            val eventNameValue = eventName.value ?: ""
            _loading.value = true
            val createEventOutcome = eventRepository.createEvent(
                start,
                end,
                eventNameValue,
                false
            )
            _loading.value = false
            // Any outcome other than Failure counts as success and fires createdEvent.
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
        // The picker value is read in UTC, so a midnight-UTC selection is not moved to the
        // previous day in zones west of UTC.
        val day = DateTime(date).withZone(DateTimeZone.UTC)
        val start = startDate.value ?: return
        val end = endDate.value ?: return
        // Only the calendar day changes, and each value keeps its own hour and minute with the
        // seconds cleared.
        startDate.value = DateTime()
            .withYear(day.year)
            .withMonthOfYear(day.monthOfYear)
            .withDayOfMonth(day.dayOfMonth)
            .withHourOfDay(start.hourOfDay)
            .withMinuteOfHour(start.minuteOfHour)
            .withSecondOfMinute(0)
        endDate.value = DateTime()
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

    /**
     * Picks a 30-minute slot starting at the rounded calendar time, nudged away from booked
     * events.
     */
    fun setDateFromCalendar(calendar: Calendar) {
        var start = roundMinutes(DateTime(calendar), 5)
        var end = start.plusMinutes(30)
        // Shift the proposed slot so that it does not overlap existing events.
        events.value?.forEach {
            if (overlaps(Interval(start, end), Interval(it.start, it.end))) {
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

    /**
     * Only the end changes here, so an end at or before the start makes availabilityConflict true.
     */
    fun setEndTime(hours: Int, minutes: Int) {
        endDate.value = this.endDate.value?.run {
            this.withHourOfDay(hours).withMinuteOfHour(minutes).withSecondOfMinute(0)
        } ?: return
        endTimeText.value = endDate.value?.toString(clockFormatter)
        dirty.value = true
    }
}
