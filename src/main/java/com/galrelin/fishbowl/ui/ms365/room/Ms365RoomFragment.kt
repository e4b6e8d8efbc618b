/*
 * Shows the view model's rooms in a RecyclerView and turns its LiveData into UI changes.
 * onViewCreated binds the view model, makes one RoomAdapter and hands it to both setup steps. All
 * observers use viewLifecycleOwner, so they stop with the view. Navigation and error events arrive
 * wrapped and are dropped once consumed. Room list, loading and selection updates redraw the
 * adapter and the empty-state title.
 */
package com.galrelin.fishbowl.ui.ms365.room

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import ms365.HiltMs365RoomFragment as BaseFragment
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.models.Room
import com.galrelin.fishbowl.ui.adapters.RoomAdapter
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.buildDialog
import com.galrelin.fishbowl.utils.navigateTo
import com.galrelin.fishbowl.utils.openUrl
import com.galrelin.fishbowl.utils.models.ErrorWithAction
import app.databinding.Ms365RoomBinding
import java.security.InvalidParameterException

class Ms365RoomFragment : BaseFragment<Ms365RoomBinding>() {
    override val layoutId: Int = R.layout.fragment_ms365_room

    private val viewModel: Ms365RoomViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // Setting lifecycleOwner lets data-binding expressions on viewModel refresh when its
        // LiveData changes.
        binding.lifecycleOwner = viewLifecycleOwner

        val adapter = RoomAdapter()

        setupRecyclerView(adapter)
        observeViewModel(adapter)
    }

    private fun setupRecyclerView(adapter: RoomAdapter) {
        adapter.itemClickListener = { room ->
            viewModel.roomSelected(room)
        }

        binding.list.adapter = adapter

        val dividerItemDecoration = DividerItemDecoration(
            binding.list.context,
            DividerItemDecoration.VERTICAL
        )

        binding.list.addItemDecoration(dividerItemDecoration)
    }

    private fun observeViewModel(adapter: RoomAdapter) = viewModel.run {
        destinations.observe(viewLifecycleOwner) {
            // A null from getContentIfNotHandled makes the observer return without navigating.
            val destination = it.getContentIfNotHandled() ?: return@observe
            when (destination.screen) {
                Screen.Link -> navigateTo(
                    linkAction,
                )
                Screen.Ms365RoomManual -> navigateTo(
                    manualAction,
                )
                Screen.Config -> navigateTo(
                    configAction,
                )
                // Here data must be an ErrorWithAction, and any other type throws
                // ClassCastException. Its message and doc URL become the error action's arguments.
                Screen.ErrorAction -> (destination.data as ErrorWithAction).let { data ->
                    navigateTo(
                        buildErrorAction(data.appMessage, data.getDocUrl())
                    )
                }
                // Web expects data to be a String URL. Any screen not listed above throws
                // InvalidParameterException.
                Screen.Web -> openUrl(destination.data as String)
                else -> throw InvalidParameterException("Can't navigate to ${destination.screen}")
            }
        }

        roomList.observe(viewLifecycleOwner) {
            // Entries with Google Calendar group ids are left out of the list
            val filteredRooms = mutableListOf<Room>()
            for (room in it) {
                if (!room.id.contains("group.v.calendar.google.com")) filteredRooms.add(room)
            }
            adapter.submitList(filteredRooms)
            adapter.notifyDataSetChanged()

            // The title shows only when filtering leaves no rooms. For example, a list holding
            // just two calendar group rooms gives an empty filteredRooms and a visible title.
            binding.titleText.visibility = if (filteredRooms.isEmpty()) View.VISIBLE else View.GONE

            // The match ignores case, so a selectedId of ROOM1 finds a room whose id is room1.
            val roomIndex = adapter.currentList.indexOfFirst { room -> room.id.equals(adapter.selectedId, true) }
            binding.list.scrollToPosition(roomIndex)
        }

        loadingState.observe(viewLifecycleOwner) {
            // Loading only hides the title. It becomes visible again only on the next empty room
            // list.
            if (it) binding.titleText.visibility = View.GONE
        }

        selectedRoomId.observe(viewLifecycleOwner) {
            // A null id is ignored and the previous selection stays in the adapter.
            // notifyDataSetChanged rebinds every row against the new selectedId.
            if (it != null) {
                adapter.apply {
                    selectedId = it
                    notifyDataSetChanged()
                }
            }
        }

        errorEvents.observe(viewLifecycleOwner) {
            val error = it.getContentIfNotHandled() ?: return@observe
            val dialog = buildDialog(this@Ms365RoomFragment.requireContext(), error)
            // When buildDialog returns null, no dialog is shown.
            dialog?.show()
        }
    }

    /**
     * The fixed directions are built once and reused. The error action is built for each event
     * because it carries arguments.
     */
    companion object {
        private fun buildErrorAction(appMessage: String, docUrl: String) =
            Ms365RoomFragmentDirections.toErrorAction(appMessage, docUrl)

        private val linkAction = Ms365RoomFragmentDirections.linkAction()
        private val configAction = Ms365RoomFragmentDirections.configAction()
        private val manualAction = Ms365RoomFragmentDirections.manualAction()
    }
}
