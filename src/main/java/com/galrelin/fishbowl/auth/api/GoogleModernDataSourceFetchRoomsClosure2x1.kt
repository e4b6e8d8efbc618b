/*
 * Defers a room-list request, which needs no token or parameters, as a suspending no-argument
 * function calling source.service.getRooms.
 */
package com.galrelin.fishbowl.auth.api

import com.galrelin.fishbowl.models.google.GoogleRoom

import retrofit2.Response

class GoogleModernDataSourceFetchRoomsClosure2x1(
    private val source: GoogleModernDataSource
) : suspend () -> Response<List<GoogleRoom>> {
    override suspend operator fun invoke(): Response<List<GoogleRoom>> {
        return source.service.getRooms()
    }
}
