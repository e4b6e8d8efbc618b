/*
 * Collector that turns each network status into a connected flag and forwards it downstream.
 */
package com.galrelin.fishbowl.ui.error.detailed_error

import com.galrelin.fishbowl.network.NetworkStatus
import kotlinx.coroutines.flow.FlowCollector

class NetworkStatusToConnected<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Available becomes true and Unavailable false; a value that isn't a NetworkStatus makes
        // the cast throw.
        val isConnected = when (value as NetworkStatus) {
            NetworkStatus.Unavailable -> false
            NetworkStatus.Available -> true
        }
        collector.emit(isConnected)
    }
}
