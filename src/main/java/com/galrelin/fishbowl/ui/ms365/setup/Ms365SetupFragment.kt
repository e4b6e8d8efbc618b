/*
 * Hosts the Microsoft 365 setup screen: the view model drives it through LiveData, and the
 * fragment turns each emitted event into navigation, dialogs or an external activity launch. In
 * onViewCreated the binding gets the view model and lifecycle owner, then observers are attached
 * and the result launcher is registered. A launched sign-in comes back through onActivityResult,
 * which either clears the pending auth intent or passes the result to the view model.
 */
package com.galrelin.fishbowl.ui.ms365.setup

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import ms365setup.HiltMs365SetupFragment as BaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.createDialog
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.navigateTo
import com.galrelin.fishbowl.utils.openUrl
import app.databinding.Ms365SetupBinding
import java.security.InvalidParameterException
import timber.log.Timber

class Ms365SetupFragment : BaseFragment<Ms365SetupBinding>() {

    override val layoutId: Int = R.layout.fragment_ms365_setup

    companion object {
        private val ms365RoomAction = Ms365SetupFragmentDirections.toMs365Room()
    }

    private val viewModel: Ms365SetupViewModel by viewModels()
    /**
     * Lateinit, assigned only in onViewCreated; launchIntent reads it, so an auth event delivered
     * before that assignment would throw.
     */
    private lateinit var activityResult: ActivityResultLauncher<Intent>

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed rather
        // than when the fragment is.
        viewModel.navigation.observe(viewLifecycleOwner, ::handleDestination)
        viewModel.authIntent.observe(viewLifecycleOwner, ::launchIntent)
        viewModel.isAuthenticated.observe(viewLifecycleOwner, ::logLoginState)
        viewModel.errorMessage.observe(viewLifecycleOwner, ::showErrorDialog)
        viewModel.signInConflict.observe(viewLifecycleOwner, ::showSignOutDialog)
    }

    private fun showSignOutDialog(event: Event<String>) {
        // The dialog shows only when getContentIfNotHandled returns non-null content; the message
        // is the conflicting account's email as emitted by the view model.
        event.getContentIfNotHandled()?.let { existingEmail ->
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(existingEmail)
                .setPositiveButton("Sign out") { dialog, which ->
                    onSignOutConfirmed(dialog, which)
                }
                .setNegativeButton("Cancel", null)
                .show()
        }
    }

    private fun onSignOutConfirmed(dialog: DialogInterface, which: Int) {
        viewModel.logout()
    }

    private fun handleDestination(destinationEvent: Event<Destination>) {
        // Only Ms365Room and Web are handled; any other screen throws, and for Web a non-String
        // data value fails the cast.
        destinationEvent.getContentIfNotHandled()?.let { destination ->
            when (destination.screen) {
                Screen.Ms365Room -> navigateTo(ms365RoomAction)
                Screen.Web -> openUrl(destination.data as String)
                else -> throw InvalidParameterException("Can't navigate to ${destination.screen}")
            }
        }
    }

    private fun launchIntent(intentEvent: Event<Intent>) {
        intentEvent.getContentIfNotHandled()?.let { intent ->
            activityResult.launch(intent)
        }
    }

    private fun logLoginState(isLoggedIn: Boolean) {
        // Logs at error level with the class name only; the new login value is not included.
        Timber.e("loginState change in %s ", javaClass.simpleName)
    }

    private fun showErrorDialog(errorEvent: Event<String>) {
        errorEvent.getContentIfNotHandled()?.let { message ->
            activity.createDialog(message)?.show()
        }
    }

    private fun onActivityResult(result: ActivityResult) {
        when {
            result.resultCode == Activity.RESULT_OK -> {
                val resultIntent = result.data
                // A denied sign-in is handled like a cancellation
                if ("$resultIntent".contains("access_denied")) {
                    viewModel.clearAuthIntent()
                    return
                }
                viewModel.handleActivityResult(resultIntent, 100)
            }
            // Result codes other than OK and CANCELED fall through with no action.
            result.resultCode == Activity.RESULT_CANCELED -> viewModel.clearAuthIntent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        observeViewModel()
        activityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onActivityResult)
    }
}
