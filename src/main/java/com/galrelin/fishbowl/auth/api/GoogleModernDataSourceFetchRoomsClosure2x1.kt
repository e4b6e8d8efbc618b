package com.galrelin.fishbowl.auth.api

import com.galrelin.fishbowl.models.google.GoogleRoom

import retrofit2.Response as C_2

class GoogleModernDataSourceFetchRoomsClosure2x1(
    private val source: GoogleModernDataSource
) : suspend () -> C_2<List<GoogleRoom>> {
    override suspend operator fun invoke(): C_2<List<GoogleRoom>> {
        return source.service.getRooms()
    }
}
