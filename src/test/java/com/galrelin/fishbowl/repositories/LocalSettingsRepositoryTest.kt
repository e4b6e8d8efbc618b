package com.galrelin.fishbowl.repositories

import com.galrelin.fishbowl.TestGraph
import com.galrelin.fishbowl.di.DataModule
import com.galrelin.fishbowl.end
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalSettingsRepositoryTest {
    private val app = TestGraph()

    @After
    fun close() = app.close()

    @Test
    fun settingsAndTheDeviceIdOutliveTheInstanceThatWroteThem() = runBlocking {
        val exchange = ExchangeInformation("https://mail.example.com/EWS/Exchange.asmx", "room", "pw", useImpersonation = true)
        app.settings.run {
            saveApiKey("teamup-secret")
            saveExchangeInformation(exchange)
            setLastDebugLogSyncedId(41)
            setLastErrorAndCriticalLogSyncedId(7)
        }
        val before = app.settings.observeLocalSettings().first()
        // A device id exists on the first read, though none was saved.
        assertTrue(before.deviceId.isNotEmpty())
        // The first DataStore is ended before a second one opens the same file, since only one may
        // be active per file.
        app.dataStore.end()

        val dataStore = DataModule.createDataStore(app.context)
        try {
            // A new repository over the new store reads back what the first one wrote, including
            // the generated device id.
            val after = DataModule.createLocalSettingsRepository(dataStore, app.scope, app.crypto).observeLocalSettings().first()
            assertEquals(before.deviceId, after.deviceId)
            assertEquals("teamup-secret", after.teamupPassword)
            assertEquals(exchange, after.exchangeInformation)
            assertEquals(41L to 7L, after.lastDebugLogSyncedId to after.lastErrorAndCriticalLogSyncedId)
        } finally {
            dataStore.end()
        }
    }
}
