/*
 * Binds the extend layout to ExtendViewModel, closes itself once the view model reports dismissal,
 * and shows an error dialog when an extension fails.
 */
package com.galrelin.fishbowl.ui.extend

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.ExtendFragmentBinding
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.utils.createDialog
import extend.HiltExtendFragment as BaseFragment

class ExtendFragment : BaseFragment<ExtendFragmentBinding>() {

    override val layoutId = R.layout.fragment_extend

    private val viewModel: ExtendViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        // The view's lifecycle owner lets the binding follow LiveData values and stop when the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.getDismissed().observe(viewLifecycleOwner) {
            if (it) dismiss()
        }

        viewModel.getErrorEvent().observe(viewLifecycleOwner) {
            // A dialog appears only when getContentIfNotHandled yields a message; null shows
            // nothing.
            it.getContentIfNotHandled()?.let { error ->
                createDialog(
                    requireContext(),
                    error,
                    "Error extending event"
                )?.show()
            }
        }
    }
}
