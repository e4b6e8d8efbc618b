/*
 * Base for bottom-sheet dialogs that use a data-binding layout. The view comes from the shared
 * interface's inflateView and gets a white background. The binding is released when the view is
 * destroyed, and every start shows the sheet fully expanded.
 */
package com.galrelin.fishbowl.ui.base

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment<T : ViewDataBinding> :
    BottomSheetDialogFragment(), IBaseFragment<T> {

    override var currentBinding: T? = null

    private val useDataBinding = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflateView(inflater, container, savedInstanceState)
        // This works only because inflateView has just stored the binding; called before it,
        // requireBinding throws.
        requireBinding().root.setBackgroundColor(Color.parseColor("#FFFFFF"))
        return view
    }

    override fun onStart() {
        // The dialog exists after super.onStart. Each start forces the sheet to full expansion and
        // lets the behavior choose the peek height.
        super.onStart()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        (dialog as BottomSheetDialog).behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearBinding()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Passing FLAG_NOT_FOCUSABLE as both flag and mask keeps the sheet's window from taking
        // input focus.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        return dialog
    }

}
