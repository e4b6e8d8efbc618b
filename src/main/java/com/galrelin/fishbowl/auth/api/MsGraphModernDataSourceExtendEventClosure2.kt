/*
 * Packs one event update as a suspending function: the map of MsDate fields is sent as the update
 * body for the user's event through execute, which yields the updated MsEvent or a failure
 * Outcome.
 */
package com.galrelin.fishbowl.auth.api

import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.microsoft.MsDate
import com.galrelin.fishbowl.models.microsoft.MsEvent

/** Moves the end of an event. */
internal class MsGraphModernDataSourceExtendEventClosure2(
    private val source: MsGraphModernDataSource,
    private val userId: String,
    private val eventId: String,
    private val map: Map<String, MsDate>
) : suspend () -> Outcome<MsEvent> {
    override suspend fun invoke(): Outcome<MsEvent> = source.execute {
        source.service.updateEvent(
            userId = userId,
            eventId = eventId,
            body = map
        )
    }
}
