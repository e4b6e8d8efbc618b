/*
 * Shows a settings screen for sleep mode that warns about device settings which can stop sleep
 * mode from working, and lets the user tap through to the matching system settings page.
 * onViewCreated binds the view model, registers observers on its LiveData and on the device-state
 * values exposed by androidManager, and sets the fixed hint text. Each observer then shows, hides
 * or recolours one icon-and-label pair inside the mToolbarItem binding. Every tappable label is
 * built by createClickableInfoString, and taps only reach those spans because onViewCreated gives
 * each matching TextView a LinkMovementMethod.
 */
package com.galrelin.fishbowl.ui.sleep

import sleep.HiltSleepSettingsFragment as BaseFragment
import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.viewModels
import app.databinding.SleepSettingsFragmentBinding
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.openAppSettings
import com.galrelin.fishbowl.utils.openDeveloperSettings
import com.galrelin.fishbowl.utils.openSecuritySettings
import com.galrelin.fishbowl.utils.openUrl
import timber.log.Timber as Log
import java.security.InvalidParameterException

class SleepSettingsFragment : BaseFragment<SleepSettingsFragmentBinding>() {

	override val layoutId = R.layout.fragment_sleep_settings
	/**
	 * Scoped to this fragment through viewModels() and created lazily on first access, so every
	 * getViewModel call returns the same instance.
	 */
	private val viewModel: SleepSettingsViewModel by viewModels()

	@JvmName("currentViewModel")
	private fun getViewModel() = viewModel

	private fun onDocumentationClick() {
		getViewModel().openSleepDocs()
	}

	/**
	 * Every observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
	 * This must only run once the view exists, because viewLifecycleOwner throws before that.
	 */
	private fun observeViewModel() {
		getViewModel().closeEvent.observe(viewLifecycleOwner) {
			navigateUp(it)
		}
		getViewModel().androidManager.screenIdleTimeout.observe(viewLifecycleOwner) {
			logScreenTimeoutChange(it)
		}
		getViewModel().androidManager.isIgnoringBatteryOptimizations.observe(viewLifecycleOwner) {
			updateBatteryOptimisation(it)
		}
		getViewModel().androidManager.hasScreenLock.observe(viewLifecycleOwner) {
			updateScreenLock(it)
		}
		getViewModel().androidManager.stayOnWhilePluggedIn.observe(viewLifecycleOwner) {
			updateStayAwake(it)
		}
		getViewModel().androidManager.alarmPermissionGranted.observe(viewLifecycleOwner) {
			updateAlarmPermission(it)
		}
		getViewModel().sliderRange.observe(viewLifecycleOwner) {
			updateSliderRange(it)
		}
		getViewModel().timeRangeOutput.observe(viewLifecycleOwner) {
			logTimeRangeChange(it)
		}
		getViewModel().destinationEvent.observe(viewLifecycleOwner) {
			handleNavigation(it)
		}
	}

	/**
	 * Goes back to the previous page when a close event arrives
	 */
	private fun navigateUp(notUsed: Event<Unit>) {
		findNavController().navigateUp()
	}

	/**
	 * true hides the alarm warning. false shows centerIcon and unitLabel with a tappable phrase.
	 * This runs only after the view has started, so it overrides the VISIBLE state that
	 * onViewCreated gives centerIcon.
	 */
	private fun updateAlarmPermission(status: Boolean) {
		when (status) {
			true -> {
				binding.mToolbarItem.centerIcon.visibility = View.GONE
				binding.mToolbarItem.unitLabel.visibility = View.GONE
			}

			false -> {
				val fullString =
					"Alarm permission not granted. Tap to change"
				val stringToHighlight = "Tap to change"
				val spanned = createClickableInfoString(fullString, stringToHighlight) {
					openExactAlarmSettings()
				}
				binding.mToolbarItem.centerIcon.visibility = View.VISIBLE
				binding.mToolbarItem.unitLabel.visibility = View.VISIBLE
				binding.mToolbarItem.unitLabel.text = spanned
				binding.mToolbarItem.centerIcon.setColorFilter(
					ContextCompat.getColor(requireContext(), R.color.colorPrimary)
				)
			}
		}
	}

	private fun openExactAlarmSettings() {
		// The intent carries only the action and no data URI. requireContext throws if the
		// fragment is detached when the span is tapped.
		val intent = Intent().apply {
			action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
		}
		requireContext().startActivity(intent)
	}

