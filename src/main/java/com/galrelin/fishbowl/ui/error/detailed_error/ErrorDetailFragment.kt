/*
 * Shows the details of an error and turns the view model's LiveData streams into UI actions: some
 * are only logged, while one-shot events launch activities, navigate, show toasts or write to the
 * previous back-stack entry. The options list feeds a popup on the action button, and each pick
 * goes back to the view model with its position. Activity results come back through
 * onActivityResult and are handed to the view model as an OAuth result, or as a cancellation. The
 * binding and all observers are tied to the view lifecycle, so they are rebuilt in each
 * onViewCreated.
 */
package com.galrelin.fishbowl.ui.error.detailed_error

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.ListPopupWindow
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.ErrorDetailBindingBase
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.models.LogItem
import com.galrelin.fishbowl.models.fishbowl.Error
import errorlist.HiltErrorDetailFragment as BindingFragment
import timber.log.Timber as Log
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.navigateTo
import com.galrelin.fishbowl.utils.openUrl
import java.security.InvalidParameterException

class ErrorDetailFragment : BindingFragment<ErrorDetailBindingBase>() {

    override val layoutId = R.layout.fragment_error_detail

    private val viewModel by viewModels<ErrorDetailViewModel>()
    /**
     * Read lazily on first use; requireArguments throws if the fragment was created without an
     * arguments bundle.
     */
    private val args by lazy { ErrorDetailFragmentArgs.fromBundle(requireArguments()) }

    /**
     * Assigned in onViewCreated; launchActivityResult calls launch on it, so it must be set before
     * an intent event is handled.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    private val onActivityResult: (ActivityResult) -> Unit = { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // May be null; the Kotlin toString of a null Intent is "null", which has no
            // "access_denied", so a null intent goes to oAuthResultReceived.
            val intent = result.data

            // A result mentioning access_denied is only consumed, not passed on
            if (intent.toString().contains("access_denied"))
                viewModel.consumeIntentEvent()
            else
                viewModel.oAuthResultReceived(intent, 100)
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            // The same call pair as for an access_denied result, plus nullActivityRequest.
            viewModel.nullActivityRequest()
            viewModel.consumeIntentEvent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        observeViewModel(binding)

        // Runs on every view creation, before the launcher is registered again.
        viewModel.nullActivityRequest()
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), onActivityResult)
    }

    /**
     * Every observer uses viewLifecycleOwner, so callbacks stop when the view is destroyed and are
     * added again with the new view.
     */
    private fun observeViewModel(binding: ErrorDetailBindingBase) = with(viewModel) {
        connected.observe(viewLifecycleOwner, ::logConnectionChange)
        stateUpdates.observe(viewLifecycleOwner, ::logOutOfDateInfoChange)
        latestLog.observe(viewLifecycleOwner, ::logMainErrorLogChange)
        intentEvent.observe(viewLifecycleOwner, ::launchActivityResult)
        loginEvent.observe(viewLifecycleOwner, ::saveTargetToHandle)
        loginState.observe(viewLifecycleOwner, ::logLoginStateChange)
        error.observe(viewLifecycleOwner, ::logErrorChange)
        options.observe(viewLifecycleOwner) { bindOptionsButton(binding, it) }
        destination.observe(viewLifecycleOwner, ::handleNavigation)
        dismissed.observe(viewLifecycleOwner, ::handleLoggedIn)
    }

    private fun logConnectionChange(b: Boolean?) {
        Log.d("isConnected changed to $b")
    }

    private fun bindOptionsButton(
        binding: ErrorDetailBindingBase,
        list: List<String>
    ) {
        val button = binding.actionButton

        // INVISIBLE keeps the button's layout space, and the click listener is cleared so a popup
        // from an earlier list cannot be shown.
        if (list.isEmpty()) {
            button.visibility = View.INVISIBLE
            button.setOnClickListener(null)
        } else {
            button.visibility = View.VISIBLE

            val dataAdapter =
                ArrayAdapter(requireContext(), R.layout.item_spinner, list)

            // A new popup and adapter are built each time options emits, bound to that emission's
            // list.
            val popup = ListPopupWindow(requireContext(), null, R.attr.listPopupWindowStyle)
            popup.anchorView = button
            popup.setAdapter(dataAdapter)
            popup.setOnItemClickListener { parent, view, position, id ->
                val selected = list.getOrNull(position)
                viewModel.optionSelected(
                    selected ?: "null",
                    position
                )
                popup.dismiss()
            }

            button.setOnClickListener { popup.show() }
        }
    }

