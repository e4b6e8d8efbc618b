/*
 * Data-binding adapters that let layout XML set a view's background from a color string, toggle
 * visibility, and attach click listeners wrapped in OneClickListener.
 */
package com.galrelin.fishbowl.utils.bindings

import android.graphics.Color
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.galrelin.fishbowl.utils.OneClickListener

object ViewBindingAdapter {

    @BindingAdapter(value = ["app:background_color"], requireAll = false)
    @JvmStatic
    fun setBackgroundColor(view: View, color: String?) {
        // A null color falls back to white; an unparsable string makes Color.parseColor throw.
        view.setBackgroundColor(Color.parseColor(color ?: "#FFFFFF"))
    }

    @BindingAdapter(value = ["app:show"], requireAll = false)
    @JvmStatic
    fun setVisibleOrGone(view: View, show: Boolean) {
        // False hides the view as GONE, so it frees its layout space.
        view.isVisible = show
    }

    @BindingAdapter(value = ["app:show_or_invisible"], requireAll = false)
    @JvmStatic
    fun setVisibleOrInvisible(view: View, show: Boolean) {
        // False hides the view as INVISIBLE, keeping its layout space.
        view.isInvisible = !show
    }


    @BindingAdapter(value = ["onOneClickListener"])
    @JvmStatic
    fun setOneClickListener(view: View, listener: View.OnClickListener?) =
        if (listener == null) {
            view.setOnClickListener(null)
        } else {
            view.setOnClickListener(OneClickListener(listener))
        }
}
