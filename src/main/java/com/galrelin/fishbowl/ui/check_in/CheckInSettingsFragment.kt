/*
 * Binds a check-in settings screen to CheckInSettingsViewModel and turns its LiveData streams into
 * UI changes. Device data sets the chip text for missed check-ins, range values move the slider,
 * and range state rebuilds three highlighted labels. One-shot events open a URL, show a toast,
 * navigate up or open a number picker. The picker sends its chosen value back through
 * updateDevice, and later device updates refresh the chip. Every observer is tied to
 * viewLifecycleOwner, so observeViewModel runs only after the binding is set up in onViewCreated.
 */
package com.galrelin.fishbowl.ui.check_in

import checkin.HiltCheckInSettingsFragment as BaseFragment
import androidx.navigation.fragment.NavHostFragment
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.NumberPicker
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.galrelin.fishbowl.R
import app.databinding.CheckInSettingsBinding
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.openUrl
import java.security.InvalidParameterException

class CheckInSettingsFragment : BaseFragment<CheckInSettingsBinding>() {

    override val layoutId = R.layout.fragment_check_in_settings

    private val viewModel: CheckInSettingsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Giving the binding the view model and the view's lifecycle owner lets layout binding
        // expressions follow LiveData only while the view exists.
        binding.apply {
            viewModel = this@CheckInSettingsFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        observeViewModel()
    }

    private fun observeViewModel() {

        // This label is fixed, and only the chip text below it follows device data.
        binding.mLayoutBottom.label.text = requireContext().getString(R.string.cancel_recurring_bookings)
        viewModel.device.observe(viewLifecycleOwner) { it ->
            it?.let {
                val xMissedCheckIns = it.cancelRecurringBookingsAfterXMissedCheckIns
                context?.let {  context ->
                    if (xMissedCheckIns == 0) {
                        binding.mLayoutBottom.chip.text = context.getString(R.string.check_in_option_never)
                    } else {
                        binding.mLayoutBottom.chip.text = context.getString(R.string.check_in_option, xMissedCheckIns)
                    }
                }
            }
        }

        viewModel.destinationEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { destination ->
                when (destination.screen) {
                    // The payload is cast to String here and in the Toast branch, so any other
                    // payload type throws.
                    Screen.Web -> openUrl(destination.data as String)
                    Screen.Toast -> context?.let { context ->
                        Toast.makeText(
                            context,
                            destination.data as String,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    else -> throw InvalidParameterException("Can't navigate to ${destination.screen}")
                }
            }
        }

        viewModel.closeEvents.observe(viewLifecycleOwner) {
            // Any close event pops this screen off the navigation stack.
            NavHostFragment.findNavController(this).navigateUp()
        }

        viewModel.saveEvents.observe(viewLifecycleOwner) {
            showPicker()
        }

        viewModel.rangeValues.observe(viewLifecycleOwner) {
            // The pair gives the slider's start and end positions, converted to floats.
            binding.mLayoutCard.slider.setProgress(it.first.toFloat(), it.second.toFloat())
        }

        viewModel.rangeState.observe(viewLifecycleOwner, {

            // The digits are found with indexOf in each formatted string. For example, with (5,
            // 10), the start label highlights "5", the end label "10" and the total label "15", at
            // their first place in each string.
            val startString = getString(R.string.check_in_period_start, it.first)
            val startSpannable = SpannableStringBuilder(startString)
            val startStart = startSpannable.indexOf(it.first.toString())

            val endString = getString(R.string.check_in_period_end, it.second)
            val endSpannable = SpannableStringBuilder(endString)
            val endStart = endSpannable.indexOf(it.second.toString())

            val totalString = getString(R.string.check_in_period_total, it.first + it.second)
            val totalSpannable = SpannableStringBuilder(totalString)
            val totalStart = totalSpannable.indexOf((it.first + it.second).toString())
            val boldStyleSpan = StyleSpan(Typeface.BOLD)
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.bg_blue))

            // Each span runs from the found index to that index plus the number's digit count, so
            // only the digits are bold and blue.
            startSpannable.setSpan(boldStyleSpan, startStart, startStart + it.first.toString().length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            startSpannable.setSpan(colorSpan, startStart, startStart + it.first.toString().length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            endSpannable.setSpan(boldStyleSpan, endStart, endStart + it.second.toString().length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            endSpannable.setSpan(colorSpan, endStart, endStart + it.second.toString().length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            totalSpannable.setSpan(boldStyleSpan, totalStart, totalStart + (it.first + it.second).toString().length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            totalSpannable.setSpan(colorSpan, totalStart, totalStart + (it.first + it.second).toString().length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            binding.mLayoutCard.bottomLeftText.text = startSpannable
            binding.mLayoutCard.bottomRightText.text = endSpannable
            binding.mLayoutCard.valueLabel.text = totalSpannable
        })
    }

    fun showPicker() {
        // When the fragment is detached, context is null and no dialog is shown.
        context?.let {
            val builder = AlertDialog.Builder(it)
            val inflater = layoutInflater
            val dialogLayout = inflater.inflate(R.layout.alert_dialog_with_picker, null)

            builder.setTitle(it.getString(R.string.dialog_heading))
            builder.setMessage(it.getString(R.string.dialog_subtitle))
            builder.setView(dialogLayout)

            val picker = dialogLayout.findViewById<NumberPicker>(R.id.number_picker)
            // The 0..10 range includes 0, which the chip shows as "never". With wrapping off,
            // scrolling stops at either end.
            picker.maxValue = 10
            picker.minValue = 0
            picker.wrapSelectorWheel = false
            // If the device has not loaded, the picker stays at minValue, which is 0.
            viewModel.device.value?.let {
                picker.value = it.cancelRecurringBookingsAfterXMissedCheckIns
            }

            picker.setOnValueChangedListener { _, _, _ ->
            }

            // Only Set sends the value to the view model. Cancel and the empty change listener
            // leave the device unchanged.
            builder.setPositiveButton("Set") { dialog, _ ->
                viewModel.updateDevice(picker.value)
            }

            builder.setNegativeButton("Cancel") { dialog, _ ->
            }

            val dialog: AlertDialog = builder.create()
            dialog.show()
        }
    }
}
