package com.galrelin.fishbowl.ui.book

import com.galrelin.fishbowl.LocalServer
import com.galrelin.fishbowl.ui.ScreenGraph
import com.galrelin.fishbowl.ui.ScreenGraph.Companion.meeting
import com.galrelin.fishbowl.ui.ScreenGraph.Companion.teamUpJson
import com.galrelin.fishbowl.ui.await
import com.galrelin.fishbowl.ui.record
import com.galrelin.fishbowl.utils.constants.Formatters
import org.joda.time.DateTime
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Booking the room ahead: a slot picked on the week view, kept clear of the stored meetings. */
@RunWith(RobolectricTestRunner::class)
class BookViewModelTest {
    private val graph = ScreenGraph()
    private val tomorrow = DateTime().plusDays(1).withTime(10, 0, 0, 0)

    @After
    fun close() = graph.close()

    private fun screen() = graph.run { BookViewModel(app.fishbowl, events, clock, app.errorRepository) }

    private fun BookViewModel.slot() = startDate.value!!.millis to endDate.value!!.millis

    private infix fun DateTime.until(end: DateTime) = millis to end.millis

    @Test
    fun aPickedSlotIsBookedForHalfAnHourWithoutACheckIn() {
        val vm = screen()
        vm.setDateFromCalendar(tomorrow.plusMinutes(2).toGregorianCalendar())
        assertEquals(tomorrow until tomorrow.plusMinutes(30), vm.slot())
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
        graph.store(meeting("m1", tomorrow, tomorrow.plusMinutes(45)))
        val vm = screen()
        vm.events.await { it.isNotEmpty() }
        val conflict = vm.availabilityConflict.record()

        vm.setDateFromCalendar(tomorrow.minusMinutes(10).toGregorianCalendar())
        assertEquals(tomorrow.minusMinutes(10) until tomorrow.minusSeconds(1), vm.slot())

        vm.setDateFromCalendar(tomorrow.plusMinutes(12).toGregorianCalendar())
        assertEquals(tomorrow.plusSeconds(2701) until tomorrow.plusSeconds(4501), vm.slot())
        assertEquals(false, conflict.last())

        vm.setStartTime(10, 30)
        assertEquals(true, conflict.last())
    }

    @Test
    fun theCalendarsRefusalIsShown() {
        val vm = screen()
        LocalServer.enqueue("""{"error":{"id":"no_permission","message":"No write access."}}""", 403)

        vm.createEvent()

        assertEquals("No write access.", vm.errorMessages.await().getContentIfNotHandled())
        assertEquals(0, graph.stored().size)
    }
}