	/**
	 * first is logged as the wake value and second as the sleep value, then both are passed to the
	 * slider together.
	 */
	private fun updateSliderRange(range: Pair<Float, Float>) {
		Log.d("wake: %s", range.first.toString())
		Log.d("sleep: %s", range.second.toString())

		try {
			binding.mToolbarItem.slider.setProgress(range.first, range.second)
		} catch (e: IllegalArgumentException) {
			context?.let {
				Toast.makeText(
					it,
					"Invalid times were set remotely. The wake time should be during the morning of the following day.",
					Toast.LENGTH_LONG
				)
					.show()
			}
		}
	}

	/**
	 * Writes only the class name to the log, at info level.
	 */
	private fun logTimeRangeChange(timeRange: Pair<*, *>) {
		Log.i("updateUI change in %s ", javaClass.simpleName)
	}

	private fun handleNavigation(event: Event<Destination>) {
		// Content is read through getContentIfNotHandled, and a null result does nothing. The data
		// is cast to String for both Web and Toast, so other data types throw ClassCastException.
		event.getContentIfNotHandled()?.let {
			when (it.screen) {
				Screen.Web -> {
					val url = it.data as String
					openUrl(url)
				}
				Screen.Toast -> Toast.makeText(requireContext(), it.data as String, Toast.LENGTH_LONG).show()

				else -> throw InvalidParameterException("Can't navigate to ${it.screen}")
			}
		}
	}

	private fun logScreenTimeoutChange(screenTimeout: Int) {
		Log.i("screenTimeout change in %s ", javaClass.simpleName)
	}

	/**
	 * The label text is set on every call; only visibility and icon colour depend on the flag.
	 */
	private fun updateBatteryOptimisation(isIgnoringBatteryOptimisations: Boolean) {
		// show warning if isIgnoringBatteryOptimisations is false
		val fullString =
			"Battery optimisation enabled. Tap to change"
		val stringToHighlight = "Tap to change"
		val spanned = createClickableInfoString(fullString, stringToHighlight) {
			openBatterySettings()
		}

		binding.mToolbarItem.bottomLeftText.text = spanned
		when (isIgnoringBatteryOptimisations) {
			false -> {
				binding.mToolbarItem.leftIcon.visibility = View.VISIBLE
				binding.mToolbarItem.bottomLeftText.visibility = View.VISIBLE
				binding.mToolbarItem.leftIcon.setColorFilter(
					ContextCompat.getColor(requireContext(), R.color.colorPrimary)
				)
			}

			true -> {
				binding.mToolbarItem.leftIcon.visibility = View.GONE
				binding.mToolbarItem.bottomLeftText.visibility = View.GONE
			}
		}
	}

	private fun openBatterySettings() {
		this.openAppSettings()
	}

	/**
	 * Both the icon and the text are always made visible here. The flag only picks the icon colour
	 * and the message, and both tap actions open the security settings page.
	 */
	private fun updateScreenLock(isScreenLockEnabled: Boolean) {
		binding.mToolbarItem.rightIcon.visibility = View.VISIBLE
		binding.mToolbarItem.bottomRightText.visibility = View.VISIBLE

		when (isScreenLockEnabled) {
			true -> {
				val fullString =
					"Screen lock enabled. Tap to remove"
				val stringToHighlight = "Tap to remove"
				val spanned = createClickableInfoString(fullString, stringToHighlight) {
					onScreenLockRemove()
				}

				binding.mToolbarItem.rightIcon.setColorFilter(
					ContextCompat.getColor(requireContext(), R.color.colorPrimary)
				)

				binding.mToolbarItem.bottomRightText.text = spanned
			}

			false -> {
				val fullString =
					"Ensure that screen lock is set to \"None\". Tap to check"

				val stringToHighlight = "Tap to check"
				val spanned = createClickableInfoString(fullString, stringToHighlight) {
					onScreenLockCheck()
				}
				// Parsed from a fixed hex string, so it does not follow the app's colour
				// resources.
				binding.mToolbarItem.rightIcon.setColorFilter(Color.parseColor("#FFAE42"))
				binding.mToolbarItem.bottomRightText.text = spanned
			}
		}
	}

	private fun onScreenLockRemove() {
		this.openSecuritySettings()
	}

	private fun onScreenLockCheck() {
		this.openSecuritySettings()
	}

