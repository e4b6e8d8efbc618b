package com.galrelin.fishbowl.api.microsoft

import com.galrelin.fishbowl.models.microsoft.MsBetaRoom
import retrofit2.Response as C_2

internal class MsGraphDataSourceFetchRoomsClosure2x1(
    private val source: MsGraphDataSource
) : suspend () -> C_2<List<MsBetaRoom>> {
    override suspend fun invoke(): C_2<List<MsBetaRoom>> {
        val service = source.service
        return service.fetchRooms()
    }
}
