/*
 * Wraps an update of one event's end as a suspending no-argument function; the calendar, event and
 * date map are captured at construction and used only on invocation.
 */
package com.galrelin.fishbowl.api.google

import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.google.GoogleDate
import com.galrelin.fishbowl.models.google.GoogleEvent

/** Updates the end of an event through [GoogleDataSource.apiCall]. */
internal class GoogleDataSourceEndEventClosure2(
    private val dataSource: GoogleDataSource,
    private val calendarId: String,
    private val event: Event,
    private val dates: Map<String, GoogleDate?>,
) : suspend () -> Outcome<GoogleEvent> {

    /**
     * Only the event's id is sent; the other fields of event are unused, and dates reaches
     * updateEventEnd unchanged.
     */
    override suspend fun invoke(): Outcome<GoogleEvent> =
        dataSource.apiCall { dataSource.service.updateEventEnd(calendarId, event.id, dates) }
}
