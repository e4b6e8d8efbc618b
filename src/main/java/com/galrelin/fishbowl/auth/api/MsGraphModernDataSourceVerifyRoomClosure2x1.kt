package com.galrelin.fishbowl.auth.api

import com.galrelin.fishbowl.models.microsoft.MsEvent
import retrofit2.Response

/** Requests the room's events of a time range, to check that the room can be read. */
internal class MsGraphModernDataSourceVerifyRoomClosure2x1(
    private val source: MsGraphModernDataSource,
    private val userId: String,
    private val start: String?,
    private val end: String?
) : suspend () -> Response<List<MsEvent>> {
    override suspend fun invoke(): Response<List<MsEvent>> =
        source.service.verifyRoom(userId, start!!, end!!)
}
