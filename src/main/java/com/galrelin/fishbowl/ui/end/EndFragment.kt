/*
 * Shows the end screen by binding EndViewModel to the data-binding layout, then reacting to its
 * live data: it logs event changes, closes itself when asked and shows each error in a dialog
 * once.
 */
package com.galrelin.fishbowl.ui.end

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import end.HiltEndFragment as BaseFragment
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.utils.createDialog
import app.databinding.EndBinding
import timber.log.Timber

class EndFragment : BaseFragment<EndBinding>() {

    override val layoutId: Int = R.layout.fragment_end

    private val viewModel: EndViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        // Using the view's lifecycle means bound live data stops updating once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        observeViewModel()
        binding.root.setBackgroundColor(Color.parseColor("#FFFFFF"))
    }

    private fun observeViewModel() {
        // Only logs; the new value itself is ignored.
        viewModel.currentEvent.observe(viewLifecycleOwner) { _ ->
            Timber.e("currentEvent change in %s ", this::class.java.simpleName)
        }

        // A false value leaves the screen open.
        viewModel.dismiss.observe(viewLifecycleOwner) { shouldDismiss ->
            if (shouldDismiss) {
                this.dismiss()
            }
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // createDialog may return null, and then nothing is shown.
                createDialog(
                    context = context,
                    message = it,
                    title = "Error ending event"
                )?.show()
            }
        }
    }
}
