package com.galrelin.fishbowl.ui.use

import app.databinding.UseBindingBase
import com.galrelin.fishbowl.LocalServer
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.ui.ScreenGraph
import com.galrelin.fishbowl.ui.ScreenGraph.Companion.meeting
import com.galrelin.fishbowl.ui.ScreenGraph.Companion.teamUpJson
import com.galrelin.fishbowl.ui.await
import com.galrelin.fishbowl.ui.until
import com.galrelin.fishbowl.ui.bound
import com.galrelin.fishbowl.ui.descendants
import com.google.android.material.chip.Chip
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.Minutes
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Using the free room now: a meeting from now for a length that ends before the next one. */
@RunWith(RobolectricTestRunner::class)
class UseViewModelTest {
    private val graph = ScreenGraph()
    private val now = DateTime()

    @After
    fun close() = graph.close()

    private fun screen(vararg stored: Event) = graph.run {
        store(*stored)
        UseViewModel(app.fishbowl, events, app.errorRepository).apply { durations.await() }
    }

    @Test
    fun aMeetingStartsNowForTheChosenLengthAndIsCheckedIn() {
        val vm = screen()
        assertEquals(listOf(15, 30, 45, 60), vm.durations.value)
        // The reply names the meeting t1, and that is the id that is stored and checked in.
        LocalServer.enqueue(teamUpJson("t1", now, now.plusMinutes(30)))

        vm.title.value = "Quick sync"
        // Options count from 1, so 2 picks 30 of 15, 30, 45 and 60.
        vm.selectDuration(2)
        vm.useClicked()

        vm.dismissed.await { it }
        val body = JSONObject(LocalServer.take().body.readUtf8())
        val start = DateTime.parse(body.getString("start_dt"))
        // The start comes from the view model's own clock, so it is checked to within a minute
        // rather than exactly.
        assertTrue(Math.abs(start.millis - System.currentTimeMillis()) < 60_000)
        assertEquals(30, Minutes.minutesBetween(start, DateTime.parse(body.getString("end_dt"))).minutes)
        assertEquals("Quick sync", body.getString("title"))
        assertEquals(listOf("t1"), graph.stored().map { it.id })
        assertEquals(listOf("t1"), graph.checkedIn())
        // The booking counts once, for 30 minutes, in today's local figures.
        assertEquals(1 to 30, graph.todaysFigures()!!.let { it.localBookedCount to it.localBookedMinutes })
    }

    @Test
    fun theLengthsOnOfferEndByTheNextMeeting() {
        // The next meeting starts 40 minutes 30 seconds ahead, so the third length is cut to 40
        // whole minutes and the fourth is hidden.
        val vm = screen(meeting("e1", now.plusMinutes(40).plusSeconds(30), now.plusMinutes(90)))

        assertEquals(listOf(15, 30, 40), vm.durations.value)
        assertEquals("40 min" to false, vm.thirdDurationText.await() to vm.fourthDurationShown.await())
    }

    @Test
    fun theSheetChecksTheChosenLengthsChip() {
        val vm = screen()
        // Option 3 is the third chip, so of the first four only the third should be checked.
        vm.selectDuration(3)
        for (orientation in listOf("port", "land")) {
            // Adds the orientation to the current qualifiers, so each pass inflates that
            // orientation's layout.
            RuntimeEnvironment.setQualifiers("+$orientation")
            val binding = bound<UseBindingBase>(R.layout.fragment_use)
            binding.setViewModel(vm)
            binding.executePendingBindings()
            // The first four chips are the lengths on offer
            assertEquals(orientation, listOf(false, false, true, false), binding.root.descendants().filterIsInstance<Chip>().take(4).toList().map { it.isChecked })
        }
    }

    @Test
    fun aMeetingNeedsATitle() {
        val vm = screen()

        vm.useClicked()

        assertEquals("Please provide a booking title.", vm.message.await().getContentIfNotHandled())
        // Waits 200 milliseconds for a request that must not come, because an untitled meeting is
        // refused before the calendar is asked.
        assertNull(LocalServer.server.takeRequest(200, TimeUnit.MILLISECONDS))
    }

    @Test
    fun theCalendarsRefusalIsShownAndNothingIsStored() {
        val vm = screen()
        LocalServer.enqueue("""{"error":{"id":"no_permission","message":"No write access."}}""", 403)

        vm.title.value = "Quick sync"
        vm.useClicked()

        assertEquals("No write access.", vm.message.await().getContentIfNotHandled())
        until { vm.loading.value == false }
        // A refused meeting closes nothing and stores nothing.
        assertEquals(null to emptyList<Event>(), vm.dismissed.value to graph.stored())
    }
}
