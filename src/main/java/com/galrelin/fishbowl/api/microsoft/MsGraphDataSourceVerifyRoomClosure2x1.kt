package com.galrelin.fishbowl.api.microsoft

import com.galrelin.fishbowl.models.microsoft.MsEvent
import n7.C_2

internal class MsGraphDataSourceVerifyRoomClosure2x1(
    private val source: MsGraphDataSource,
    private val token: String,
    private val columns: String?,
    private val selectedRoomEmail: String?
) : suspend () -> C_2<List<MsEvent>> {
    override suspend fun invoke(): C_2<List<MsEvent>> {
        val service = source.graphService
        return service.verifyRoom(token, columns!!, selectedRoomEmail!!)
    }
}
