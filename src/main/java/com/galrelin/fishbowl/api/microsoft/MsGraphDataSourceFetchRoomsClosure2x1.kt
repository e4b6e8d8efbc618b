/*
 * Wraps the room fetch as a suspend function object; each invocation reads the source's service
 * then and returns its rooms response.
 */
package com.galrelin.fishbowl.api.microsoft

import com.galrelin.fishbowl.models.microsoft.MsBetaRoom
import retrofit2.Response

internal class MsGraphDataSourceFetchRoomsClosure2x1(
    private val source: MsGraphDataSource
) : suspend () -> Response<List<MsBetaRoom>> {
    override suspend fun invoke(): Response<List<MsBetaRoom>> {
        val service = source.service
        return service.fetchRooms()
    }
}
