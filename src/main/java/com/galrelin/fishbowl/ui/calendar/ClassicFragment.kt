/*
 * Drives the classic calendar screen. It binds CalendarViewModel to the layout, shows every event
 * except the first in an agenda list, and sets up an app drawer once the device is loaded.
 * View-model LiveData is observed in subscribeUi, and each value goes to a handler. Several
 * handlers only log, while others refresh the UI, close the drawer, put the device to sleep or
 * navigate. Navigation events are turned into the NavDirections kept in the companion object. Back
 * presses and drawer open and close are passed on to the view model.
 */
package com.galrelin.fishbowl.ui.calendar

import kotlinx.coroutines.launch
import calendar.injection.HiltBaseClassicFragment as BaseFragment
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
import app.databinding.CalendarBinding
import com.google.android.material.navigation.NavigationView
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.ui.adapters.AppDrawerAdapter
import com.galrelin.fishbowl.utils.KioskManager
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.models.ServerType
import com.galrelin.fishbowl.utils.navigateForResult
import com.galrelin.fishbowl.utils.navigateTo
import kotlinx.coroutines.delay
import timber.log.Timber as Log
import java.security.InvalidParameterException
import kotlin.system.exitProcess

class ClassicFragment : BaseFragment<CalendarBinding>(), NavigationView.OnNavigationItemSelectedListener,
    DrawerLayout.DrawerListener {

    override val layoutId get() = R.layout.fragment_classic
    private val viewModel by viewModels<CalendarViewModel>()
    val isBackEnabled = true
    /**
     * Must be assigned before the drawer setup coroutine finds a device and before the drawer
     * opens, because both read isDeviceOwner; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var kioskManager: KioskManager
    /**
     * Created enabled, so it takes over back handling and forwards each press to the view model;
     * it is removed only in the Screen.Home branch of onDestinationEvent.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.backPressed()
        }
    }

    /**
     * The view model clears the LEDs each time this view is torn down, before the base class
     * handles destruction.
     */
    override fun onDestroyView() {
        viewModel.clearLeds()
        super.onDestroyView()
    }

    /**
     * The menu item itself is not inspected; selection just closes the drawer and returns true to
     * mark the item as handled. Actual choices come through the secondary list adapter's click
     * listener.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        binding.drawerLayout.closeDrawers()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = viewLifecycleOwner

        navigateForResult(
            R.id.classicFragment,
            viewModel::navigateTo,
            ClassicFragmentOnViewCreatedClosure2(viewModel)
        )

        setupAppDrawer()

        val listAdapter = ClassicAgendaAdapter()
        // A tapped agenda row is handed to the view model, which decides the details navigation.
        listAdapter.onItemClickListener = {
            viewModel.navigateToDetails(it)
        }
        binding.eventList.adapter = listAdapter

        subscribeUi(listAdapter)

        // Tied to the view lifecycle, so the callback is detached when the view is destroyed and
        // added again on the next onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )

        showLogoBalloon()
    }

    private fun showLogoBalloon() {
        context?.let {
            // The balloon is shown only on Lollipop and newer; older versions get a long toast
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Balloon.Builder(it)
                    .setLayout(R.layout.balloon_logo)
                    .setArrowSize(10)
                    .setArrowOrientation(ArrowOrientation.BOTTOM)
                    .setArrowPosition(0.5f)
                    .setCornerRadius(4f)
                    .setBalloonAnimation(BalloonAnimation.CIRCULAR)
                    .setAutoDismissDuration(5000)
                    .setLifecycleOwner(this)
                    .build()
                    .showAlignBottom(binding.leftImage)
            } else {
                Toast.makeText(
                    it,
                    getString(R.string.version_too_low_balloon_text),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun setupAppDrawer() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Polls every 500 ms until the device is loaded. The coroutine runs in the view
            // lifecycle scope, so the loop stops if the view is destroyed first.
            while (viewModel.device.value == null) delay(500)
            viewModel.device.value?.let { device ->
                val adapter = AppDrawerAdapter()
                adapter.kioskMode = kioskManager.isDeviceOwner
                adapter.setDevice(device)
                adapter.itemClickListener = {
                    viewModel.drawerItemSelected(it)
                }
                try {
                    binding.navigationView.setNavigationItemSelectedListener(this@ClassicFragment)
                    // Locked closed means the user cannot swipe the drawer open; the left image
                    // click below opens it programmatically.
                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    binding.drawerLayout.addDrawerListener(this@ClassicFragment)
                    binding.secondaryList.adapter = adapter
                    binding.leftImage.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
                } catch (e: IllegalAccessException) {
                    Log.i(e.localizedMessage)
                }
            }
        }
    }

    private fun subscribeUi(listAdapter: ClassicAgendaAdapter) {

        // Pull to refresh asks for new events; the spinner is then driven by the loading LiveData
        // through updateRefreshing.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshEvents()
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            updateRefreshing(loading)
        }

        viewModel.shouldSleep.observe(viewLifecycleOwner) {
            onProgressChanged(it)
        }

        viewModel.outOfDateSignal.observe(viewLifecycleOwner) {
            onOutOfDateInfo(it)
        }

        viewModel.currentTime.observe(viewLifecycleOwner) {
            onMinuteChanged(it)
        }

        viewModel.analyticsResult.observe(viewLifecycleOwner) {
            onAnalyticsChanged(it)
        }

        viewModel.eventOutcome.observe(viewLifecycleOwner) {
            onRecurringCancelSynced(it)
        }

        viewModel.serverType.observe(viewLifecycleOwner) {
            onServerTypeChanged(it)
        }

        viewModel.deviceErrorSignal.observe(viewLifecycleOwner) {
            onDeviceError(it)
        }

        viewModel.deviceOutcome.observe(viewLifecycleOwner) {
            onConfigSyncChanged(it)
        }

        viewModel.eventsOutcome.observe(viewLifecycleOwner) {
            onEventSyncChanged(it)
        }

        viewModel.checkInEvent.observe(viewLifecycleOwner) {
            onCheckInRequested(it)
        }

        viewModel.drawerReady.observe(viewLifecycleOwner) {
            onShouldCloseDrawer(it)
        }

        viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            onDestinationEvent(event)
        }

        viewModel.device.observe(viewLifecycleOwner) {
            onDeviceUpdated(listAdapter, it)
        }

        viewModel.events.observe(viewLifecycleOwner) {
            onAgendaListChanged(listAdapter, it)
        }
    }

    override fun onDrawerOpened(drawerView: View) {
        // The adapter is only an AppDrawerAdapter after setupAppDrawer has run. Until then the
        // cast gives null and only drawerOpened is called.
        val appListAdapter = binding.secondaryList.adapter as? AppDrawerAdapter
        appListAdapter?.let {
            // Kiosk mode and device are set again on each open, so the drawer shows their values
            // at that moment and not only those from setup.
            it.kioskMode = kioskManager.isDeviceOwner
            viewModel.device.value?.let { device ->
                it.setDevice(device)
            }
        }
        viewModel.drawerOpened()
    }

    override fun onDrawerClosed(drawerView: View) {
        // Pairs with drawerOpened: closing the drawer cancels the job the view model runs while it
        // is open.
        viewModel.cancelDrawerJob()
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

    }

    override fun onDrawerStateChanged(newState: Int) {

    }

    /**
     * A null list is ignored and leaves the adapter unchanged.
     */
    private fun onAgendaListChanged(
        listAdapter: ClassicAgendaAdapter,
        list: List<Event>?
    ) = list?.let { events ->
        // The first event is left out of the agenda list
        listAdapter.submitList(
            events.subList(
                if (events.isNotEmpty()) 1 else 0,
                events.size
            )
        )
        // Forces every row to rebind, on top of whatever diffing submitList does.
        listAdapter.notifyDataSetChanged()
        // Posted so the scroll to the top runs after the list has laid out the new items; failures
        // are logged and not rethrown.
        binding.eventList.post {
            try {
                binding.eventList.scrollToPosition(0)
            } catch (e: Exception) {
                Log.e(e.localizedMessage)
            }
        }
    }

    private fun onDeviceUpdated(
        listAdapter: ClassicAgendaAdapter,
        device: Device
    ) {
        // The agenda rows depend on the device and the view model's clock formatter, so both are
        // set and all rows rebound on each device update.
        listAdapter.device = device
        listAdapter.clockFormatter = viewModel.clockFormatter
        listAdapter.notifyDataSetChanged()

        // A layoutType of 1 sends the screen to the modern layout.
        if (device.layoutType == 1) {
            viewModel.navigateToModern()
        }

        // Posted to the secondary list's message queue so the drawer adapter is updated after
        // pending layout work.
        binding.secondaryList.post {
            try {
                val appListAdapter = binding.secondaryList?.adapter as? AppDrawerAdapter
                appListAdapter?.let {
                    it.setDevice(device)
                }
            } catch (e: IllegalAccessException) {
                Log.e("Just continue here")
            }
        }
    }

    private fun onDestinationEvent(event: com.galrelin.fishbowl.utils.data.Event<Destination>) =
        event.getContentIfNotHandled()?.let {
            when (it.screen) {
                Screen.Use -> navigateTo(navUse)
                Screen.Extend -> navigateTo(navExtend)
                Screen.End -> navigateTo(navEnd)
                // Details and Pin cast the attached data to Event and Screen; data of any other
                // type throws ClassCastException.
                Screen.Details -> navigateTo(eventDetailsDirection(it.data as Event))
                Screen.Config -> navigateTo(navConfig)
                Screen.Pin -> navigateTo(pinDirection(it.data as Screen))
                Screen.CheckIn -> navigateTo(navCheckIn)
                Screen.Error -> navigateTo(navError)
                Screen.ErrorList -> navigateTo(navErrorList)
                Screen.Book -> navigateTo(navBook)
                Screen.Modern -> navigateTo(navModern)
                Screen.Server -> navigateTo(navServer)
                Screen.Link -> navigateTo(navLink)
                Screen.TeamupSetup -> navigateTo(navTeamupSetup)
                Screen.TeamupRoom -> navigateTo(navTeamupRoom)
                Screen.GoogleSelection -> navigateTo(navGoogleSelection)
                Screen.GoogleSetup -> navigateTo(navGoogleSetup)
                Screen.GoogleRoom -> navigateTo(navGoogleRoom)
                Screen.Ms365Selection -> navigateTo(navMs365Selection)
                Screen.Ms365Room -> navigateTo(navMs365Room)
                Screen.Ms365RoomManual -> navigateTo(navMs365RoomManual)
                Screen.ExchangeSetup -> navigateTo(navExchangeSetup)
                Screen.ExchangeRoom -> navigateTo(navExchangeRoom)
                Screen.Update -> navigateTo(navUpdate)
                Screen.KioskAdmin -> navigateTo(navKioskAdmin)
                // Ends the whole process with status 0 instead of navigating.
                Screen.Exit -> exitProcess(0)
                Screen.Home -> {
                    // The back callback is removed first so that back presses are no longer routed
                    // to the view model, and then the closure is launched in the fragment's
                    // lifecycle scope.
                    callback.remove()
                    lifecycleScope.launch(block = ClassicFragmentSubscribeUiClosure14x1x1(this))
                }
                else -> throw InvalidParameterException("Can't navigate to ${it.screen}")
            }
        }

    private fun onShouldCloseDrawer(close: Boolean) {
        Log.i("shouldCloseDrawer change in %s ", this.javaClass.simpleName)
        // Only a true value closes the drawer; false leaves it as it is.
        if (close)
            binding.drawerLayout.closeDrawers()
    }

    /**
     * Any non-null event opens check-in; the event's contents are not passed to the destination.
     */
    private fun onCheckInRequested(event: Event?) =
        event?.let {
            navigateTo(navCheckIn)
        }

    private fun onEventSyncChanged(outcome: Outcome<*>?) {
        Log.i("eventSync change in %s ", this.javaClass.simpleName)
        // Only Failure outcomes log their message; other outcomes and null are logged only as a
        // change.
        if (outcome is Outcome.Failure<*>)
            Log.i(outcome.message)
    }

    private fun onConfigSyncChanged(outcome: Outcome<*>?) {
        Log.i("configSync change in %s ", this.javaClass.simpleName)
        if (outcome is Outcome.Failure<*>)
            Log.i(outcome.message)
    }

    private fun onDeviceError(event: Unit?) {
        Log.i("deviceError change in %s ", this.javaClass.simpleName)
    }

    private fun onServerTypeChanged(event: ServerType?) {
        Log.i("serverType change in %s ", this.javaClass.simpleName)
    }

    private fun onRecurringCancelSynced(outcome: Outcome<*>?) {
        Log.i("recurringEventCancelSync change in %s ", this.javaClass.simpleName)
    }

    private fun onAnalyticsChanged(event: Unit?) {
        Log.i("analytics change in %s ", this.javaClass.simpleName)
    }

    private fun onMinuteChanged(event: Any?) {
        Log.i("minuteChanged change in %s ", this.javaClass.simpleName)
    }

    private fun onOutOfDateInfo(event: Unit?) {
        Log.i("outOfDateInfo change in %s ", this.javaClass.simpleName)
    }

    private fun onProgressChanged(sleep: Boolean) {
        // When sleep is requested, the content layout is passed to the view model, which turns the
        // device off after a delay; false does nothing.
        if (sleep) {
            viewModel.turnOffDeviceWithDelay(binding.contentLayout)
        } else {
        }
    }

    private fun updateRefreshing(it: Boolean) {
        binding.refreshLayout.isRefreshing = it
    }

    /**
     * The directions are built once per class and shared by all instances; only Pin and Details
     * build a direction per call, because they carry arguments.
     */
    companion object {
        private val navUse = ClassicFragmentDirections.navigateToUse()
        private val navExtend = ClassicFragmentDirections.navigateToExtend()
        private val navEnd = ClassicFragmentDirections.navigateToEnd()
        private val navBook = ClassicFragmentDirections.navigateToBook()
        private val navConfig = ClassicFragmentDirections.navigateToConfig()
        private val navCheckIn = ClassicFragmentDirections.navigateToCheckIn()
        private val navError = ClassicFragmentDirections.navigateToError()
        private val navErrorList = ClassicFragmentDirections.navigateToErrorList()
        private val navModern = ClassicFragmentDirections.navigateToModern()
        private val navServer = ClassicFragmentDirections.navigateToServer()
        private val navLink = ClassicFragmentDirections.navigateToLink()
        private val navTeamupSetup = ClassicFragmentDirections.navigateToTeamupSetup()
        private val navTeamupRoom = ClassicFragmentDirections.navigateToTeamupRoom()
        private val navGoogleSelection = ClassicFragmentDirections.navigateToGoogleSelection()
        private val navGoogleSetup = ClassicFragmentDirections.navigateToGoogleSetup()
        private val navGoogleRoom = ClassicFragmentDirections.navigateToGoogleRoom()
        private val navExchangeSetup = ClassicFragmentDirections.navigateToExchangeSetup()
        private val navExchangeRoom = ClassicFragmentDirections.navigateToExchangeRoom()
        private val navMs365Setup = ClassicFragmentDirections.navigateToMs365Setup()
        private val navMs365Room = ClassicFragmentDirections.navigateToMs365Room()
        private val navMs365RoomManual = ClassicFragmentDirections.navigateToMs365RoomManual()
        private val navMs365Selection = ClassicFragmentDirections.navigateToMs365Selection()
        private val navUpdate = ClassicFragmentDirections.navigateToUpdate()
        private val navKioskAdmin = ClassicFragmentDirections.navigateToKioskAdmin()

        /**
         * The Screen argument goes to the pin fragment as its argument.
         */
        private fun pinDirection(it: Screen) = ClassicFragmentDirections.toPinFragment(it)

        /**
         * Only the event's id goes to the details fragment, not the event object.
         */
        private fun eventDetailsDirection(it: Event) = ClassicFragmentDirections.toDetailsFragment(it.id)
    }
}
