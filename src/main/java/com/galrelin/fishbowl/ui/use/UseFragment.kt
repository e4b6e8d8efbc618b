// The Use bottom sheet (the graph's useFragment dialog) over its binding UseBindingBase (fragment_use),
// UseViewModel and UseFragmentEntryPoint.
package com.galrelin.fishbowl.ui.use

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import app.databinding.UseBindingBase
import com.galrelin.fishbowl.R
import fragment.hilt.HiltUseBottomSheetFragment as BaseFragment
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.createDialog
import com.galrelin.fishbowl.utils.navigateTo

class UseFragment : BaseFragment<UseBindingBase>() {

    override val layoutId: Int = R.layout.fragment_use

    private val viewModel: UseViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        observeViewModel()
    }

    private fun observeViewModel() {
        // Both dismissed and timedOut close the sheet. False values are ignored.
        viewModel.dismissed.observe(viewLifecycleOwner) { shouldDismiss ->
            if (shouldDismiss) dismiss()
        }

        // The sheet closes by itself after 30 seconds.
        viewModel.timedOut.observe(viewLifecycleOwner) { timedOut ->
            if (timedOut) dismiss()
        }

        // Only Screen.Book is followed. Any other destination is consumed and dropped without an
        // error.
        viewModel.navigation.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { destination ->
                if (destination.screen == Screen.Book) {
                    // This navigates straight to the destination id, with no action and no
                    // arguments.
                    navigateTo(ActionOnlyNavDirections(R.id.bookFragment))
                }
            }
        }

        viewModel.message.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Every message is shown under the title "Error booking room".
                createDialog(requireContext(), it, "Error booking room")?.show()
            }
        }
    }
}
