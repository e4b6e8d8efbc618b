package com.galrelin.fishbowl.ui.ms365.room

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.galrelin.fishbowl.ui.base.BaseFragment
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
        binding.lifecycleOwner = this

        val adapter = RoomAdapter()

        setupRecyclerView(adapter)
        observeViewModel(adapter)
        onSetupComplete()
    }

    private fun setupRecyclerView(adapter: RoomAdapter) {
        adapter.setItemClickListener { room ->
            viewModel.selectRoom(room)
        }

        binding.list.adapter = adapter

        val dividerItemDecoration = DividerItemDecoration(
            binding.list.context,
            DividerItemDecoration.VERTICAL
        )

        binding.list.h(dividerItemDecoration)
    }

    private fun observeViewModel(adapter: RoomAdapter) = viewModel.run {
        navigation.observe(viewLifecycleOwner) {
            val destination = it.contentIfNotHandled ?: return@observe
            when (destination.screen) {
                Screen.Link -> navigateTo(
                    this@Ms365RoomFragment,
                    linkAction,
                )
                Screen.Ms365RoomManual -> navigateTo(
                    this@Ms365RoomFragment,
                    manualAction,
                )
                Screen.Config -> navigateTo(
                    this@Ms365RoomFragment,
                    configAction,
                )
                Screen.ErrorAction -> (destination.getData() as ErrorWithAction).let { data ->
                    navigateTo(
                        this@Ms365RoomFragment,
                        buildErrorAction(data.appMessage, data.docUrl)
                    )
                }
                Screen.Web -> openUrl(this@Ms365RoomFragment, destination.getData() as String)
                else -> throw InvalidParameterException("Can't navigate to ${destination.screen}")
            }
        }

        rooms.observe(viewLifecycleOwner) {
            // Entries with Google Calendar group ids are left out of the list
            val filteredRooms = mutableListOf<Room>()
            for (room in it) {
                if (!room.id.contains("group.v.calendar.google.com")) filteredRooms.add(room)
            }
            adapter.submitList(filteredRooms)
            adapter.notifyDataSetChanged()

            binding.titleText.visibility = if (filteredRooms.isEmpty()) View.VISIBLE else View.GONE

            val roomIndex = adapter.currentList.indexOfFirst { room -> room.id.equals(adapter.selectedId, true) }
            binding.list.j1(roomIndex)
        }

        isEmptyViewHidden.observe(viewLifecycleOwner) {
            if (it) binding.titleText.visibility = View.GONE
        }

        searchQuery.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.apply {
                    selectedId = it
                    notifyDataSetChanged()
                }
            }
        }

        errorMessages.observe(viewLifecycleOwner) {
            val error = it.contentIfNotHandled ?: return@observe
            val dialog = buildDialog(this@Ms365RoomFragment.v(), error)
            dialog?.show()
        }
    }

    companion object {
        private fun buildErrorAction(appMessage: String, docUrl: String) =
            Ms365RoomFragmentDirections.toErrorAction(appMessage, docUrl)

        private val linkAction = Ms365RoomFragmentDirections.linkAction()
        private val configAction = Ms365RoomFragmentDirections.configAction()
        private val manualAction = Ms365RoomFragmentDirections.manualAction()
    }
}
