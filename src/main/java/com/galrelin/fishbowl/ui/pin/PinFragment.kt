package com.galrelin.fishbowl.ui.pin

// The admin PIN bottom sheet (pinFragment is a <dialog> in nav_graph) over PinBinding (fragment_pin) and
// PinViewModel. Its callers (Classic, Modern, Error) pass the "target" Screen; once the PIN is accepted it
// goes back through the previous back-stack entry's savedStateHandle under "target", where
// navigateForResult (utils/NavigationKt.kt) reads it.

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.databinding.PinBinding
import com.galrelin.fishbowl.R
import pin.HiltPinFragment as BaseBottomSheetFragment
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.data.Event

class PinFragment : BaseBottomSheetFragment<PinBinding>() {

    override val layoutId = R.layout.fragment_pin

    private val viewModel: PinViewModel by viewModels()

    /**
     * Read from the arguments on each access. A missing or non-Screen "target" fails the cast
     * here.
     */
    private val target: Screen
        get() = requireArguments().getSerializable("target") as Screen

    override fun onStart() {
        super.onStart()
        // The PIN is typed: the sheet's window must take focus for the keyboard.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setPinViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        observeViewModel()
    }

    private fun observeViewModel() {
        // Every change to the PIN restarts the auto-dismiss timeout, so the sheet stays open while
        // someone is typing.
        viewModel.pin.observe(viewLifecycleOwner) { viewModel.resetAutoDismissTimeout() }
        viewModel.messages.observe(viewLifecycleOwner) { showMessage(it) }
        viewModel.pinAccepted.observe(viewLifecycleOwner) { returnTarget(it) }
        // Accepting the PIN does not close the sheet by itself. Closing only follows dismissed.
        viewModel.dismissed.observe(viewLifecycleOwner) { if (it) dismiss() }
    }

    private fun showMessage(event: Event<String>) = event.getContentIfNotHandled()?.let {
        binding.messageText.text = it
    }

    private fun returnTarget(event: Event<Unit>) = event.getContentIfNotHandled()?.let {
        // With no previous back-stack entry, nothing is stored and the target is lost.
        NavHostFragment.findNavController(this).previousBackStackEntry?.savedStateHandle?.set("target", target)
    }
}
