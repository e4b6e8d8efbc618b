/*
 * Data binding adapters that style MaterialButton views from XML attributes, taking colours as
 * strings and margins as numbers. Each colour adapter parses its string with Color.parseColor and
 * falls back to white when the bound value is null; a malformed string makes parseColor throw
 * IllegalArgumentException.
 */
package com.galrelin.fishbowl.utils.bindings

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import com.google.android.material.button.MaterialButton

object ButtonBindingAdapter {

    @BindingAdapter(value = ["app:background_tint"], requireAll = false)
    @JvmStatic
    fun setBackgroundTint(view: MaterialButton, color: String?) {
        view.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color ?: "#FFFFFF"))
    }

    @BindingAdapter(value = ["app:icon"], requireAll = false)
    @JvmStatic
    fun setIconTint(view: MaterialButton, color: String?) {
        view.iconTint = ColorStateList.valueOf(Color.parseColor(color ?: "#FFFFFF"))
    }

    @BindingAdapter(value = ["app:text_color"], requireAll = false)
    @JvmStatic
    fun applyColors(view: MaterialButton, color: String?) {
        // One colour drives the stroke, text and ripple, so the outline, label and touch feedback
        // match.
        view.strokeColor = ColorStateList.valueOf(Color.parseColor(color ?: "#FFFFFF"))
        view.setTextColor(Color.parseColor(color ?: "#FFFFFF"))
        view.rippleColor = ColorStateList.valueOf(Color.parseColor(color ?: "#FFFFFF"))

    }

    @BindingAdapter(value = ["android:layout_marginLeft"], requireAll = false)
    @JvmStatic
    fun setMarginLeft(view: MaterialButton, marginLeft: Double) {
        // Only margin-capable layout params are changed; toInt truncates, so 12.9 becomes 12 px,
        // and requestLayout makes the new margin take effect.
        if (view.layoutParams != null && view.layoutParams is ViewGroup.MarginLayoutParams) {
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(marginLeft.toInt(), params.topMargin, params.rightMargin, params.bottomMargin)
            view.requestLayout()
        }
    }

}
