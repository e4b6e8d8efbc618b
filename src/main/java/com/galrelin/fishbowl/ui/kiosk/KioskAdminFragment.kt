/*
 * Binds the view model to the layout and reacts to four one-shot events from it, each acted on
 * only when getContentIfNotHandled yields content. A save result turns kiosk mode on or off
 * through the injected manager, then leaves the screen. A reset request opens a confirmation
 * dialog, and only the later confirmed event navigates back. Messages from the view model are
 * shown in a dialog.
 */
package com.galrelin.fishbowl.ui.kiosk

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import kiosk.HiltKioskAdminFragment as BaseFragment
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.utils.KioskManager
import com.galrelin.fishbowl.utils.data.Event
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.KioskAdminBinding
import javax.inject.Inject

@AndroidEntryPoint
class KioskAdminFragment : BaseFragment<KioskAdminBinding>() {

    override val layoutId: Int = R.layout.fragment_kiosk_admin

    private val viewModel: KioskAdminViewModel by viewModels()

    @Inject
    lateinit var kioskManager: KioskManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // Data-binding expressions that read LiveData refresh only while a lifecycle owner is set,
        // and the view's owner stops them when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        observeViewModel()
    }

    private fun observeViewModel() {
        // The mode change needs an Activity: if the fragment is detached, the switch is skipped
        // but navigateUp still runs.
        viewModel.saveResultEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { enabled ->
                activity?.let { activity ->
                    if (enabled) {
                        kioskManager.enableKioskMode(activity)
                    } else {
                        kioskManager.disableKioskMode(activity)
                    }
                }

                findNavController().navigateUp()
            }
        }

        viewModel.resetEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Choosing Remove only asks the view model to act, and Cancel does nothing. The
                // screen closes only when removeOwnerConfirmedEvent arrives.
                context?.let { context ->
                    AlertDialog.Builder(context)
                        .setTitle("Remove Device Owner")
                        .setMessage("This will permanently remove device owner privileges. The device will need to be factory reset to re-enable kiosk mode. Are you sure?")
                        .setPositiveButton("Remove") { _, _ ->
                            viewModel.confirmRemoveDeviceOwner()
                        }
                        .setNegativeButton("Cancel", null)
                        .show()
                }
            }
        }

        // Every message is shown under the title "Error", whatever its text.
        viewModel.messageEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { message ->
                context?.let { context ->
                    AlertDialog.Builder(context)
                        .setTitle("Error")
                        .setMessage(message)
                        .setPositiveButton("OK", null)
                        .show()
                }
            }
        }

        viewModel.removeOwnerConfirmedEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                findNavController().navigateUp()
            }
        }
    }
}
