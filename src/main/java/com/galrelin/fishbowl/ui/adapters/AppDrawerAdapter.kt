/*
 * Builds the navigation drawer's rows from a Device and shows them in a RecyclerView. setDevice
 * turns the device into a list of DrawerItem entries and passes it to ListAdapter, which diffs it
 * against the previous list with DiffCallback. Each bound row gets a OneClickListener that
 * forwards the tapped item to itemClickListener. kioskMode is read only while the list is built,
 * so set it before calling setDevice.
 */
package com.galrelin.fishbowl.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galrelin.fishbowl.R
import app.databinding.DrawerItemBinding
import com.galrelin.fishbowl.models.fishbowl.AppDrawerTarget
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.models.fishbowl.DrawerItem
import com.galrelin.fishbowl.utils.OneClickListener
import com.galrelin.fishbowl.utils.models.ServerType

class AppDrawerAdapter : ListAdapter<DrawerItem, AppDrawerAdapter.ViewHolder>(DiffCallback()) {
    var itemClickListener: ((item: DrawerItem) -> Unit)? = null
    var kioskMode: Boolean = false
    /**
     * A new OneClickListener is made on each bind, and it reads itemClickListener only when a
     * click is forwarded, so a listener assigned after binding still receives taps.
     */
    private val clickListener: (DrawerItem) -> OneClickListener = { item ->
        OneClickListener {
            itemClickListener?.invoke(item)
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        holder.bind(clickListener(item), item)
        // The bound item is also kept as the row view's tag.
        holder.itemView.tag = item
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder = ViewHolder.from(parent)

    fun setDevice(device: Device) = submitList(buildDrawerItems(device))

    private fun buildDrawerItems(device: Device): List<DrawerItem> {
        // A device whose calendarType is Empty or Offline gets only the link entries; any other
        // server type gets the full menu.
        if (device.calendarType.let { it != ServerType.Empty && it != ServerType.Offline }) {
            val items =
                mutableListOf(
                    // Section headers carry no target
                    DrawerItem(R.drawable.ic_settings, "Settings", true),
                    DrawerItem(R.drawable.ic_settings, "Change Settings", false, AppDrawerTarget.Settings),
                    DrawerItem(R.drawable.ic_hardware, "Reconfigure", true),
                    DrawerItem(R.drawable.ic_refresh, "Change Credentials", false, AppDrawerTarget.Setup),
                    DrawerItem(R.drawable.ic_room, "Change Room", false, AppDrawerTarget.Room),
                    DrawerItem(R.drawable.ic_wizard, "Setup Wizard", false, AppDrawerTarget.Server),
                    DrawerItem(R.drawable.ic_error, "Debugging", true),
                    DrawerItem(R.drawable.ic_error, "Device Logs", false, AppDrawerTarget.ErrorList),
                    DrawerItem(R.drawable.ic_exit, "Exit App", false, AppDrawerTarget.Exit),
                )
            if (device.offerAndroidUpdate) {
                // Index 8 is "Exit App" in the nine-item list, so the update row lands just before
                // it, at the end of the Debugging section. This insert must run before the kiosk
                // insert, which shifts every later index by one.
                items.add(8, DrawerItem(R.drawable.ic_update, "App Update", false, AppDrawerTarget.Update))
            }
            if (kioskMode) {
                // "Change Settings" sits at index 1, so "Kiosk Mode" goes in at index 2, ahead of
                // the Reconfigure header; indexOfFirst returns -1 when no row targets Settings,
                // and the guard then skips the insert.
                val idx = items.indexOfFirst { it.targetScreen == AppDrawerTarget.Settings }
                if (idx >= 0) {
                    items.add(idx + 1, DrawerItem(R.drawable.ic_refresh, "Kiosk Mode", false, AppDrawerTarget.KioskAdmin))
                }
            }
            return items
        } else {
            return listOf(
                DrawerItem(R.drawable.ic_hardware, "Link Device", true),
                DrawerItem(R.drawable.ic_settings, "Setup", false, AppDrawerTarget.Link),
            )
        }
    }

    class ViewHolder(
        private val binding: DrawerItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            listener: View.OnClickListener,
            item: DrawerItem,
        ) {
            binding.setClickListener(listener)
            binding.setItem(item)
            // Applies the new values at once, so a recycled row doesn't show its previous item
            // until the next frame.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)

                // attachToParent is false because RecyclerView attaches row views itself.
                return ViewHolder(DrawerItemBinding.inflate(layoutInflater, parent, false))
            }
        }
    }
}
