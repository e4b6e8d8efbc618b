/*
 * Shows a setup screen with five service-account fields that live in the view model as LiveData
 * and are bound two-way through data binding. Each field's end icon copies the clipboard's first
 * item into that field's LiveData. The fragment also observes one-shot navigation and error events
 * from the view model, turning them into navigation, opening a URL, or a message dialog. Companion
 * helpers receive the fragment explicitly and reach its private view model and navigation
 * extensions. onViewCreated wires binding, paste buttons and observers, in that order.
 */
package com.galrelin.fishbowl.ui.google.setup

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import serviceaccount.HiltGoogleServiceAccountSetupFragment as BaseFragment
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.createMessageDialog
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.navigateTo
import com.galrelin.fishbowl.utils.openUrl
import app.databinding.GoogleServiceAccountSetupBinding
import java.security.InvalidParameterException

class GoogleServiceAccountSetupFragment :
    BaseFragment<GoogleServiceAccountSetupBinding>() {

    companion object {
        /**
         * Built once per class load and shared by every instance, since these directions take no
         * arguments.
         */
        private val googleRoomDirection = GoogleServiceAccountSetupFragmentDirections.googleRoomAction()
        private val linkDirection = GoogleServiceAccountSetupFragmentDirections.linkAction()

        private fun handleDestination(fragment: GoogleServiceAccountSetupFragment, event: Event<Destination>) {
            // Acts only when getContentIfNotHandled yields a value. Any screen other than Link,
            // Web or GoogleRoom throws InvalidParameterException.
            event.getContentIfNotHandled()?.let { destination ->
                when (destination.screen) {
                    Screen.Link -> fragment.navigateTo(linkDirection)
                    // A Web destination must carry a String in data, or this cast throws
                    // ClassCastException.
                    Screen.Web -> fragment.openUrl(destination.data as String)
                    Screen.GoogleRoom -> fragment.navigateTo(googleRoomDirection)
                    else -> throw InvalidParameterException("Can't navigate to ${destination.screen}")
                }
            }
        }

        private fun showErrorDialog(fragment: GoogleServiceAccountSetupFragment, event: Event<String>) {
            event.getContentIfNotHandled()?.let {
                // If createMessageDialog returns null, nothing is shown and the event is still
                // consumed.
                createMessageDialog(fragment.requireContext(), it)?.show()
            }
        }

        /**
         * The five paste helpers differ only in which view-model field they fill. The order is
         * email, project id, private key, client id, impersonation account.
         */
        private fun pasteIntoFirstField(fragment: GoogleServiceAccountSetupFragment, clipboard: ClipboardManager, view: View) {
            fragment.pasteFromClipboard(clipboard, fragment.viewModel.serviceAccountEmail)
        }

        private fun pasteIntoSecondField(fragment: GoogleServiceAccountSetupFragment, clipboard: ClipboardManager, view: View) {
            fragment.pasteFromClipboard(clipboard, fragment.viewModel.projectId)
        }

        private fun pasteIntoThirdField(fragment: GoogleServiceAccountSetupFragment, clipboard: ClipboardManager, view: View) {
            fragment.pasteFromClipboard(clipboard, fragment.viewModel.privateKey)
        }

        private fun pasteIntoFourthField(fragment: GoogleServiceAccountSetupFragment, clipboard: ClipboardManager, view: View) {
            fragment.pasteFromClipboard(clipboard, fragment.viewModel.clientId)
        }

        private fun pasteIntoFifthField(fragment: GoogleServiceAccountSetupFragment, clipboard: ClipboardManager, view: View) {
            fragment.pasteFromClipboard(clipboard, fragment.viewModel.impersonationAccount)
        }
    }

    override val layoutId = R.layout.fragment_google_service_account_setup

    private val viewModel by viewModels<GoogleServiceAccountSetupViewModel>()

    private fun setupPasteButtons() {
        // Fetched once and captured by all five listeners.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        this.binding.serviceAccountEmailLayout.setEndIconOnClickListener { pasteIntoFirstField(this, clipboard, it) }
        this.binding.projectIdLayout.setEndIconOnClickListener { pasteIntoSecondField(this, clipboard, it) }
        this.binding.privateKeyLayout.setEndIconOnClickListener { pasteIntoThirdField(this, clipboard, it) }
        this.binding.clientIdLayout.setEndIconOnClickListener { pasteIntoFourthField(this, clipboard, it) }
        this.binding.impersonationAccountLayout.setEndIconOnClickListener { pasteIntoFifthField(this, clipboard, it) }
    }

    // Copies the text of the first clipboard item into the given field.
    private fun pasteFromClipboard(clipboard: ClipboardManager, target: MutableLiveData<String>) {
        // Only item 0 of the primary clip is read. With no clip, or an item whose text is null,
        // the chain stops and the field keeps its current value.
        clipboard
            .primaryClip
            ?.getItemAt(0)
            ?.text
            ?.toString()
            ?.let {
                // Setting value writes synchronously, which needs the main thread. Click listeners
                // run on that thread, and the two-way binding then shows the new text in the
                // field.
                target.value = it
            }
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so these observers are removed when the view is destroyed. A
        // re-created view registers fresh ones without stacking duplicates.
        viewModel.navigation.observe(viewLifecycleOwner) { handleDestination(this, it) }
        viewModel.errorMessage.observe(viewLifecycleOwner) { showErrorDialog(this, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding.setViewModel(viewModel)
        // Without a lifecycle owner, layout expressions bound to LiveData would not refresh when
        // the view model's values change.
        this.binding.setLifecycleOwner(viewLifecycleOwner)
        // Runs after super.onViewCreated and the binding setup, because the listeners read layouts
        // from binding.
        setupPasteButtons()
        observeViewModel()
    }

}
