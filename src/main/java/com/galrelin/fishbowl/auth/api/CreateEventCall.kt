package com.galrelin.fishbowl.auth.api

import com.galrelin.fishbowl.models.google.CreateEvent
import com.galrelin.fishbowl.models.google.GoogleEvent

import retrofit2.Response as C_2

class CreateEventCall(
    private val source: GoogleModernDataSource,
    private val token: String,
    private val event: CreateEvent
) : suspend () -> C_2<GoogleEvent> {
    override suspend operator fun invoke(): C_2<GoogleEvent> {
        return source.service.createEvent(token, event)
    }
}
