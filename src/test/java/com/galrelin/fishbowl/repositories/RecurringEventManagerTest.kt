package com.galrelin.fishbowl.repositories

import com.galrelin.fishbowl.LocalServer
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.ui.ScreenGraph
import com.galrelin.fishbowl.ui.ScreenGraph.Companion.meeting
import com.galrelin.fishbowl.ui.ScreenGraph.Companion.minute
import com.galrelin.fishbowl.ui.ScreenGraph.Companion.teamUpJson
import com.galrelin.fishbowl.ui.ScreenGraph.Companion.teamUpRoom
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Missed check-ins counted per series: the device's limit cancels the series' further meetings. */
@RunWith(RobolectricTestRunner::class)
class RecurringEventManagerTest {
    /**
     * The room's limit is two missed check-ins per series.
     */
    private var graph = ScreenGraph(teamUpRoom().copy(cancelRecurringBookingsAfterXMissedCheckIns = 2))
    private val now = minute()
    /**
     * The meeting began 20 minutes ago, and its id is also its series id.
     */
    private val daily = meeting("7-rid-1", now.minusMinutes(20), now.plusMinutes(40), series = "7-rid-1")

    @After
    fun close() = graph.close()

    private fun miss(): Outcome<out Event?> = runBlocking {
        graph.recurring.addMissedCheckInAndCancelIfNeeded(daily) { graph.events.cancelRecurringEvent(it) }
    }

    @Test
    fun theSeriesIsCancelledFromTodayAtTheSetNumberOfMisses() = runBlocking<Unit> {
        // The first miss is only counted.
        assertEquals(Outcome.success(null), miss())
        assertEquals(1, graph.missedDao.getBySeriesId("7-rid-1")!!.count)
        // One response answers the GET of the event and the other answers the update that ends the
        // series.
        LocalServer.enqueue(teamUpJson("7-rid-1", daily.start, daily.end))
        LocalServer.enqueue(teamUpJson("7-rid-1", daily.start, daily.end))

        assertEquals("7-rid-1", (miss() as Outcome.Success).value!!.id)

        assertEquals("GET /teamup/ksCal/events/7-rid-1", LocalServer.take().let { "${it.method} ${it.path}" })
        val body = JSONObject(LocalServer.take().body.readUtf8())
        // The series ends at the end of today, and `future` applies the edit to this meeting and
        // later ones.
        assertEquals("FREQ=DAILY;UNTIL=${LocalDate()}T23:59:59", body.getString("rrule"))
        assertEquals("future", body.getString("redit"))
        // Cancelling removes the series' count.
        assertNull("the count starts again", graph.missedDao.getBySeriesId("7-rid-1"))
    }

    @Test
    fun withoutALimitTheSeriesIsNeverCancelled() = runBlocking<Unit> {
        // The first graph is closed before a default one, without a limit, replaces it.
        graph.close()
        graph = ScreenGraph()

        repeat(3) { assertEquals(Outcome.success(null), miss()) }

        assertEquals(3, graph.missedDao.getBySeriesId("7-rid-1")!!.count)
        // No request reaches the server within 200 ms.
        assertNull(LocalServer.server.takeRequest(200, TimeUnit.MILLISECONDS))
    }
}
