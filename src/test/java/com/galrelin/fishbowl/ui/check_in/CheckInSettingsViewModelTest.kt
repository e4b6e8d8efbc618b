/*
 * Checks the save path of CheckInSettingsViewModel. The view model loads the stored device, takes
 * edits, and saves them through serveBackend's stub, which records each device-update body. A
 * successful save must send and store all four values, close the screen, and show the same values
 * in a view model loaded again. A refused save must keep the screen open, show the backend's error
 * as a toast and leave the stored row unchanged.
 */
package com.galrelin.fishbowl.ui.check_in

import com.galrelin.fishbowl.TestGraph
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.ui.awaitMain
import com.galrelin.fishbowl.ui.observed
import com.galrelin.fishbowl.ui.serveBackend
import com.galrelin.fishbowl.utils.Screen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Check-in settings: chosen on the stored device, saved through the backend's device update. */
@RunWith(RobolectricTestRunner::class)
class CheckInSettingsViewModelTest {
    private val app = TestGraph()

    @After
    fun close() = app.close()

    /**
     * Waits until the view model has read the device, so any edit made after this applies to
     * loaded values and is not overwritten by them.
     */
    private fun loaded(): CheckInSettingsViewModel =
        CheckInSettingsViewModel(app.settings, app.fishbowl).also { viewModel -> awaitMain<Any>("device") { viewModel.device.value } }

    private fun stored() = runBlocking { app.db.deviceDao().observeDevice().first() }

    @Test
    fun savedCheckInSettingsReachTheBackendAndAreReadBack() {
        runBlocking { app.db.deviceDao().insert(Device(apiKey = "key-1")) }
        val viewModel = loaded()
        // A new device's range, before any edit.
        assertEquals(15 to 45, viewModel.rangeValues.observed().value)
        viewModel.setEnabled(true)
        viewModel.rangeListener.onRangeChanged(10, 5)
        viewModel.updateDevice(cancelRecurringBookingsAfterXMissedCheckIns = 3)
        // Set up after the edits and before the save, so the recorded list holds only the save's
        // update.
        val updates = serveBackend()

        viewModel.saveClicked()

        awaitMain("close") { viewModel.closeEvents.value }
        val names = listOf("check_in_enabled", "check_in_time_before_min", "check_in_time_after_min", "cancel_recurring_bookings_after_x_missed_check_ins")
        val sent = updates.single()
        // The api key is sent together with the four check-in fields.
        assertEquals(listOf("key-1", true, 10, 5, 3), listOf(sent.get("api_key")) + names.map { sent.get(it) })
        stored().run { assertEquals(listOf(true, 10, 5, 3), listOf(checkInEnabled, checkInPreMinutes, checkInPostMinutes, cancelRecurringBookingsAfterXMissedCheckIns)) }
        // Waits until the device flow shows the save as well, so the view model loaded next reads
        // the new values.
        runBlocking { app.fishbowl.observeDevice().first { it.checkInEnabled } }
        val reopened = loaded()
        assertEquals(true, reopened.enabled.value)
        // The range shows the stored 10 and 5 minutes as 20 to 35, not as the raw minutes.
        assertEquals(20 to 35, reopened.rangeValues.observed().value)
    }

    @Test
    fun aRefusedSaveKeepsTheScreenOpen() {
        runBlocking { app.db.deviceDao().insert(Device(apiKey = "key-1")) }
        val viewModel = loaded()
        viewModel.setEnabled(true)
        serveBackend(refuseWith = 503)

        val save = viewModel.saveClicked()

        // saveClicked returns the save job; when the save fails no close event comes, so the job's
        // completion is the signal to wait on.
        awaitMain("save finished") { save.takeIf { it.isCompleted } }
        assertEquals(false, viewModel.saving.value)
        assertNull(viewModel.closeEvents.value)
        // The backend's error text reaches the screen as a toast event.
        assertEquals(Screen.Toast to "Maintenance", viewModel.destinationEvents.value!!.getContentIfNotHandled()!!.let { it.screen to it.data })
        assertEquals(false, stored().checkInEnabled)
    }
}
