/*
 * Connects an exchange setup screen's view model to dialogs, navigation and links. After the view
 * is created, the binding gets the view model, and four LiveData streams are observed for the
 * view's lifetime: plain errors, titled alerts, navigation targets and errors with a documentation
 * link. Each stream carries Event wrappers whose content is read through getContentIfNotHandled,
 * and a null result means nothing is shown.
 */
package com.galrelin.fishbowl.ui.exchange

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import exchange.HiltExchangeSetupFragment as BaseFragment
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.models.ErrorWithAction
import com.galrelin.fishbowl.utils.navigateTo
import com.galrelin.fishbowl.utils.openUrl
import com.galrelin.fishbowl.utils.showActionDialog
import com.galrelin.fishbowl.utils.showAlertDialog
import app.databinding.ExchangeSetupBinding
import java.security.InvalidParameterException

class ExchangeSetupFragment : BaseFragment<ExchangeSetupBinding>() {
    override val layoutId: Int = R.layout.fragment_exchange_setup
    private val viewModel by viewModels<ExchangeSetupViewModel>()

    /**
     * The binding must get the view model and lifecycle owner before observers start, so that
     * layout expressions track LiveData only while the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            viewModel = this@ExchangeSetupFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        observeViewModel()
    }

    /**
     * Observers use viewLifecycleOwner rather than the fragment itself, so they are removed when
     * the view is destroyed.
     */
    private fun observeViewModel() {
        viewModel.apply {
            errorMessage.observe(viewLifecycleOwner) { it.showErrorMessage() }
            alert.observe(viewLifecycleOwner) { it.showTitledDialog() }
            navigation.observe(viewLifecycleOwner) { it.navigate() }
            errorAction.observe(viewLifecycleOwner) { it.showErrorWithAction() }
        }
    }

    private fun Event<String>.showErrorMessage() {
        getContentIfNotHandled()?.let { message ->
            context.showAlertDialog(message)?.show()
        }
    }

    // the pair holds the title first and the message second
    private fun Event<Pair<String, String>>.showTitledDialog() {
        getContentIfNotHandled()?.let { (title, msg) ->
            context.showAlertDialog(msg, title)?.show()
        }
    }

    private fun Event<Destination>.navigate() {
        // The type of data depends on screen: Web needs a String URL and ErrorAction needs an
        // ErrorWithAction, and a mismatch throws ClassCastException at the cast.
        getContentIfNotHandled()?.let { (screen, data) ->
            when (screen) {
                Screen.ExchangeRoom -> navigateTo(exchangeRoomAction)
                Screen.Web -> openUrl(data as String)
                Screen.ErrorAction -> (data as ErrorWithAction).run {
                    // The error's message and doc URL become arguments of the generated
                    // error-action direction.
                    navigateTo(errorActionFor(appMessage, getDocUrl()))
                }
                else -> throw InvalidParameterException("Can't navigate to $screen")
            }
        }
    }

    /**
     * Unlike showErrorMessage, this dialog adds a button that opens the error's documentation URL.
     */
    private fun Event<ErrorWithAction>.showErrorWithAction() {
        getContentIfNotHandled()?.let { error ->
            context.showActionDialog(
                message = error.appMessage,
                actionText = "View Error Info",
                action = { openUrl(error.getDocUrl()) }
            )?.show()
        }
    }

    companion object {
        /**
         * Built once for the companion object and shared by every fragment instance, since the
         * direction takes no arguments.
         */
        private val exchangeRoomAction =
            ExchangeSetupFragmentDirections.toExchangeRoom()

        private fun errorActionFor(appMessage: String, errorDoc: String) =
            ExchangeSetupFragmentDirections.toErrorAction(appMessage, errorDoc)
    }
}
