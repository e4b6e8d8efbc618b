/*
 * Shows a check-in screen that binds its layout to CheckInViewModel and reacts to the model's
 * LiveData. onViewCreated attaches the model and view lifecycle to the binding, then registers
 * observers. A pending event calls endEvent, a true dismissed state closes the screen, and each
 * new message opens a dialog. At most one dialog is tracked in errorDialog, which is cleared on
 * dismiss and torn down in onDestroyView.
 */
package com.galrelin.fishbowl.ui.check_in

import checkin.HiltCheckInFragment as BaseFragment
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import app.databinding.CheckInBinding
import com.galrelin.fishbowl.utils.createMessageDialog
import timber.log.Timber

class CheckInFragment : BaseFragment<CheckInBinding>() {

    override val layoutId = 2131558463

    //ViewModel
    private val viewModelLazy = viewModels<CheckInViewModel>()

    private val viewModel get() = viewModelLazy.value

    private var errorDialog: AlertDialog? = null

    private fun showDialog(message: String) {
        // A dialog is built only when none is showing, so a message that arrives while one is open
        // is dropped rather than stacked.
        if (errorDialog == null || !errorDialog!!.isShowing) {
            errorDialog = createMessageDialog(requireContext(), message)?.apply {
                setOnDismissListener {
                    // Clearing the field on dismiss lets the next message open a new dialog.
                    this@CheckInFragment.errorDialog = null
                }
            }
            errorDialog?.show()
        }
    }

    /**
     * Sets up observeViewModel(), observables used in this fragment
     */
    private fun observeViewModel() {
        viewModel.currentEvent.observe(viewLifecycleOwner, {
            Timber.e("eventToCheckIn change in %s ", javaClass.simpleName)
        })
        viewModel.pendingEvent.observe(viewLifecycleOwner, {
            it?.let {
                viewModel.endEvent()
            }
        })
        viewModel.dismissedState.observe(viewLifecycleOwner, {
            if (it) {
                dismiss()
            }
        })
        viewModel.overdue.observe(viewLifecycleOwner, {
        })
        viewModel.messages.observe(viewLifecycleOwner, {
            // Only non-null content opens a dialog, so a message already reported as handled is
            // not shown again.
            val message = it.getContentIfNotHandled()
            if (message != null) {
                showDialog(message)
            }
        })
    }

    override fun onDestroyView() {
        // The listener is detached and the field cleared here, so the dialog does not outlive the
        // view.
        errorDialog?.setOnDismissListener(null)
        errorDialog?.dismiss()
        errorDialog = null
        super.onDestroyView()
    }

    /**
     * Initial set up and binding of UI values to ViewModel
     * @param view View
     * @param savedInstanceState Bundle?
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            setViewModel(this@CheckInFragment.viewModel)
            // With the view lifecycle owner set, the binding's LiveData expressions update only
            // while the view exists.
            this.lifecycleOwner = viewLifecycleOwner
        }

        observeViewModel()

        binding.root.setBackgroundColor(Color.parseColor("#FFFFFF"))
    }
}
