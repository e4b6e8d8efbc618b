package com.galrelin.fishbowl.api.google

import com.galrelin.fishbowl.models.google.GoogleUser
import retrofit2.Response

/** Requests the profile of the signed-in user from the service. */
internal class GoogleDataSourceFetchUserClosure2x1(
    private val dataSource: GoogleDataSource,
) : suspend () -> Response<GoogleUser> {

    override suspend fun invoke(): Response<GoogleUser> =
        dataSource.service.fetchUser()
}
