/*
 * Wraps a query for one calendar's events between two time bounds as a suspending no-argument
 * function whose result is the list inside apiCall's Outcome.
 */
package com.galrelin.fishbowl.api.google

import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.google.GoogleEvent

/** Fetches the events of a time range through [GoogleDataSource.apiCall]. */
internal class GoogleDataSourceFetchEventsResultClosure(
    private val dataSource: GoogleDataSource,
    private val calendarId: String,
    private val timeMin: String?,
    private val timeMax: String?,
) : suspend () -> Outcome<List<GoogleEvent>> {

    /**
     * The bounds go to fetchEvents as the stored strings; nothing here parses or orders them.
     */
    override suspend fun invoke(): Outcome<List<GoogleEvent>> =
        dataSource.apiCall { dataSource.service.fetchEvents(calendarId, timeMin!!, timeMax!!) }
}
