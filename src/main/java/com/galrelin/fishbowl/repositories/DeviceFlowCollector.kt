/*
 * Forwards each emitted value to a Device collector, replacing null with a new default Device.
 */
package com.galrelin.fishbowl.repositories

import com.galrelin.fishbowl.models.fishbowl.Device

internal class DeviceFlowCollector<T>(
    private val collector: kotlinx.coroutines.flow.FlowCollector<Device>
) : kotlinx.coroutines.flow.FlowCollector<T> {

    override suspend fun emit(value: T) = collector.emit(value as Device? ?: Device())

}
