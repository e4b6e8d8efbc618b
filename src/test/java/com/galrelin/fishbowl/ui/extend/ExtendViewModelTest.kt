package com.galrelin.fishbowl.ui.extend

import com.galrelin.fishbowl.LocalServer
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.ui.ScreenGraph
import com.galrelin.fishbowl.ui.ScreenGraph.Companion.meeting
import com.galrelin.fishbowl.ui.ScreenGraph.Companion.minute
import com.galrelin.fishbowl.ui.ScreenGraph.Companion.teamUpJson
import com.galrelin.fishbowl.ui.await
import com.galrelin.fishbowl.ui.until
import org.joda.time.DateTime
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Extending the meeting going on by a chosen length that ends before the next one. */
@RunWith(RobolectricTestRunner::class)
class ExtendViewModelTest {
    private val graph = ScreenGraph()
    private val now = minute()
    /**
     * The meeting began 10 minutes ago and ends in 20, so it is the one going on now, and no
     * meeting follows it.
     */
    private val stand = meeting("e1", now.minusMinutes(10), now.plusMinutes(20))

    @After
    fun close() = graph.close()

    private fun screen(vararg stored: Event) = graph.run {
        store(*stored)
        ExtendViewModel(app.fishbowl, events, app.errorRepository).apply { durationOptions.await() }
    }

    @Test
    fun theNewEndReachesTheCalendarAndTheDatabase() {
        val vm = screen(stand)
        assertEquals(listOf(15, 30, 45, 60), vm.durationOptions.value)
        // Replies are served in order: the first answers the fetch of the event as stored, and the
        // second answers the update that moves the end 30 minutes later.
        LocalServer.enqueue(teamUpJson("e1", stand.start, stand.end))
        LocalServer.enqueue(teamUpJson("e1", stand.start, stand.end.plusMinutes(30)))

        // Options count from 1, so 2 picks 30 of 15, 30, 45 and 60.
        vm.selectDuration(2)
        vm.extendClicked()

        vm.getDismissed().await { it }
        assertEquals("GET /teamup/ksCal/events/e1", LocalServer.take().let { "${it.method} ${it.path}" })
        val put = LocalServer.take()
        assertEquals("PUT /teamup/ksCal/events/e1", "${put.method} ${put.path}")
        val body = JSONObject(put.body.readUtf8())
        assertEquals(stand.end.plusMinutes(30).millis, DateTime.parse(body.getString("end_dt")).millis)
        assertEquals("single", body.getString("redit"))
        assertEquals(listOf(stand.end.plusMinutes(30).millis), graph.stored().map { it.end.millis })
        assertEquals(listOf("e1"), graph.checkedIn())
        // One extension of 30 minutes lands in today's figures.
        assertEquals(1 to 30, graph.todaysFigures()!!.let { it.extendCount to it.extendTotalMinutes })
    }

    @Test
    fun theLengthsOnOfferEndByTheNextMeeting() {
        // The next meeting starts 20 minutes after this one ends, so the lengths stop at 20 and
        // the third option is turned off.
        val vm = screen(stand, meeting("e2", stand.end.plusMinutes(20), stand.end.plusMinutes(50)))

        assertEquals(listOf(15, 20), vm.durationOptions.value)
        assertEquals("20" to false, vm.option2Text.await() to vm.option3Enabled.await())
    }

    @Test
    fun aFailedExtensionIsShownAndKeepsTheEnd() {
        val vm = screen(stand)
        LocalServer.enqueue("""{"error":{"id":"event_not_found","message":"Event not found."}}""", 404)

        vm.extendClicked()

        assertEquals("Event not found.", vm.getErrorEvent().await().getContentIfNotHandled())
        // Waits for loading to end, so the stored end is checked only after the failure has been
        // handled.
        until { vm.getLoading().value == false }
        assertEquals(listOf(stand.end.millis), graph.stored().map { it.end.millis })
        assertEquals(null to emptyList<String>(), vm.getDismissed().value to graph.checkedIn())
    }
}
