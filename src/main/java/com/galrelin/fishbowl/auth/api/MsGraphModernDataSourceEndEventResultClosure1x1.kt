/*
 * Deletes a single event by its own id rather than its master id.
 */
package com.galrelin.fishbowl.auth.api

import com.galrelin.fishbowl.models.Event
import retrofit2.Response

internal class MsGraphModernDataSourceEndEventResultClosure1x1(
    private val source: MsGraphModernDataSource,
    private val userId: String,
    private val event: Event
) : suspend () -> Response<Unit> {
    /**
     * The call bypasses execute, so the raw Response is returned with no Outcome wrapping.
     */
    override suspend fun invoke(): Response<Unit> =
        source.service.deleteEvent(
            userId = userId,
            eventId = event.id
        )
}
