package com.galrelin.fishbowl.ui.teamup

import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.LocalServer
import com.galrelin.fishbowl.TestGraph
import com.galrelin.fishbowl.models.Room
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.repositories.TeamUpRepository
import com.galrelin.fishbowl.ui.line
import com.galrelin.fishbowl.ui.next
import com.galrelin.fishbowl.ui.request
import com.galrelin.fishbowl.ui.until
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.constants.SetupStep
import com.galrelin.fishbowl.utils.models.ErrorWithAction
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** TeamUp setup: the calendar key (and its password) load the rooms, which are offered once the device has the calendar. */
@RunWith(RobolectricTestRunner::class)
class TeamUpSetupViewModelTest {
    private val app = TestGraph()
    private lateinit var vm: TeamUpSetupViewModel

    @After
    fun close() {
        vm.viewModelScope.cancel()
        app.close()
    }

    private fun open(calendar: String) {
        runBlocking {
            app.db.deviceDao().insert(Device(apiKey = "key-1", teamupCalendar = calendar))
            // The key saved here is sent as the TeamUp password header and is read back as
            // teamupPassword.
            app.settings.saveApiKey("secret")
        }
        vm = TeamUpSetupViewModel(app.settings, app.fishbowl, TeamUpRepository(app.teamUp))
        // Waits for both stored values, so Next acts on this calendar and this key.
        until { vm.teamUpCalendar.value == calendar && vm.teamUpApiKey.value == "secret" }
    }

    @Test
    fun theStoredCalendarAndPasswordLoadTheRoomsAndTheDeviceKeepsTheCalendar() {
        open("ksCal")
        assertEquals(true, vm.hasTeamUpKey.value)
        // Replies go in request order: the calendar's rooms first, then the device update.
        LocalServer.enqueue("""{"subcalendars":[{"id":123,"name":"Board room","readonly":false}]}""")
        LocalServer.enqueue("""{"data":{"api_key":"key-1","teamup_calendar":"ksCal"}}""")

        vm.onNextClicked()

        val destination = vm.navigation.next()
        assertEquals(Screen.TeamupRoom, destination.screen)
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("123" to "Board room"), (destination.data as List<Room>).map { it.id to it.name })
        val rooms = request()
        assertEquals("GET /teamup/ksCal/subcalendars", rooms.line)
        assertEquals("secret", rooms.getHeader("Teamup-Password"))
        val body = JSONObject(request().body.readUtf8())
        // The device keeps the calendar, and setup is marked as done up to the Auth step.
        assertEquals("ksCal" to SetupStep.Auth.value, body.getString("teamup_calendar") to body.getInt("setup_completed_up_to"))
        assertEquals("secret", runBlocking { app.settings.observeLocalSettings().first().teamupPassword })
    }

    @Test
    fun anEmptyCalendarIsRefusedWithoutAsking() {
        open("")
        // The count is taken first, so an unchanged count proves that no request went out.
        val requests = LocalServer.server.requestCount

        vm.onNextClicked()
        until { true }

        assertEquals(requests, LocalServer.server.requestCount)
        assertNull(vm.navigation.value)
        assertEquals(false, vm.loading.value)
    }

    @Test
    fun anUnknownCalendarLeadsToItsErrorPage() {
        open("nope")
        val message = "The web address used is not addressing a known calendar."
        // A 404 carrying the calendar's error message leads to the error page with that message.
        LocalServer.enqueue("""{"error":{"id":"calendar_not_found","message":"$message"}}""", 404)

        vm.onNextClicked()

        val destination = vm.navigation.next()
        assertEquals(Screen.ErrorAction, destination.screen)
        assertEquals(message, (destination.data as ErrorWithAction).appMessage)
        assertEquals(false, vm.loading.value)
    }
}
