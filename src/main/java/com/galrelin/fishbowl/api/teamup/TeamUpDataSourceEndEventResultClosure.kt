/*
 * Wraps deletion of an event as a suspending function value; only event.id is read from the Event,
 * and no body argument is passed.
 */
package com.galrelin.fishbowl.api.teamup

import com.galrelin.fishbowl.models.Event
import retrofit2.Response

internal class TeamUpDataSourceEndEventResultClosure(
    private val source: TeamUpDataSource,
    private val calendarId: String,
    private val event: Event,
    private val password: String
) : suspend () -> Response<Unit> {
    override suspend fun invoke(): Response<Unit> =
        source.service.deleteEvent(calendarId, event.id, password)
}
