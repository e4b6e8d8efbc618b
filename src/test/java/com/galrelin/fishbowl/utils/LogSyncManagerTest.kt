package com.galrelin.fishbowl.utils

import com.galrelin.fishbowl.LocalServer
import com.galrelin.fishbowl.TestGraph
import com.galrelin.fishbowl.models.LogItem
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.utils.constants.LogLevel
import java.util.Collections
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.joda.time.LocalDate
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogSyncManagerTest {
    private val app = TestGraph()

    @After
    fun close() = app.close()

    @Test
    fun aBatchRefusedAsTooLargeIsSplitUntilThePoisonedLogIsSkipped() = runBlocking {
        app.db.deviceDao().insert(Device(apiKey = "key-1", debugLogSyncEnabled = true))
        listOf("first", "second", "poison", "fourth").forEach { app.errorDao.insert(LogItem(message = it, occurredOn = LocalDate())) }
        // Synchronized, because the mock server dispatches requests on its own threads.
        val accepted = Collections.synchronizedList(mutableListOf<String>())
        // The web server in front of the API refuses any request that carries the poisoned log
        LocalServer.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = JSONObject(request.body.readUtf8())
                val logs = body.getJSONArray("logs").let { logs -> List(logs.length()) { logs.getJSONObject(it).getString("message") } }
                // A 413 with an HTML page rather than JSON, as a web server in front of the API
                // would answer.
                if ("poison" in logs) return MockResponse().setResponseCode(413).setBody("<html><title>413 Request Entity Too Large</title></html>")
                // Only logs sent with the device's key count as accepted.
                if (body.getString("api_key") == "key-1") accepted += logs
                return MockResponse().setBody("""{"data":{}}""")
            }
        }

        LogSyncManager(app.fishbowl, app.errors, app.settings, app.fishbowlDataSource, app.moshi, app.scope).syncTick()

        assertTrue(accepted.toString(), accepted.containsAll(listOf("first", "second", "fourth")) && "poison" !in accepted)
        val fourth = app.errorDao.getLatestByMessage("fourth")!!.id
        // The poisoned log was stored before the fourth, so a sync position at or past the fourth
        // is also past the skipped log.
        assertTrue(app.settings.observeLocalSettings().first().lastDebugLogSyncedId >= fourth)
        // The skip itself is logged at CRITICAL.
        assertEquals(LogLevel.CRITICAL, app.errorDao.getLatestByMessage("Skipped unsyncable log (HTTP 413)")!!.logLevel)
    }
}
