/*
 * Shows the configuration screen as a list and turns view model events into navigation, web links
 * and dialogs. When the view is created, the view model is bound to the layout and its list of
 * items feeds a list adapter. All observers are tied to the view's lifecycle, so they stop when
 * the view is destroyed. Every resume reloads the configuration, so the list is refreshed after
 * returning from another screen. The adapter's callback sends its title and message to the view
 * model's showAlert.
 */
package com.galrelin.fishbowl.ui.config

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrelin.fishbowl.R
import app.databinding.ConfigurationBinding
import config.injection.HiltConfigurationFragment as BaseFragment
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.createDialog
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.navigateTo
import com.galrelin.fishbowl.utils.openUrl
import java.security.InvalidParameterException

class ConfigurationFragment : BaseFragment<ConfigurationBinding>() {
    /**
     * The navigation directions are built once for the class and reused for every navigation,
     * since none of them take arguments.
     */
    companion object {
        private val linkAction = ConfigurationFragmentDirections.actionLink()
        private val colorSchemeAction = ConfigurationFragmentDirections.actionColorScheme()
        private val logoAction = ConfigurationFragmentDirections.actionLogo()
        private val modernAction = ConfigurationFragmentDirections.actionModern()
        private val classicAction = ConfigurationFragmentDirections.actionClassic()
        private val checkInSettingsAction = ConfigurationFragmentDirections.actionCheckInSettings()
        private val sleepSettingsAction = ConfigurationFragmentDirections.actionSleepSettings()
    }

    override val layoutId: Int = R.layout.fragment_configuration

    private val viewModel: ConfigurationViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The adapter gets saveSetting as its callback, so items in the list reach the view model
        // only through that method.
        val adapter = ConfigurationAdapter(::saveSetting)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        viewModel.configItems.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        observeViewModel()
    }

    override fun onResume() {
        super.onResume()

        // The reload runs here instead of in onViewCreated, so it also runs when returning from a
        // settings screen without recreating the view.
        viewModel.loadConfig()
    }

    private fun observeViewModel() {
        viewModel.navigationEvents.observe(viewLifecycleOwner) {
            handleNavigation(it)
        }

        viewModel.alertEvents.observe(viewLifecycleOwner) {
            showTitledDialog(it)
        }

        viewModel.messageEvents.observe(viewLifecycleOwner) {
            showMessageDialog(it)
        }
    }

    private fun handleNavigation(event: Event<Destination>) {
        // A null result from getContentIfNotHandled skips the event, and nothing is shown or
        // navigated.
        event.getContentIfNotHandled()?.run {
            // Any screen not listed below throws InvalidParameterException instead of being
            // ignored.
            when (this.screen) {
                Screen.Link -> navigateTo(linkAction)
                Screen.ColorScheme -> navigateTo(colorSchemeAction)
                Screen.Logo -> navigateTo(logoAction)
                Screen.Classic -> navigateTo(classicAction)
                Screen.Modern -> navigateTo(modernAction)
                Screen.CheckInSettings -> navigateTo(checkInSettingsAction)
                Screen.SleepSettings -> navigateTo(sleepSettingsAction)
                // For Web, the destination's data must be a String URL, or the cast throws
                // ClassCastException.
                Screen.Web -> openUrl(this.data as String)
                else -> throw InvalidParameterException(
                    "Can't navigate to ${this.screen}"
                )
            }
        }
    }

    private fun showTitledDialog(event: Event<Pair<String, String>>) {
        event.getContentIfNotHandled()?.run {
            // The pair is passed in reverse order, second then first, and a null dialog is simply
            // not shown.
            context.createDialog(this.second, this.first)?.show()
        }
    }

    private fun showMessageDialog(event: Event<String>) {
        event.getContentIfNotHandled()?.run {
            context.createDialog(this)?.show()
        }
    }

    private fun saveSetting(title: String, message: String) {
        viewModel.showAlert(title, message)
    }
}
