/*
 * Builds a real EventRepository, its data sources and OAuthSourceManager over TestGraph's
 * database, settings and clients, then drives ErrorDetailViewModel for each ServerType. route
 * stores a device of a type and lets serveBackend answer the error details with a chosen action.
 * It then clicks that action and returns the screen the view model goes to, with the device
 * updates the backend recorded. The last test runs the login-state closure on its own and reads
 * the shared state manager afterwards.
 */
package com.galrelin.fishbowl.ui.error.detailed_error

import androidx.lifecycle.SavedStateHandle
import com.galrelin.fishbowl.TestGraph
import com.galrelin.fishbowl.api.OAuthSourceManager
import com.galrelin.fishbowl.api.RemoteEventDataSourceProvider
import com.galrelin.fishbowl.api.exchange.ExchangeDataSource
import com.galrelin.fishbowl.api.google.GoogleDataSource
import com.galrelin.fishbowl.api.microsoft.MsGraphDataSource
import com.galrelin.fishbowl.api.offline.OfflineDataSource
import com.galrelin.fishbowl.di.AppModule
import com.galrelin.fishbowl.di.DataModule
import com.galrelin.fishbowl.di.DatabaseModule
import com.galrelin.fishbowl.di.NetworkModule
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.repositories.AnalyticsRepository
import com.galrelin.fishbowl.repositories.EventRepository
import com.galrelin.fishbowl.repositories.GoogleModernRepository
import com.galrelin.fishbowl.repositories.GoogleRepository
import com.galrelin.fishbowl.repositories.MsGraphModernRepository
import com.galrelin.fishbowl.repositories.MsGraphRepository
import com.galrelin.fishbowl.repositories.RecurringEventManager
import com.galrelin.fishbowl.repositories.auth.OAuthManager
import com.galrelin.fishbowl.ui.awaitMain
import com.galrelin.fishbowl.ui.serveBackend
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.models.ServerType
import factory.OAuthConfigFactory
import javax.net.ssl.SSLContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The error detail's action: back to the setup or room screen of the device's calendar service. */
@RunWith(RobolectricTestRunner::class)
class ErrorDetailViewModelTest {
    private val app = TestGraph()
    /**
     * One OkHttp client, used by both the Google and the Graph Retrofit services below.
     */
    private val okHttp = NetworkModule.provideOkHttpClient(SSLContext.getDefault().provider, app.context)
    private val oAuth = OAuthManager(app.context, app.settings, app.fishbowl, app.scope, OAuthConfigFactory.provideOAuthConfig(null, app.context))
    private val google = GoogleDataSource(oAuth,
        NetworkModule.provideGoogleService(NetworkModule.provideGoogleRetrofit(okHttp, app.moshi, app.bearer)), app.bearer, app.fishbowl)
    private val graph = MsGraphDataSource(oAuth,
        NetworkModule.provideMicrosoftGraphService(NetworkModule.provideMicrosoftGraphRetrofit(okHttp, app.moshi, app.bearer)), app.bearer, app.fishbowl)
    /**
     * One current-state manager, shared by EventRepository and every view model, so the last test
     * can read the state the closure leaves in it.
     */
    private val state = DataModule.createCurrentStateManager(app.scope, app.settings, app.errors)
    /**
     * Each calendar service gets its own source here; the offline source reads events from the
     * database's event DAO.
     */
    private val sources = RemoteEventDataSourceProvider(app.settings, app.fishbowl, graph, app.graph, app.google, google,
        ExchangeDataSource(app.scope, app.settings, app.fishbowl, app.crypto), app.teamUp, OfflineDataSource(DatabaseModule.provideEventDao(app.db)))
    private val events = EventRepository(sources, app.settings, app.fishbowl, app.errorRepository,
        RecurringEventManager(DatabaseModule.provideMissedRecurringEventDao(app.db), app.fishbowl, app.errorRepository, app.scope),
        AnalyticsRepository(app.moshi, sources, app.settings, app.fishbowlDataSource, app.scope, DatabaseModule.provideAnalyticsDao(app.db), app.db.deviceDao()),
        state, DatabaseModule.provideEventDao(app.db), DatabaseModule.provideCheckInDao(app.db), app.scope)
    /**
     * Sign-in repositories for both the Google and Graph pairs, which the view model's actions can
     * use.
     */
    private val oAuthSources = OAuthSourceManager(GoogleRepository(google), MsGraphRepository(graph),
        MsGraphModernRepository(app.graph), GoogleModernRepository(app.google))

