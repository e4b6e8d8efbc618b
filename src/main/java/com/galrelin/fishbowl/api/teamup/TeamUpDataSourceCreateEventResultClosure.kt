/*
 * Wraps one event creation as a suspending function value; each invoke posts the CreateEvent body
 * again as a separate request through the source's service.
 */
package com.galrelin.fishbowl.api.teamup

import com.galrelin.fishbowl.models.teamup.requests.CreateEvent
import retrofit2.Response

internal class TeamUpDataSourceCreateEventResultClosure(
    private val source: TeamUpDataSource,
    private val calendarId: String,
    private val event: CreateEvent,
    private val password: String
) : suspend () -> Response<EventEnvelope> {
    override suspend fun invoke(): Response<EventEnvelope> =
        source.service.createEvent(calendarId, event, password)
}
