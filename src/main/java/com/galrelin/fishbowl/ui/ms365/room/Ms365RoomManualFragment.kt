/*
 * Shows the manual room screen: the layout is data-bound to its view model, and three event
 * streams from that view model become dialogs, in-app navigation or an opened URL. onViewCreated
 * binds the layout first and then subscribes, using the view's lifecycle owner. Each Event is
 * unwrapped with getContentIfNotHandled, so its content is acted on only once.
 */
package com.galrelin.fishbowl.ui.ms365.room

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import ms365.HiltMs365RoomManualFragment as BaseFragment
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.createAlertDialog
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.models.ErrorWithAction
import com.galrelin.fishbowl.utils.navigateTo
import com.galrelin.fishbowl.utils.openUrl
import app.databinding.RoomManualBinding
import java.security.InvalidParameterException

class Ms365RoomManualFragment : BaseFragment<RoomManualBinding>() {

    private val viewModel by viewModels<Ms365RoomManualViewModel>()

    override val layoutId: Int = R.layout.fragment_ms365_room_manual

    private fun observeLiveData(){

        viewModel.getErrorMessages().observe(viewLifecycleOwner, Observer {
            showErrorMessage(it)
        })

        viewModel.getAlerts().observe(viewLifecycleOwner, Observer {
            showAlertMessage(it)
        })

        viewModel.getDestinations().observe(viewLifecycleOwner, Observer {
            handleDestination(it)
        })

    }

    private fun showErrorMessage(event: Event<String>){
        // A null result means the event was already handled, so no dialog is shown.
        event.getContentIfNotHandled()?.let {
            createAlertDialog(requireContext(), it)?.show()
        }
    }

    private fun showAlertMessage(event: Event<Pair<String, String>>){
        event.getContentIfNotHandled()?.let {
            // The pair's second element is passed before its first.
            createAlertDialog(requireContext(), it.second, it.first)?.show()
        }
    }

    private fun handleDestination(event: Event<Destination>){

        event.getContentIfNotHandled()?.let{
            // Any screen other than the four listed throws InvalidParameterException.
            when(it.screen){

                Screen.Link -> navigateTo(toLink)
                Screen.Config -> navigateTo(toConfig)
                // The data must be a String, or the cast throws.
                Screen.Web -> openUrl(it.data as String)
                Screen.ErrorAction -> (it.data as ErrorWithAction)
                    .let{ navigateTo(toErrorAction(it.appMessage, it.getDocUrl()))}
                else ->throw InvalidParameterException("Can't navigate to ${it.screen}")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // Setting the owner lets the layout's bound expressions follow view model changes.
        binding.lifecycleOwner = viewLifecycleOwner

        observeLiveData()
    }


    companion object{
        /**
         * The fixed directions are built once and reused; error directions depend on the message
         * and URL, so they are made per call.
         */
        private val toConfig = Ms365RoomManualFragmentDirections.toConfig()
        private val toLink = Ms365RoomManualFragmentDirections.toLink()
        private fun toErrorAction(errorMessage: String, errorUrl: String) =
            Ms365RoomManualFragmentDirections.toErrorAction(errorMessage, errorUrl)
    }
}
