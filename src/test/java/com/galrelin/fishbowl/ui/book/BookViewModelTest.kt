package com.galrelin.fishbowl.ui.book

import android.widget.Button
import app.databinding.BookBinding
import com.galrelin.fishbowl.LocalServer
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.ui.ScreenGraph
import com.galrelin.fishbowl.ui.ScreenGraph.Companion.meeting
import com.galrelin.fishbowl.ui.ScreenGraph.Companion.teamUpJson
import com.galrelin.fishbowl.ui.await
import com.galrelin.fishbowl.ui.record
import com.galrelin.fishbowl.ui.bound
import com.galrelin.fishbowl.ui.themedContext
import com.galrelin.fishbowl.ui.descendants
import com.galrelin.fishbowl.utils.constants.Formatters
import org.joda.time.DateTime
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.google.android.material.textfield.TextInputLayout

/** Booking the room ahead: a slot picked on the week view, kept clear of the stored meetings. */
@RunWith(RobolectricTestRunner::class)
class BookViewModelTest {
    private val graph = ScreenGraph()
    /**
     * 10:00:00.000 tomorrow, so every slot below comes out in whole minutes and seconds.
     */
    private val tomorrow = DateTime().plusDays(1).withTime(10, 0, 0, 0)

    @After
    fun close() = graph.close()

    private fun screen() = graph.run { BookViewModel(app.fishbowl, events, clock, app.errorRepository) }

    /**
     * Slots are compared as millis, because Joda's DateTime equality also compares zone and
     * chronology.
     */
    private fun BookViewModel.slot() = startDate.value!!.millis to endDate.value!!.millis

    private infix fun DateTime.until(end: DateTime) = millis to end.millis

    @Test
    fun aPickedSlotIsBookedForHalfAnHourWithoutACheckIn() {
        val vm = screen()
        // A pick at 10:02 gives the half-hour slot 10:00–10:30.
        vm.setDateFromCalendar(tomorrow.plusMinutes(2).toGregorianCalendar())
        assertEquals(tomorrow until tomorrow.plusMinutes(30), vm.slot())
        // This is the calendar's answer to the create request, and it is what ends up stored as
        // "b1".
        LocalServer.enqueue(teamUpJson("b1", tomorrow, tomorrow.plusMinutes(30)))

        vm.eventName.value = "Board"
        vm.createEvent()

        vm.createdEvent.await()
        val body = JSONObject(LocalServer.take().body.readUtf8())
        assertEquals(listOf("Board", Formatters.isoFormat.print(tomorrow), Formatters.isoFormat.print(tomorrow.plusMinutes(30))),
            listOf("title", "start_dt", "end_dt").map { body.getString(it) })
        assertEquals(listOf("b1"), graph.stored().map { it.id })
        assertEquals(emptyList<String>(), graph.checkedIn())
    }

    @Test
    fun aPickedSlotStopsBeforeAMeetingOrMovesPastIt() {
        // The meeting runs 10:00–10:45.
        graph.store(meeting("m1", tomorrow, tomorrow.plusMinutes(45)))
        val vm = screen()
        // The view model must hold the stored meeting first, or the pick below is not checked
        // against it.
        vm.events.await { it.isNotEmpty() }
        val conflict = vm.availabilityConflict.record()

        vm.setDateFromCalendar(tomorrow.minusMinutes(10).toGregorianCalendar())
        // A pick at 9:50 stops one second before the meeting, at 9:59:59.
        assertEquals(tomorrow.minusMinutes(10) until tomorrow.minusSeconds(1), vm.slot())

        vm.setDateFromCalendar(tomorrow.plusMinutes(12).toGregorianCalendar())
        // A pick at 10:12 falls inside the meeting and moves past it: 2701 s is 10:45:01 and 4501
        // s is 11:15:01, still half an hour long.
        assertEquals(tomorrow.plusSeconds(2701) until tomorrow.plusSeconds(4501), vm.slot())
        assertEquals(false, conflict.last())

        // A start of 10:30 lies inside the 10:00–10:45 meeting.
        vm.setStartTime(10, 30)
        assertEquals(true, conflict.last())
    }

    @Test
    fun theCalendarsRefusalIsShown() {
        val vm = screen()
        // This is a TeamUp refusal. Its message is what the screen must show.
        LocalServer.enqueue("""{"error":{"id":"no_permission","message":"No write access."}}""", 403)

        vm.createEvent()

        assertEquals("No write access.", vm.errorMessages.await().getContentIfNotHandled())
        assertEquals(0, graph.stored().size)
    }

    /**
     * Upright, a tap on the date, start and end fields opens that field's picker; Cancel leaves without booking;
     * a slot that clashes with a meeting leaves the fields open and disables only Book.
     */
    @Test
    @Config(qualifiers = "w800dp-h1280dp-port")
    fun uprightEachFieldOpensItsOwnPicker() {
        graph.store(meeting("m1", tomorrow, tomorrow.plusMinutes(45)))
        val vm = screen()
        val conflict = vm.availabilityConflict.record()
        val context = themedContext()
        // The same context is used here and for the label lookups in view(), so the strings match
        // the inflated views.
        val binding = bound<BookBinding>(R.layout.fragment_book, context)
        binding.setViewModel(vm)
        binding.executePendingBindings()
        fun view(label: Int) = binding.root.descendants().first { (it as? TextInputLayout)?.hint == context.getString(label) || (it as? Button)?.text == context.getString(label) }
        val opened = listOf(R.string.book_date_hint, R.string.book_start_hint, R.string.book_end_hint, R.string.cancel).map { label ->
            view(label).let { (it as? TextInputLayout)?.editText ?: it }.performClick()
            // All four are read after each click, so each row shows what that one click opened and
            // nothing else.
            listOf(vm.datePicker, vm.startTimePicker, vm.endTimePicker, vm.createdEvent).map { it.value?.getContentIfNotHandled() != null }
        }
        assertEquals(listOf(listOf(true, false, false, false), listOf(false, true, false, false), listOf(false, false, true, false),
            listOf(false, false, false, true)), opened)

        vm.events.await { it.isNotEmpty() }
        vm.setDateFromCalendar(tomorrow.plusMinutes(12).toGregorianCalendar())
        vm.setStartTime(10, 30)
        // invalidateAll makes the binding re-evaluate every expression with the new conflict
        // state.
        binding.invalidateAll()
        binding.executePendingBindings()
        assertEquals(listOf(true, true, false), listOf(conflict.last(), view(R.string.book_date_hint).isEnabled, view(R.string.calendar_book).isEnabled))
    }
}
