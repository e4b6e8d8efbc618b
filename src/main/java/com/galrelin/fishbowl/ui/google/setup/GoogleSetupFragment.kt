/*
 * Runs a Google sign-in setup screen. It binds a view model to the layout and reacts to that view
 * model's navigation, auth-intent, login-state, error and warning streams by navigating, launching
 * the auth intent, logging or showing dialogs. The auth intent goes out through an activity-result
 * launcher. Its outcome is either passed back to the view model or clears the pending intent
 * there. Each event-wrapped value is read with getContentIfNotHandled, and only a non-null result
 * is acted on.
 */
package com.galrelin.fishbowl.ui.google.setup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import google.HiltGoogleSetupFragment as BaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.createAlertDialog
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.navigateTo
import com.galrelin.fishbowl.utils.openUrl
import app.databinding.GoogleSetupBindingBase as GoogleSetupBinding
import timber.log.Timber
import java.security.InvalidParameterException

class GoogleSetupFragment : BaseFragment<GoogleSetupBinding>() {
    companion object {
        /**
         * Built once for the class and reused for every navigation to the Google room screen.
         */
        private val googleRoomAction = GoogleSetupFragmentDirections.toGoogleRoomAction()
    }

    override val layoutId = R.layout.fragment_google_setup
    private val viewModel: GoogleSetupViewModel by viewModels()
    /**
     * Assigned in onViewCreated; launchIntent relies on that assignment having happened before any
     * auth intent arrives.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        observeViewModel()

        // Registering here, while the fragment is not yet started, meets the rule that
        // activity-result callbacks be registered before STARTED.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            handleActivityResult(result)
        }
    }

    private fun handleActivityResult(result: ActivityResult) {
        // Result codes other than OK and CANCELED fall through with no action, leaving the view
        // model's auth intent untouched.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val resultIntent = result.data
                val strResultIntent = resultIntent.toString()
                // Matches on the intent's string form, so an OK result whose text contains
                // "access_denied" is handled like a cancel instead of being forwarded.
                if (strResultIntent.contains("access_denied")) {
                    // User denied permissions
                    viewModel.clearAuthIntent()
                } else {
                    // Forwards the returned intent, which may be null, with a fixed code of 100.
                    viewModel.onActivityResult(resultIntent, 100)
                }
            }
            Activity.RESULT_CANCELED -> {
                viewModel.clearAuthIntent()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.navigation.observe(viewLifecycleOwner) { event ->
            handleNavigation(event)
        }
        viewModel.authIntent.observe(viewLifecycleOwner) { event ->
            launchIntent(event)
        }
        // The login value is not used; each change only writes an error-level log with this
        // class's simple name.
        viewModel.authorized.observe(viewLifecycleOwner) { loggedIn ->
            logLoginState(loggedIn)
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            showErrorDialog(errorMessage)
        }
        viewModel.warningMessage.observe(viewLifecycleOwner) { warningMessage ->
            showSignOutDialog(warningMessage)
        }
    }

    /**
     * Choosing "Sign out" calls logout on the view model, while "Cancel" only dismisses the
     * dialog.
     */
    private fun showSignOutDialog(warningMessage: Event<String>) {
        warningMessage.getContentIfNotHandled()?.let {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(it)
                .setPositiveButton("Sign out") { _, _ -> onSignOutConfirmed() }
                .setNegativeButton("Cancel", null)
                .show()
        }
    }

    private fun onSignOutConfirmed() {
        viewModel.logout()
    }

    private fun handleNavigation(event: Event<Destination>) {
        val navigation = event.getContentIfNotHandled()
        if (navigation != null) {
            when (navigation.screen) {
                Screen.GoogleRoom -> navigateTo(googleRoomAction)
                // The destination data is cast to String, so non-String data throws
                // ClassCastException. Screens other than GoogleRoom and Web throw
                // InvalidParameterException.
                Screen.Web -> openUrl(navigation.data as String)
                else -> throw InvalidParameterException("Can't navigate to ${navigation.screen}")
            }
        }
    }

    private fun launchIntent(event: Event<Intent>) {
        val authIntent = event.getContentIfNotHandled()
        if (authIntent != null) {
            activityResultLauncher.launch(authIntent)
        }
    }

    private fun logLoginState(loggedIn: Boolean) {
        Timber.e("loginState change in %s ", javaClass.simpleName)
    }

    private fun showErrorDialog(errorMessage: Event<String>) {
        val errorMessageContent = errorMessage.getContentIfNotHandled()
        if (errorMessageContent != null) {
            // Passes the nullable context, and the safe call means nothing is shown when
            // createAlertDialog returns null.
            val errorDialog = createAlertDialog(context, errorMessageContent)
            errorDialog?.show()
        }
    }
}
