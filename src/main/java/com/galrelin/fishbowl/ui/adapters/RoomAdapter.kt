/*
 * Lists rooms and marks as selected the one whose id matches selectedId. Taps pass the room to
 * itemClickListener through a OneClickListener made on each bind. selectedId is read only in
 * onBindViewHolder, so changing it does not update rows that are already bound until they are
 * bound again.
 */
package com.galrelin.fishbowl.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RoomItemBinding
import com.galrelin.fishbowl.models.Room
import com.galrelin.fishbowl.utils.OneClickListener

class RoomAdapter : ListAdapter<Room, RoomAdapter.ViewHolder>(RoomDiffCallback()) {
    var itemClickListener: ((item: Room) -> Unit)? = null
    var selectedId: String = ""
    private val clickListener: (Room) -> OneClickListener = { room ->
        OneClickListener {
            // itemClickListener is read when the tap is forwarded, so a listener set after binding
            // still receives it.
            itemClickListener?.invoke(room)
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        holder.bind(item, selectedId, clickListener(item))
        // The bound room is also kept as the row view's tag.
        holder.itemView.tag = item
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder = ViewHolder.from(parent)

    class ViewHolder(
        private val binding: RoomItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: Room,
            selected: String,
            listener: View.OnClickListener,
        ) {
            // The match ignores case, so a selectedId of "A1" also marks the room with id "a1".
            binding.selected = selected.equals(item.id, true)
            binding.room = item
            binding.clickListener = listener
            // Applies the values at once, so a recycled row doesn't keep the previous selection
            // state.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)

                return ViewHolder(RoomItemBinding.inflate(layoutInflater, parent, false))
            }
        }
    }
}
