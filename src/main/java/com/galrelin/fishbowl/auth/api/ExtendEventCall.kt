/*
 * Defers the same end-update request as EndEventCall, but takes the event id directly, as a
 * suspending no-argument function invoked later.
 */
package com.galrelin.fishbowl.auth.api

import com.galrelin.fishbowl.models.google.GoogleDate
import com.galrelin.fishbowl.models.google.GoogleEvent

import retrofit2.Response

class ExtendEventCall(
    private val source: GoogleModernDataSource,
    private val token: String,
    private val eventId: String,
    private val dates: Map<String, GoogleDate>
) : suspend () -> Response<GoogleEvent> {
    override suspend operator fun invoke(): Response<GoogleEvent> {
        // Each invocation sends a new request with the same captured values.
        return source.service.updateEventEnd(token, eventId, dates)
    }
}
