// The app-update screen (nav_graph's updateFragment, reached from the error, classic and modern screens;
// injected by DaggerAppComponent's injectUpdateFragment) over UpdateBindingBase (layout fragment_update).
package com.galrelin.fishbowl.ui.update

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import app.databinding.UpdateBindingBase
import com.galrelin.fishbowl.R
import update.HiltUpdateFragment as BaseFragment
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.openUrl
import java.security.InvalidParameterException

/**
 * Wires the update layout's buttons to UpdateViewModel and reacts to its state, navigation and
 * close streams.
 */
class UpdateFragment : BaseFragment<UpdateBindingBase>() {

    override val layoutId: Int = R.layout.fragment_update

    private val viewModel: UpdateViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Data binding needs both the view model and a lifecycle owner before it can track
        // LiveData in the layout.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.updateButton.setOnClickListener { viewModel.onUpdateClicked() }
        // Later and close do the same thing: they return to the previous screen without touching
        // the view model.
        binding.laterButton.setOnClickListener { findNavController().navigateUp() }
        binding.closeButton.setOnClickListener { findNavController().navigateUp() }

        observeViewModel()
    }

    private fun observeViewModel() {
        // Observed through the view's lifecycle, so updates stop reaching this observer once the
        // view is destroyed; the text is rebuilt for each state.
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner) { state ->
            binding.messageText.text = if (state.isUpdateAvailable) {
                "Version ${state.latestVersion} is available."
            } else {
                "This app is up to date."
            }
        }

        viewModel.navigation.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { destination ->
                when (destination.screen) {
                    // Only Web is handled here: its data must be a String, and any other screen
                    // throws.
                    Screen.Web -> openUrl(destination.data as String)
                    else -> throw InvalidParameterException("Can't navigate to ${destination.screen}")
                }
            }
        }

        // Sent by onUpdateClicked when there is no update to open.
        viewModel.closeEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { findNavController().navigateUp() }
        }
    }
}
