/*
 * Shows a screen for choosing how to link a Microsoft 365 account. Chip taps go to the view model.
 * The screen reacts to the view model's navigation and error events by navigating or showing a
 * dialog. onViewCreated gives the layout the view model and the view lifecycle, then wires the
 * listeners. Each observer acts only when getContentIfNotHandled returns non-null content.
 */
package com.galrelin.fishbowl.ui.ms365.setup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ms365.HiltMs365SelectionFragment as BaseFragment
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.createDialog
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.navigateTo
import com.galrelin.fishbowl.utils.openUrl
import app.databinding.Ms365SelectionBinding
import java.security.InvalidParameterException

/**
 * Lets the user choose how to link a Microsoft 365 account
 */
class Ms365SelectionFragment : BaseFragment<Ms365SelectionBinding>() {

    override val layoutId = R.layout.fragment_ms365_selection
    private val viewModel by viewModels<Ms365SelectionViewModel>()

    private fun setupListeners() {
        binding.secondChip.setOnClickListener(::onSignInClicked)
        binding.firstChip.setOnClickListener(::onCredentialsClicked)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, even
        // though the fragment itself may live on.
        viewModel.navigation.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { handleNavigation(it) }
        }
        // createDialog may return null, in which case no dialog is shown.
        viewModel.error.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { createDialog(requireContext(), it)?.show() }
        }
    }

    private fun onSignInClicked(v: View) { viewModel.navToMsSignIn() }
    private fun onCredentialsClicked(v: View) { viewModel.navToMsCreds() }

    /**
     * Any screen other than the four listed throws InvalidParameterException.
     */
    private fun handleNavigation(destination: Destination) = when (destination.screen) {
        Screen.Ms365CredsSetup -> navigateTo(ms365CredsSetupAction)
        Screen.Ms365Setup -> navigateTo(ms365SetupAction)
        Screen.Link -> navigateTo(linkAction)
        // For Web destinations the URL is carried in data; data that is not a String fails the
        // cast.
        Screen.Web -> openUrl(destination.data as String)
        else -> throw InvalidParameterException("Can't navigate to ${destination.screen}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Setting lifecycleOwner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        // Runs last because the listeners need binding and viewLifecycleOwner, which exist only
        // once the view is created.
        setupListeners()
    }

    companion object {
        /**
         * These actions are built once for the class and reused on every navigation.
         */
        private val ms365SetupAction = Ms365SelectionFragmentDirections.actionToMs365Setup()
        private val ms365CredsSetupAction = Ms365SelectionFragmentDirections.actionToMs365CredsSetup()
        private val linkAction = Ms365SelectionFragmentDirections.actionToLink()
    }
}
