/*
 * Receives network statuses from a flow and asks the view model's event repository to refresh its
 * events once for every status emitted.
 */
package com.galrelin.fishbowl.ui.error

import com.galrelin.fishbowl.network.NetworkStatus
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorStatusCollector(private val model: ErrorViewModel) :
    FlowCollector<NetworkStatus> {

    override suspend fun emit(value: NetworkStatus) {
        handleStatus(value)
    }

    private suspend fun handleStatus(status: NetworkStatus) {
        model.eventRepository.refreshEvents()
    }
}
