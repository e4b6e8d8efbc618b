/*
 * Shows a week calendar of existing bookings next to the booking being drafted, and opens date and
 * time pickers when the view model asks for them. onViewCreated binds the view model, wires the
 * calendar callbacks and observes the LiveData streams. Whenever events, the dirty flag or the
 * title change, the calendar is told to reload, which makes it call onMonthChange again to rebuild
 * its list from the view model. Picker results go back to the view model and also scroll the
 * calendar. Scrolling past the allowed window schedules a delayed snap back through one shared
 * job.
 */
package com.galrelin.fishbowl.ui.book

import android.graphics.RectF
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import book.HiltBookFragment as BaseFragment
import com.alamkanak.weekview.WeekViewEvent as CalendarEvent
import com.alamkanak.weekview.MonthLoader
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.utils.createAlertDialog
import com.galrelin.fishbowl.utils.data.Event as DataEvent
import app.databinding.BookBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber as Log
import androidx.navigation.fragment.NavHostFragment as FragmentNavigation
import org.joda.time.DateTime as DateTimeValue
import java.util.Calendar

class BookFragment : BaseFragment<BookBinding>(), MonthLoader.MonthChangeListener {
    override val layoutId = R.layout.fragment_book
    /**
     * Shared by both reset functions, so at most one snap back is pending at a time.
     */
    private var resetJob: Job? = null
    private val viewModel: BookViewModel by viewModels()

    // Scrolls the calendar back to two weeks ahead after a short pause.
    private fun resetMaxScroll() {
        // Cancelling first means a burst of scroll callbacks restarts the one second wait each
        // time, and only the last reset runs.
        resetJob?.cancel()
        resetJob = lifecycleScope.launch {
            delay(1000)
            // The target is fourteen days from the current moment, the far edge of the window
            // checked in onCalendarScrolled.
            binding.calendarView.goToDate(DateTimeValue().plusDays(14).toGregorianCalendar())
        }
    }

    // Scrolls the calendar back to today after a short pause.
    private fun resetMinScroll() {
        resetJob?.cancel()
        resetJob = lifecycleScope.launch {
            delay(1000)
            binding.calendarView.goToDate(DateTimeValue().toGregorianCalendar())
        }
    }

    private fun setupCalendarListeners() {
        binding.calendarView.setMonthChangeListener(this)
        binding.calendarView.setEmptyViewClickListener { onEmptyViewClicked(it) }
        binding.calendarView.setOnEventClickListener { e, rect -> onEventClicked(e, rect) }
        binding.calendarView.setScrollListener { old, new -> onCalendarScrolled(old, new) }
        // Opens the view at the current hour with minutes dropped: at 15:40 it scrolls to 15.0.
        binding.calendarView.goToHour(DateTimeValue().hourOfDay().get().toDouble())
    }

    private fun onEmptyViewClicked(time: Calendar) {
        // The tapped slot time becomes the draft booking's date in the view model.
        viewModel.setDateFromCalendar(time)
    }

    private fun onEventClicked(event: CalendarEvent, rect: RectF) {
        Log.i("event clicked in %s ", this::class.java.simpleName)
    }

    private fun onCalendarScrolled(oldFirstTime: Calendar, newFirstTime: Calendar) {
        val time = DateTimeValue(oldFirstTime)
        // Uses the old first visible time, not the new one. If today starts at midnight of day 0,
        // the limit is day 14 at midnight. A first visible time of day 12 at 09:00 plus two days
        // is day 14 at 09:00, which is after the limit, so a reset is scheduled. Scrolling is not
        // blocked, only undone later.
        if (time.plusDays(2).isAfter(DateTimeValue().withTimeAtStartOfDay().plusDays(14))) {
            resetMaxScroll()
        }
        // Compares against the current instant, so even a start earlier today triggers it. If both
        // checks pass, this call cancels the job the first one started, and the calendar returns
        // to today.
        if (time.isBeforeNow()) {
            resetMinScroll()
        }
    }

    private fun observeViewModel() {
        // All observers use the view's lifecycle, so they stop when the view is destroyed and are
        // not doubled when it is recreated.
        viewModel.refreshNeeded.observe(viewLifecycleOwner, ::onNavigateUpRequested)
        viewModel.createdEvent.observe(viewLifecycleOwner, ::onNavigateUpEvent)
        viewModel.errorMessages.observe(viewLifecycleOwner, ::showErrorDialog)
        viewModel.device.observe(viewLifecycleOwner, ::onDeviceSelected)
        viewModel.eventName.observe(viewLifecycleOwner, ::onTitleChanged)
        viewModel.dirty.observe(viewLifecycleOwner, ::onRefreshFlagChanged)
        viewModel.events.observe(viewLifecycleOwner, ::onEventsChanged)
        viewModel.datePicker.observe(viewLifecycleOwner, ::showDatePicker)
        viewModel.startTimePicker.observe(viewLifecycleOwner, ::showStartTimePicker)
        viewModel.endTimePicker.observe(viewLifecycleOwner, ::showEndTimePicker)
    }

    private fun onRefreshFlagChanged(refresh: Boolean) {
        // The flag's value is ignored, so both true and false force onMonthChange to run again.
        binding.calendarView.notifyDatasetChanged()
    }

    private fun onEventsChanged(@Suppress("UNUSED_PARAMETER") events: List<Event?>?) {
        binding.calendarView.notifyDatasetChanged()
    }

