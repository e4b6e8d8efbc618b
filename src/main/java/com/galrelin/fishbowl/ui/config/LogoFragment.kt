/*
 * Screen for choosing and uploading a logo image, linking the data-binding layout to LogoViewModel
 * and turning its LiveData events into UI actions. onViewCreated binds the view model, then
 * observes events and syncs the chip group both ways: a check sets saving, and logoDefault picks
 * the checked chip. A true restartEvent opens the content picker, whose Uri goes to uploadLogo.
 */
package com.galrelin.fishbowl.ui.config

import config.injection.HiltLogoFragment as BaseFragment
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.LogoBinding
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.createMessageDialog
import com.galrelin.fishbowl.utils.openUrl
import java.security.InvalidParameterException

class LogoFragment : BaseFragment<LogoBinding>() {
	private val viewModel: LogoViewModel by viewModels()

	/**
	 * Registered as a field so it exists before the fragment starts; a cancelled pick delivers
	 * null, which handleImage ignores.
	 */
	private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
		handleImage(uri)
	}

	override val layoutId: Int
		get() = R.layout.fragment_logo

	private fun handleImage(image: Uri?) {
		image?.let {
			viewModel.uploadLogo(it)
		}
	}

	private fun observeLogo() {
		// Only chip2 sets saving to true; any other id, including no selection, sets false.
		binding.chipGroup.setOnCheckedChangeListener { _, checkedId ->
			viewModel.saving.value = checkedId == R.id.chip2
		}

		viewModel.logoDefault.observe(viewLifecycleOwner) { logo ->
			binding.chipGroup.check(if (logo) R.id.chip2 else R.id.chip1)
		}
	}

	private fun observeEvents() {
		viewModel.reloadEvent.observe(viewLifecycleOwner) {
			findNavController().navigateUp()
		}
		viewModel.restartEvent.observe(viewLifecycleOwner) { event ->
			if (event.getContentIfNotHandled() == true) {
				pickImage.launch("image/*")
			}
		}
		viewModel.navigation.observe(viewLifecycleOwner) { event ->
			event.getContentIfNotHandled()?.let { destination ->
				when (destination.screen) {
					// Web and Toast both need a String in data, or the cast throws.
					Screen.Web -> openUrl(destination.data as String)
					Screen.Toast -> context?.let {
						Toast.makeText(
							it,
							destination.data as String,
							Toast.LENGTH_LONG
						).show()
					}

					else -> {
						// Any other screen crashes here.
						throw InvalidParameterException("Can't navigate to ${destination.screen}")
					}
				}
			}
		}
		viewModel.message.observe(viewLifecycleOwner) { event ->
			event.getContentIfNotHandled()?.let {
				// No dialog is shown when createMessageDialog returns null.
				createMessageDialog(requireActivity(), it)?.show()
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.viewModel = viewModel
		binding.lifecycleOwner = viewLifecycleOwner

		observeEvents()
		observeLogo()
	}
}
