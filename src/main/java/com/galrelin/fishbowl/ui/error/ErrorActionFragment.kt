/*
 * Bottom sheet that binds ErrorActionViewModel to its layout and reacts to two of its observable
 * values: navigation events open a URL for the Web screen, and a true dismissed value closes the
 * sheet.
 */
package com.galrelin.fishbowl.ui.error

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.error.HiltErrorActionBottomSheetFragment as BaseBindingFragment
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.openUrl
import app.databinding.ErrorActionBinding
import java.security.InvalidParameterException

class ErrorActionFragment : BaseBindingFragment<ErrorActionBinding>() {

    private val viewModel : ErrorActionViewModel by viewModels()

    override val layoutId = R.layout.fragment_error_action

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // With a lifecycle owner set, binding expressions in the layout refresh as the view
        // model's observable values change.
        binding.lifecycleOwner = viewLifecycleOwner

        observeViewModel()
    }

    private fun observeViewModel(){
        // Tying observers to viewLifecycleOwner removes them when the view is destroyed, so a
        // recreated view does not stack duplicates.
        viewModel.navigation.observe(viewLifecycleOwner) { onNavigationEvent(it) }
        viewModel.dismissed.observe(viewLifecycleOwner) { onDismissChanged(it) }
    }

    private fun onDismissChanged(value: Boolean){
        // A false value is ignored, so this only ever closes the sheet.
        if (value) dismiss()
    }

    private fun onNavigationEvent(event: Event<Destination>){
        // A null result skips the event.
        event.getContentIfNotHandled()?.let {
            when (it.screen){
                // The data is cast to String, so a Web destination with other data throws
                // ClassCastException.
                Screen.Web -> openUrl(it.data as String)
                else -> throw InvalidParameterException("Can't navigate to ${it.screen}")
            }
        }
    }
}
