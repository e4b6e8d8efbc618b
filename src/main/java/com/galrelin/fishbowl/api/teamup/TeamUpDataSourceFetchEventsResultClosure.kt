/*
 * Holds a request listing one sub-calendar's events between two instants, issued through the
 * source's service only when invoked.
 */
package com.galrelin.fishbowl.api.teamup

import com.galrelin.fishbowl.utils.constants.Formatters
import org.joda.time.DateTime
import retrofit2.Response

internal class TeamUpDataSourceFetchEventsResultClosure(
    private val source: TeamUpDataSource,
    private val calendarId: String,
    private val start: DateTime,
    private val end: DateTime,
    private val subCalId: String,
    private val password: String
) : suspend () -> Response<EventsEnvelope> {
    /**
     * Both instants are sent as strings printed with Formatters.dateFormat, not as DateTime
     * values.
     */
    override suspend fun invoke(): Response<EventsEnvelope> = source.service.listEvents(
        calendarId,
        Formatters.dateFormat.print(start),
        Formatters.dateFormat.print(end),
        subCalId,
        password
    )
}
