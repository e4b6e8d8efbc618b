package com.galrelin.fishbowl.ui.calendar

import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.api.led.DefaultHardwareSource
import com.galrelin.fishbowl.di.AppModule
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.repositories.TimeInterface
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.ui.ScreenGraph
import com.galrelin.fishbowl.ui.ScreenGraph.Companion.meeting
import com.galrelin.fishbowl.ui.ScreenGraph.Companion.teamUpRoom
import com.galrelin.fishbowl.ui.await
import com.galrelin.fishbowl.ui.awaitMain
import com.galrelin.fishbowl.ui.record
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The room's status screen: the meeting going on and the next one, from the stored events. */
@RunWith(RobolectricTestRunner::class)
class CalendarViewModelTest {
    private var graph = ScreenGraph()
    private val now = DateTime()
    /**
     * replay = 1 keeps the latest minute turn for collectors that subscribe later. tryEmit never
     * fails while that buffer is there.
     */
    private val minuteTurns = MutableSharedFlow<DateTime>(replay = 1).apply { tryEmit(now) }

    @After
    fun close() = graph.close()

    private fun screen(vararg stored: Event): CalendarViewModel {
        graph.store(*stored)
        val g = graph
        // Real time updates are used, but the minute turns come from the test, so it decides when
        // the screen settles.
        return CalendarViewModel(g.app.fishbowl, g.events, g.app.errors, g.state, g.checkIns, g.analytics,
            object : TimeInterface { override val timeUpdates = g.time.timeUpdates; override val resetSignals = minuteTurns }, g.clock,
            DefaultHardwareSource(), AppModule.provideKioskManager(g.app.context, g.app.errors)).apply {
            // what the screen shows
            listOf(displayedEvent, roomInfo, statusLabelRes, eventName, eventTimeRange, canBook, canExtend).forEach { it.record() }
            // Every stored event must reach the view model before the minute turns, or the status
            // is worked out from a partial list.
            events.await { it.size == stored.size }
            // the screen settles when the clock's minute turns
            val loaded = DateTime().plusMillis(1)
            minuteTurns.tryEmit(loaded)
            currentTime.await { it == loaded }
        }
    }

    @Test
    fun theMeetingGoingOnIsShownWithWhenTheRoomIsFreeAgain() {
        // The stand-up started 10 minutes ago and ends in 20. The review starts 30 minutes after
        // that, which leaves room to extend.
        val stand = meeting("e1", now.minusMinutes(10), now.plusMinutes(20))
        val review = meeting("e2", now.plusMinutes(50), now.plusMinutes(80), title = "Review")

        // The events are stored out of order: e0 has ended, and the one going on is still picked.
        val vm = screen(meeting("e0", now.minusMinutes(60), now.minusMinutes(30)), review, stand)

        assertEquals("e1", vm.displayedEvent.value!!.id)
        assertEquals(R.string.status_upper_busy, vm.statusLabelRes.value)
        assertEquals("Stand-up", vm.eventName.value)
        assertEquals(graph.clock.print(stand.start) + " - " + graph.clock.print(stand.end), vm.eventTimeRange.value)
        assertEquals(R.string.room_info_free_from to listOf(graph.clock.print(stand.end)),
            vm.roomInfo.value!!.let { it.resource to it.args.toList() })
        assertEquals(false to true, vm.canBook.value to vm.canExtend.value)
    }

    @Test
    fun backToBackMeetingsKeepTheRoomBusyAndLeaveNoTimeToExtend() {
        // e1 ends at the moment e2 starts, and e3 follows 3 minutes after e2. The room is free
        // only from e3's end (+60), and e1 has no gap to extend into.
        val turn = now.plusSeconds(90)
        val vm = screen(meeting("e1", now.minusMinutes(30), turn), meeting("e2", turn, now.plusMinutes(31)),
            meeting("e3", now.plusMinutes(34), now.plusMinutes(60)))

        assertEquals(listOf(graph.clock.print(now.plusMinutes(60))), vm.roomInfo.value!!.args.toList())
        assertEquals(false, vm.canExtend.value)
    }

    @Test
    fun aMeetingSoonMakesTheRoomBusySoonAndFreeUntilItStarts() {
        // Ten minutes ahead counts as soon. The 30 minutes in the next test does not.
        val vm = screen(meeting("e2", now.plusMinutes(10), now.plusMinutes(40)))

        assertEquals("e2", vm.displayedEvent.value!!.id)
        assertEquals(R.string.busy_soon, vm.statusLabelRes.value)
        assertEquals(R.string.room_info_free_until to listOf(graph.clock.print(now.plusMinutes(10))),
            vm.roomInfo.value!!.let { it.resource to it.args.toList() })
        // While no meeting is going on, no title is shown.
        assertEquals("", vm.eventName.value)
        assertEquals(true, vm.canBook.value)
    }

    @Test
    fun aMeetingLaterThanTheBusySoonTimeLeavesTheRoomFree() {
        assertEquals(R.string.status_upper_free, screen(meeting("e2", now.plusMinutes(30), now.plusMinutes(60)))
            .statusLabelRes.value)
    }

    @Test
    fun withoutMeetingsTheRoomIsFreeForTheRestOfTheDay() {
        assertEquals(R.string.room_info_free_rest_of_day, screen().roomInfo.value!!.resource)
    }

    @Test
    fun theDeviceSettingsHideTheTitleAndTurnOffExtending() {
        // The first graph is closed before it is replaced, since @After closes only the current
        // one.
        graph.close()
        graph = ScreenGraph(teamUpRoom().copy(showEventTitles = false, allowExtend = false))

        val vm = screen(meeting("e1", now.minusMinutes(10), now.plusMinutes(20)))

        assertEquals("e1", vm.displayedEvent.value!!.id)
        assertEquals("" to false, vm.eventName.value to vm.canExtend.value)
    }

    @Test
    fun anAllDayMeetingCannotBeExtended() {
        val vm = screen(meeting("e1", now.withTimeAtStartOfDay(), now.withTimeAtStartOfDay().plusDays(1), allDay = true))

        assertEquals("e1", vm.displayedEvent.value!!.id)
        assertEquals(false, vm.canExtend.value)
    }

    @Test
    fun aBusyRoomIsShownInTheDevicesBusyColoursWithItsBusyText() {
        graph.close()
        graph = ScreenGraph(teamUpRoom().copy(colorBusyBackground = "#AA0000", colorBusyText = "#00AA00", busyText = "In use"))

        val vm = screen(meeting("e1", now.minusMinutes(10), now.plusMinutes(20)))

        assertEquals(listOf("#AA0000", "#00AA00", "In use"),
            listOf(vm.statusHeadline, vm.statusMessage, vm.statusNote).map { it.await() })
    }

    @Test
    fun aRoomWhoseEventsNeverSyncedLeavesForTheErrorScreen() {
        val vm = screen()
        vm.outOfDateSignal.record()
        // The fetch time is stored after the screen is built, so the next refresh reads it.
        runBlocking { graph.app.settings.setEventsLastFetchedAt() }

        awaitMain("the error screen") {
            // State is refreshed on every pass until the view model navigates.
            runBlocking { graph.state.refresh() }
            vm.navigationEvents.value?.getContentIfNotHandled()?.screen?.takeIf { it == Screen.Error }
        }
    }
}
