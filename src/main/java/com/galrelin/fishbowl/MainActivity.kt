/*
 * Chooses at creation between a safe-mode hold screen and the normal navigation screen, using the
 * crash-loop flag that App exposes as isSafeMode. Normal mode inflates the nav host, observes
 * navigation, kiosk-mode and kiosk-lock state from MainViewModel, listens for forced kiosk exit
 * and later marks the startup stable. Safe mode shows pulsing animations and a running timer, and
 * after the StartupGuard backoff it re-arms, initialises the SDKs and switches this same activity
 * into normal mode. stopAnimations is the shared teardown for everything safe mode starts, and
 * StartupGuard receives every resume and stop.
 */
package com.galrelin.fishbowl

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galrelin.fishbowl.db.DeviceDao
import com.galrelin.fishbowl.utils.KioskManager
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.StartupGuard
import com.galrelin.fishbowl.utils.clearHomeLauncher
import com.galrelin.fishbowl.utils.configureAsHomeLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : BaseComponentActivity() {

    @Inject
    lateinit var kioskManager: KioskManager

    @Inject
    lateinit var deviceDao: DeviceDao

    private var navController: NavController? = null
    private var navHostFragment: NavHostFragment? = null

    /**
     * Read once in onCreate and cleared only when the safe-mode backoff finishes; while true,
     * foreground changes are not forwarded to the view model.
     */
    private var safeMode = false
    private var haloAnimator: ObjectAnimator? = null
    private var logoAnimator: ObjectAnimator? = null
    private var statusTickerJob: Job? = null
    /**
     * Stays null when the device lookup times out, finds no device or finds a blank room name, and
     * the dialog then leaves its name view untouched.
     */
    private var deviceName: String? = null

    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        safeMode = (application as App).isSafeMode

        if (safeMode) enterSafeMode() else launchNormalMode()
    }

    override fun onResume() {
        super.onResume()
        StartupGuard.onActivityResumed(this)
        // If safe mode ends while the activity is already resumed, the view model hears no
        // foreground change until the next pause and resume.
        if (!safeMode) viewModel.setForeground(true)
    }

    override fun onPause() {
        super.onPause()
        if (!safeMode) viewModel.setForeground(false)
    }

    override fun onStop() {
        super.onStop()
        StartupGuard.onActivityStopped(this)
    }

    override fun onDestroy() {
        // Cancelled before super because the two animators repeat infinitely and are not bound to
        // any lifecycle.
        stopAnimations()
        super.onDestroy()
    }

    private fun launchNormalMode() {
        // When coming from safe mode this cancels its animators and ticker; on a first normal
        // launch all three fields are null and nothing happens.
        stopAnimations()
        // Undoes the keep-screen-on flag that enterSafeMode adds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Replaces any safe-mode layout, and the nav host fragment that initNavHost looks up is
        // inflated from this layout.
        setContentView(R.layout.activity_main)

        initNavHost()
        observeViewModel()
        observeKioskMode()
        observeKioskLock()
        observeForceExitKiosk()

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
            setTurnScreenOn(true)
        }

        // Runs on every entry into normal mode, including the one that follows a safe-mode
        // backoff.
        scheduleStableMark()
    }

    // After 10 s of uptime the startup is treated as stable by the crash-loop guard.
    private fun scheduleStableMark() {
        lifecycleScope.launch {
            delay(10_000L)
            StartupGuard.markStable(this@MainActivity)
        }
    }

    // Crash-loop guard tripped: show the safe-mode screen and retry once the backoff has elapsed.
    private fun enterSafeMode() {
        setContentView(R.layout.activity_safe_mode)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        Timber.w("MainActivity — crash-loop guard active, holding in GMS-dark safe mode")

        val halo = findViewById<View>(R.id.view_halo)
        val logo = findViewById<View>(R.id.view_logo)
        startHaloAnimation(halo, logo)

        val statusText = findViewById<TextView>(R.id.tv_status)
        val timerText = findViewById<TextView>(R.id.tv_scan_timer)
        startSafeModeTicker(statusText, timerText)

        lifecycleScope.launch {
            // Takes the first emitted device or gives up after 2 s; a missing device or a blank
            // room name both end as null.
            val name = withTimeoutOrNull(2_000L) { deviceDao.observeDevice().first() }
                ?.roomName
                ?.takeIf { it.isNotBlank() }
            deviceName = name
        }

        findViewById<View>(R.id.btn_retry).setOnClickListener {
            showDeviceDialog()
        }

        lifecycleScope.launch {
            // Bound to lifecycleScope, so if the activity is destroyed before the backoff elapses,
            // re-arming and the switch to normal mode do not happen in this instance.
            delay(StartupGuard.backoffDelayMs(this@MainActivity))
            Timber.i("Safe mode — backoff elapsed, attempting to re-arm")
            StartupGuard.rearm(this@MainActivity)
            (application as App).initSdks()
            // Cleared before launchNormalMode so the following pause and resume calls reach the
            // view model again.
            safeMode = false
            launchNormalMode()
        }
    }

    private fun showDeviceDialog() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_device_info, null)

        deviceName?.let { name ->
            dialogView.findViewById<TextView>(R.id.tv_device_name).apply {
                text = getString(R.string.safe_mode_device_name, name)
                visibility = View.VISIBLE
            }
        }

        val dialog = MaterialAlertDialogBuilder(this)
            .setView(dialogView)
            .create()

        // The close button lives in the custom view, so it needs its own listener to dismiss the
        // dialog.
        dialogView.findViewById<View>(R.id.btn_close).setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun startHaloAnimation(halo: View, logo: View) {
        // Scale runs 0.92 to 1.08 and alpha 0.35 to 0.85 over 2600 ms, and REVERSE brings it back,
        // so one full pulse takes 5.2 s.
        val haloAnim = ObjectAnimator.ofPropertyValuesHolder(
            halo,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0.92f, 1.08f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.92f, 1.08f),
            PropertyValuesHolder.ofFloat(View.ALPHA, 0.35f, 0.85f),
        ).apply {
            duration = 2600L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
        haloAnimator = haloAnim

        // Same duration, repeat mode and interpolator as the halo, so the logo swells in step with
        // it between 1.0 and 1.06.
        val logoAnim = ObjectAnimator.ofPropertyValuesHolder(
            logo,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.06f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.06f),
        ).apply {
            duration = 2600L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
        logoAnimator = logoAnim
    }

    private fun startSafeModeTicker(statusText: TextView, timerText: TextView) {
        val baseText = getString(R.string.safe_mode_status)
        val startMs = SystemClock.elapsedRealtime()

        // The job is stored so stopAnimations can end the endless loop when normal mode takes
        // over.
        statusTickerJob = lifecycleScope.launch {
            val frames = listOf("•", "••", "•••", "••••")
            var frameIndex = 0
            while (true) {
                // The dots cycle through four frames: for example, frameIndex 5 gives 5 % 4 = 1,
                // which is two dots.
                statusText.text = "$baseText ${frames[frameIndex % frames.size]}"
                // Measured from elapsedRealtime, so wall-clock changes do not affect it; 125 s
                // elapsed gives min 2 and sec 5.
                val elapsedSec = ((SystemClock.elapsedRealtime() - startMs) / 1000L).toInt()
                val min = elapsedSec / 60
                val sec = elapsedSec % 60
                timerText.text = timerText.context.getString(R.string.safe_mode_scan_timer, min, sec)
                frameIndex++
                delay(1000L)
            }
        }
    }

    private fun stopAnimations() {
        haloAnimator?.cancel()
        haloAnimator = null
        logoAnimator?.cancel()
        logoAnimator = null
        statusTickerJob?.cancel()
        statusTickerJob = null
    }

    private fun initNavHost() {
        // Looked up only once; the cast fails if the layout has no NavHostFragment under that id.
        if (navHostFragment == null) {
            navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                    as NavHostFragment
        }
        if (navController == null) {
            navController = navHostFragment!!.navController
        }
    }

    private fun observeViewModel() {
        // Connection changes are only logged here.
        viewModel.connectionState.observe(this) {
            Timber.i("isConnected change in %s ", this.javaClass.simpleName)
        }

        // getContentIfNotHandled hands out each destination once, so a re-delivered LiveData value
        // does not navigate again.
        viewModel.navigationEvents.observe(this) { event ->
            event.getContentIfNotHandled()?.let { destination -> navigateToScreen(destination.screen) }
        }
    }

    private fun observeKioskMode() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) return
        viewModel.kioskMode.observe(this, Observer { enabled ->
            if (!kioskManager.isDeviceOwner) return@Observer
            if (enabled) kioskManager.enableKioskMode(this) else kioskManager.disableKioskMode(this)
        })
    }

    private fun observeKioskLock() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) return
        viewModel.kioskLock.observe(this, Observer { locked ->
            if (!kioskManager.isDeviceOwner) return@Observer
            // locked is nullable, and null leaves the home-launcher setting as it is.
            when (locked) {
                true -> configureAsHomeLauncher(this)
                false -> clearHomeLauncher(this)
                null -> Unit
            }
        })
    }

    private fun observeForceExitKiosk() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) return
        lifecycleScope.launch {
            // Each event turns kiosk mode off first, while the app still holds device-owner
            // status, and then drops that status; collection lasts as long as lifecycleScope.
            kioskManager.getEvents().collect {
                kioskManager.disableKioskMode(this@MainActivity)
                kioskManager.removeDeviceOwner()
            }
        }
    }

    fun navigateToScreen(screen: Screen) {
        // Does nothing before initNavHost has run, for example while in safe mode.
        val navController = this.navController ?: return

        val isOnActivation = navController.currentDestination?.id == R.id.actvationFragment
        // Navigation happens only from the activation fragment; any other current destination
        // makes the call a no-op.
        if (!isOnActivation) return

        // Screen values not listed here fall back to the welcome fragment.
        val targetRes = when (screen) {
            Screen.Welcome -> R.id.welcomeFragment
            Screen.Classic -> R.id.classicFragment
            Screen.Modern -> R.id.modernFragment
            Screen.Server -> R.id.serverFragment
            Screen.Link -> R.id.linkFragment
            else -> R.id.welcomeFragment
        }

        navController.navigate(
            targetRes, null,
            navOptions {
                // Inclusive popUpTo removes the activation fragment from the back stack, so Back
                // does not return to it and later calls fail the activation check above.
                popUpTo(R.id.actvationFragment) { inclusive = true }
            }
        )
    }
}
