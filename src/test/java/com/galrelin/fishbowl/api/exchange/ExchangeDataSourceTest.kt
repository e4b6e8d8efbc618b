package com.galrelin.fishbowl.api.exchange

import com.galrelin.fishbowl.ExchangeHost
import com.galrelin.fishbowl.LocalServer
import com.galrelin.fishbowl.TestGraph
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.repositories.ExchangeInformation
import java.io.File
import java.util.Properties
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.joda.time.DateTime
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.servers.ExchangeStub

/** An Exchange room through ews-java-api, on the host the launcher runs on, against the Exchange stand-in. */
@RunWith(ExchangeHost::class)
class ExchangeDataSourceTest {
    private val app = TestGraph()
    private val exchange = ExchangeDataSource(app.scope, app.settings, app.fishbowl, app.crypto)
    private val url = LocalServer.server.url("/exchange/EWS/Exchange.asmx").toString()

    init {
        val stub = ExchangeStub(File("stubs/data/exchange.json"))
        LocalServer.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = stub.answer(request)
        }
        runBlocking { app.db.deviceDao().insert(Device(apiKey = "key-1", resourceId = "boardroom@example.com")) }
    }

    @After
    fun close() = app.close()

    companion object {
        private val settings = System.getProperties().clone() as Properties

        /** This host is a sandbox of its own, whose LocalServer points the trust store and base URLs at itself: the other tests' come back. */
        @AfterClass @JvmStatic
        fun otherTestsSettings() = System.setProperties(settings)
    }

    @Test
    fun anAppointmentIsCreatedFoundAndItsEndMoved() = runBlocking {
        assertTrue(exchange.connect(ExchangeInformation(url, "fishbowl-room", "Display-2024")) is Outcome.Success)
        val start = DateTime.now().withSecondOfMinute(0).withMillisOfSecond(0).plusHours(3)
        // the data source's own view of the settings holds the saved server once a find goes through
        withTimeout(5000) { while (exchange.fetchEvents(start, start.plusMinutes(1)) !is Outcome.Success) delay(50) }

        val created = (exchange.createEvent(start, start.plusMinutes(30), "Stand-up") as Outcome.Success).value
        val extended = (exchange.extendEvent(created.id, start.plusMinutes(45)) as Outcome.Success).value
        val found = (exchange.fetchEvents(start.minusMinutes(1), start.plusHours(1)) as Outcome.Success).value

        assertEquals(start.plusMinutes(45).millis, extended.end.millis)
        assertEquals(listOf(Triple(created.id, "Stand-up", start.plusMinutes(45).millis)), found.map { Triple(it.id, it.title, it.end.millis) })
    }

    @Test
    fun aWrongPasswordIsRefusedAndNotKept() = runBlocking {
        val outcome = exchange.connect(ExchangeInformation(url, "fishbowl-room", "guess"))

        assertTrue(outcome is Outcome.Failure)
        assertEquals("", app.settings.observeLocalSettings().first().exchangeInformation.serverUrl)
    }
}
