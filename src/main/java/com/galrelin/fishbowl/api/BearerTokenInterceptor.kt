package com.galrelin.fishbowl.api

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

/**
 * Interceptor to inject Bearer Token in Authorization header. The token is set by [OAuthDataSource.authenticedCall].
 */
class BearerTokenInterceptor : Interceptor {
	/**
	 * Cached access token.
	 */
	private var accessToken = ""

	/**
	 * Adds access token to all outgoing http calls if and only if the `no_auth_header` header of that request is `null`.
	 * Throws if no access token has been set.
	 * @param chain For accessing [Request]
	 * @return [Response] of the request with the Authorization header
	 */
	override fun intercept(chain: Interceptor.Chain): Response {
		val originalRequest = chain.request()
		val builder = originalRequest.newBuilder()
		
		// Any value of no_auth_header, even an empty one, skips the token, and that header itself
		// is still sent with the request.
		val noAuthHeaderText = originalRequest.header("no_auth_header")
		if (noAuthHeaderText == null) {
			// An empty token means none has been set yet, since the field starts empty.
			if (accessToken.isEmpty())
				throw RuntimeException("Access token should be defined for authenticated apis")

			builder.addHeader("Authorization", "Bearer $accessToken")
		}
		
		return chain.proceed(builder.build())
	}

	/**
	 * Sets access token for outgoing calls
	 * @param accessToken Any valid oauth access token for internet access
	 */
	fun setAccessToken(accessToken: String?) {
		// A null leaves the previous token in place rather than clearing it.
		if (accessToken != null) {
			this.accessToken = accessToken
			Timber.i("Updated access token")
		} else
			Timber.i("Attempted to update access token with null value")
	}

	companion object {}
}
