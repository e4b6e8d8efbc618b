/*
 * Captures the arguments for an update of a recurring event's series master and, when invoked,
 * sends a new recurrence and body through the data source's execute wrapper, yielding an Outcome
 * of MsEvent.
 */
package com.galrelin.fishbowl.auth.api

import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.microsoft.MsBody
import com.galrelin.fishbowl.models.microsoft.MsEvent
import com.galrelin.fishbowl.models.microsoft.MsRecurrence

internal class MsGraphModernDataSourceCancelRecurringEventCancelResultClosure(
    private val source: MsGraphModernDataSource,
    private val userId: String,
    private val event: Event,
    private val recurrence: MsRecurrence,
    private val body: MsBody
) : suspend () -> Outcome<MsEvent> {
    override suspend fun invoke(): Outcome<MsEvent> = source.execute {
        // The update targets masterEventId rather than id, so the whole series changes; the !!
        // throws if the event has no master id, and the map sends only these two fields.
        source.service.updateEvent(
            userId = userId,
            eventId = event.masterEventId!!,
            body = mapOf(
                "recurrence" to recurrence,
                "body" to body
            )
        )
    }
}
