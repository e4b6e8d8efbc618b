/*
 * Shows the view model's rooms in a list, leaves out group calendars, marks one selected id, and
 * reacts to navigation, error and login-state changes. onViewCreated binds the view model to the
 * layout, builds one RoomAdapter, attaches it to the RecyclerView, then registers observers that
 * all share that adapter. Navigation and error events are read through getContentIfNotHandled, and
 * nothing happens when it yields null.
 */
package com.galrelin.fishbowl.ui.google.room

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.models.Room
import com.galrelin.fishbowl.ui.adapters.RoomAdapter
import com.galrelin.fishbowl.utils.createDialog
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import com.galrelin.fishbowl.utils.navigateTo
import com.galrelin.fishbowl.utils.openUrl
import google.HiltGoogleRoomFragment as BaseFragment
import timber.log.Timber as Log
import app.databinding.GoogleRoomBinding
import java.security.InvalidParameterException

class GoogleRoomFragment : BaseFragment<GoogleRoomBinding>() {
    override val layoutId: Int = R.layout.fragment_google_room

    private val viewModel by viewModels<GoogleRoomViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // Using the view's lifecycle ties the layout's data bindings to the view, not to the
        // fragment.
        binding.lifecycleOwner = viewLifecycleOwner

        val adapter = RoomAdapter()

        setupRecyclerView(adapter)

        observeViewModel(adapter)

    }


    private fun setupRecyclerView(adapter: RoomAdapter) {
        // A click only forwards the room to the view model.
        adapter.itemClickListener = { item -> onRoomClicked(item) }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(binding.recyclerView.context, DividerItemDecoration.VERTICAL)
        )
    }

    private fun observeViewModel(adapter: RoomAdapter) {
        viewModel.apply {
            getNavigation().observe(viewLifecycleOwner) { handleDestination(it) }
            getRoomList().observe(viewLifecycleOwner) { updateRoomList(adapter, it) }
            // Only loading == true changes the screen.
            getLoading().observe(viewLifecycleOwner, ::hideProgress)
            getResourceId().observe(viewLifecycleOwner) { setSearchQuery(adapter, it) }
            getErrorMessage().observe(viewLifecycleOwner) { showErrorDialog(it) }
            getAuthResult().observe(viewLifecycleOwner) { logLoginState(it) }
        }
    }

    private fun onRoomClicked(item: Room) {
        viewModel.roomSelected(item)
    }

    private fun updateRoomList(adapter: RoomAdapter, items: List<Room>) {
        // Leave out group calendars
        val filteredItems =
            items?.filterNot { it.id?.contains("group.v.calendar.google.com")?: true }
        adapter.submitList(filteredItems)
        adapter.notifyDataSetChanged()

        // The empty text shows when no room survives the filter.
        binding.emptyText.visibility = if(filteredItems?.isEmpty()?: true) View.VISIBLE else View.GONE

        // indexOfFirst gives -1 when selectedId matches no listed room.
        val index = adapter.currentList.indexOfFirst { adapter.selectedId == it.id }
        binding.recyclerView.scrollToPosition(index)
    }

    private fun setSearchQuery(adapter: RoomAdapter, query: String?) {
        // A null query leaves the current selection unchanged; a new id redraws every row.
        query?.let {
            adapter.selectedId = it
            adapter.notifyDataSetChanged()
        }
    }

    private fun hideProgress(loading: Boolean) {
        if (loading) binding.emptyText.visibility = View.GONE
    }

    private fun handleDestination(destination: Event<Destination>?) {
        val screen = destination?.getContentIfNotHandled() ?: return

        // Link and Config use the shared directions below, Web expects its data to be a String
        // URL, and any other screen throws.
        when (screen.screen) {
            Screen.Link -> navigateTo(linkAction)
            Screen.Config -> navigateTo(configAction)
            Screen.Web -> openUrl(screen.data as String)
            else -> throw InvalidParameterException("Can't navigate to ${screen.screen}")
        }
    }

    private fun showErrorDialog(event: Event<String>) {
        val message = event.getContentIfNotHandled() ?: return
        val dial = createDialog(requireContext(), message)
        dial?.show()
    }

    private fun logLoginState(result: Unit?) {
        // The result itself is not used; only the class name is logged.
        Log.i("loginState change in %s ", javaClass.simpleName)
    }

    /**
     * Both directions are built once and reused on every navigation.
     */
    companion object {

        private val configAction =
            GoogleRoomFragmentDirections.actionToConfig()

        private val linkAction =
            GoogleRoomFragmentDirections.actionToLink()
    }
}
