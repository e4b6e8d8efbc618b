package com.galrelin.fishbowl.api.google

import com.galrelin.fishbowl.models.google.GoogleRoom
import retrofit2.Response

/** Requests the list of rooms from the service. */
internal class GoogleDataSourceFetchRoomsClosure2x1(
    private val dataSource: GoogleDataSource,
) : suspend () -> Response<List<GoogleRoom>> {

    override suspend fun invoke(): Response<List<GoogleRoom>> =
        dataSource.service.getRooms()
}
