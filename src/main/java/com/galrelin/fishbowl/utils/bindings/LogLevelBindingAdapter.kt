/*
 * Data binding adapters that colour views by log level. The same app:level attribute tints an
 * ImageView's image or sets a TextView's text colour, and data binding picks the adapter by view
 * type. Both resolve the colour through getLevelColorRes and ContextCompat.getColor.
 */
package com.galrelin.fishbowl.utils.bindings

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.utils.constants.LogLevel

object LogLevelBindingAdapter {

    @BindingAdapter(value = ["app:level"], requireAll = false)
    @JvmStatic
    fun setLogLevelTint(view: ImageView, level: LogLevel?) {
        ImageViewCompat.setImageTintList(
            view,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    view.context,
                    getLevelColorRes(level)
                )
            )
        )
    }

    @BindingAdapter(value = ["app:level"], requireAll = false)
    @JvmStatic
    fun setLogLevelTextColor(view: TextView, level: LogLevel?) {
        view.setTextColor(
            ContextCompat.getColor(
                view.context,
                getLevelColorRes(level)
            )
        )
    }

    @ColorRes
    fun getLevelColorRes(level: LogLevel?): Int {
        // This when is an expression with no else, so it covers every LogLevel constant plus null;
        // a new constant must be added here or compilation fails. Null shares the DEBUG colour.
        return when (level) {
            LogLevel.DEBUG, null -> R.color.purple_500

            LogLevel.INFO -> R.color.teal_200

            LogLevel.CRITICAL -> R.color.red
        }

    }
}
