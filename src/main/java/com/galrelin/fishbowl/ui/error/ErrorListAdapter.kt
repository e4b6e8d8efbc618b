/*
 * Shows error log rows in a RecyclerView: submitted lists are diffed by ErrorListDiffCallback,
 * each row is inflated and filled through data binding, and a tap hands the row's LogItem to the
 * constructor's callback.
 */
package com.galrelin.fishbowl.ui.error

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.models.LogItem
import app.databinding.ErrorListRowBinding

class ErrorListAdapter(
    private val onRowClick: (LogItem) -> Unit
) : ListAdapter<ErrorListRow, ErrorListAdapter.ViewHolder>(ErrorListDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because the RecyclerView adds the view itself.
        val binding = ErrorListRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, onRowClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: ErrorListRowBinding,
        private val onRowClick: (LogItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(row: ErrorListRow) {
            binding.row = row
            // Set on every bind, since holders are recycled and the listener must report the row
            // now shown.
            binding.root.setOnClickListener {
                onRowClick(row.item)
            }
            // Gives accessibility services an expanded or collapsed state to read out.
            ViewCompat.setStateDescription(
                binding.root,
                binding.root.context.getString(
                    if (row.isExpanded) {
                        R.string.error_expanded_content_description
                    } else {
                        R.string.error_collapsed_content_description
                    },
                ),
            )
            // Applies the binding now rather than on the next frame, so a recycled view never
            // briefly shows its old row.
            binding.executePendingBindings()
        }
    }
}
