/*
 * Publishes the current time as a tick about once a second, plus a reset signal whenever the
 * minute of day changes between ticks. One coroutine, launched at construction in the given scope,
 * emits both in sequence.
 */
package com.galrelin.fishbowl.repositories

import org.joda.time.DateTime as DateTimeValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class TimeManager(
    coroutineScope: CoroutineScope
) : TimeInterface {
    /**
     * With replay 0, a new collector gets no earlier ticks.
     */
    private val _timeUpdates = MutableSharedFlow<DateTimeValue>(replay = 0)
    override val timeUpdates: SharedFlow<DateTimeValue> = _timeUpdates

    /**
     * With replay 1, a late collector immediately receives the most recent reset time.
     */
    private val _resetSignals = MutableSharedFlow<DateTimeValue>(replay = 1)
    override val resetSignals: SharedFlow<DateTimeValue> = _resetSignals

    init {
        coroutineScope.launch {
            // The initial reset is emitted before any tick.
            _resetSignals.emit(DateTimeValue())

            var start = DateTimeValue()

            _timeUpdates.emit(start)
            delay(1000)

            while (true) {
                // minute changed since the last tick: wait another second, then emit a reset
                if (start.minuteOfDay != DateTimeValue().minuteOfDay) {
                    delay(1000)
                    _resetSignals.emit(DateTimeValue())
                }

                // Because start is refreshed every pass, the minute check compares only
                // consecutive ticks: for example, 10:59:59 then 11:00:00 triggers one reset.
                start = DateTimeValue()
                _timeUpdates.emit(start)
                delay(1000)
            }
        }
    }
}
