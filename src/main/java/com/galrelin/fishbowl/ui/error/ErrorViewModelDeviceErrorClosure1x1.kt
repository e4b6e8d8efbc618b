/*
 * Runs as a coroutine body that first syncs the device through the view model's repository, then
 * posts a one-shot navigation event to the Link screen.
 */
package com.galrelin.fishbowl.ui.error

import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import kotlinx.coroutines.CoroutineScope

internal class ErrorViewModelDeviceErrorClosure1x1(
    private val model: ErrorViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Because this call suspends until the sync returns, navigation is only posted after
        // syncing.
        model.deviceRepository.syncDevice()
        model.navigationEvents.value =
            Event(Destination(screen = Screen.Link))
    }
}