	/**
	 * else covers only true, since the argument is a non-null Boolean. The text is assigned before
	 * visibility is decided, so it is ready whenever the label appears.
	 */
	private fun updateStayAwake(stayAwake: Boolean) {
		val fullString =
			"Screen will stay on whilst plugged in. Tap to change"
		val stringToHighlight = "Tap to change"
		val spanned = createClickableInfoString(fullString, stringToHighlight) {
			openStayAwakeSettings()
		}
		binding.mToolbarItem.subLabel.text = spanned
		when (stayAwake) {
			false -> {
				binding.mToolbarItem.deleteIcon.visibility = View.GONE
				binding.mToolbarItem.subLabel.visibility = View.GONE
			}

			else -> {
				binding.mToolbarItem.deleteIcon.visibility = View.VISIBLE
				binding.mToolbarItem.subLabel.visibility = View.VISIBLE
				binding.mToolbarItem.deleteIcon.setColorFilter(
					ContextCompat.getColor(requireContext(), R.color.colorPrimary)
				)
			}
		}
	}

	private fun openStayAwakeSettings() {
		this.openDeveloperSettings()
	}

	/**
	 * Styles only the first occurrence of stringToHighlight, which must appear in fullString;
	 * otherwise indexOf returns -1 and setSpan rejects the range. Example: for "Battery
	 * optimisation enabled. Tap to change", "Tap to change" starts at 30 and has length 13, so all
	 * three spans cover [30, 43), the end of the text.
	 */
	private fun createClickableInfoString(
		fullString: String,
		stringToHighlight: String,
		clickAction: () -> Unit
	): SpannableStringBuilder {
		val spannable = SpannableStringBuilder(fullString)
		val startIndexOfLink = spannable.indexOf(stringToHighlight)
		val boldSpan = StyleSpan(Typeface.BOLD)
		val color = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorSecondaryHighlighted))

		// The anonymous subclass of NoUnderlineClickableSpan runs the given action on tap, so the
		// same builder serves every label.
		val clickableSpan = object : NoUnderlineClickableSpan() {
			override fun onClick(widget: View) {
				clickAction()
			}
		}
		// With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start of the range joins the span,
		// while text inserted at the end does not.
		spannable.setSpan(
			clickableSpan,
			startIndexOfLink,
			startIndexOfLink + stringToHighlight.length,
			Spanned.SPAN_INCLUSIVE_EXCLUSIVE
		)

		spannable.setSpan(
			boldSpan,
			startIndexOfLink,
			startIndexOfLink + stringToHighlight.length,
			Spanned.SPAN_INCLUSIVE_EXCLUSIVE
		)

		spannable.setSpan(
			color,
			startIndexOfLink,
			startIndexOfLink + stringToHighlight.length,
			Spanned.SPAN_INCLUSIVE_EXCLUSIVE
		)
		return spannable
	}

	override fun onResume() {
		super.onResume()
		// Passes the view lifecycle owner to androidManager on every resume, including when the
		// user returns from a settings page opened here.
		getViewModel().androidManager.onResume(viewLifecycleOwner)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.viewModel = getViewModel()
		// Setting the lifecycle owner lets data-binding expressions in the layout observe LiveData
		// on the view model.
		binding.lifecycleOwner = viewLifecycleOwner

		observeViewModel()

		// This visibility is provisional for centerIcon; updateAlarmPermission sets it again once
		// the first permission value arrives.
		binding.mToolbarItem.centerIcon.visibility = View.VISIBLE
		binding.mToolbarItem.hintLabel.visibility = View.VISIBLE

		val fullString =
			"The following settings may cause sleep mode to not function correctly on this device." + " " +
				"Please check the following settings, or refer to our " +
				"documentation for more information."
		val stringToHighlight = "documentation"
		val spanned = createClickableInfoString(fullString, stringToHighlight) {
			onDocumentationClick()
		}
		binding.mToolbarItem.hintLabel.text = spanned
		// Clickable spans receive taps only when their TextView has LinkMovementMethod. Every
		// label that gets text from createClickableInfoString is listed here.
		binding.mToolbarItem.hintLabel.movementMethod = LinkMovementMethod.getInstance()
		binding.mToolbarItem.bottomLeftText.movementMethod = LinkMovementMethod.getInstance()
		binding.mToolbarItem.bottomRightText.movementMethod = LinkMovementMethod.getInstance()
		binding.mToolbarItem.subLabel.movementMethod = LinkMovementMethod.getInstance()
		binding.mToolbarItem.unitLabel.movementMethod = LinkMovementMethod.getInstance()
	}

}
