package com.galrelin.fishbowl.repositories

import com.galrelin.fishbowl.LocalServer
import com.galrelin.fishbowl.TestGraph
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.models.RequestType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The licence check: a verification with the Fishbowl backend keeps or unlinks the device. */
@RunWith(RobolectricTestRunner::class)
class FishbowlRepositoryTest {
    private val app = TestGraph()
    private val deviceDao = app.db.deviceDao()

    @After
    fun close() = app.close()

    /**
     * Each case starts with a stored device holding key-1, which sync and updateDevice verify.
     */
    private fun linked() = runBlocking { deviceDao.insert(Device(apiKey = "key-1")) }

    @Test
    fun aVerifiedDeviceIsStored() = runBlocking {
        linked()
        // LocalServer answers the next request with this body.
        LocalServer.enqueue("""{"data":{"api_key":"key-1","name":"Board room","resource_id":"room-7"}}""")

        val outcome = app.fishbowl.sync()

        val request = LocalServer.take()
        // One PUT carries the stored api key, the device id from local settings and a PEM public
        // key.
        assertEquals("PUT /fishbowl/device", "${request.method} ${request.path}")
        val body = JSONObject(request.body.readUtf8())
        assertEquals("key-1", body.getString("api_key"))
        assertEquals(app.settings.observeLocalSettings().first().deviceId, body.getString("device_id"))
        assertTrue(body.getString("public_key").startsWith("-----BEGIN PUBLIC KEY-----"))
        assertEquals("Board room", (outcome as Outcome.Success).value.roomName)
        val stored = deviceDao.observeDevice().first()
        assertEquals("key-1" to "room-7", stored.apiKey to stored.resourceId)
    }

    @Test
    fun aRefusedLicenceIsLoggedAndUnlinksTheDevice() = runBlocking {
        linked()
        LocalServer.enqueue("""{"error":"Invalid API key"}""", 401)

        val outcome = app.fishbowl.updateDevice(mapOf("resource_id" to "room-7"))

        // A 401 fails with the server's message and resets the stored device to a default
        // Device().
        assertEquals(Outcome.failure<Device>("Invalid API key", 401), outcome)
        assertEquals("room-7", JSONObject(LocalServer.take().body.readUtf8()).getString("resource_id"))
        assertEquals(Device(), deviceDao.observeDevice().first())
        // The refusal is logged as CRITICAL under the VERIFY request type.
        val log = app.errorDao.getLatestByMessage("Invalid API key")!!
        assertEquals(LogLevel.CRITICAL to RequestType.VERIFY, log.logLevel to log.requestType)
    }

    @Test
    fun aServerErrorKeepsTheDeviceLinked() = runBlocking {
        linked()
        LocalServer.enqueue("""{"error":"Maintenance"}""", 503)

        // Unlike a 401, a 503 fails without unlinking, so key-1 stays stored.
        assertEquals(Outcome.failure<Device>("Maintenance", 503), app.fishbowl.sync())
        assertEquals("key-1", deviceDao.observeDevice().first().apiKey)
        assertEquals(LogLevel.CRITICAL, app.errorDao.getLatestByMessage("Maintenance")!!.logLevel)
    }
}
