/*
 * Wraps one Teamup update as a reusable suspending function value; each invoke sends a fresh PUT
 * carrying the whole event, keyed by event.id.
 */
package com.galrelin.fishbowl.api.teamup

import com.galrelin.fishbowl.models.teamup.TeamUpEvent
import retrofit2.Response

internal class TeamUpDataSourceCancelRecurringEventResultClosure(
    private val source: TeamUpDataSource,
    private val calendarId: String,
    private val event: TeamUpEvent,
    private val password: String
) : suspend () -> Response<EventEnvelope> {
    override suspend fun invoke(): Response<EventEnvelope> =
        source.service.updateEvent(calendarId, event.id, event, password)
}
