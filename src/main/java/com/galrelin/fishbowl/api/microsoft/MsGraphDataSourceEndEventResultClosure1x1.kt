/*
 * A suspending function that deletes event.id for userId through source.service.deleteEvent.
 */
package com.galrelin.fishbowl.api.microsoft

import com.galrelin.fishbowl.models.Event
import retrofit2.Response

internal class MsGraphDataSourceEndEventResultClosure1x1(
    private val source: MsGraphDataSource,
    private val userId: String,
    private val event: Event
) : suspend () -> Response<Unit> {
    /**
     * Skips source.execute and returns the raw retrofit Response, so the caller must check its
     * status.
     */
    override suspend fun invoke(): Response<Unit> =
        source.service.deleteEvent(userId, event.id)
}
