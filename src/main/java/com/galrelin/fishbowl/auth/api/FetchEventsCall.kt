/*
 * Defers one event-list fetch between start and end as a suspending function.
 */
package com.galrelin.fishbowl.auth.api

import com.galrelin.fishbowl.models.google.GoogleEvent

import retrofit2.Response

class FetchEventsCall(
    private val source: GoogleModernDataSource,
    private val token: String,
    private val start: String?,
    private val end: String?
) : suspend () -> Response<List<GoogleEvent>> {
    override suspend operator fun invoke(): Response<List<GoogleEvent>> {
        // Both bounds must be non-null when invoked, or !! throws NullPointerException.
        return source.service.fetchEvents(token, start!!, end!!)
    }
}
