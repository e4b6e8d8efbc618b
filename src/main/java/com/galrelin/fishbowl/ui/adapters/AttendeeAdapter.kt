/*
 * Shows a read-only list of Attendee rows. Each submitted list is diffed with
 * AttendeeDiffCallback, and each row is filled through AttendeeItemBinding. Rows have no click
 * handling.
 */
package com.galrelin.fishbowl.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AttendeeItemBinding
import com.galrelin.fishbowl.models.Attendee

class AttendeeAdapter : ListAdapter<Attendee, AttendeeAdapter.ViewHolder>(AttendeeDiffCallback()) {
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        holder.bind(item)
        // The bound attendee is also kept as the row view's tag.
        holder.itemView.tag = item
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder = ViewHolder.from(parent)

    class ViewHolder(
        private val binding: AttendeeItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Attendee) {
            binding.setAttendee(item)
            // Applies the binding at once, so a recycled row drops the previous attendee right
            // away.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)

                return ViewHolder(AttendeeItemBinding.inflate(layoutInflater, parent, false))
            }
        }
    }
}
