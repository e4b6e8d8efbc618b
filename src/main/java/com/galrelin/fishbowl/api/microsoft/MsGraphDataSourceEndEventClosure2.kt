/*
 * A suspending no-argument function that sends the times map as an update to event.id through
 * source.service.updateEvent, wrapped by source.execute.
 */
package com.galrelin.fishbowl.api.microsoft

import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.microsoft.MsDate
import com.galrelin.fishbowl.models.microsoft.MsEvent

internal class MsGraphDataSourceEndEventClosure2(
    private val source: MsGraphDataSource,
    private val userId: String,
    private val event: Event,
    private val times: Map<String, MsDate>
) : suspend () -> Outcome<MsEvent> {
    override suspend fun invoke(): Outcome<MsEvent> = source.execute {
        // times is passed unchanged, and this class neither adds keys nor checks them.
        source.service.updateEvent(userId, event.id, times)
    }
}
