/*
 * Checks that QbicSource and MimoSource post their colour to a MockWebServer through the real
 * OkHttp client and Retrofit services that NetworkModule builds, and that PhilipsSource writes its
 * sleep commands to a raw loopback socket. Both tests point the sources at the test server by
 * system properties. The old property values are read when the class is built and put back after
 * each test, so later tests see the values they had before.
 */
package com.galrelin.fishbowl.api.led

import com.galrelin.fishbowl.TestGraph
import com.galrelin.fishbowl.di.AppModule
import com.galrelin.fishbowl.di.NetworkModule
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceUntilIdle
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The LED boxes on the panel (Qbic, Mimo) get their colour over plain http, through the app's network module; a Philips panel its commands over a socket. */
@RunWith(RobolectricTestRunner::class)
class LedSourceTest {
    private val box = MockWebServer().apply { start() }
    /**
     * Reads each property's value before any test changes it; null means it was unset, and close
     * then clears the property instead of writing a value back.
     */
    private val urls = listOf("qbic", "mimo").associateWith { System.getProperty("fishbowl.$it.url") }

    @After
    fun close() {
        urls.forEach { (name, url) ->
            if (url == null) System.clearProperty("fishbowl.$name.url") else System.setProperty("fishbowl.$name.url", url)
        }
        box.shutdown()
    }

    @Test
    fun eachBoxIsSentTheColourOverPlainHttp() = runBlocking {
        urls.keys.forEach { System.setProperty("fishbowl.$it.url", box.url("/").toString()) }
        // Three empty responses, one for each request path asserted below.
        repeat(3) { box.enqueue(MockResponse()) }
        val client = NetworkModule.provideOkHttpClient(SSLContext.getDefault().provider, RuntimeEnvironment.getApplication())
        val moshi = AppModule.provideAppInfo()

        QbicSource(NetworkModule.provideQbicService(NetworkModule.provideQbicRetrofit(client, moshi))).brightenLights()
        MimoSource(NetworkModule.provideMimoService(NetworkModule.provideMimoRetrofit(client, moshi))).brightenLights()

        // takeRequest waits up to 5 s for each request; a null means a request never came, so the
        // test fails with a message instead of a later null error.
        val sent = List(3) { box.takeRequest(5, TimeUnit.SECONDS) ?: throw AssertionError("no request came") }
        assertEquals(listOf("/v1/led/front_led", "/v1/led/led_bars", "/led"), sent.map { it.path })
        // Each body is parsed and written again through JSONObject, so spacing in the sent JSON
        // does not matter; all three requests must carry the same colour.
        sent.forEach { assertEquals("""{"red":0,"green":255,"blue":0}""", JSONObject(it.body.readUtf8()).toString()) }
    }

    @Test
    fun aPhilipsPanelAskedToSleepWithoutAScreenTurnsItsLightsOffThenSleeps() {
        val app = TestGraph()
        // Port 0 takes any free loopback port. Backlog 2 can hold both connections, and the 5 s
        // timeout makes accept fail instead of hanging if no connection comes.
        val panel = ServerSocket(0, 2, InetAddress.getLoopbackAddress()).apply { soTimeout = 5_000 }
        System.setProperty("fishbowl.philips.url", "127.0.0.1:${panel.localPort}")
        val scope = TestScope()
        try {
            scope.launch { PhilipsSource(app.context, scope, app.errorRepository, app.fishbowl).sleep(null) }
            // advanceUntilIdle runs the launched sleep, and any work it starts on the same
            // TestScope, on virtual time, so no real waiting happens.
            scope.advanceUntilIdle()

            // Each command comes on its own connection: accept takes one, readBytes reads until
            // the source closes it, and the bytes are compared as upper-case hex in the order they
            // were sent.
            assertEquals(listOf("090100F3000000FF04", "06010018011E"),
                List(2) { panel.accept().use { it.getInputStream().readBytes().joinToString("") { b -> "%02X".format(b) } } })
        } finally {
            // Runs even when the assertion fails, so the property, the socket and the test graph
            // do not carry over into later tests.
            System.clearProperty("fishbowl.philips.url")
            panel.close()
            app.close()
        }
    }
}
