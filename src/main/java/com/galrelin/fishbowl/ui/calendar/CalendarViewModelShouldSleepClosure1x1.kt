/*
 * Suspend block that records a DEBUG-level SLEEP log saying the device will try to go to sleep; it
 * ignores the scope argument and does nothing else.
 */
package com.galrelin.fishbowl.ui.calendar

import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.models.RequestType

import kotlinx.coroutines.CoroutineScope

internal class CalendarViewModelShouldSleepClosure1x1(
    private val model: CalendarViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The two optional arguments between type and level keep their defaults
        model.errorRepository.addLog(
            "Device will try to go to sleep",
            RequestType.SLEEP,
            level = LogLevel.DEBUG
        )
    }
}
