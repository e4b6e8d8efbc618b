/*
 * Feeds a RecyclerView with events, inflating each row from ItemEventBinding and binding it
 * through data binding to the event, the shared device, the shared clock formatter and a click
 * listener. Submitted lists are diffed with DiffCallback. Both device and clockFormatter must be
 * set before rows bind: while device is unset, rows skip binding, and a set device with an unset
 * clockFormatter throws when a row binds.
 */
package com.galrelin.fishbowl.ui.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.databinding.ItemEventBinding

import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.utils.OneClickListener

import org.joda.time.format.DateTimeFormatter as ClockFormatter

class ClassicAgendaAdapter : ListAdapter<Event, ClassicAgendaAdapter.ViewHolder>(DiffCallback()) {
    lateinit var device: Device
    lateinit var clockFormatter: ClockFormatter
    /**
     * Read when a click fires rather than when the row binds, so assigning it later also affects
     * rows already bound.
     */
    var onItemClickListener: ((Event) -> Unit)? = null

    private fun createClickListener(event: Event): OneClickListener {
        return OneClickListener {
            onItemClickListener?.invoke(event)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = getItem(position)
        // Skipping the bind leaves a row showing its previous contents, or nothing if it is new.
        if (this::device.isInitialized) {
            holder.bind(createClickListener(currentItem), currentItem, device, clockFormatter)
            // Lets code that holds only the row view get back its event.
            holder.itemView.tag = currentItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passes false for attaching because RecyclerView adds the row to the parent itself.
        return ViewHolder(ItemEventBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class ViewHolder(
        private val binding: ItemEventBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(listener: View.OnClickListener, updatedEvent: Event, updatedDevice: Device, formatter: ClockFormatter) {
            binding.setClickListener(listener)
            binding.setEvent(updatedEvent)
            binding.setDevice(updatedDevice)
            binding.setAdapterHandler(formatter)
            // Applies the bindings now rather than on the next frame, so the row shows this event
            // before it is drawn.
            binding.executePendingBindings()
        }
    }
}
