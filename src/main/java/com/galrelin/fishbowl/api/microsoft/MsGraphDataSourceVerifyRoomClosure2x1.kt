/*
 * Holds the arguments for a later verifyRoom call on the source's service, made as a suspend
 * function object.
 */
package com.galrelin.fishbowl.api.microsoft

import com.galrelin.fishbowl.models.microsoft.MsEvent
import retrofit2.Response

internal class MsGraphDataSourceVerifyRoomClosure2x1(
    private val source: MsGraphDataSource,
    private val token: String,
    private val columns: String?,
    private val selectedRoomEmail: String?
) : suspend () -> Response<List<MsEvent>> {
    override suspend fun invoke(): Response<List<MsEvent>> {
        val service = source.service
        // A null columns or selectedRoomEmail throws NullPointerException here, at invocation
        // rather than construction.
        return service.verifyRoom(token, columns!!, selectedRoomEmail!!)
    }
}