    @After
    fun close() = app.close()

    /**
     * The saved state holds the screen's arguments: the error message and the value of the server
     * type.
     */
    private fun viewModel(type: ServerType) = ErrorDetailViewModel(events, app.errorRepository, state, oAuthSources, app.fishbowl,
        AppModule.provideNetworkStatusTracker(app.context),
        SavedStateHandle(mapOf("error_message" to "Calendar sync failed", "server_type" to type.value)))

    /** Opens the error detail on a device of [type] whose error the backend answers with [action], and clicks the action. */
    private fun route(type: ServerType, action: String): Pair<Screen, List<org.json.JSONObject>> {
        runBlocking {
            app.db.deviceDao().insert(Device(apiKey = "key-1", calendarType = type))
            // Waits until the device flow shows the new calendar type, so the view model reads
            // this device and not one stored by an earlier route call in the same test.
            app.fishbowl.observeDevice().first { it.calendarType == type }
        }
        // recommended_action is the only field the tests vary; the other texts stay fixed.
        val updates = serveBackend(errorDetails = """{"causes":"Calendar access lost","recommended_action":"$action",
            "recommended_action_text":"Sign in again","recommended_action_button_text":"Fix"}""")
        val viewModel = viewModel(type)
        // Checks that the error details have loaded before the click, so actionClicked acts on the
        // action queued here.
        assertEquals(action, awaitMain("error details") { viewModel.error.value }.recommendedAction)
        viewModel.actionClicked()
        // Returns the screen of the single navigation event, with the updates recorded up to now.
        return awaitMain("destination") { viewModel.destination.value }.getContentIfNotHandled()!!.screen to updates
    }

    @Test
    fun theCalendarsActionLocksTheSettingsAndOpensTheRoomScreen() {
        val (screen, updates) = route(ServerType.Teamup, "CALENDARS")

        assertEquals(Screen.TeamupRoom, screen)
        val update = updates.single()
        // Before opening the room screen, the CALENDARS action locks the device's settings through
        // one device update.
        assertEquals("key-1" to true, update.getString("api_key") to update.getBoolean("is_settings_locked_device"))
    }

    @Test
    fun eachCalendarServiceHasItsRoomScreen() {
        // Empty and Offline have no room screen and go back to the server choice.
        val expected = mapOf(
            ServerType.Google to Screen.GoogleRoom, ServerType.GoogleServiceAccount to Screen.GoogleRoom,
            ServerType.Ms365 to Screen.Ms365Room, ServerType.Ms365ClientCredentials to Screen.Ms365RoomManual,
            ServerType.Exchange to Screen.ExchangeRoom, ServerType.Empty to Screen.Server, ServerType.Offline to Screen.Server)
        // route runs once for each type, one after another in the same test and on the same
        // database.
        assertEquals(expected, expected.keys.associateWith { route(it, "CALENDARS").first })
    }

    @Test
    fun reauthenticatingWithoutOAuthOpensTheServicesSetupScreen() {
        // For services without OAuth, REAUTH goes to the service's own setup screen; Empty again
        // goes to the server choice.
        val expected = mapOf(
            ServerType.GoogleServiceAccount to Screen.GoogleServiceAccountSetup, ServerType.Ms365ClientCredentials to Screen.Ms365CredsSetup,
            ServerType.Exchange to Screen.ExchangeSetup, ServerType.Teamup to Screen.TeamupSetup, ServerType.Empty to Screen.Server)
        assertEquals(expected, expected.keys.associateWith { route(it, "REAUTH").first })
    }

    @Test
    fun aSignInThatFetchedTheEventsLeavesTheErrorState() {
        runBlocking {
            app.db.deviceDao().insert(Device(apiKey = "key-1", calendarType = ServerType.Google))
            // Records an events-fetched time for the device before the closure runs.
            app.settings.setEventsLastFetchedAt()
        }
        // With the backend refusing every call, no backend reply is there to clear the state.
        serveBackend(refuseWith = 503)

        // The closure is run directly in runBlocking's scope, with the repository, the shared
        // state manager and a view model for Google.
        runBlocking { ErrorDetailViewModelLoginStateClosure1x2(events, state, viewModel(ServerType.Google)).invoke(this) }

        // Both flags of the state pair must end false.
        assertEquals(false to false, state.state.value)
    }
}
