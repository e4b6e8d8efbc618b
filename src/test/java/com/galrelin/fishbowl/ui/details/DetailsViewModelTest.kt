package com.galrelin.fishbowl.ui.details

import com.galrelin.fishbowl.models.CheckIn
import com.galrelin.fishbowl.ui.ScreenGraph
import com.galrelin.fishbowl.ui.ScreenGraph.Companion.meeting
import com.galrelin.fishbowl.ui.await
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A stored meeting's details: how long it lasts and whether someone checked in. */
@RunWith(RobolectricTestRunner::class)
class DetailsViewModelTest {
    private val graph = ScreenGraph()
    /**
     * The meetings are set at nine tomorrow, so neither overlaps the present.
     */
    private val nine = DateTime().plusDays(1).withTime(9, 0, 0, 0)

    @After
    fun close() = graph.close()

    @Test
    fun aMeetingsLengthAndCheckInAreShown() {
        // Meeting e1 lasts 2 hours, and e2 starts an hour later and lasts 45 minutes.
        graph.store(meeting("e1", nine, nine.plusHours(2)), meeting("e2", nine.plusHours(3), nine.plusHours(3).plusMinutes(45)))
        runBlocking { graph.checkInDao.insert(CheckIn("e1")) }
        val vm = graph.run { DetailsViewModel(app.fishbowl, checkIns, events, clock, app.context) }
        // The same LiveData is kept across both events, so switching events must update it.
        val checkedIn = vm.isCheckedIn

        vm.setEvent("e1")
        assertEquals("2 hours" to true, vm.eventDuration.await() to checkedIn.await())

        vm.setEvent("e2")
        // These predicates skip the values left over from e1.
        assertEquals("45 minutes" to false, vm.eventDuration.await { it != "2 hours" } to checkedIn.await { !it })
    }
}
