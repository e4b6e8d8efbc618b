package com.galrelin.fishbowl.api.teamup

import com.galrelin.fishbowl.utils.constants.Formatters
import org.joda.time.DateTime as b_2
import retrofit2.Response

internal class TeamUpDataSourceFetchEventsResultClosure(
    private val source: TeamUpDataSource,
    private val calendarId: String,
    private val start: b_2,
    private val end: b_2,
    private val subCalId: String,
    private val password: String
) : suspend () -> Response<EventsEnvelope> {
    override suspend fun invoke(): Response<EventsEnvelope> = source.service.listEvents(
        calendarId,
        Formatters.dateFormat.print(start),
        Formatters.dateFormat.print(end),
        subCalId,
        password
    )
}