    private fun showDatePicker(pair: DataEvent<Pair<CalendarConstraints, Long>>) {
        // When getContentIfNotHandled yields null, no picker is shown.
        val content = pair.getContentIfNotHandled() ?: return
        val (constraints, defaultSelection) = content
        MaterialDatePicker.Builder.datePicker()
            .setTitleText("Select date")
            .setCalendarConstraints(constraints)
            .setSelection(defaultSelection)
            .build()
            .apply {
                addOnPositiveButtonClickListener {
                    onDatePicked(it)
                }
            }
            .show(parentFragmentManager, "date")
    }

    private fun onDatePicked(value: Long) {
        viewModel.setDate(value)
        binding.calendarView.goToDate(DateTimeValue(value).toGregorianCalendar())
    }

    private fun showStartTimePicker(pair: DataEvent<Pair<Int, Int>>) {
        // The hour and minute from the view model preset the picker's initial position.
        val (hour, minute) = pair.getContentIfNotHandled() ?: return
        MaterialTimePicker.Builder()
            .setTimeFormat(
                if (DateFormat.is24HourFormat(
                        requireContext()
                    )
                ) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H
            )
            .setHour(hour)
            .setMinute(minute)
            .setTitleText("Select start time")
            .build()
            .apply {
                // Inside apply, this is the picker, so the handler reads the chosen hour and
                // minute from it.
                this.addOnPositiveButtonClickListener {
                    onStartTimePicked(this)
                }
            }
            .show(parentFragmentManager, "start")
    }

    private fun onStartTimePicked(picker: MaterialTimePicker) {
        viewModel.setStartTime(picker.hour, picker.minute)
        // Minutes are dropped when scrolling, so 9:45 scrolls to 9.0.
        binding.calendarView.goToHour(picker.hour.toDouble())
    }

    private fun showEndTimePicker(pair: DataEvent<Pair<Int, Int>>) {
        val (hour, minute) = pair.getContentIfNotHandled() ?: return
        MaterialTimePicker.Builder()
            .setTimeFormat(
                if (DateFormat.is24HourFormat(
                        requireContext()
                    )
                ) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H
            )
            .setHour(hour)
            .setMinute(minute)
            .setTitleText("Select end time")
            .build()
            .apply {
                this.addOnPositiveButtonClickListener {
                    onEndTimePicked(this)
                }
            }
            .show(parentFragmentManager, "end")
    }

    private fun onEndTimePicked(picker: MaterialTimePicker) {
        viewModel.setEndTime(picker.hour, picker.minute)
        binding.calendarView.goToHour(picker.hour.toDouble())
    }

    private fun onNavigateUpRequested(requested: Boolean) {
        // A false value is ignored, so only true leads back.
        if (requested) {
            FragmentNavigation.findNavController(this).navigateUp()
        }
    }

    private fun onNavigateUpEvent(navigateUpEvent: DataEvent<Unit>) {
        navigateUpEvent.getContentIfNotHandled()?.also {
            FragmentNavigation.findNavController(this).navigateUp()
        }
    }

    private fun showErrorDialog(errorMessage: DataEvent<String>) {
        errorMessage.getContentIfNotHandled()?.also {
            // Because of the safe call, nothing is shown when createAlertDialog returns null.
            createAlertDialog(
                requireActivity(), it, "Error creating event"
            )?.show()
        }
    }

    private fun onDeviceSelected(device: Device) {
        // A name already typed is kept; only an empty or null name is replaced by the device's
        // room name.
        if (viewModel.eventName.value.isNullOrEmpty()) {
            viewModel.eventName.value = device.roomName
        }
    }

    private fun onTitleChanged(title: String) {
        // The title labels the grey draft event, so the calendar is redrawn to show it.
        binding.calendarView.notifyDatasetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding gets the view model and the view's lifecycle owner before the listeners and
        // observers are set up.
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)

        setupCalendarListeners()
        observeViewModel()
    }

    /**
     * Builds a new list on each call, holding the stored events that start in the requested year
     * and month plus the draft booking.
     */
    override fun onMonthChange(newYear: Int, newMonth: Int): MutableList<out CalendarEvent> {
        val result = mutableListOf<CalendarEvent>()
        // With no events loaded this returns an empty list, so the draft booking is not shown
        // either.
        val eventList = viewModel.events.value ?: return result
        eventList.forEach { event ->
            val color = event.toCalendarEvent()
            color.setColor(ContextCompat.getColor(requireContext(), R.color.event_color_orange))

            // Only the start counts, so an event that starts in one month and ends in the next
            // appears only under the first.
            if (event.start.getMonthOfYear() == newMonth && event.start.getYear() == newYear) {
                result.add(color)
            }
        }

        val eventStart = viewModel.startDate.value
        val eventEnd = viewModel.endDate.value

        // The event being booked is shown alongside the existing ones.
        if (eventStart != null && eventEnd != null) {
            // The draft booking always uses id 1 and the current event name, and is colored grey
            // to tell it apart.
            val pendingEvent = CalendarEvent(
                1L, viewModel.eventName.value, eventStart.toGregorianCalendar(), eventEnd.toGregorianCalendar()
            )
            pendingEvent.setColor(ContextCompat.getColor(requireContext(), R.color.event_color_grey))

            // The same start-month rule applies, so the draft appears only in the month it starts.
            if (eventStart.getMonthOfYear() == newMonth && eventStart.getYear() == newYear) {
                result.add(pendingEvent)
            }
        }

        return result
    }
}
