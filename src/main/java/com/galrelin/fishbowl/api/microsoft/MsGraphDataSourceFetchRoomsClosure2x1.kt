package com.galrelin.fishbowl.api.microsoft

import com.galrelin.fishbowl.models.microsoft.MsBetaRoom
import n7.C_2

internal class MsGraphDataSourceFetchRoomsClosure2x1(
    private val source: MsGraphDataSource
) : suspend () -> C_2<List<MsBetaRoom>> {
    override suspend fun invoke(): C_2<List<MsBetaRoom>> {
        val service = source.graphService
        return service.fetchRooms()
    }
}
