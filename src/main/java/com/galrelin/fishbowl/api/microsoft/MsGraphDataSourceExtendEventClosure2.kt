/*
 * Holds the arguments for extending one event. When invoked, it passes them to the service's
 * extendEvent inside runOutcome and returns the Outcome<MsEvent>.
 */
package com.galrelin.fishbowl.api.microsoft

import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.microsoft.MsDate
import com.galrelin.fishbowl.models.microsoft.MsEvent

internal class MsGraphDataSourceExtendEventClosure2(
    private val source: MsGraphDataSource,
    private val token: String,
    private val eventId: String,
    private val end: Map<String, MsDate>
) : suspend () -> Outcome<MsEvent> {
    override suspend fun invoke(): Outcome<MsEvent> =
        source.runOutcome {
            // The service is read from the source at invoke time, not when the closure is built.
            val service = source.service
            service.extendEvent(token, eventId, end)
        }
}
