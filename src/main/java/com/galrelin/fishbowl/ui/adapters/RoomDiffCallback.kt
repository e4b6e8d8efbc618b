/*
 * Rooms are matched by id and then compared with equals, so a room whose other fields change keeps
 * its row and is rebound in place.
 */
package com.galrelin.fishbowl.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.galrelin.fishbowl.models.Room

class RoomDiffCallback : DiffUtil.ItemCallback<Room>() {
    override fun areItemsTheSame(
        oldItem: Room,
        newItem: Room,
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: Room,
        newItem: Room,
    ): Boolean = oldItem == newItem
}
