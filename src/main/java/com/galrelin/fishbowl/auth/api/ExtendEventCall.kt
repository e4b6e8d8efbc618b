package com.galrelin.fishbowl.auth.api

import com.galrelin.fishbowl.models.google.GoogleDate
import com.galrelin.fishbowl.models.google.GoogleEvent

import retrofit2.Response as C_2

class ExtendEventCall(
    private val source: GoogleModernDataSource,
    private val token: String,
    private val eventId: String,
    private val dates: Map<String, GoogleDate>
) : suspend () -> C_2<GoogleEvent> {
    override suspend operator fun invoke(): C_2<GoogleEvent> {
        return source.service.updateEventEnd(token, eventId, dates)
    }
}
