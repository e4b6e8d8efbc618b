/*
 * Exercises SleepSettingsViewModel against an in-memory TestGraph under Robolectric, with a device
 * row inserted before each view model is built. Changes are made through the view model's setters
 * and range listener. saveSettings then sends them to a local backend stub from serveBackend,
 * which either records each request or refuses it. The tests compare what was sent, what the
 * database holds afterwards and which events the view model raised.
 */
package com.galrelin.fishbowl.ui.sleep

import com.galrelin.fishbowl.TestGraph
import com.galrelin.fishbowl.di.ClockFormatModule
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.ui.awaitMain
import com.galrelin.fishbowl.ui.observed
import com.galrelin.fishbowl.ui.serveBackend
import com.galrelin.fishbowl.utils.AndroidManager
import com.galrelin.fishbowl.utils.Screen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sleep settings: chosen on the stored device, saved through the backend's device update. */
@RunWith(RobolectricTestRunner::class)
class SleepSettingsViewModelTest {
    private val app = TestGraph()
    private val zone = DateTimeZone.getDefault()

    @After
    fun close() {
        // The first test changes the process-wide default zone, so it is restored here to keep
        // later tests from converting times with it.
        DateTimeZone.setDefault(zone)
        app.close()
    }

    /**
     * The view model is built only after the insert and is returned once its device has loaded, so
     * callers never see the not-yet-loaded state.
     */
    private fun loaded(device: Device = Device(apiKey = "key-1")): SleepSettingsViewModel {
        runBlocking { app.db.deviceDao().insert(device) }
        return SleepSettingsViewModel(app.fishbowl, ClockFormatModule.provideClockFormat(app.context), AndroidManager(app.context))
            .also { viewModel -> awaitMain<Any>("device") { viewModel.device.value } }
    }

    private fun stored() = runBlocking { app.db.deviceDao().observeDevice().first() }

    @Test
    fun savedSleepSettingsReachTheBackendInUtcAndAreStored() {
        // A fixed offset makes the conversion exact: 18:30 minus 5:30 gives 13:00 and 07:15 minus
        // 5:30 gives 01:45.
        DateTimeZone.setDefault(DateTimeZone.forID("Asia/Kolkata")) // UTC+05:30 all year
        val viewModel = loaded()
        viewModel.setStayOnWhilePluggedIn(true)
        viewModel.setIgnoreBatteryOptimisation(true)
        viewModel.rangeListener.onRangeChanged("18:30", "07:15")
        // The stub must be running before the save so that the update request is captured.
        val updates = serveBackend()

        viewModel.saveSettings()

        awaitMain("close") { viewModel.closeEvent.value }
        val sent = updates.single()
        assertEquals(listOf("key-1", true, true, "13:00", "01:45"),
            listOf("api_key", "sleep_enabled", "sleep_on_weekends", "sleep_time", "wake_time").map { sent.get(it) })
        val device = stored()
        assertEquals(listOf(true, true, "13:00", "01:45"), listOf(device.sleepEnabled, device.sleepOnWeekends, device.sleepTime, device.wakeTime))
        // Waiting until the stored device shows the update means the reopened view model reads the
        // saved state rather than the old row.
        runBlocking { app.fishbowl.observeDevice().first { it.sleepEnabled } }
        val reopened = SleepSettingsViewModel(app.fishbowl, viewModel.clockFormatter, viewModel.androidManager)
        assertEquals(true to true, awaitMain("flags") { reopened.ignoreBatteryOptimisation.value?.let { reopened.stayOnWhilePluggedIn.value to it } })
    }

    @Test
    fun theSliderKeepsSleepInTheAfternoonAndWakingInTheMorning() {
        // Noon is 0 and 12:30 the next day is 24.5 hours later, which is 98 quarter hours.
        val slider = loaded(Device(apiKey = "key-1", sleepTime = "09:00:00", wakeTime = "14:30:00")).sliderRange.observed()

        // Quarter hours from noon: sleep moved up to 12:00, waking down to 12:30 of the next day
        assertEquals(0f to 98f, awaitMain("slider") { slider.value })
    }

    @Test
    fun aRefusedSaveKeepsTheScreenOpen() {
        val viewModel = loaded()
        viewModel.setStayOnWhilePluggedIn(true)
        serveBackend(refuseWith = 503)

        val save = viewModel.saveSettings()

        // No close event is expected here, so the test waits on the returned job itself.
        awaitMain("save finished") { save.takeIf { it.isCompleted } }
        assertNull(viewModel.closeEvent.value)
        assertEquals(Screen.Toast to "Maintenance", viewModel.destinationEvent.value!!.getContentIfNotHandled()!!.let { it.screen to it.data })
        // The refused save must leave the stored row as it was.
        assertEquals(false, stored().sleepEnabled)
    }
}
