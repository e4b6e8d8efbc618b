/*
 * DiffUtil pairs old and new events by id to find moves and removals, then uses full equality to
 * decide whether a kept row needs rebinding.
 */
package com.galrelin.fishbowl.ui.calendar

import androidx.recyclerview.widget.DiffUtil
import com.galrelin.fishbowl.models.Event

class DiffCallback : DiffUtil.ItemCallback<Event>() {

    override fun areItemsTheSame(
        oldItem: Event,
        newItem: Event
    ) = (oldItem.id == newItem.id)

    override fun areContentsTheSame(
        oldItem: Event,
        newItem: Event
    ) = (oldItem == newItem)
}
