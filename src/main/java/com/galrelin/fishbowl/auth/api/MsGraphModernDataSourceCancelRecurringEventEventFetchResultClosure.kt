/*
 * Holds the arguments for fetching a recurring event's series master and runs that fetch through
 * execute each time it is invoked.
 */
package com.galrelin.fishbowl.auth.api

import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.microsoft.MsEvent

internal class MsGraphModernDataSourceCancelRecurringEventEventFetchResultClosure(
    private val source: MsGraphModernDataSource,
    private val userId: String,
    private val event: Event
) : suspend () -> Outcome<MsEvent> {
    override suspend fun invoke(): Outcome<MsEvent> = source.execute {
        // The !! throws when masterEventId is null.
        source.service.getEvent(userId, event.masterEventId!!)
    }
}
