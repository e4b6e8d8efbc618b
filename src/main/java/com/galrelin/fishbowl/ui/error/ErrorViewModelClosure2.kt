/*
 * Builds a coroutine body that watches the tracker's network status and refreshes the view model's
 * events each time the network is reported available.
 */
package com.galrelin.fishbowl.ui.error

import com.galrelin.fishbowl.network.NetworkStatus
import com.galrelin.fishbowl.network.NetworkStatusTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter

internal class ErrorViewModelClosure2(
    private val tracker: NetworkStatusTracker,
    private val model: ErrorViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends for as long as the status flow keeps emitting.
        tracker.observeStatus()
            .filter { status -> status == NetworkStatus.Available }
            .collect(ErrorStatusCollector(model))
    }
}
