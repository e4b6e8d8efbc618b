/*
 * Turns a flow of nullable devices into a flow of non-null devices, emitting a new default Device
 * wherever the source emits null.
 */
package com.galrelin.fishbowl.repositories

import com.galrelin.fishbowl.models.fishbowl.Device
import kotlinx.coroutines.flow.Flow

internal class FishbowlRepositorySpecialInlinedMapClosure(private val flow: Flow<Device?>) : kotlinx.coroutines.flow.Flow<Device> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Device>) {
        flow.collect(DeviceFlowCollector(collector))
    }

}
