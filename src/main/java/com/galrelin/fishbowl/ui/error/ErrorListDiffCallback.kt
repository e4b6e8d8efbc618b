/*
 * Tells the list adapter how rows changed: rows are the same item when their LogItem ids match,
 * unchanged when the rows are equal, and get a shared payload when only isExpanded flipped.
 */
package com.galrelin.fishbowl.ui.error

import androidx.recyclerview.widget.DiffUtil

class ErrorListDiffCallback : DiffUtil.ItemCallback<ErrorListRow>() {
    override fun areItemsTheSame(
        oldItem: ErrorListRow,
        newItem: ErrorListRow,
    ): Boolean = oldItem.item.id == newItem.item.id

    override fun areContentsTheSame(
        oldItem: ErrorListRow,
        newItem: ErrorListRow,
    ): Boolean = oldItem == newItem

    override fun getChangePayload(
        oldItem: ErrorListRow,
        newItem: ErrorListRow,
    ): Any? =
        if (oldItem.item == newItem.item && oldItem.isExpanded != newItem.isExpanded) {
            CHANGE_PAYLOAD
        } else {
            null
        }

    companion object {
        // Payload used when only the expanded state of a row changed.
        private val CHANGE_PAYLOAD = Any()
    }
}
