/*
 * Forwards each emitted value's calendarType to a ServerType collector; every value must be a
 * non-null Device, or the cast throws.
 */
package com.galrelin.fishbowl.repositories

import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.utils.models.ServerType

internal class ServerTypeFlowCollector<T>(
    private val collector: kotlinx.coroutines.flow.FlowCollector<ServerType>
) : kotlinx.coroutines.flow.FlowCollector<T> {

    override suspend fun emit(value: T) = collector.emit((value as Device).calendarType)

}
