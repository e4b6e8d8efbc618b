package com.galrelin.fishbowl.api.led

import com.galrelin.fishbowl.di.AppModule
import com.galrelin.fishbowl.di.NetworkModule
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The LED boxes on the panel (Qbic, Mimo) get their colour over plain http, through the app's network module. */
@RunWith(RobolectricTestRunner::class)
class LedSourceTest {
    private val box = MockWebServer().apply { start() }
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
        repeat(3) { box.enqueue(MockResponse()) }
        val client = NetworkModule.provideOkHttpClient(SSLContext.getDefault().provider, RuntimeEnvironment.getApplication())
        val moshi = AppModule.provideAppInfo()

        QbicSource(NetworkModule.provideQbicService(NetworkModule.provideQbicRetrofit(client, moshi))).brightenLights()
        MimoSource(NetworkModule.provideMimoService(NetworkModule.provideMimoRetrofit(client, moshi))).brightenLights()

        val sent = List(3) { box.takeRequest(5, TimeUnit.SECONDS) ?: throw AssertionError("no request came") }
        assertEquals(listOf("/v1/led/front_led", "/v1/led/led_bars", "/led"), sent.map { it.path })
        sent.forEach { assertEquals("""{"red":0,"green":255,"blue":0}""", JSONObject(it.body.readUtf8()).toString()) }
    }
}
