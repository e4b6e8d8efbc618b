/*
 * Adapts a network status flow into a Boolean flow by collecting the source directly.
 */
package com.galrelin.fishbowl.ui.error.detailed_error

import com.galrelin.fishbowl.network.NetworkStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits true while the network is available, false otherwise
class ErrorDetailViewModelSpecialInlinedMapClosure(
    private val source: Flow<NetworkStatus>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect starts a fresh collection of the source, passing every status to a
        // collector that wraps the downstream one.
        source.collect(NetworkStatusToConnected(collector))
    }
}
