/*
 * Hosts the server-selection screen and binds its layout to ServerViewModel. Three observers tied
 * to the view lifecycle react to the view model: the device observer sets whether the server type
 * may change, the navigation observer sends each screen request to a stored action or a web link,
 * and the message observer shows dialogs.
 */
package com.galrelin.fishbowl.ui.server

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import server.HiltServerFragment as BindingFragment
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.createMessageDialog
import com.galrelin.fishbowl.utils.models.ServerType
import com.galrelin.fishbowl.utils.navigateTo
import com.galrelin.fishbowl.utils.openUrl
import app.databinding.ServerBinding
import java.security.InvalidParameterException

class ServerFragment : BindingFragment<ServerBinding>() {

    /**
     * Each direction is built once with no arguments and shared by all instances of the fragment.
     */
    companion object {
        private val linkAction = ServerFragmentDirections.linkAction()
        private val googleSelectionAction = ServerFragmentDirections.googleSelectionAction()
        private val ms365SetupAction = ServerFragmentDirections.ms365SetupAction()
        private val exchangeSetupAction = ServerFragmentDirections.exchangeSetupAction()
        private val teamupSetupAction = ServerFragmentDirections.teamupSetupAction()
    }

    override val layoutId = R.layout.fragment_server

    private val serverViewModel: ServerViewModel by viewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = serverViewModel
        // Using viewLifecycleOwner lets the layout's bindings stop updating when the view is
        // destroyed, even while the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        observeLiveData()
    }

    private fun observeLiveData() {
        serverViewModel.device.observe(viewLifecycleOwner) {
            if (it != null) {
                // The type is changeable only for an Empty or Offline calendar; a null device
                // leaves the previous value in place.
                serverViewModel.typeChanging.value =
                    it.calendarType == ServerType.Empty || it.calendarType == ServerType.Offline
            }
        }
        serverViewModel.navigation.observe(viewLifecycleOwner) {
            // Only content that has not been handled yet is routed.
            it.getContentIfNotHandled()?.let {
                when (it.screen) {
                    Screen.Link -> navigateTo(linkAction)
                    Screen.GoogleSelection -> navigateTo(googleSelectionAction)
                    Screen.ExchangeSetup -> navigateTo(exchangeSetupAction)
                    Screen.Ms365Setup -> navigateTo(ms365SetupAction)
                    Screen.TeamupSetup -> navigateTo(teamupSetupAction)
                    // For Web, data must be a String URL; any other screen throws.
                    Screen.Web -> openUrl(it.data as String)
                    else -> throw InvalidParameterException("Can't navigate to ${it.screen}")

                }
            }
        }

        serverViewModel.message.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                // A dialog is shown only when createMessageDialog returns one.
                createMessageDialog(requireContext(), it)?.show()
            }
        }
    }
}
