package com.galrelin.fishbowl.api.microsoft

import com.galrelin.fishbowl.models.microsoft.MsUser
import retrofit2.Response as C_2

internal class MsGraphDataSourceFetchUserClosure2x1(
    private val source: MsGraphDataSource
) : suspend () -> C_2<MsUser> {
    override suspend fun invoke(): C_2<MsUser> {
        val service = source.service
        return service.fetchUser()
    }
}
