package com.galrelin.fishbowl.ui.check_in

import com.galrelin.fishbowl.LocalServer
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.ui.ScreenGraph
import com.galrelin.fishbowl.ui.ScreenGraph.Companion.meeting
import com.galrelin.fishbowl.ui.ScreenGraph.Companion.minute
import com.galrelin.fishbowl.ui.ScreenGraph.Companion.teamUpJson
import com.galrelin.fishbowl.ui.ScreenGraph.Companion.teamUpRoom
import com.galrelin.fishbowl.ui.await
import com.galrelin.fishbowl.ui.idleFor
import com.galrelin.fishbowl.ui.until
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Check-in (15 minutes before to 15 minutes after the start): a meeting is offered within the
 * window, and one nobody checked in to is ended when the window is over.
 */
@RunWith(RobolectricTestRunner::class)
class CheckInViewModelTest {
    /**
     * The room has check-in on and ends recurring bookings after 2 missed check-ins.
     */
    private val graph = ScreenGraph(teamUpRoom().copy(checkInEnabled = true, cancelRecurringBookingsAfterXMissedCheckIns = 2))
    private val now = minute()

    @After
    fun close() = graph.close()

    private fun screen(vararg stored: Event) = graph.run {
        store(*stored)
        CheckInViewModel(events, app.fishbowl, checkIns, time)
    }

    @Test
    fun aMeetingIsOfferedWithinTheWindowAndCheckedIn() {
        // The series starts with one missed check-in, so the test can see the count cleared.
        runBlocking { graph.recurring.addMissedCheckIn("s1") }
        // This meeting starts in 10 minutes, inside the 15 minutes before the start.
        val vm = screen(meeting("e1", now.plusMinutes(10), now.plusMinutes(70), series = "s1"))
        assertEquals("e1", vm.currentEvent.await()!!.id)

        vm.checkInEvent()

        until { vm.checkingIn.value == true }
        assertEquals(listOf("e1"), graph.checkedIn())
        assertNull("the series' missed count starts again", runBlocking { graph.missedDao.getBySeriesId("s1") })
        // The screen dismisses itself first, and only later stops offering the meeting.
        idleFor(2)
        assertEquals(true, vm.dismissedState.value)
        idleFor(5)
        assertNull(vm.currentEvent.await { it == null })
    }

    @Test
    fun meetingsOutsideTheWindowAreNotOffered() {
        // Each meeting is 17 minutes from its start, 2 past the window: one begins too late to
        // offer yet, and the other began too long ago.
        val vm = screen(meeting("early", now.plusMinutes(17), now.plusMinutes(60)),
            meeting("late", now.minusMinutes(17), now.plusMinutes(60)))

        assertNull(vm.currentEvent.await())
    }

    @Test
    fun aMeetingShorterThanTheWindowIsCheckedInByItself() {
        // This 20-minute meeting is shorter than the 30-minute window, so it is never offered.
        val vm = screen(meeting("e1", now.plusMinutes(5), now.plusMinutes(25)))

        assertNull(vm.currentEvent.await())
        assertEquals(listOf("e1"), graph.checkedIn())
    }

    @Test
    fun aMissedCheckInEndsTheMeetingAndCountsForItsSeries() {
        // This meeting began 20 minutes ago, so its window is over and it waits to be ended.
        val vm = screen(meeting("7-rid-1", now.minusMinutes(20), now.plusMinutes(40), series = "7-rid-1"))
        assertEquals("7-rid-1", vm.pendingEvent.await()!!.id)
        // The responses are queued in request order: the event as it stands, the event after its
        // end is moved to now, then an empty list for the refresh.
        LocalServer.enqueue(teamUpJson("7-rid-1", now.minusMinutes(20), now.plusMinutes(40)))
        LocalServer.enqueue(teamUpJson("7-rid-1", now.minusMinutes(20), now))
        LocalServer.enqueue("""{"events":[]}""")

        vm.endEvent()

        vm.dismissedState.await { it }
        assertEquals(listOf("GET", "PUT", "GET"), List(3) { LocalServer.take().method })
        assertEquals(emptyList<Event>(), graph.stored())
        assertEquals(1, runBlocking { graph.missedDao.getBySeriesId("7-rid-1") }!!.count)
        assertEquals(1, graph.todaysFigures()!!.notCheckedInCount)
    }
}
