/*
 * Wraps a click listener so that a click within 500 ms of the last forwarded click is dropped;
 * because lastClickTime starts at 0, the first click is passed on.
 */
package com.galrelin.fishbowl.utils

import android.view.View

class OneClickListener(private val onClickListener: View.OnClickListener) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 500) {
            onClickListener.onClick(v)
            lastClickTime = currentTime
        }
    }
}
