/*
 * Shows an error screen whose drawer and navigation are both driven by ErrorViewModel. On view
 * creation the fragment binds the view model, registers for navigation results, starts a coroutine
 * that installs the drawer adapter once a device is known, subscribes to the view model's
 * LiveData, and only then takes over the back button. Back presses and drawer clicks go to the
 * view model, which answers with navigation events. subscribeUi maps each Screen in those events
 * to a prebuilt direction or to an exit. The drawer listeners act only after setupAppDrawer has
 * registered the fragment.
 */
package com.galrelin.fishbowl.ui.error

import app.ui.error.HiltErrorBaseFragment as BaseBinding
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.MainDrawerBindingBase
import com.google.android.material.navigation.NavigationView
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.ui.adapters.AppDrawerAdapter
import com.galrelin.fishbowl.utils.KioskManager
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.navigateForResult
import com.galrelin.fishbowl.utils.navigateTo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber as Log
import java.security.InvalidParameterException
import javax.inject.Inject
import kotlin.system.exitProcess

class ErrorFragment : BaseBinding<MainDrawerBindingBase>(),
    NavigationView.OnNavigationItemSelectedListener,
    DrawerLayout.DrawerListener {

    /**
     * Injected, and read each time the drawer adapter's kiosk mode is set: once when the adapter
     * is created and again on every drawer open.
     */
    @Inject
    lateinit var kioskManager: KioskManager


    override val layoutId = R.layout.fragment_error
    val isDrawerAvailable = true

    internal val viewModel by viewModels<ErrorViewModel>()

    /**
     * Enabled from the start, so a back press does not pop the stack but asks the view model to go
     * home. The Home branch in subscribeUi removes it, so later back presses fall through to
     * default handling.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.navigateHome()
        }

    }

    /**
     * Argument-free directions are built once and reused for every navigation. Error detail and
     * pin take arguments, so they are built on each call.
     */
    companion object {
        private val navModernAction = ErrorFragmentDirections.toModern()
        private val navClassicAction = ErrorFragmentDirections.toClassic()
        private val navServerAction = ErrorFragmentDirections.toServer()
        private val navLinkAction = ErrorFragmentDirections.toLink()
        private val navConfigAction = ErrorFragmentDirections.toConfig()
        private val navTeamupSetupAction = ErrorFragmentDirections.toTeamupSetup()
        private val navTeamupRoomAction = ErrorFragmentDirections.toTeamupRoom()
        private val navGoogleSelectionAction = ErrorFragmentDirections.toGoogleSelection()
        private val navGoogleSetupAction = ErrorFragmentDirections.toGoogleSetup()
        private val navGoogleRoomAction = ErrorFragmentDirections.toGoogleRoom()
        private val navExchangeSetupAction = ErrorFragmentDirections.toExchangeSetup()
        private val navExchangeRoomAction = ErrorFragmentDirections.toExchangeRoom()
        private val navMs365SelectionAction = ErrorFragmentDirections.toMs365Selection()
        private val navMs365RoomAction = ErrorFragmentDirections.toMs365Room()
        private val navMs365RoomManualAction = ErrorFragmentDirections.toMs365RoomManual()
        private val navErrorListAction = ErrorFragmentDirections.toErrorList()
        private val navUpdateAction = ErrorFragmentDirections.toUpdate()
        private val navKioskAdminAction = ErrorFragmentDirections.toKioskAdmin()

        /**
         * Error detail always receives a message, the screen to return to and a server type as an
         * Int.
         */
        internal fun buildErrorDetailDirection(message: String, target: Screen, serverType: Int) =
            ErrorFragmentDirections.toErrorDetail(
                message,
                target,
                serverType
            )

        internal fun buildPinDirection(target: Screen) =
            ErrorFragmentDirections.toPin(target)
    }

    /**
     * Required by DrawerLayout.DrawerListener; state changes need no handling here.
     */
    override fun onDrawerStateChanged(newState: Int) {

    }

    /**
     * Required by DrawerLayout.DrawerListener; slide progress is ignored.
     */
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

    }

    /**
     * The binding gets the view model and lifecycle owner before any observer runs. Results for
     * the errorFragment destination are passed to viewModel.navigate, and unlockSettings runs when
     * the entry resumes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)

        navigateForResult(
            destinationId = R.id.errorFragment,
            onTarget = viewModel::navigate,
            onEntryResumed = viewModel::unlockSettings
        )

        setupAppDrawer()
        subscribeUi()
        // Tied to viewLifecycleOwner, so the callback is dropped when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
    }

    /**
     * Any menu item only closes the drawer; returning true consumes the selection.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        binding.drawerLayout.closeDrawers()
        return true
    }

    /**
     * Refreshes kiosk mode and device on each open, so changes made while the drawer was closed
     * show. If no AppDrawerAdapter is installed yet, the else branch leaves the list unchanged.
     */
    override fun onDrawerOpened(drawerView: View) {
        binding.errorLogList.adapter.apply {
            when (this) {
                is AppDrawerAdapter -> {
                    kioskMode = kioskManager.isDeviceOwner
                    viewModel.device.value?.let { setDevice(it) }
                }
                else -> {}
            }
        }
        viewModel.onDrawerOpened()
    }

    /**
     * Pairs with viewModel.onDrawerOpened: each close calls cancelDrawerJob.
     */
    override fun onDrawerClosed(drawerView: View) {
        viewModel.cancelDrawerJob()
    }

    /**
     * Waits 500 ms, then polls every 500 ms until the view model has a device. For example, a
     * device that arrives at 1.2 s is picked up at the 1.5 s check. The coroutine runs in the
     * view's lifecycle scope, so it stops if the view is destroyed first.
     */
    private fun setupAppDrawer() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(500)
            while (viewModel.device.value == null) delay(500)

            viewModel.device.value?.let { device ->
                AppDrawerAdapter().apply {
                    this.kioskMode = kioskManager.isDeviceOwner
                    this.setDevice(device)
                    itemClickListener = viewModel::onDrawerItemSelected
                }.also {
                    try {
                        binding.navigationView.setNavigationItemSelectedListener(this@ErrorFragment)
                        // Locked closed so a swipe cannot open the drawer; only the room logo
                        // click below opens it.
                        binding.drawerLayout.setDrawerLockMode(
                            DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                        )
                        binding.drawerLayout.addDrawerListener(this@ErrorFragment)
                        binding.errorLogList.adapter = it
                        binding.roomLogo.setOnClickListener { binding.drawerLayout.openDrawer(Gravity.START) }
                        binding.navHeader.chip.setOnClickListener {
                            binding.drawerLayout.closeDrawer(Gravity.START)
                        }
                    } catch (e: IllegalAccessException) {
                        Log.w(e.localizedMessage)
                    }
                }
            }
        }
    }

    /**
     * Most observers here only log a change. deviceOutcome and eventsOutcome also log failure
     * messages. device, drawerReady and navigation act on the UI.
     */
    private fun subscribeUi() {
        viewModel.errorLog.observe(viewLifecycleOwner) {
            Log.e("mainError change in %s ", javaClass.simpleName)
        }

        viewModel.serverType.observe(viewLifecycleOwner) {
            Log.e("serverType change in %s ", javaClass.simpleName)
        }

        viewModel.outOfDate.observe(viewLifecycleOwner) { it ->
        }

        viewModel.errorStatus.observe(viewLifecycleOwner) {
            Log.e("outOfDateInfo change in %s ", javaClass.simpleName)
        }

        viewModel.deviceError.observe(viewLifecycleOwner) { outcome ->
            Log.e("deviceError change in %s ", javaClass.simpleName)
        }

        viewModel.deviceOutcome.observe(viewLifecycleOwner) { outcome ->
            Log.e("deviceSync change in %s ", javaClass.simpleName)
            if (outcome is Outcome.Failure) {
                Log.w(outcome.message)
            }
        }

        // Posted to the list's queue so the update runs after pending layout work, and only once
        // an AppDrawerAdapter is installed.
        viewModel.device.observe(viewLifecycleOwner) { device ->
            binding.errorLogList.post {
                try {
                    (binding.errorLogList?.adapter as? AppDrawerAdapter)?.setDevice(device!!)
                } catch (e: IllegalAccessException) {
                    Log.d("Just continue here")
                }
            }
        }

        viewModel.eventsOutcome.observe(viewLifecycleOwner) { outcome ->
            Log.e("eventSync change in %s ", javaClass.simpleName)
            if (outcome is Outcome.Failure) {
                Log.w(outcome.message)
            }
        }

        // A true value closes every open drawer; false is ignored.
        viewModel.drawerReady.observe(viewLifecycleOwner) { b ->
            Log.e("shouldCloseDrawer change in %s ", javaClass.simpleName)
            if (b) {
                binding.drawerLayout.closeDrawers()
            }
        }

        // getContentIfNotHandled consumes each event once, so re-observing the same LiveData does
        // not repeat a navigation.
        viewModel.navigation.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it.screen) {
                    // The back callback is removed before the launch, so a later back press is not
                    // sent to navigateHome again. The block runs in the fragment's lifecycleScope,
                    // not the view's.
                    Screen.Home -> {
                        callback.remove()
                        lifecycleScope.launch(block = ErrorFragmentSubscribeUiClosure10x1x1(this@ErrorFragment))
                    }
                    Screen.Modern -> navigateTo(navModernAction)
                    Screen.Ms365RoomManual -> navigateTo(navMs365RoomManualAction)
                    Screen.Ms365Selection -> navigateTo(navMs365SelectionAction)
                    Screen.Ms365Room -> navigateTo(navMs365RoomAction)
                    Screen.GoogleRoom -> navigateTo(navGoogleRoomAction)
                    Screen.Config -> navigateTo(navConfigAction)
                    // Data must be a Pair of message and server type; with null data nothing
                    // happens. For example, Pair("Timeout", 2) becomes toErrorDetail("Timeout",
                    // Screen.Modern, 2).
                    Screen.ErrorDetail -> {
                        if (it.data != null) {
                            navigateTo(
                                buildErrorDetailDirection(
                                    (it.data as Pair<String, Int>).first,
                                    Screen.Modern,
                                    (it.data as Pair<String, Int>).second
                                )
                            )
                        }
                    }
                    Screen.ErrorList -> navigateTo(navErrorListAction)
                    Screen.Classic -> navigateTo(navClassicAction)
                    Screen.Link -> navigateTo(navLinkAction)
                    Screen.TeamupSetup -> navigateTo(navTeamupSetupAction)
                    Screen.TeamupRoom -> navigateTo(navTeamupRoomAction)
                    Screen.GoogleSelection -> navigateTo(navGoogleSelectionAction)
                    Screen.GoogleSetup -> navigateTo(navGoogleSetupAction)
                    Screen.ExchangeSetup -> navigateTo(navExchangeSetupAction)
                    Screen.ExchangeRoom -> navigateTo(navExchangeRoomAction)
                    Screen.Update -> navigateTo(navUpdateAction)
                    // Data here must be the Screen that the pin screen receives as its target.
                    Screen.Pin -> navigateTo(buildPinDirection(it.data as Screen))
                    Screen.Server -> navigateTo(navServerAction)
                    Screen.KioskAdmin -> navigateTo(navKioskAdminAction)
                    // Ends the whole process with status 0 instead of navigating. Any Screen not
                    // listed reaches the else branch and throws InvalidParameterException.
                    Screen.Exit -> exitProcess(0)
                    else -> throw InvalidParameterException(
                        "Can't navigate to ${it.screen}"
                    )
                }
            }
        }
    }

}
