/*
 * Shows a choice between Google sign-in and a service account, hands each chip click to
 * GoogleSelectionViewModel, and turns the view model's navigation and error events into navigation
 * actions and dialogs. onViewCreated gives the binding the view model and the view's lifecycle
 * owner before bindListeners wires the clicks and observers. All observers use viewLifecycleOwner,
 * so they stop when the view is destroyed rather than when the fragment is.
 */
package com.galrelin.fishbowl.ui.google.setup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galrelin.fishbowl.R
import google.HiltGoogleSelectionFragment as BaseFragment
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.createDialog
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.navigateTo
import app.databinding.GoogleSelectionBinding
import java.security.InvalidParameterException

class GoogleSelectionFragment : BaseFragment<GoogleSelectionBinding>() {

    override val layoutId: Int = R.layout.fragment_google_selection

    private val viewModel: GoogleSelectionViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // Data binding needs a lifecycle owner before LiveData used in the layout expressions can
        // refresh the views.
        binding.lifecycleOwner = viewLifecycleOwner

        bindListeners()
    }

    private fun bindListeners() {
        // secondChip leads to the Google sign-in path and firstChip to the service-account path.
        binding.secondChip.setOnClickListener { onGoogleSignInClicked(it) }
        binding.firstChip.setOnClickListener { onServiceAccountClicked(it) }

        viewModel.navigation.observe(viewLifecycleOwner, ::handleNavigation)
        // The dialog is shown only when getContentIfNotHandled returns a message and createDialog
        // returns a dialog.
        viewModel.error.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { createDialog(requireContext(), it)?.show() }
        }
    }

    private fun onGoogleSignInClicked(view: View) {
        viewModel.navigateToGoogleSignIn()
    }

    private fun onServiceAccountClicked(view: View) {
        viewModel.navigateToGoogleServiceAccount()
    }

    /**
     * Nothing navigates when getContentIfNotHandled returns null. Otherwise the destination's
     * screen picks one of the three directions kept in the companion.
     */
    private fun handleNavigation(event: Event<Destination>) {
        event.getContentIfNotHandled()?.also {
            when (it.screen) {
                Screen.GoogleServiceAccountSetup -> navigateTo(actionGoogleServiceAccountSetup)
                Screen.GoogleSetup -> navigateTo(actionGoogleSetup)
                Screen.Link -> navigateTo(actionLink)
                else -> throw InvalidParameterException("Can't navigate to ${it.screen}")
            }
        }
    }

    companion object {
        /**
         * Each direction object is built once and reused for every navigation from this screen.
         */
        private val actionGoogleSetup = GoogleSelectionFragmentDirections.actionGoogleSetup()
        private val actionGoogleServiceAccountSetup = GoogleSelectionFragmentDirections.actionGoogleServiceAccountSetup()
        private val actionLink = GoogleSelectionFragmentDirections.actionLink()
    }
}
