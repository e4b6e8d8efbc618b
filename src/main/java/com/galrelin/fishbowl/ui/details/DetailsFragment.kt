/*
 * Shows the attendees of one event. When the view is created, it asks the view model to load the
 * event whose id came in the navigation arguments, binds the view model to the layout and attaches
 * an attendee adapter to the recycler. Two observers tied to the view lifecycle then push each
 * loaded event's attendee list into that adapter, and call dismiss() when the view model emits
 * true.
 */
package com.galrelin.fishbowl.ui.details

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import details.HiltDetailsFragment as BaseFragment
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.ui.adapters.AttendeeAdapter
import app.databinding.DetailsFragmentBinding

class DetailsFragment : BaseFragment<DetailsFragmentBinding>() {
    override val layoutId: Int = R.layout.fragment_details

    private val viewModel: DetailsViewModel by viewModels()
    private val navArgs: DetailsFragmentArgs by navArgs()

    private fun observeLiveData(adapter: AttendeeAdapter) = with(viewModel) {
        // Only a true value triggers dismiss(), so a false emission such as setDismissed(false) is
        // ignored.
        dismissLiveData.observe(viewLifecycleOwner) { dismissOnTrue(it) }
        eventLiveData.observe(viewLifecycleOwner) { updateAttendees(adapter, it) }
    }

    private fun dismissOnTrue(dismiss: Boolean) {
        if (dismiss) {
            dismiss()
        }
    }

    private fun updateAttendees(adapter: AttendeeAdapter, event: Event) {
        adapter.submitList(event.attendees)
    }

    /**
     * The adapter passed here must be the same instance given to observeLiveData, or submitted
     * lists would go to an adapter the recycler never shows.
     */
    private fun setupRecyclerView(adapter: AttendeeAdapter) = with (binding) {
        mRecycler.adapter = adapter
        val decoration = DividerItemDecoration(mRecycler.context, DividerItemDecoration.VERTICAL)
        mRecycler.addItemDecoration(decoration)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading can begin before the observers attach, because LiveData hands its latest value
        // to an observer when it starts observing.
        viewModel.setEvent(navArgs.eventId)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, the binding would not observe the view model's LiveData
        // fields and the bound views would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.root.setBackgroundColor(Color.parseColor("#FFFFFF"))

        val adapter = AttendeeAdapter()
        setupRecyclerView(adapter)
        observeLiveData(adapter)
    }
}
