/*
 * Packages a create-event request as a no-argument suspend function whose source, token and event
 * are fixed at construction.
 */
package com.galrelin.fishbowl.auth.api

import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.google.CreateEvent
import com.galrelin.fishbowl.models.google.GoogleEvent

class GoogleModernDataSourceCreateEventClosure2(
    private val source: GoogleModernDataSource,
    private val token: String,
    private val event: CreateEvent
) : suspend () -> Outcome<GoogleEvent> {
    override suspend operator fun invoke(): Outcome<GoogleEvent> {
        // Each invoke builds a new CreateEventCall instead of reusing one, and returns the Outcome
        // from the source's handleResponse.
        return source.handleResponse(CreateEventCall(source, token, event))
    }
}
