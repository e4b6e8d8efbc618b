package com.galrelin.fishbowl

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.core.DataStore
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.galrelin.fishbowl.db.AppDatabase
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.ui.config.ConfigurationAdapter
import com.galrelin.fishbowl.ui.until
import com.galrelin.fishbowl.utils.StartupGuard
import com.galrelin.fishbowl.utils.models.ServerType
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * Issue 7, the program starts: the real App and MainActivity — first screen, a linked device's start screen, the crash-loop guard;
 * and a settings screen's info dialog as the running program shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class StartTest {
    companion object {
        /** App.onCreate builds the clients: the base URLs must point at the local server before it runs. */
        @BeforeClass @JvmStatic
        fun localUrls() {
            LocalServer.server
        }
    }

    private val app = RuntimeEnvironment.getApplication() as App
    private val guard = app.getSharedPreferences("fishbowl_startup_guard", 0)
    private val looper = shadowOf(Looper.getMainLooper())
    private var controller: ActivityController<MainActivity>? = null

    init {
        LocalServer.reset()
        // Every call is answered "unavailable": nothing passes the licence check, no call waits on an empty queue
        LocalServer.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(503).setBody("""{"error":"Maintenance"}""")
        }
    }

    @After
    fun close() {
        controller?.close()
        looper.idle()
        // The component's DataStore and database go as the process would end them, for the next test's App
        val component = app.generatedComponent()
        val dataStore = component.javaClass.getDeclaredField("provideDataStoreProvider").apply { isAccessible = true }.get(component)
        ((dataStore as Provider<*>).get() as DataStore<*>).end()
        AppDatabase.getInstance(app).openHelper.close()
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get()

    /** The process dies and starts again: Application.onCreate runs the guard once more. */
    private fun restart(crashesBefore: Int? = null) {
        crashesBefore?.let { guard.edit().putInt("consecutive_crashes", it).commit() }
        app.onCreate()
    }

    private fun MainActivity.destination(): Int? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?)?.navController?.currentDestination?.id

    /** The destination once the splash has routed on; Room and the repositories work in the background meanwhile (10 s at most). */
    private fun MainActivity.startScreen(): Int? {
        val end = System.currentTimeMillis() + 10_000
        while (destination() == R.id.actvationFragment && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            looper.idleFor(Duration.ofMillis(20))
        }
        return destination()
    }

    private fun View.shownTexts(): List<String> = if (!isShown) emptyList() else
        listOfNotNull((this as? TextView)?.text?.toString()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).shownTexts() } } ?: emptyList())

    @Test
    fun aFreshInstallStartsOnTheWelcomeScreen() {
        val activity = start()

        assertEquals(R.id.welcomeFragment, activity.startScreen())
        looper.idle()
        val texts = activity.window.decorView.shownTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Welcome", "Set up this room display in a few steps.", "Next")))
        assertTrue(activity.findViewById<View>(R.id.brand_image).isShown)
        assertNull(activity.findViewById(R.id.btn_retry))
    }

    // MainViewModel.startScreen: no key -> Welcome, no calendar -> Server, room not configured -> Link (not offline), layout 1 -> Modern, 0 -> Classic
    private fun startLinked(device: Device): Int? {
        runBlocking { AppDatabase.getInstance(app).deviceDao().insert(device) }
        return start().startScreen()
    }

    // The room logo comes from the local server too
    private val linked = Device(apiKey = "key-1", urlRoomLogo = LocalServer.server.url("/logo.png").toString())
    private val configured = linked.copy(calendarType = ServerType.Google, companyId = "c-1", resourceId = "room-7", waitingForConfig = false)

    @Test
    fun aLinkedDeviceWithoutCalendarStartsOnTheServerChoice() =
        assertEquals(R.id.serverFragment, startLinked(linked))

    @Test
    fun aDeviceWaitingForItsRoomStartsOnTheLinkScreen() =
        assertEquals(R.id.linkFragment, startLinked(configured.copy(waitingForConfig = true)))

    @Test
    fun aConfiguredDeviceStartsOnTheLayoutItsSettingsName() =
        assertEquals(R.id.classicFragment, startLinked(configured.copy(layoutType = 0)))

    @Test
    fun anOfflineDeviceNeedsNoRoomFromTheWeb() =
        assertEquals(R.id.modernFragment, startLinked(configured.copy(calendarType = ServerType.Offline, resourceId = "", companyId = null)))

    @Test
    fun aCrashLoopStartsInSafeModeAndRetriesAfterTheBackoff() {
        // Two launches died before they were stable, and so did the one before this start
        restart(crashesBefore = 2)
        assertTrue(app.isSafeMode)
        // Frames run only as the clock moves: the endless safe-mode animations do not push the clock on by themselves
        ShadowChoreographer.setPaused(true)

        val activity = start()

        listOf(R.id.view_halo, R.id.view_logo, R.id.tv_status, R.id.btn_retry).forEach { assertTrue(activity.findViewById<View>(it).isShown) }
        assertNull(activity.findViewById(R.id.nav_host_fragment))
        val backoff = StartupGuard.backoffDelayMs(app)
        looper.idleFor(Duration.ofMillis(backoff - 1000))
        assertNotNull(activity.findViewById(R.id.btn_retry))
        looper.idleFor(Duration.ofMillis(1000))
        assertNull(activity.findViewById(R.id.btn_retry))
        assertEquals(R.id.welcomeFragment, activity.startScreen())
        // Re-armed for one more try: a crash before the launch is stable goes back to safe mode, for twice as long
        assertEquals(2 * backoff, StartupGuard.backoffDelayMs(app))
        restart()
        assertTrue(app.isSafeMode)
    }

    @Test
    fun aLaunchThatRunsTenSecondsClearsTheCrashCount() {
        restart(crashesBefore = 1)
        assertFalse(app.isSafeMode)
        start()

        looper.idleFor(Duration.ofSeconds(10))

        restart()
        restart()
        assertFalse(app.isSafeMode)
    }

    @Test
    fun aLaunchThatWentToTheBackgroundIsNoCrash() {
        restart(crashesBefore = 1)
        start()

        controller!!.pause().stop()

        restart()
        assertFalse(app.isSafeMode)
    }

    // The landscape tablet the app runs on: the row is on the first screen of the settings list
    @Test @Config(qualifiers = "w1280dp-h800dp-land")
    fun aSettingsInfoDialogShowsItsTitleOverItsText() {
        startLinked(configured.copy(calendarType = ServerType.Offline, resourceId = "", companyId = null))
        val activity = controller!!.get()
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.navigate(R.id.configurationFragment)
        looper.idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val items = (list.adapter as ConfigurationAdapter)::getCurrentList
        val row = { list.findViewHolderForAdapterPosition(items().indexOfFirst { it.id == "allow_use" }) }
        until { looper.idleFor(Duration.ofMillis(20)); row() != null }

        row()!!.itemView.performClick()

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.setting_label_on_demand) to app.getString(R.string.setting_description_on_demand),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString() to
                dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun theMicrosoft365ChoicesHelpOpensItsGuideInTheBrowser() {
        startLinked(configured.copy(calendarType = ServerType.Ms365))
        val activity = controller!!.get()
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.navigate(R.id.ms365SelectionFragment)
        looper.idle()

        ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Help", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        looper.idle()

        assertEquals("https://vendor.example/docs/o365", shadowOf(app).nextStartedActivity.dataString)
    }
}
