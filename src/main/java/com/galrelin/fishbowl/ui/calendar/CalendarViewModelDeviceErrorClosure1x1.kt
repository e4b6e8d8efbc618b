/*
 * Suspend block that asks the view model's device repository to sync the device, then posts a
 * navigation event to the Link screen.
 */
package com.galrelin.fishbowl.ui.calendar

import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination

import kotlinx.coroutines.CoroutineScope

internal class CalendarViewModelDeviceErrorClosure1x1(
    private val model: CalendarViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.deviceRepository.syncDevice()
        // Reached only after syncDevice returns, so a failing sync posts no navigation.
        model._navigationEvents.value = Event(Destination(Screen.Link))
    }
}
