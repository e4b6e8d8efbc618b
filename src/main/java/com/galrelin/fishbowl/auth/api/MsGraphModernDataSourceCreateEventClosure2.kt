/*
 * Captures a user id and a prepared CreateEvent and, when invoked, sends it as the body of a
 * create call wrapped by the data source's execute, yielding an Outcome of MsEvent.
 */
package com.galrelin.fishbowl.auth.api

import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.microsoft.MsEvent
import com.galrelin.fishbowl.models.microsoft.requests.CreateEvent

internal class MsGraphModernDataSourceCreateEventClosure2(
    private val source: MsGraphModernDataSource,
    private val userId: String,
    private val event: CreateEvent
) : suspend () -> Outcome<MsEvent> {
    override suspend fun invoke(): Outcome<MsEvent> = source.execute {
        source.service.createEvent(
            userId = userId,
            body = event
        )
    }
}
