package com.galrelin.fishbowl.ui.end

import com.galrelin.fishbowl.LocalServer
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Ending the meeting going on now: the calendar's end moves to now and the room is free. */
@RunWith(RobolectricTestRunner::class)
class EndViewModelTest {
    private val graph = ScreenGraph()
    private val now = minute()
    /**
     * The meeting started 10 minutes ago and has 20 minutes left.
     */
    private val stand = meeting("e1", now.minusMinutes(10), now.plusMinutes(20))

    @After
    fun close() = graph.close()

    private fun screen() = graph.run {
        store(stand)
        // The meeting must be current before any click.
        EndViewModel(app.fishbowl, events, app.errorRepository).apply { currentEvent.await { it != null } }
    }

    @Test
    fun theMeetingEndsNowInTheCalendarAndLeavesTheScreen() {
        val vm = screen()
        LocalServer.enqueue(teamUpJson("e1", stand.start, stand.end))
        LocalServer.enqueue(teamUpJson("e1", stand.start, DateTime()))

        vm.endClicked()

        vm.dismiss.await { it }
        assertEquals("GET /teamup/ksCal/events/e1", LocalServer.take().let { "${it.method} ${it.path}" })
        val put = LocalServer.take()
        assertEquals("PUT /teamup/ksCal/events/e1", "${put.method} ${put.path}")
        val end = DateTime.parse(JSONObject(put.body.readUtf8()).getString("end_dt"))
        // The new end must be within a minute of the wall clock.
        assertTrue(Math.abs(end.millis - System.currentTimeMillis()) < 60_000)
        assertEquals(0, graph.stored().size)
        val figures = graph.todaysFigures()!!
        assertEquals(1, figures.endCount)
        // About 20 minutes were left, and the time elapsed during the test can bring this down to
        // 19.
        assertTrue(figures.endSavedMinutes in 19..20)
    }

    @Test
    fun aRefusedEndIsShownAndTheMeetingStays() {
        val vm = screen()
        LocalServer.enqueue(teamUpJson("e1", stand.start, stand.end))
        // The refused PUT carries an error body, and its message is what the screen shows.
        LocalServer.enqueue("""{"error":{"id":"no_permission","message":"No modify access."}}""", 403)

        vm.endClicked()

        assertEquals("No modify access.", vm.errorEvent.await().getContentIfNotHandled())
        until { vm.loading.value == false }
        // The refused end leaves the meeting stored.
        assertEquals(listOf("e1"), graph.stored().map { it.id })
        assertEquals(null, vm.dismiss.value)
    }
}
