/*
 * Data binding adapters that set a TextView's text or colour from bound values.
 */
package com.galrelin.fishbowl.utils.bindings

import android.graphics.Color
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.galrelin.fishbowl.utils.models.RoomInfo

object TextViewBindingAdapter {

    @BindingAdapter(value = ["app:room_info"], requireAll = false)
    @JvmStatic
    fun setRoomInfo(view: TextView, roomInfo: RoomInfo?) {
        // The room info's string resource is formatted with its args spread as varargs; a null
        // RoomInfo sets the text to an empty string.
        val roomInfoText = roomInfo?.let {
            with(view) { resources.getString(roomInfo.resource, *roomInfo.args) }
        } ?: ""

        view.text = roomInfoText
    }

    @BindingAdapter(value = ["app:text_color"], requireAll = false)
    @JvmStatic
    fun setTextColor(view: TextView, color: String?) {
        view.setTextColor(Color.parseColor(color ?: "#FFFFFF"))
    }

    @BindingAdapter(value = ["app:text", "app:text_resource"], requireAll = false)
    @JvmStatic
    fun setTextOrResource(view: TextView, remoteText: String?, localResource: Int) {
        // Non-empty remote text takes priority; otherwise a non-zero resource id is used, and when
        // neither is given the existing text is left unchanged.
        if (remoteText?.isNotEmpty() == true) {
            view.text = remoteText
        } else if (localResource != 0) {
            view.text = view.resources.getString(localResource)
        }
    }
}
