/*
 * Binds the exchange room layout to its view model and turns the view model's one-shot events into
 * dialogs, navigation or a URL being opened. onViewCreated sets the binding's view model and
 * lifecycle owner, then subscribes to three event streams. Each handler reads content through
 * getContentIfNotHandled, does nothing when that yields null, and casts the content to the type
 * its stream carries.
 */
package com.galrelin.fishbowl.ui.exchange

import androidx.navigation.NavDirections
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import exchange.HiltExchangeRoomFragment as BaseBindingFragment
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.createDialog
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.models.ErrorWithAction
import com.galrelin.fishbowl.utils.navigateTo
import com.galrelin.fishbowl.utils.openUrl
import app.databinding.ExchangeRoomBinding
import java.security.InvalidParameterException

class ExchangeRoomFragment : BaseBindingFragment<ExchangeRoomBinding>() {

    override val layoutId = R.layout.fragment_exchange_room

    private val viewModel: ExchangeRoomViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Using the view lifecycle lets the binding observe LiveData from the view model only
        // while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        observeViewModel()
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and registered again on the next onViewCreated without piling up.
        viewModel.getErrorEvents().observe(viewLifecycleOwner) {
            showMessageDialog(
                this,
                it
            )
        }
        viewModel.getDialogEvents().observe(viewLifecycleOwner) { showTitledDialog(this, it) }
        viewModel.getNavigationEvents().observe(viewLifecycleOwner) { handleDestination(this, it) }
    }

    private fun showMessageDialog(fragment: ExchangeRoomFragment, event: Event<*>) {
        (event.getContentIfNotHandled() as String?)?.run {
            fragment.requireContext().createDialog(this)?.show()
        }
    }

    private fun showTitledDialog(fragment: ExchangeRoomFragment, event: Event<*>) {
        (event.getContentIfNotHandled() as Pair<String, String>?)?.let { data ->
            fragment.requireContext().createDialog(data.second, data.first)?.show()
        }
    }

    private fun handleDestination(fragment: ExchangeRoomFragment, event: Event<*>) {
        (event.getContentIfNotHandled() as Destination?)?.let { destination ->
            when (destination.screen) {
                Screen.Config -> fragment.navigateTo(configAction)
                // For Web, the destination data must be the URL string.
                Screen.Web -> fragment.openUrl(destination.data as String)
                Screen.ErrorAction -> {
                    // For ErrorAction, the data must be an ErrorWithAction; its app message and
                    // doc URL become the error destination's arguments.
                    val actionData = destination.data as ErrorWithAction
                    fragment.navigateTo(
                        buildErrorAction(
                            actionData.appMessage,
                            actionData.getDocUrl()
                        )
                    )
                }
                else -> throw InvalidParameterException("Can't navigate to ${destination.screen}")
            }
        }
    }

    companion object {
        /**
         * Created once, when the companion object is initialised, because it carries no arguments
         * and can be reused for every navigation.
         */
        private val configAction = ExchangeRoomFragmentDirections.toConfigAction()

        private fun buildErrorAction(message: String, url: String): NavDirections {
            return ExchangeRoomFragmentDirections.toErrorAction(message, url)
        }
    }
}
