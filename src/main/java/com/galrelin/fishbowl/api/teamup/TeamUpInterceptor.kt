/*
 * Adds the Teamup-Token header to each outgoing request by rebuilding it, then hands the copy down
 * the OkHttp chain.
 */
package com.galrelin.fishbowl.api.teamup

import okhttp3.Interceptor
import okhttp3.Response

class TeamUpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            // API key sent with every Teamup request
            .addHeader("Teamup-Token", "YOUR_TEAMUP_API_KEY")
            .build()
        return chain.proceed(request)
    }
}