    /**
     * The content is handled at most once; if it was already taken, nothing happens and null is
     * returned.
     */
    private fun handleNavigation(event: Event<Destination>) = event.getContentIfNotHandled()?.let {
        // Screens not listed here reach the else branch, which throws InvalidParameterException.
        when (it.screen) {
            Screen.TeamupSetup -> navigateTo(teamupSetupAction)
            Screen.TeamupRoom -> navigateTo(teamupRoomAction)
            Screen.GoogleRoom -> navigateTo(googleRoomAction)
            Screen.Ms365Room -> navigateTo(ms365RoomAction)
            Screen.Ms365CredsSetup -> navigateTo(ms365CredsSetupAction)
            Screen.Ms365RoomManual -> navigateTo(ms365RoomManualAction)
            Screen.ExchangeSetup -> navigateTo(exchangeSetupAction)
            Screen.ExchangeRoom -> navigateTo(exchangeRoomAction)
            Screen.GoogleServiceAccountSetup -> navigateTo(
                googleServiceAccountSetupAction
            )
            // For Web, Toast and AndroidSettings, data is cast to String, and the cast throws if
            // it holds another type.
            Screen.Web -> openUrl(it.data as String)
            Screen.Toast -> {
                // Skipped when the fragment is not attached to a context.
                context?.let { context ->
                    Toast.makeText(context, it.data as String, Toast.LENGTH_LONG)
                        .show()
                }
            }
            Screen.AndroidSettings -> {
                val target = it.data as String
                // Only "Internet" opens the Wi-Fi settings screen; any other target is ignored.
                if (target == "Internet") {
                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }
            }
            else -> throw InvalidParameterException("Can't navigate to ${it.screen}")
        }
    }

    /**
     * True pops this screen; false leaves it and returns Unit.
     */
    private fun handleLoggedIn(b: Boolean) = if (b) findNavController().navigateUp() else Unit

    private fun logOutOfDateInfoChange(value: Unit) {
        Log.d("outOfDateInfo changed to $value")
    }

    private fun logMainErrorLogChange(item: LogItem?) {
        Log.d("mainErrorLog changed to $item")
    }

    private fun launchActivityResult(event: Event<Intent>) = event.getContentIfNotHandled()?.let{ intent ->
        activityResultLauncher.launch(intent)
    }

    /**
     * The Boolean content is not used. When the event is still unhandled, args.target is stored
     * under "target" on the previous entry's SavedStateHandle. If there is no previous entry,
     * nothing is stored.
     */
    private fun saveTargetToHandle(event: Event<Boolean>) = event.getContentIfNotHandled()?.let {
        findNavController().previousBackStackEntry?.savedStateHandle?.set("target", args.target)
    }

    private fun logLoginStateChange(b: Boolean?) {
        Log.d("loginState changed to $b")
    }

    private fun logErrorChange(e: Error) {
        Log.d("error changed to ${e.causes}")
    }

    /**
     * The direction objects are built once per class load and shared by all instances; none of
     * them takes arguments.
     */
    companion object {
        private val teamupSetupAction = ErrorDetailFragmentDirections.teamupSetupAction()
        private val teamupRoomAction = ErrorDetailFragmentDirections.teamupRoomAction()

        private val googleRoomAction = ErrorDetailFragmentDirections.googleRoomAction()

        private val exchangeSetupAction =
            ErrorDetailFragmentDirections.exchangeSetupAction()

        private val exchangeRoomAction = ErrorDetailFragmentDirections.exchangeRoomAction()

        private val ms365RoomAction = ErrorDetailFragmentDirections.ms365RoomAction()

        private val ms365CredsSetupAction = ErrorDetailFragmentDirections.ms365CredsSetupAction()

        private val ms365RoomManualAction =
            ErrorDetailFragmentDirections.ms365RoomManualAction()

        private val googleServiceAccountSetupAction =
            ErrorDetailFragmentDirections.googleServiceAccountSetupAction()
    }
}
