/*
 * Packages an event-list fetch as a no-argument suspend function, fixing the source, token and
 * optional range bounds at construction.
 */
package com.galrelin.fishbowl.auth.api

import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.google.GoogleEvent

class GoogleModernDataSourceFetchEventsResultClosure(
    private val source: GoogleModernDataSource,
    private val token: String,
    private val start: String?,
    private val end: String?
) : suspend () -> Outcome<List<GoogleEvent>> {
    override suspend operator fun invoke(): Outcome<List<GoogleEvent>> {
        // A null start or end is passed unchanged to FetchEventsCall.
        return source.handleResponse(FetchEventsCall(source, token, start, end))
    }
}
