package com.galrelin.fishbowl.repositories

import d7.DateTimeValue
import kotlinx.coroutines.flow.SharedFlow

interface TimeInterface {
    val timeUpdates: SharedFlow<DateTimeValue>
    val resetSignals: SharedFlow<DateTimeValue>
}
