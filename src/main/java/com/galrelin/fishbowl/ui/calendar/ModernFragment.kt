/*
 * Hosts the modern calendar screen: it binds CalendarViewModel to the layout, fills the agenda
 * list from the view model's events and device, and turns each pending navigation event into a
 * navigateTo call with a prebuilt NavDirections. onViewCreated wires things in this order: the
 * drawer setup coroutine, the result handlers for R.id.modernFragment, the agenda adapter, the
 * LiveData observers, then the back-press callback and the logo balloon. The drawer only gets its
 * adapter and logo tap handler once the view model reports a device. Drawer open and close are
 * reported back through drawerOpened and cancelDrawerJob. Back presses go to viewModel.backPressed
 * while the callback is registered.
 */
package com.galrelin.fishbowl.ui.calendar

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import com.google.android.material.navigation.NavigationView
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.ui.adapters.AppDrawerAdapter
import calendar.injection.HiltBaseModernFragment as BaseFragment
import com.galrelin.fishbowl.utils.KioskManager
import timber.log.Timber as Log
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.navigateForResult
import com.galrelin.fishbowl.utils.navigateTo
import app.databinding.CalendarFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import java.security.InvalidParameterException
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ModernFragment : BaseFragment<CalendarFragmentBinding>(),
    NavigationView.OnNavigationItemSelectedListener, DrawerLayout.DrawerListener {
    companion object {
        /**
         * Directions without arguments are built once, when the companion is first used, and are
         * then reused by every instance. Only the details and PIN destinations take per-call
         * arguments, so they have builder functions below.
         */
        private val useAction = ModernFragmentDirections.toUse()
        private val extendAction = ModernFragmentDirections.toExtend()
        private val endAction = ModernFragmentDirections.toEnd()
        private val bookAction = ModernFragmentDirections.toBook()
        private val configAction = ModernFragmentDirections.toConfig()
        private val checkInAction = ModernFragmentDirections.toCheckIn()
        private val errorAction = ModernFragmentDirections.toError()
        private val errorListAction = ModernFragmentDirections.toErrorList()
        private val classicAction = ModernFragmentDirections.toClassic()
        private val serverAction = ModernFragmentDirections.toServer()
        private val linkAction: NavDirections = ModernFragmentDirections.toLink()
        private val teamupSetupAction: NavDirections = ModernFragmentDirections.toTeamupSetup()
        private val teamupRoomAction: NavDirections = ModernFragmentDirections.toTeamupRoom()
        private val googleSelectionAction: NavDirections = ModernFragmentDirections.toGoogleSelection()
        private val googleSetupAction: NavDirections = ModernFragmentDirections.toGoogleSetup()
        private val googleRoomAction: NavDirections = ModernFragmentDirections.toGoogleRoom()
        private val exchangeSetupAction: NavDirections = ModernFragmentDirections.toExchangeSetup()
        private val exchangeRoomAction: NavDirections = ModernFragmentDirections.toExchangeRoom()
        private val ms365SelectionAction: NavDirections = ModernFragmentDirections.toMs365Selection()
        private val ms365RoomAction: NavDirections = ModernFragmentDirections.toMs365Room()
        private val ms365RoomManualAction: NavDirections =
            ModernFragmentDirections.toMs365RoomManual()
        private val updateAction: NavDirections = ModernFragmentDirections.toUpdate()
        private val kioskAdminAction: NavDirections = ModernFragmentDirections.toKioskAdmin()


        /**
         * Passes only event.id as the argument of the details destination.
         */
        private fun buildEventDetailsAction(event: Event): NavDirections {
            return ModernFragmentDirections.toDetails(event.id)
        }

        /**
         * Passes the Screen taken from the navigation event's data as the PIN destination's
         * argument.
         */
        private fun buildPinAction(target: Screen): NavDirections {
            return ModernFragmentDirections.toPin(target)
        }
    }

    override val layoutId: Int = R.layout.fragment_modern
    /**
     * Always true. Only isSwipeEnabled reads it.
     */
    private val canSwipe: Boolean = true
    private val viewModel: CalendarViewModel by viewModels()

    @Inject
    lateinit var kioskManager: KioskManager

    /**
     * Enabled from construction, so while it is registered it takes every system back press
     * instead of the default pop. It is removed when a Home navigation arrives.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.backPressed()
        }
    }

    /**
     * Does nothing if the fragment has no context. The balloon dismisses itself after 5000 ms and
     * is tied to this fragment's lifecycle. Devices below Lollipop get a long toast with help text
     * instead.
     */
    private fun showLogoBalloon() {
        context?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val balloon = Balloon.Builder(it)
                    .setLayout(R.layout.layout_calendar_hange_help)
                    .setArrowSize(10)
                    .setArrowOrientation(ArrowOrientation.BOTTOM)
                    .setArrowPosition(0.5f)
                    .setCornerRadius(4f)
                    .setBalloonAnimation(BalloonAnimation.CIRCULAR)
                    .setAutoDismissDuration(5000)
                    .setLifecycleOwner(this)
                    .build()
                balloon.showAlignBottom(binding.ivLogo)
            } else {
                Toast.makeText(
                    it,
                    getString(R.string.calendar_swipe_help_toast),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Waits 500 ms, then polls every 500 ms until the view model has a device, because the drawer
     * adapter needs one. The coroutine runs in the view lifecycle scope, so it ends if the view is
     * destroyed first.
     */
    private fun setupAppDrawer() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(500)
            while (viewModel.device.value == null) delay(500)
            // The loop has already waited for a value, so this elvis return only satisfies
            // nullability.
            val device = viewModel.device.value ?: return@launch
            val drawerAdapter = AppDrawerAdapter()
            drawerAdapter.kioskMode = kioskManager.isDeviceOwner
            drawerAdapter.setDevice(device)
            // Drawer item clicks go straight to the view model.
            drawerAdapter.itemClickListener = viewModel::drawerItemSelected
            try {
                binding.run {
                    navigationView.setNavigationItemSelectedListener(this@ModernFragment)
                    // Locked closed, the drawer can't be swiped open, but openDrawer from the logo
                    // tap below still opens it.
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    drawerLayout.addDrawerListener(this@ModernFragment)
                    eventList.adapter = drawerAdapter
                    ivLogo.setOnClickListener {
                        drawerLayout.openDrawer(GravityCompat.START)
                    }
                }
            } catch (e: IllegalAccessException) {
                Log.i(e.localizedMessage)
            }
        }
    }

    /**
     * All observers use viewLifecycleOwner, so they detach in onDestroyView and are added again on
     * the next onViewCreated.
     */
    private fun subscribeUi(agendaAdapter: ModernAgendaAdapter) {
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshEvents()
        }

        // The pull-to-refresh spinner follows loading, so the refresh listener above only triggers
        // the reload.
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it
        }


        // The view model gets mainContent for the delayed screen-off. A false value does nothing.
        viewModel.shouldSleep.observe(viewLifecycleOwner) { shouldSleep ->
            if (shouldSleep) {
                viewModel.turnOffDeviceWithDelay(binding.mainContent)
            } else {
            }
        }

        // Observers like this one only log. Observing still keeps their LiveData active while the
        // view is alive.
        viewModel.outOfDateSignal.observe(viewLifecycleOwner) {
            Log.e("outOfDateInfo change in %s ", javaClass.simpleName)
        }

        viewModel.currentTime.observe(viewLifecycleOwner) {
            Log.e("minuteChanged change in %s ", javaClass.simpleName)

        }

        viewModel.analyticsResult.observe(viewLifecycleOwner) {
            Log.e("analytics change in %s ", javaClass.simpleName)
        }

        viewModel.eventOutcome.observe(viewLifecycleOwner) {
            Log.e("recurringEventCancelSync change in %s ", javaClass.simpleName)

        }

        viewModel.serverType.observe(viewLifecycleOwner) {
            Log.e("serverType change in %s ", javaClass.simpleName)

        }


        viewModel.deviceErrorSignal.observe(viewLifecycleOwner) {
            Log.e("deviceError change in %s ", javaClass.simpleName)

        }

        viewModel.deviceOutcome.observe(viewLifecycleOwner) {
            Log.e("configSync change in %s ", javaClass.simpleName)
            // Failures are only logged. This observer shows no error UI.
            if (it is Outcome.Failure) {
                Log.i(it.message)
            }
        }

        viewModel.eventsOutcome.observe(viewLifecycleOwner) {
            Log.e("eventSync change in %s ", javaClass.simpleName)
            if (it is Outcome.Failure) {
                Log.i(it.message)
            }
        }

        viewModel.checkInEvent.observe(viewLifecycleOwner) {
            Log.e("canCheckIn change in %s ", javaClass.simpleName)
            // A non-null check-in event opens the check-in screen directly, apart from the
            // Screen.CheckIn route below.
            if (it != null) {
                navigateTo(checkInAction)
            }
        }

        viewModel.drawerReady.observe(viewLifecycleOwner) {
            Log.e("shouldCloseDrawer change in %s ", javaClass.simpleName)
            if (it) {
                binding.drawerLayout.closeDrawers()
            }
        }

        // A null from getContentIfNotHandled ends handling without navigating.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            val destination = event.getContentIfNotHandled() ?: return@observe
            when (destination.screen) {
                Screen.Use -> navigateTo(useAction)
                Screen.Extend -> navigateTo(extendAction)
                Screen.End -> navigateTo(endAction)
                // destination.data must be an Event here and a Screen for Pin. Any other type
                // throws ClassCastException.
                Screen.Details -> navigateTo(buildEventDetailsAction(destination.data as Event))
                Screen.Config -> navigateTo(configAction)
                Screen.CheckIn -> navigateTo(checkInAction)
                Screen.Error -> navigateTo(errorAction)
                Screen.ErrorList -> navigateTo(errorListAction)
                Screen.Book -> navigateTo(bookAction)
                Screen.Pin -> navigateTo(buildPinAction(destination.data as Screen))
                Screen.Classic -> navigateTo(classicAction)
                Screen.Server -> navigateTo(serverAction)
                Screen.Link -> navigateTo(linkAction)
                Screen.TeamupSetup -> navigateTo(teamupSetupAction)
                Screen.TeamupRoom -> navigateTo(teamupRoomAction)
                Screen.GoogleSelection -> navigateTo(googleSelectionAction)
                Screen.GoogleSetup -> navigateTo(googleSetupAction)
                Screen.GoogleRoom -> navigateTo(googleRoomAction)
                Screen.Ms365Selection -> navigateTo(ms365SelectionAction)
                Screen.Ms365Room -> navigateTo(ms365RoomAction)
                Screen.Ms365RoomManual -> navigateTo(ms365RoomManualAction)
                Screen.ExchangeSetup -> navigateTo(exchangeSetupAction)
                Screen.ExchangeRoom -> navigateTo(exchangeRoomAction)
                Screen.Update -> navigateTo(updateAction)
                Screen.KioskAdmin -> navigateTo(kioskAdminAction)
                // Exit ends the process with status 0, and this fragment does no cleanup first.
                Screen.Exit -> exitProcess(0)
                Screen.Home -> {
                    // The back callback is removed before the block is launched on the fragment's
                    // lifecycleScope, so later back presses no longer reach viewModel.backPressed.
                    callback.remove()
                    lifecycleScope.launch(block = ModernFragmentSubscribeUiClosure14x1x1(this@ModernFragment))
                }
                else -> {
                    // Any screen not listed above throws on the main thread.
                    throw InvalidParameterException("Can't navigate to ${destination.screen}")
                }
            }
        }
        // Every device update rebinds the whole agenda list. When layoutType is 0, every update
        // also asks the view model to switch to the classic layout.
        viewModel.device.observe(viewLifecycleOwner) { device ->
            agendaAdapter.device = device
            agendaAdapter.notifyDataSetChanged()
            if (device.layoutType == 0) {
                viewModel.navigateToClassic()
            }
        }

        // Each new list is submitted and then fully rebound. Scrolling to the top is posted, so it
        // runs after the RecyclerView handles the new items. Failures there are only logged.
        viewModel.events.observe(viewLifecycleOwner) {
            agendaAdapter.submitList(it)
            agendaAdapter.notifyDataSetChanged()
            binding.drawerList.post {
                try {
                    binding.drawerList.scrollToPosition(0)
                } catch (ex: Exception) {
                    Log.w(ex.localizedMessage)
                }
            }
        }

        // This observer also sets clockFormatter and passes the device to the drawer adapter.
        // Before setupAppDrawer installs that adapter, the as? cast gives null and the posted
        // block returns.
        viewModel.device.observe(viewLifecycleOwner) { device ->
            agendaAdapter.device = device
            agendaAdapter.clockFormatter = viewModel.clockFormatter
            agendaAdapter.notifyDataSetChanged()
            if (device.layoutType == 0) {
                viewModel.navigateToClassic()
            }
            binding.eventList.post {
                try {
                    val drawerAdapter = binding.eventList.adapter as? AppDrawerAdapter ?: return@post
                    drawerAdapter.setDevice(device)
                } catch (_: IllegalAccessException) {
                    Log.w("Just continue here")
                }
            }
        }
    }

    /**
     * Detaches the drawer listener before the base class tears the view down. getBindingOrNull
     * covers a binding that is already gone.
     */
    override fun onDestroyView() {
        getBindingOrNull()?.drawerLayout?.removeDrawerListener(this)
        super.onDestroyView()
    }

    /**
     * The view model clears the LEDs every time the fragment pauses.
     */
    override fun onPause() {
        viewModel.clearLeds()
        super.onPause()
    }

    /**
     * Menu items only close the drawer. Drawer actions go through the adapter's item click
     * listener. Returning true marks the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        getBindingOrNull()?.drawerLayout?.closeDrawers()
        return true
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

    /**
     * Every time the drawer opens, it refreshes the adapter's kiosk mode and device, because
     * device-owner status or device data may have changed since setup. Then it notifies the view
     * model. It returns early if the binding is gone.
     */
    override fun onDrawerOpened(drawerView: View) {
        val currentBinding = getBindingOrNull() ?: return

        val drawerAdapter = currentBinding.eventList.adapter as? AppDrawerAdapter
        if (drawerAdapter != null) {
            drawerAdapter.kioskMode = kioskManager.isDeviceOwner
            val device = viewModel.device.value
            if (device != null) {
                drawerAdapter.setDevice(device)
            }
        }
        viewModel.drawerOpened()
    }

    /**
     * Closing the drawer cancels the job that the view model keeps for it.
     */
    override fun onDrawerClosed(drawerView: View) {
        viewModel.cancelDrawerJob()
    }

    override fun onDrawerStateChanged(newState: Int) {}

    fun isSwipeEnabled(): Boolean {
        return canSwipe
    }

    /**
     * The binding gets viewModel and lifecycleOwner before anything else, so data-binding
     * expressions stay live. The agenda adapter must exist before subscribeUi, because the
     * observers write into it. The back callback is tied to viewLifecycleOwner, so it is dropped
     * along with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        setupAppDrawer()
        // Registers two result handlers for results delivered back to R.id.modernFragment, both
        // built around viewModel.
        navigateForResult(
            R.id.modernFragment,
            ModernFragmentOnViewCreatedClosure(viewModel),
            ModernFragmentOnViewCreatedClosure2(viewModel)
        )

        val agendaAdapter = ModernAgendaAdapter()
        // Tapping an agenda item hands that item to viewModel.navigateToDetails.
        agendaAdapter.setOnItemClick { viewModel.navigateToDetails(it) }
        binding.drawerList.adapter = agendaAdapter
        subscribeUi(agendaAdapter)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
        showLogoBalloon()
    }
}
