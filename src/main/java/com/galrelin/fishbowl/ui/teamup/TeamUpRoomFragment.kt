/*
 * Shows a list of team-up rooms from TeamUpRoomViewModel and turns its LiveData streams into UI
 * changes. onViewCreated sets up the adapter, whose clicks go to selectRoom, and then
 * observeViewModel subscribes to five streams. Room lists refill the adapter and show or hide the
 * empty-state title, and selected ids mark a row and scroll to it. One-shot navigation and error
 * events open a screen, a URL or a dialog.
 */
package com.galrelin.fishbowl.ui.teamup

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.models.Room
import com.galrelin.fishbowl.ui.adapters.RoomAdapter
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.createDialog
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.navigateTo
import com.galrelin.fishbowl.utils.openUrl
import app.databinding.TeamUpRoomBinding
import java.security.InvalidParameterException
import teamup.HiltTeamUpRoomFragment as ScreenFragment

class TeamUpRoomFragment : ScreenFragment<TeamUpRoomBinding>() {

    private val viewModel: TeamUpRoomViewModel by viewModels()

    override val layoutId = R.layout.fragment_teamup_room

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Giving the binding the view lifecycle owner lets LiveData used in the layout update with
        // the view.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        val adapter = RoomAdapter()
        adapter.itemClickListener = ::onRoomClicked
        binding.recyclerView.adapter = adapter
        val itemDecoration = DividerItemDecoration(binding.recyclerView.context, DividerItemDecoration.VERTICAL)
        binding.recyclerView.addItemDecoration(itemDecoration)

        observeViewModel(adapter)
    }

    private fun onRoomClicked(item: Room) {
        viewModel.selectRoom(item)
    }

    /**
     * Every observer uses viewLifecycleOwner, so observers stop when the view is destroyed and are
     * added again on the next onViewCreated.
     */
    private fun observeViewModel(adapter: RoomAdapter) {
        viewModel.rooms.observe(viewLifecycleOwner) { items ->
            bindRooms(adapter, items)
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            bindLoading(isLoading)
        }

        viewModel.selectedRoomId.observe(viewLifecycleOwner) { id ->
            scrollToSelected(adapter, id)
        }

        viewModel.navigation.observe(viewLifecycleOwner) { event ->
            handleNavigation(event)
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { event ->
            showDialog(event)
        }
    }

    private fun bindRooms(adapter: RoomAdapter, items: List<Room>) {
        adapter.submitList(items)
        adapter.notifyDataSetChanged()

        // Shown only while there are no rooms
        binding.titleText.isVisible = items.isEmpty()
    }

    /**
     * This only hides the title and never shows it again; a later empty rooms update makes it
     * visible.
     */
    private fun bindLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.titleText.isGone = true
        }
    }

    /**
     * A null id leaves the selection and scroll position unchanged, and the whole list is redrawn
     * so the selected rows rebind.
     */
    private fun scrollToSelected(adapter: RoomAdapter, id: String?) {
        id ?: return
        adapter.selectedId = id
        adapter.notifyDataSetChanged()

        val currentList = adapter.currentList
        val index = currentList.indexOfFirst {
            it.id == adapter.selectedId
        }

        binding.recyclerView.scrollToPosition(index)
    }

    /**
     * A null result from getContentIfNotHandled ends the call. Web casts data to String and opens
     * it without calling navigateTo, and any other screen throws.
     */
    private fun handleNavigation(event: Event<Destination>) {
        val destination = event.getContentIfNotHandled() ?: return
        val action = when (destination.screen) {
            Screen.Link -> linkAction
            Screen.Config -> configAction
            Screen.Web -> {
                val url = destination.data as String
                openUrl(url)
                return
            }
            else -> throw InvalidParameterException("Can't navigate to ${destination.screen}")
        }

        navigateTo(action)
    }

    private fun showDialog(event: Event<String>) {
        val message = event.getContentIfNotHandled() ?: return
        // If createDialog returns null, no dialog is shown.
        createDialog(requireContext(), message)?.show()
    }

    companion object {

        /**
         * Both directions are built once in the companion and reused for every navigation.
         */
        private val linkAction = TeamUpRoomFragmentDirections.linkAction()

        private val configAction = TeamUpRoomFragmentDirections.configAction()

    }

}
