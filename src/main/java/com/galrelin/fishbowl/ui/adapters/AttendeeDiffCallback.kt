/*
 * Both checks compare only name, so two attendees with the same name count as one item, and a
 * change to any other field alone causes no rebind.
 */
package com.galrelin.fishbowl.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.galrelin.fishbowl.models.Attendee

class AttendeeDiffCallback : DiffUtil.ItemCallback<Attendee>() {
    override fun areItemsTheSame(
        oldItem: Attendee,
        newItem: Attendee,
    ): Boolean = oldItem.name == newItem.name

    override fun areContentsTheSame(
        oldItem: Attendee,
        newItem: Attendee,
    ): Boolean = oldItem.name == newItem.name
}
