/*
 * A suspending no-argument function that fetches the series master of event through
 * source.service.getEvent inside source.execute, and each invoke repeats the request.
 */
package com.galrelin.fishbowl.api.microsoft

import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.microsoft.MsEvent

internal class MsGraphDataSourceCancelRecurringEventEventFetchResultClosure(
    private val source: MsGraphDataSource,
    private val userId: String,
    private val event: Event
) : suspend () -> Outcome<MsEvent> {
    override suspend fun invoke(): Outcome<MsEvent> = source.execute {
        // A null masterEventId throws NullPointerException here.
        source.service.getEvent(userId, event.masterEventId!!)
    }
}
