/*
 * Suspend block that records an INFO-level APP log saying the device will enter the Error screen;
 * it ignores the scope argument.
 */
package com.galrelin.fishbowl.ui.calendar

import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.models.RequestType

import kotlinx.coroutines.CoroutineScope

internal class CalendarViewModelOutOfDateInfoClosure1x1(
    private val model: CalendarViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Arguments are positional, so the two nulls must stay between the request type and the
        // level.
        model.errorRepository.addLog(
            "Device will enter Error screen",
            RequestType.APP,
            null,
            null,
            LogLevel.INFO
        )
    }
}
