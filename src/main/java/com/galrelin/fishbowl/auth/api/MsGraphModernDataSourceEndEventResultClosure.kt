/*
 * A suspending function that builds the request closure from the same source, user id and event
 * and runs it through runUnitOutcome, where any 2xx status counts as success without a body.
 */
package com.galrelin.fishbowl.auth.api

import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.Event

/** Deletes an all-day event, which ends it. */
internal class MsGraphModernDataSourceEndEventResultClosure(
    private val source: MsGraphModernDataSource,
    private val userId: String,
    private val event: Event
) : suspend () -> Outcome<Unit> {
    override suspend fun invoke(): Outcome<Unit> =
        source.runUnitOutcome(MsGraphModernDataSourceEndEventResultClosure1x1(source, userId, event))
}
