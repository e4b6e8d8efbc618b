/*
 * Wraps one Graph request as a suspending no-argument function: invoking it calls
 * source.service.cancelOccurrence for the series master with a map keyed "recurrence" and "body".
 * The call runs inside source.execute, which yields the returned Outcome.
 */
package com.galrelin.fishbowl.api.microsoft

import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.microsoft.MsBody
import com.galrelin.fishbowl.models.microsoft.MsEvent
import com.galrelin.fishbowl.models.microsoft.MsRecurrence

internal class MsGraphDataSourceCancelRecurringEventCancelResultClosure(
    private val source: MsGraphDataSource,
    private val userId: String,
    private val event: Event,
    private val recurrence: MsRecurrence,
    private val body: MsBody
) : suspend () -> Outcome<MsEvent> {
    /**
     * Requires event.masterEventId to be non-null, because otherwise the !! throws
     * NullPointerException before any request is sent.
     */
    override suspend fun invoke(): Outcome<MsEvent> = source.execute {
        // Sends the new recurrence together with the message body for the series master
        source.service.cancelOccurrence(
            userId,
            event.masterEventId!!,
            mapOf(
                "recurrence" to recurrence,
                "body" to body
            )
        )
    }
}
