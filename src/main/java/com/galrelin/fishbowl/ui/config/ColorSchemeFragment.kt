/*
 * Shows a device's color scheme and lets the user change each color through a picker dialog. The
 * fragment reacts to ColorSchemeViewModel's LiveData. A reset event navigates back, and a change
 * event refreshes the eight option titles. A color-change event opens the picker seeded with the
 * old value, and a destination event opens a URL or shows a toast. The picker's dialog id carries
 * the ColorSetting ordinal, so onColorSelected can map the chosen color back to its setting and
 * pass a hex string to updateColor.
 */
package com.galrelin.fishbowl.ui.config

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener as ColorPickListener
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.constants.ColorSetting
import com.galrelin.fishbowl.utils.openUrl
import config.injection.HiltColorSchemeFragment as BaseBinding
import timber.log.Timber as Log
import app.databinding.ColorSchemeBinding
import java.security.InvalidParameterException

class ColorSchemeFragment : BaseBinding<ColorSchemeBinding>(), ColorPickListener {

    private val viewModel: ColorSchemeViewModel by viewModels()
    private lateinit var colorPickDialog: ColorPickerDialog

    override val layoutId: Int get() {
        return R.layout.fragment_color_scheme
    }

    private fun observeViewModel() {
        viewModel.getResetEvent().observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        viewModel.getChanged().observe(viewLifecycleOwner) {
            // Titles are read from the device value current when the change event fires; a null
            // device gives null titles.
            binding.colorOption3.setTitle(viewModel.getDevice().value?.colorBusyBackground)
            binding.colorOption4.setTitle(viewModel.getDevice().value?.colorBusyText)
            binding.colorOption5.setTitle(viewModel.getDevice().value?.colorFreeBackground)
            binding.colorOption6.setTitle(viewModel.getDevice().value?.colorFreeText)
            binding.colorOption7.setTitle(viewModel.getDevice().value?.colorSoonBackground)
            binding.colorOption8.setTitle(viewModel.getDevice().value?.colorSoonText)
            binding.colorOption1.setTitle(viewModel.getDevice().value?.colorAgendaBackground)
            binding.colorOption2.setTitle(viewModel.getDevice().value?.colorAgendaText)
        }
        viewModel.getColorChange().observe(viewLifecycleOwner) {
            // A null content ends the handler without opening a picker.
            val item = it.getContentIfNotHandled() ?: return@observe
            // The dialog id is the setting's ordinal, which onColorSelected turns back into a
            // ColorSetting. Color.parseColor throws if oldVal is not a parseable color string.
            colorPickDialog = ColorPickerDialog.newBuilder().setAllowPresets(false).setShowAlphaSlider(false).setDialogType(0)
                .setColor(Color.parseColor(item.oldVal)).setDialogId(item.setting.ordinal).create()

            colorPickDialog.setColorPickerDialogListener(this)
            // This tag is the one onResume searches for when reattaching the listener.
            colorPickDialog.show(parentFragmentManager, "ColorPicker")
        }
        viewModel.getDestination().observe(viewLifecycleOwner) { mData ->
            val destination = mData.getContentIfNotHandled() ?: return@observe

            when (destination.screen) {
                // The payload is cast to String, so any other payload type throws here.
                Screen.Web -> openUrl(destination.data as String)
                Screen.Toast -> {
                    // Without a context, such as when the fragment is detached, the toast is
                    // skipped.
                    val context = context ?: return@observe
                    Toast.makeText(context, destination.data as String, Toast.LENGTH_LONG).show()
                }
                else -> throw InvalidParameterException("Can't navigate to ${destination.screen}")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reattach the listener to a picker dialog that outlived the previous view
        (parentFragmentManager.findFragmentByTag("ColorPicker") as? ColorPickerDialog)?.setColorPickerDialogListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.colorSchemeViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        observeViewModel()
    }

    override fun onDialogDismissed(dialogId: Int) {}

    override fun onColorSelected(dialogId: Int, color: Int) {
        // For example, opaque red 0xFFFF0000 becomes "FFFF0000", is cut to "FF0000" and ends as
        // "#FF0000".
        var cs = Integer.toHexString(color).uppercase()
        // Drop the alpha byte
        if (cs.length == 8)
            cs = cs.substring(2)
        cs = "#$cs"
        Log.d("colour : %s", cs)
        // The dialog id must match a ColorSetting ordinal set when the picker was built; otherwise
        // the !! throws.
        with(ColorSetting.findByOrdinal(dialogId)!!) {
            viewModel.updateColor(this, cs)
        }
    }
}
