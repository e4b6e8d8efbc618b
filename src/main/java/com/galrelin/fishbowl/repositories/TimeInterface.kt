/*
 * Exposes two shared flows of date-time values: time updates and reset signals.
 */
package com.galrelin.fishbowl.repositories

import org.joda.time.DateTime as DateTimeValue
import kotlinx.coroutines.flow.SharedFlow

interface TimeInterface {
    val timeUpdates: SharedFlow<DateTimeValue>
    val resetSignals: SharedFlow<DateTimeValue>
}
