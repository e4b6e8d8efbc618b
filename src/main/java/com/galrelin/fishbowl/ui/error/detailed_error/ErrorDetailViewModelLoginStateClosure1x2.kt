/*
 * Suspend block that takes one snapshot of events, reports it as fetched, refreshes the state
 * manager, then posts a login event and dismisses the view model, in that order.
 */
package com.galrelin.fishbowl.ui.error.detailed_error

import com.galrelin.fishbowl.repositories.CurrentStateManager
import com.galrelin.fishbowl.repositories.EventRepository
import com.galrelin.fishbowl.utils.data.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class ErrorDetailViewModelLoginStateClosure1x2(
    private val eventRepository: EventRepository,
    private val stateManager: CurrentStateManager,
    private val viewModel: ErrorDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // first() suspends until one emission arrives, then cancels collection.
        val events = eventRepository.observeEvents().first()
        eventRepository.eventsSuccessfullyFetched(events)

        stateManager.refresh()

        viewModel.loginEvent.value = Event(true)

        viewModel.setDismissed(true)
    }
}
