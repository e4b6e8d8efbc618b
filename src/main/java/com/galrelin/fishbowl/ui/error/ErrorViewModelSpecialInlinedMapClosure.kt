/*
 * Flow that maps each network status from its upstream into a Boolean, true for available and
 * false for unavailable, and passes each result to the collector.
 */
package com.galrelin.fishbowl.ui.error

import com.galrelin.fishbowl.network.NetworkStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class ErrorViewModelSpecialInlinedMapClosure(
    private val upstream: Flow<NetworkStatus>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call starts a fresh collection of the upstream flow.
        upstream.map { status ->
            when (status) {
                NetworkStatus.Unavailable -> false
                NetworkStatus.Available -> true
            }
        }.collect(collector)
    }
}
