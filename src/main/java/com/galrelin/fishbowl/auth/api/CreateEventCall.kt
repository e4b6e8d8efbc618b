/*
 * Packages one create-event request as a suspending no-argument function: token and event are
 * fixed at construction, and the request runs only when invoked.
 */
package com.galrelin.fishbowl.auth.api

import com.galrelin.fishbowl.models.google.CreateEvent
import com.galrelin.fishbowl.models.google.GoogleEvent

import retrofit2.Response

class CreateEventCall(
    private val source: GoogleModernDataSource,
    private val token: String,
    private val event: CreateEvent
) : suspend () -> Response<GoogleEvent> {
    override suspend operator fun invoke(): Response<GoogleEvent> {
        return source.service.createEvent(token, event)
    }
}
