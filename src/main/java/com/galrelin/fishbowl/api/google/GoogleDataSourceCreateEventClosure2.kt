/*
 * Wraps a create-event request for one calendar as a suspending no-argument function, so the
 * request runs only when invoked.
 */
package com.galrelin.fishbowl.api.google

import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.google.CreateEvent
import com.galrelin.fishbowl.models.google.GoogleEvent

/** Creates an event through [GoogleDataSource.apiCall]. */
internal class GoogleDataSourceCreateEventClosure2(
    private val dataSource: GoogleDataSource,
    private val calendarId: String,
    private val event: CreateEvent,
) : suspend () -> Outcome<GoogleEvent> {

    /**
     * The service call sits inside the lambda given to apiCall, which decides when it runs.
     */
    override suspend fun invoke(): Outcome<GoogleEvent> =
        dataSource.apiCall { dataSource.service.createEvent(calendarId, event) }
}
