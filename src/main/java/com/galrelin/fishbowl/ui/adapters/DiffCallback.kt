/*
 * Drawer rows are matched by title and then compared with equals, so a row whose icon or target
 * changes under the same title is rebound in place rather than removed and inserted again.
 */
package com.galrelin.fishbowl.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.galrelin.fishbowl.models.fishbowl.DrawerItem

class DiffCallback : DiffUtil.ItemCallback<DrawerItem>() {
    override fun areItemsTheSame(
        oldItem: DrawerItem,
        newItem: DrawerItem,
    ): Boolean = oldItem.title == newItem.title

    override fun areContentsTheSame(
        oldItem: DrawerItem,
        newItem: DrawerItem,
    ): Boolean = oldItem == newItem
}
