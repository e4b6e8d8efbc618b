/*
 * Checks the settings screens against a TestGraph database and serveBackend's stub of the
 * backend's device update. ColorSchemeViewModel takes every colour, saves them in one update under
 * the backend's names, and keeps an edit for another try when the save is refused. The bound
 * colour layout shows the stored busy colour. A room name typed into ConfigurationAdapter's list
 * survives recycling and is saved through ConfigurationViewModel.
 */
package com.galrelin.fishbowl.ui.config

import android.graphics.Color
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ColorSchemeBinding
import app.databinding.TextInputItemBinding
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.TestGraph
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.ui.awaitMain
import com.galrelin.fishbowl.ui.serveBackend
import com.galrelin.fishbowl.ui.bound
import com.galrelin.fishbowl.ui.themedContext
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.constants.ColorSetting
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The settings screens: the settings list's rows as a person edits and scrolls them, and the colour scheme,
 * each colour chosen on the stored device and saved through the backend's device update.
 */
@RunWith(RobolectricTestRunner::class)
class ColorSchemeViewModelTest {
    private val app = TestGraph()

    @After
    fun close() = app.close()

    private fun loaded(): ColorSchemeViewModel {
        // Each test that calls this starts with a device holding only an api key; the test then
        // waits until the view model has loaded it.
        runBlocking { app.db.deviceDao().insert(Device(apiKey = "key-1")) }
        return ColorSchemeViewModel(app.fishbowl).also { viewModel -> awaitMain<Any>("device") { viewModel.getDevice().value } }
    }

    @Test
    fun eachChosenColourIsSavedOnceUnderItsOwnName() {
        // The backend's field name for each colour setting; both the update body and the stored
        // row are checked under these names.
        val names = mapOf(
            ColorSetting.FREE to "colour_available_background", ColorSetting.FREE_TEXT to "colour_available_text",
            ColorSetting.BUSY to "colour_busy_background", ColorSetting.BUSY_TEXT to "colour_busy_text",
            ColorSetting.BUSY_SOON to "colour_soon_busy_background", ColorSetting.BUSY_SOON_TEXT to "colour_soon_busy_text",
            ColorSetting.AGENDA to "colour_agenda_background", ColorSetting.AGENDA_TEXT to "colour_agenda_text")
        // Each setting gets its own colour from its ordinal, for example ordinal 2 gives
        // "#112202", so a value saved under the wrong name would show up.
        val chosen = ColorSetting.values().associateWith { "#1122%02X".format(it.ordinal) }
        val viewModel = loaded()
        chosen.forEach { (setting, colour) ->
            viewModel.updateColor(setting, colour)
            viewModel.requestColorChange(setting)
            // oldVal gives back the value that updateColor just set, so each setting is confirmed
            // to hold its colour before the next one is changed.
            assertEquals(colour, viewModel.getColorChange().value!!.getContentIfNotHandled()!!.oldVal)
        }
        assertEquals(true, viewModel.getChanged().value)
        val updates = serveBackend()

        viewModel.saveConfig()

        // The reset event marks a finished successful save.
        awaitMain("reset") { viewModel.getResetEvent().value }
        // All eight colours must go out in a single device update.
        assertEquals("device updates", 1, updates.size)
        val sent = updates[0]
        assertEquals(names.mapValues { chosen[it.key] }, names.mapValues { sent.getString(it.value) })
        // The stored device is turned into a name map with Moshi, so it can be compared under the
        // same backend names.
        val stored = runBlocking { app.db.deviceDao().observeDevice().first() }.toMap(app.moshi)
        assertEquals(names.mapValues { chosen[it.key] }, names.mapValues { stored[it.value] })
        assertEquals(false, viewModel.getSaving().value)
    }

    @Test
    fun aRefusedSaveKeepsTheChangeUnsavedForAnotherTry() {
        val viewModel = loaded()
        viewModel.updateColor(ColorSetting.BUSY, "#FF0000")
        serveBackend(refuseWith = 503)

        val save = viewModel.saveConfig()

        awaitMain("save finished") { save.takeIf { it.isCompleted } }
        assertEquals(false, viewModel.getSaving().value)
        assertNull(viewModel.getResetEvent().value)
        assertEquals(Screen.Toast to "Maintenance", viewModel.getDestination().value!!.getContentIfNotHandled()!!.let { it.screen to it.data })
        // The edited colour stays in the view model's device for another try, while the stored row
        // keeps #868686.
        assertEquals("#FF0000", viewModel.getDevice().value!!.colorBusyBackground)
        assertEquals("#868686", runBlocking { app.db.deviceDao().observeDevice().first() }.colorBusyBackground)
    }

    @Test
    fun theScreenNamesEachSettingAndShowsItsColour() {
        val context = themedContext()
        // Inflates the colour scheme layout with a themed context, which the material views need.
        val binding = bound<ColorSchemeBinding>(R.layout.fragment_color_scheme, context)

        binding.colorSchemeViewModel = loaded()
        // Applies the bindings at once instead of on the next frame, so the views can be read
        // right away.
        binding.executePendingBindings()

        // The busy colour row: its label must name the setting, and its button tint must be the
        // stored busy background.
        val busy = binding.colorOption3
        assertEquals(context.getString(R.string.color_busy) to Color.parseColor("#868686"),
            busy.textView.text.toString() to busy.button.backgroundTintList!!.defaultColor)
    }

    @Test
    fun aRoomNameTypedInTheSettingsListOutlivesScrollingAndIsSaved() {
        runBlocking { app.db.deviceDao().insert(Device(apiKey = "key-1", roomName = "Board room")) }
        val viewModel = ConfigurationViewModel(app.context, app.settings, app.fishbowl, app.errorRepository)
        // Waits until the settings list holds more than one item.
        val items = awaitMain("settings") { viewModel.configItems.value?.takeIf { it.size > 1 } }
        val context = themedContext()
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ConfigurationAdapter { _, _ -> }.apply { submitList(items) }
            // A list is measured and laid out at 1280x600 so that RecyclerView creates view
            // holders for the visible rows; without a layout, findViewHolderForAdapterPosition
            // finds none.
            measure(MeasureSpec.makeMeasureSpec(1280, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY))
            layout(0, 0, 1280, 600)
        }
        // A lambda, so the row's view holder is looked up again after scrolling, when the row may
        // be bound to a different holder.
        val roomName = { (list.findViewHolderForAdapterPosition(items.indexOfFirst { it.id == "room_name" })!!
            as ConfigurationAdapter.ViewHolder).binding as TextInputItemBinding }
        val updates = serveBackend()

        roomName().inputField.setText("Huddle room")
        // Scrolling 10000 px down and back moves the row out of view and binds it again, so the
        // typed text must be held outside the view to survive.
        list.scrollBy(0, 10_000)
        list.scrollBy(0, -10_000)
        viewModel.saveConfig()

        awaitMain("device update") { updates.firstOrNull() }
        // The rebound field and the sent name must both hold the typed text.
        assertEquals("Huddle room" to "Huddle room", roomName().inputField.text.toString() to updates[0].getString("name"))
    }
}
