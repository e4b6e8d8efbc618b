/*
 * Binds the view model to the setup layout and turns its one-shot events into navigation, browser
 * links or dialogs. In onViewCreated, the binding gets the view model and the view's lifecycle
 * owner, then three LiveData streams are observed. Each event is read through
 * getContentIfNotHandled, so it is acted on at most once. The companion's extension functions do
 * the routing; reusable navigation directions are built once in the companion.
 */
package com.galrelin.fishbowl.ui.teamup

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import com.galrelin.fishbowl.R
import app.databinding.FragmentTeamupSetupBinding
import teamup.HiltTeamUpSetupFragment as BaseFragment
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.createDialog
import com.galrelin.fishbowl.utils.navigateTo
import com.galrelin.fishbowl.utils.openUrl
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.models.ErrorWithAction
import java.security.InvalidParameterException

class TeamUpSetupFragment : BaseFragment<FragmentTeamupSetupBinding>() {

    @get:LayoutRes
    override val layoutId: Int = R.layout.fragment_teamup_setup

    private val viewModel: TeamUpSetupViewModel by viewModels()

    private fun observeViewModel() = viewModel.apply {
        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // even though the fragment may live on.
        navigation.observe(viewLifecycleOwner, { it.handleNavigation(fragment = this@TeamUpSetupFragment) })
        error.observe(viewLifecycleOwner, { it.showMessageDialog(fragment = this@TeamUpSetupFragment) })
        messageDialog.observe(viewLifecycleOwner, { it.showErrorDialog(fragment = this@TeamUpSetupFragment) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = this.viewModel
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        observeViewModel()
    }

    companion object {
        /**
         * Both directions take no arguments, so one instance is shared by every navigation.
         */
        private val teamupRoomAction = TeamUpSetupFragmentDirections.toTeamupRoomAction()
        private val linkAction = TeamUpSetupFragmentDirections.toLinkAction()

        private fun buildErrorAction(message: String, url: String) =
            TeamUpSetupFragmentDirections
                .toErrorAction(errorMessage = message, errorUrl = url)

        /**
         * A consumed event returns null, so a redelivered event does nothing; run exposes the
         * Destination's screen and data directly.
         */
        private fun Event<Destination>.handleNavigation(fragment: TeamUpSetupFragment) = getContentIfNotHandled()?.run {
            when (screen) {
                Screen.TeamupRoom -> {
                    fragment.navigateTo(teamupRoomAction)
                }
                Screen.Link -> {
                    fragment.navigateTo(linkAction)
                }
                Screen.Web -> {
                    // data must be a String here, or the cast throws.
                    fragment.openUrl(urlString = data as String)
                }
                Screen.ErrorAction -> {
                    (data as ErrorWithAction).let {
                        fragment.navigateTo(buildErrorAction(message = it.appMessage, url = it.getDocUrl()))
                    }
                }
                else -> {
                    // Any screen without a branch above crashes with this exception.
                    throw InvalidParameterException("Can't navigate to $screen")
                }
            }
        }

        private fun Event<String>.showMessageDialog(fragment: TeamUpSetupFragment) = getContentIfNotHandled()?.let {
            // createDialog may return null; then no dialog is shown.
            fragment.requireContext().createDialog(
                message = it
            )?.show()
        }

        // The pair's second value is the dialog message, the first one goes into the third dialog argument.
        private fun Event<Pair<String, String>>.showErrorDialog(fragment: TeamUpSetupFragment) = getContentIfNotHandled()?.let {
            fragment.requireContext().createDialog(
                message = it.second,
                errorUrl = it.first,
            )?.show()
        }
    }
}
