/*
 * Shows a list of Event items in a RecyclerView, inflating a DeviceInfoBinding row for each and
 * passing it the event, the shared device, the clock formatter and a click listener. The device
 * and clockFormatter must be assigned before rows can bind. Each row's clicks go to whatever
 * callback setOnItemClick last stored.
 */
package com.galrelin.fishbowl.ui.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DeviceInfoBinding
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.utils.OneClickListener
import org.joda.time.format.DateTimeFormatter

class ModernAgendaAdapter : ListAdapter<Event, ModernAgendaAdapter.ViewHolder>(DiffCallback()) {

    private var onItemClick: ((Event) -> Unit)? = null
    lateinit var device: Device
    lateinit var clockFormatter: DateTimeFormatter

    // region Public Methods
    fun setOnItemClick(onItemClick: ((Event) -> Unit)?) {
        this.onItemClick = onItemClick
    }
    // endregion Public Methods

    // region Private Methods
    private fun createClickListener(event: Event): OneClickListener {
        // The callback is read at click time, so a later setOnItemClick also changes rows already
        // bound; while it is null, clicks do nothing.
        return OneClickListener { onItemClick?.invoke(event) }
    }
    // endregion Private Methods

    // region Public Methods
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val source: DeviceInfoBinding = DeviceInfoBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(source)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val event = getItem(position)
        // Until device is set, rows stay unbound and keep any recycled content. clockFormatter is
        // not checked here, so binding without it throws.
        if (this::device.isInitialized) {
            holder.bind(createClickListener(event), event, device, clockFormatter)
            holder.itemView.tag = event
        }
    }
    // endregion Public Methods

    // region Inner Classes
    class ViewHolder(
        private val binding: DeviceInfoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // region Public Methods
        fun bind(
            listener: View.OnClickListener,
            updatedEvent: Event,
            updatedDevice: Device,
            formatter: DateTimeFormatter
        ) {

            binding.run {

                setClickHandler(listener)
                setEvent(updatedEvent)
                setDevice(updatedDevice)
                setFormatter(formatter)
                // Applies the new values now rather than on the next frame, so a recycled row does
                // not briefly show its old item.
                executePendingBindings()

            }
        }
        // endregion Public Methods
    }
    // endregion Inner Classes
}
