package com.galrelin.fishbowl.ui.link

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.LocalServer
import com.galrelin.fishbowl.TestGraph
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.di.AppModule
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.network.NetworkStatusTracker
import com.galrelin.fishbowl.ui.line
import com.galrelin.fishbowl.ui.next
import com.galrelin.fishbowl.ui.observed
import com.galrelin.fishbowl.ui.request
import com.galrelin.fishbowl.ui.until
import com.galrelin.fishbowl.utils.Screen
import java.time.Duration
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/** Linking: the device gets its code from the backend, polls until the code is used, and shows what is refused. */
@RunWith(RobolectricTestRunner::class)
class LinkViewModelTest {
    private val app = TestGraph()
    /**
     * Made on first use, so each test can store a device and queue replies before the view model
     * starts asking the backend.
     */
    private val vm by lazy {
        LinkViewModel(app.fishbowl, app.fishbowl.encryptedPayloadManager, AppModule.provideKioskManager(app.context, app.errors),
            NetworkStatusTracker(app.context))
    }

    @After
    fun close() {
        // The view model's coroutines are stopped before the graph they use is closed.
        vm.viewModelScope.cancel()
        app.close()
    }

    @Test
    fun aNewDeviceGetsItsCodeAndIsLinkedOnceTheCodeIsUsed() {
        // The device registers first, and this reply gives it its key and its linking code.
        LocalServer.enqueue("""{"data":{"api_key":"key-1","linking_code":482913}}""")
        vm.latestDeviceOutcome.observed()
        vm.device.observed()
        vm.unconfigured.observed()

        val register = request()
        assertEquals("POST /fishbowl/device", register.line)
        // The device id sent on registering must be the one kept in local settings.
        val deviceId = runBlocking { app.settings.observeLocalSettings().first().deviceId }
        assertEquals(deviceId, JSONObject(register.body.readUtf8()).getString("device_id"))
        until { vm.device.value?.linkingCode == 482913 }

        // The code is entered on the web: the next poll finds the device in a company, waiting for setup
        LocalServer.enqueue("""{"data":{"api_key":"key-1","linking_code":482913,"company_id":"c-1",
            "waiting_for_configuration_from_web":false}}""")
        // Moves the paused main looper on 5 seconds, so the next poll comes due without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("GET /fishbowl/device?api_key=key-1", request().line)
        until { vm.unconfigured.value == true }
        vm.navToSetup()
        assertEquals(Screen.Server, vm.destinationEvent.next().screen)
    }

    @Test
    fun aRefusedKeyUnlinksTheDeviceAndItsErrorIsShownWhenOnline() {
        runBlocking { app.db.deviceDao().insert(Device(apiKey = "key-1", linkingCode = 482913)) }
        LocalServer.enqueue("""{"error":"Invalid API key"}""", 401)
        vm.online.observed()
        vm.device.observed()

        val outcome = vm.latestDeviceOutcome.observed().run { until { value != null }; value as Outcome.Failure }

        assertEquals("GET /fishbowl/device?api_key=key-1", request().line)
        // A refused key clears the stored device back to an empty one.
        until { vm.device.value == Device() }
        // No network has been reported yet, so the error is held back.
        vm.showError(outcome.message)
        assertNull(vm.errorMessage.value)
        val connectivity = app.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Tells every registered network callback that a network came up, which the tracker then
        // reports as online.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        until { vm.online.value == true }
        vm.showError(outcome.message)
        assertEquals("Invalid API key", vm.errorMessage.next())
    }
}
