/*
 * Wraps the user fetch as a suspend function object that reads the source's service only when
 * invoked, returning its response.
 */
package com.galrelin.fishbowl.api.microsoft

import com.galrelin.fishbowl.models.microsoft.MsUser
import retrofit2.Response

internal class MsGraphDataSourceFetchUserClosure2x1(
    private val source: MsGraphDataSource
) : suspend () -> Response<MsUser> {
    override suspend fun invoke(): Response<MsUser> {
        val service = source.service
        return service.fetchUser()
    }
}
