/*
 * Captures a source, token and event so that ending the event can be run later as a suspend call.
 */
package com.galrelin.fishbowl.api.microsoft

import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.Event

internal class MsGraphDataSourceEndEventResultClosure(
    private val source: MsGraphDataSource,
    private val token: String,
    private val event: Event
) : suspend () -> Outcome<Unit> {
    /**
     * Nothing runs until this is invoked; the work is wrapped in the inner closure and handed to
     * runUnitOutcome.
     */
    override suspend fun invoke(): Outcome<Unit> =
        source.runUnitOutcome(MsGraphDataSourceEndEventResultClosure1x1(source, token, event))
}
