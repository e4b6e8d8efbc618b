/*
 * Packages an end-event request as a no-argument suspend function, capturing the source, token,
 * existing event and string-keyed dates at construction.
 */
package com.galrelin.fishbowl.auth.api

import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.google.GoogleDate
import com.galrelin.fishbowl.models.google.GoogleEvent

class GoogleModernDataSourceEndEventClosure2(
    private val source: GoogleModernDataSource,
    private val token: String,
    private val event: Event,
    private val dates: Map<String, GoogleDate>
) : suspend () -> Outcome<GoogleEvent> {
    override suspend operator fun invoke(): Outcome<GoogleEvent> {
        // A new EndEventCall is built on every invoke and handed to the source's handleResponse.
        return source.handleResponse(EndEventCall(source, token, event, dates))
    }
}
