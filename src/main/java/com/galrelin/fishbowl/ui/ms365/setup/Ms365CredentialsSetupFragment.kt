/*
 * Collects Microsoft 365 client ID, tenant ID and client secret through a data-bound layout backed
 * by the view model. Paste icons on the three input layouts copy clipboard text into the view
 * model's matching LiveData fields. Two view-model event streams are observed: destinations become
 * navigation actions or an opened URL, and messages become dialogs. Each event's content is read
 * with getContentIfNotHandled and ignored when that returns null.
 */
package com.galrelin.fishbowl.ui.ms365.setup

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import ms365setup.HiltMs365CredentialsSetupFragment as BaseBindingFragment
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.createDialog
import com.galrelin.fishbowl.utils.navigateTo
import com.galrelin.fishbowl.utils.openUrl
import app.databinding.Ms365CredentialsSetupBinding
import java.security.InvalidParameterException

class Ms365CredentialsSetupFragment : BaseBindingFragment<Ms365CredentialsSetupBinding>() {

    override val layoutId: Int = R.layout.fragment_ms365_credentials_setup

    private val viewModel by viewModels<Ms365CredentialsSetupViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Without a lifecycle owner, the binding would not observe the view model's LiveData and
        // the layout would not refresh.
        binding.lifecycleOwner = viewLifecycleOwner
        setupPasteButtons()
        observeEvents()
    }

    private fun setupPasteButtons() {
        // The clipboard is read at click time inside each listener, so a paste always uses
        // whatever is copied at that moment.
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        binding.clientIdLayout.setEndIconOnClickListener { clipboard.pasteTo(viewModel.getClientId()) }
        binding.tenantIdLayout.setEndIconOnClickListener { clipboard.pasteTo(viewModel.getTenantId()) }
        binding.clientSecretLayout.setEndIconOnClickListener { clipboard.pasteTo(viewModel.getClientSecret()) }
    }

    // Copies the text of the clipboard's first item, if any, into the given field.
    private fun ClipboardManager.pasteTo(output: MutableLiveData<String>) {
        primaryClip?.getItemAt(0)?.text?.toString()?.let { output.value = it }
    }

    private fun observeEvents() {
        viewModel.getDestinations().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.run {
                // Any other screen throws, so adding a destination in the view model needs a
                // matching branch here.
                when (screen) {
                    Screen.Ms365Room -> navigateTo(ms365RoomAction)
                    Screen.Ms365RoomManual -> navigateTo(ms365RoomManualAction)
                    Screen.Link -> navigateTo(linkAction)
                    // The payload is cast directly, so a non-String data value throws
                    // ClassCastException.
                    Screen.Web -> openUrl(data as String)
                    else -> throw InvalidParameterException("Can't navigate to ${screen}")
                }
            }
        }

        viewModel.getMessages().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.run {
                // A null dialog from createDialog means nothing is shown for that message.
                requireContext().createDialog(this)?.show()
            }
        }
    }

    companion object {
        /**
         * Directions are built once, with no arguments, and shared by every instance of this
         * fragment.
         */
        private val ms365RoomAction = Ms365CredentialsSetupFragmentDirections.ms365RoomAction()
        private val ms365RoomManualAction = Ms365CredentialsSetupFragmentDirections.ms365RoomManualAction()
        private val linkAction = Ms365CredentialsSetupFragmentDirections.linkAction()
    }

}
