package com.galrelin.fishbowl.ui.error

import com.galrelin.fishbowl.TestGraph
import com.galrelin.fishbowl.ui.awaitMain
import com.galrelin.fishbowl.ui.error.ErrorListViewModel.EmptyState
import com.galrelin.fishbowl.ui.observed
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.models.RequestType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The log list: the level chosen filters the stored logs. */
@RunWith(RobolectricTestRunner::class)
class ErrorListViewModelTest {
    private val app = TestGraph()

    @After
    fun close() = app.close()

    /**
     * Both null arguments are left empty for these logs.
     */
    private fun log(message: String, level: LogLevel) = runBlocking {
        app.errorRepository.addLog(message, RequestType.APP, null, null, level)
    }

    @Test
    fun choosingALevelShowsOnlyItsLogsAndClearingItShowsAll() {
        log("Sync failed", LogLevel.CRITICAL)
        log("Token refreshed", LogLevel.INFO)
        log("Licence refused", LogLevel.CRITICAL)
        log("Polling", LogLevel.DEBUG)
        val viewModel = ErrorListViewModel(app.errors)
        val rows = viewModel.rows.observed()
        // Messages are compared as a set, so the order of the list is not checked.
        val shown = { rows.value.orEmpty().map { it.item.message }.toSet() }
        // All four logs must be shown before filtering, or the filters would test a partial list.
        awaitMain("all logs") { shown().takeIf { it.size == 4 } }

        viewModel.setLogLevel(LogLevel.CRITICAL)
        assertEquals(setOf("Sync failed", "Licence refused"), shown())
        viewModel.setLogLevel(LogLevel.INFO)
        // A level shows only logs at that level, with no higher ones: INFO leaves out both
        // CRITICAL logs.
        assertEquals(setOf("Token refreshed"), shown())

        viewModel.setLogLevel(null)
        assertEquals(4, shown().size)
    }

    @Test
    fun anEmptyListTellsNoLogsFromNoMatch() {
        val viewModel = ErrorListViewModel(app.errors)
        val state = viewModel.emptyState.observed()
        // NO_LOGS means nothing is stored, and NO_MATCH means logs exist but none are at the
        // chosen level.
        awaitMain("empty state") { state.value?.takeIf { it == EmptyState.NO_LOGS } }

        log("Token refreshed", LogLevel.INFO)
        awaitMain("logs shown") { state.value?.takeIf { it == EmptyState.NONE } }
        viewModel.setLogLevel(LogLevel.CRITICAL)
        assertEquals(EmptyState.NO_MATCH, state.value)
    }

    @Test
    fun aLogKeepsItsMessageWithoutItsTraceId() {
        log("Invalid client secret. Trace ID: 5b1c0e2a", LogLevel.CRITICAL)
        val rows = ErrorListViewModel(app.errors).rows.observed()

        // Everything from "Trace ID:" on is dropped, and the space before it stays.
        assertEquals("Invalid client secret. ", awaitMain("the log") { rows.value?.singleOrNull() }.item.message)
    }
}
