/*
 * Binds the link-device screen to LinkViewModel and turns its LiveData streams into UI actions:
 * failed outcomes become error dialogs, one-shot events become a toast, a confirmation dialog or
 * navigation, and true configuration flags call back into the view model to navigate.
 * observeViewModel registers every observer and runs after the binding gets its view model and
 * lifecycle owner in onViewCreated. The fragment's one mutable field is the current error dialog,
 * which stops dialogs from stacking. Navigation destinations map to fixed actions held in the
 * companion object.
 */
package com.galrelin.fishbowl.ui.link

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import link.HiltLinkFragment as BaseBindingFragment
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.createAlertDialog
import com.galrelin.fishbowl.utils.navigateTo
import com.galrelin.fishbowl.utils.openUrl
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import app.databinding.LinkBinding
import timber.log.Timber as Log
import java.security.InvalidParameterException

class LinkFragment : BaseBindingFragment<LinkBinding>() {
    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * while the fragment itself is kept.
     */
    private val viewModel: LinkViewModel by viewModels()
    /**
     * The last error dialog created, checked by showMessageDialog so a new message is not shown
     * over a visible one.
     */
    private var dialog: AlertDialog? = null

    override val layoutId = R.layout.fragment_link_device

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Using viewLifecycleOwner ties data-binding updates to the view, so they stop when the
        // view is destroyed even if the fragment stays.
        binding.lifecycleOwner = viewLifecycleOwner
        observeViewModel()
    }

    private fun observeViewModel() {
        // Each observer uses viewLifecycleOwner, so registrations end with the view and a
        // recreated view registers a fresh set instead of adding duplicates.
        viewModel.latestDeviceOutcome.observe(viewLifecycleOwner) { handleOutcome(it) }
        viewModel.device.observe(viewLifecycleOwner) { Log.i("device change in %s ", javaClass.simpleName) }
        viewModel.errorMessage.observe(viewLifecycleOwner) { showMessageDialog(it) }
        viewModel.retryEvent.observe(viewLifecycleOwner) { confirmRemoveDeviceOwner(it) }
        viewModel.closeEvent.observe(viewLifecycleOwner) { showDeviceOwnerRemovedToast(it) }
        viewModel.hasServer.observe(viewLifecycleOwner) { updateCompanyIdText(it) }
        viewModel.deviceReady.observe(viewLifecycleOwner) { Log.i("waitingForConfig change in %s ", javaClass.simpleName) }
        // Only a true value triggers the navigation call; false is ignored.
        viewModel.unconfigured.observe(viewLifecycleOwner) { if (it) viewModel.navToSetup() }
        viewModel.configured.observe(viewLifecycleOwner) { if (it) viewModel.navToModern() }
        viewModel.destinationEvent.observe(viewLifecycleOwner) { handleNavigation(it) }
    }

    private fun updateCompanyIdText(it: Boolean) {
        Log.i("hasCompanyId change in %s ", javaClass.simpleName)
        // true selects the enterCompanyId prompt and false the enterServerUrl prompt.
        binding.setupHeader.titleView.text = if (it) getString(R.string.enterCompanyId) else getString(R.string.enterServerUrl)
    }

    private fun showDeviceOwnerRemovedToast(it: Event<Unit>) {
        // The toast appears only when getContentIfNotHandled returns non-null content.
        if (it.getContentIfNotHandled() != null) {
            Toast.makeText(context, "Device owner removed", Toast.LENGTH_LONG).show()
        }
    }

    private fun confirmRemoveDeviceOwner(it: Event<Unit>) {
        if (it.getContentIfNotHandled() != null) {
            // If the fragment has no context, the event is consumed and no dialog is shown.
            context?.let { ctx ->
                AlertDialog.Builder(ctx)
                    .setTitle("Remove Device Owner")
                    .setMessage("This will permanently remove device owner privileges. The device will need to be factory reset to re-enable kiosk mode. Are you sure?")
                    .setPositiveButton("Remove") { _, _ ->
                        activity?.let { a -> viewModel.kioskManager.disableKioskMode(a) }
                        // The remove button first disables kiosk mode through the activity
                        // (skipped when activity is null), then removes device owner, then tells
                        // the view model the dialog was handled.
                        viewModel.kioskManager.removeDeviceOwner()
                        viewModel.onKioskDismissed()
                    }
                    .setNegativeButton("Cancel", null)
                    .show()
            }
        }
    }

    private fun showMessageDialog(it: Event<String>) {
        it.getContentIfNotHandled()?.let { msg ->
            if (dialog?.isShowing == true) return
            dialog = createAlertDialog(activity, msg)
            dialog?.show()
        }
    }

    private fun handleOutcome(outcome: Outcome<*>) {
        // Any outcome other than Failure is ignored here.
        if (outcome is Outcome.Failure) {
            viewModel.showError(outcome.message)
        }
    }

    private fun handleNavigation(it: Event<Destination>) {
        // The Web case casts destination.data to String and throws ClassCastException otherwise; a
        // screen missing from this when throws InvalidParameterException.
        it.getContentIfNotHandled()?.let { destination ->
            when (destination.screen) {
                Screen.Web -> openUrl(destination.data as String)
                Screen.Server -> navigateTo(toServerSetup)
                Screen.GoogleSetup -> navigateTo(toGoogleSetup)
                Screen.GoogleServiceAccountSetup -> navigateTo(toGoogleServiceAccountSetup)
                Screen.Ms365Setup -> navigateTo(toMs365Setup)
                Screen.Ms365CredsSetup -> navigateTo(toMs365CredsSetup)
                Screen.ExchangeSetup -> navigateTo(toExchangeSetup)
                Screen.TeamupSetup -> navigateTo(toTeamupSetup)
                Screen.Modern -> navigateTo(toModern)
                Screen.Classic -> navigateTo(toClassic)
                else -> throw InvalidParameterException(
                    "Can't navigate to ${destination.screen}"
                )
            }
        }
    }

    companion object {
        // Navigation actions are created once and shared by all instances
        private val toServerSetup = LinkFragmentDirections.serverSetupAction()
        private val toGoogleSetup = LinkFragmentDirections.googleSetupAction()
        private val toGoogleServiceAccountSetup = LinkFragmentDirections.googleServiceAccountSetupAction()
        private val toMs365Setup = LinkFragmentDirections.ms365SetupAction()
        private val toMs365CredsSetup = LinkFragmentDirections.ms365CredsSetupAction()
        private val toExchangeSetup = LinkFragmentDirections.exchangeSetupAction()
        private val toTeamupSetup = LinkFragmentDirections.teamupSetupAction()
        private val toModern = LinkFragmentDirections.modernAction()
        private val toClassic = LinkFragmentDirections.classicAction()
    }
}
