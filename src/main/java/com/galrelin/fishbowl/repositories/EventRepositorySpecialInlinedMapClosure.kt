/*
 * Turns a flow of devices into a flow of server types: each collection collects the source flow
 * and emits every device's calendarType in order.
 */
package com.galrelin.fishbowl.repositories

import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.utils.models.ServerType
import kotlinx.coroutines.flow.Flow

internal class EventRepositorySpecialInlinedMapClosure(
    private val flow: Flow<Device>
) : kotlinx.coroutines.flow.Flow<ServerType> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<ServerType>) {
        flow.collect(ServerTypeFlowCollector(collector))
    }

}
