package com.galrelin.fishbowl.ui.server

import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.LocalServer
import com.galrelin.fishbowl.TestGraph
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.network.NetworkStatusTracker
import com.galrelin.fishbowl.ui.next
import com.galrelin.fishbowl.ui.observed
import com.galrelin.fishbowl.ui.until
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.constants.SetupStep
import com.galrelin.fishbowl.utils.models.ServerType
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The server choice: the chosen calendar type is sent to the backend, which opens that type's setup. */
@RunWith(RobolectricTestRunner::class)
class ServerViewModelTest {
    private val app = TestGraph()
    private lateinit var vm: ServerViewModel

    @Before
    fun linked() {
        runBlocking { app.db.deviceDao().insert(Device(apiKey = "key-1")) }
        vm = ServerViewModel(app.fishbowl, NetworkStatusTracker(app.context))
        vm.device.observed()
        // Waits until the stored device is loaded, because its API key goes into the request that
        // the choice sends.
        until { vm.device.value?.apiKey == "key-1" }
    }

    @After
    fun close() {
        vm.viewModelScope.cancel()
        app.close()
    }

    @Test
    fun eachCalendarTypeChosenLeadsToItsSetupScreen() {
        val setups = mapOf(ServerType.Google to Screen.GoogleSelection, ServerType.Exchange to Screen.ExchangeSetup,
            ServerType.Ms365 to Screen.Ms365Setup, ServerType.Teamup to Screen.TeamupSetup)
        for ((type, screen) in setups) {
            vm.serverTypeChanged(type)
            // The reply carries the chosen type, so the stored device follows the choice.
            LocalServer.enqueue("""{"data":{"api_key":"key-1","calendar_type_id":${type.value}}}""")
            vm.navToSetup()

            assertEquals(screen, vm.navigation.next().screen)
            val body = JSONObject(LocalServer.take().body.readUtf8())
            // The body holds the chosen type, the Server step as the one completed, and the
            // device's key.
            assertEquals(listOf(type.value, SetupStep.Server.value, "key-1"),
                listOf(body.getInt("calendar_type_id"), body.getInt("setup_completed_up_to"), body.getString("api_key")))
            // Waits for the stored device to show this type before the next choice, so the rounds
            // don't overlap.
            until { vm.device.value?.calendarType == type }
        }
    }

    @Test
    fun noTypeChosenIsRefusedWithoutAsking() {
        // The count is taken first, so an unchanged count proves that no request went out.
        val requests = LocalServer.server.requestCount

        vm.navToSetup()

        assertEquals("Please select a server type", vm.message.next())
        assertEquals(requests, LocalServer.server.requestCount)
        assertEquals(null, vm.navigation.value)
    }

    @Test
    fun aRefusedLicenceShowsTheErrorAndGoesBackToLinking() {
        vm.serverTypeChanged(ServerType.Teamup)
        LocalServer.enqueue("""{"error":"Invalid API key"}""", 401)

        vm.navToSetup()

        // A 401 sends the screen back to linking.
        assertEquals(Screen.Link, vm.navigation.next().screen)
        assertEquals("Invalid API key", vm.message.value!!.getContentIfNotHandled())
        // Loading is cleared after the refusal.
        assertEquals(false, vm.loading.value)
    }
}
