/*
 * Wraps one cancel-recurring-event request as a suspend function value, so the service call runs
 * only when the closure is invoked.
 */
package com.galrelin.fishbowl.api.google

import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.google.GoogleEvent
import retrofit2.Response

/** Sends the cancellation of a recurring event's master event to the service. */
internal class GoogleDataSourceCancelRecurringEventResultClosure(
    private val dataSource: GoogleDataSource,
    private val calendarId: String,
    private val event: Event,
    private val googleEvent: GoogleEvent,
) : suspend () -> Response<GoogleEvent> {

    /**
     * Targets the event's master id rather than its own; a null masterEventId throws
     * NullPointerException on invoke, before any request is sent.
     */
    override suspend fun invoke(): Response<GoogleEvent> =
        dataSource.service.cancelRecurringEvent(calendarId, event.masterEventId!!, googleEvent)
}
