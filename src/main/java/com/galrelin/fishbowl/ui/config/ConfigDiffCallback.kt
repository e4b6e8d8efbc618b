/*
 * Lets DiffUtil match ConfigItem rows by id, then rebind a matched row only when old and new items
 * differ by equals.
 */
package com.galrelin.fishbowl.ui.config

import androidx.recyclerview.widget.DiffUtil

internal class ConfigDiffCallback : DiffUtil.ItemCallback<ConfigItem>() {
    override fun areItemsTheSame(oldItem: ConfigItem, newItem: ConfigItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ConfigItem, newItem: ConfigItem): Boolean {
        return oldItem == newItem
    }

}
