package com.galrelin.fishbowl.ui.pin

import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.TestGraph
import com.galrelin.fishbowl.api.RemoteEventDataSourceProvider
import com.galrelin.fishbowl.api.exchange.ExchangeDataSource
import com.galrelin.fishbowl.api.google.GoogleDataSource
import com.galrelin.fishbowl.api.microsoft.MsGraphDataSource
import com.galrelin.fishbowl.api.offline.OfflineDataSource
import com.galrelin.fishbowl.di.NetworkModule
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.repositories.AnalyticsRepository
import com.galrelin.fishbowl.repositories.CurrentStateManager
import com.galrelin.fishbowl.repositories.EventRepository
import com.galrelin.fishbowl.repositories.RecurringEventManager
import com.galrelin.fishbowl.repositories.auth.OAuthManager
import com.galrelin.fishbowl.ui.next
import com.galrelin.fishbowl.ui.until
import javax.net.ssl.SSLContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AppAuthConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The admin PIN: the device's PIN lets the caller on to its target screen, any other entry does not. */
@RunWith(RobolectricTestRunner::class)
class PinViewModelTest {
    private val app = TestGraph()
    private lateinit var vm: PinViewModel

    /** The event repository as the component joins it (the PIN screen's view model is made with one). */
    private fun events(): EventRepository = with(app) {
        val okHttp = NetworkModule.provideOkHttpClient(SSLContext.getDefault().provider, context)
        val oAuth = OAuthManager(context, settings, fishbowl, scope, AppAuthConfiguration.Builder().build())
        val graphService = NetworkModule.provideMicrosoftGraphService(NetworkModule.provideMicrosoftGraphRetrofit(okHttp, moshi, bearer))
        val googleService = NetworkModule.provideGoogleService(NetworkModule.provideGoogleRetrofit(okHttp, moshi, bearer))
        val sources = RemoteEventDataSourceProvider(settings, fishbowl, MsGraphDataSource(oAuth, graphService, bearer, fishbowl),
            graph, google, GoogleDataSource(oAuth, googleService, bearer, fishbowl), ExchangeDataSource(scope, settings, fishbowl, crypto),
            teamUp, OfflineDataSource(db.eventDao()))
        EventRepository(sources, settings, fishbowl, errorRepository, RecurringEventManager(db.missedRecurringEventDao(), fishbowl,
            errorRepository, scope), AnalyticsRepository(moshi, sources, settings, fishbowlDataSource, scope, db.analyticsDao(),
            db.deviceDao()), CurrentStateManager(settings, errors, scope), db.eventDao(), db.checkInDao(), scope)
    }

    @Before
    fun open() {
        // The PIN is stored on the device before the view model is made, so there is a PIN to
        // compare with from the start.
        runBlocking { app.db.deviceDao().insert(Device(apiKey = "key-1", pin = "2468")) }
        vm = PinViewModel(app.fishbowl, events(), app.errorRepository)
    }

    @After
    fun close() {
        vm.viewModelScope.cancel()
        app.close()
    }

    @Test
    fun theDevicesPinIsAccepted() {
        vm.pin.value = "2468"
        vm.submitPin()

        // The check finishes later, so the test waits for a verdict before it looks at dismissal.
        until { vm.pinAccepted.value != null }
        assertEquals(true, vm.dismissed.value)
    }

    @Test
    fun anyOtherEntryIsRefusedAndTheThirdRefusalHintsAtTheSync() {
        // No PIN has been typed yet, so the empty entry is the first refusal.
        vm.submitPin()
        assertEquals("Incorrect pin", vm.messages.next())
        vm.pin.value = "1234"
        vm.submitPin()
        assertEquals("Incorrect pin", vm.messages.next())
        // The same wrong PIN again is the third refusal in a row, and this swaps the plain message
        // for the hint about syncing.
        vm.submitPin()
        assertEquals("Was the pin changed recently from the web? Fishbowl can take up to 2 minutes to sync with the change.",
            vm.messages.next())

        // Refusals neither accept the PIN nor dismiss the screen.
        assertNull(vm.pinAccepted.value)
        assertNull(vm.dismissed.value)
    }
}
