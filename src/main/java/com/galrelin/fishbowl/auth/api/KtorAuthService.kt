/*
 * Obtains OAuth access tokens by posting form requests through the Ktor client held by tokenApi,
 * choosing the grant from the AuthConfig subtype. refreshToken makes concurrent callers share one
 * in-flight request through a Mutex and a shared Deferred. The Deferred is cleared once its
 * request ends, so the next call starts fresh. requestToken picks a client-credentials, JWT-bearer
 * or auth-code path, and the HTTP paths wrap their call in safeApiCall to return an ApiResponse.
 */
package com.galrelin.fishbowl.auth.api

import com.galrelin.fishbowl.auth.model.ApiException
import com.galrelin.fishbowl.auth.model.ApiResponse
import com.galrelin.fishbowl.auth.model.AuthConfig
import com.galrelin.fishbowl.auth.model.TokenResponse
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.parameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class KtorAuthService(
    private val tokenApi: TokenApi
) : AuthService {
    private val
            mutex = Mutex()
    /**
     * Holds the request shared by refreshToken callers; it is non-null only while a request is
     * running under the lock.
     */
    private var tokenDeferred: Deferred<ApiResponse<TokenResponse>>? = null

    override suspend fun refreshToken(
        authConfig: AuthConfig,
        refreshToken: String
    ): ApiResponse<TokenResponse> {
        // Join a token request that is already in flight instead of starting another one
        val existingDeferred = tokenDeferred
        if (existingDeferred != null) {
            return existingDeferred.await()
        }

        // Callers that read tokenDeferred after it is set await it without the lock. Callers
        // already queued on the lock run only after it has been cleared, so they start a new
        // request.
        return mutex.withLock {
            val currentDeferred = tokenDeferred
            if (currentDeferred != null) {
                currentDeferred.await()
            } else {
                // The request runs in its own scope on Dispatchers.IO rather than as a child of
                // the caller, so cancelling one caller does not cancel the shared request.
                val newDeferred = CoroutineScope(Dispatchers.IO).async {
                    requestToken(authConfig)
                }
                tokenDeferred = newDeferred
                // The finally block clears the slot even when await throws, so a failed request is
                // never handed to later callers.
                try { newDeferred.await() } finally { tokenDeferred = null }
            }
        }
    }

    override suspend fun requestToken(authConfig: AuthConfig): ApiResponse<TokenResponse> {
        // Google and delegated Graph configs share the auth-code path.
        return when (authConfig) {
            is AuthConfig.Google -> authenticateWithAuthCode(authConfig)
            is AuthConfig.GoogleServiceAccount -> authenticateWithJwtBearer(authConfig)
            is AuthConfig.MicrosoftGraphDelegateAccess -> authenticateWithAuthCode(authConfig)
            is AuthConfig.MicrosoftGraphAppOnlyAccess -> authenticateWithClientCredentials(authConfig)
        }
    }

    private suspend fun authenticateWithClientCredentials(config: AuthConfig): ApiResponse<TokenResponse> =
        safeApiCall {
            tokenApi.httpClient.submitForm(
                url = config.tokenUrl,
                formParameters = parameters {
                    // Optional fields are appended only when non-null, so a missing secret or
                    // scope is left out of the form rather than sent empty.
                    append("grant_type", "client_credentials")
                    config.clientId?.let { append("client_id", it) }
                    config.clientSecret?.let { append("client_secret", it) }
                    config.scope?.let { append("scope", it) }
                }
            ).body()
        }

    private suspend fun authenticateWithJwtBearer(config: AuthConfig.GoogleServiceAccount): ApiResponse<TokenResponse> {
        // Signing happens before any network call. Any exception here becomes an Error response
        // instead of propagating.
        val signedJwt = try {
            GoogleServiceAccountJwtGenerator.createSignedJwt(
                serviceAccountEmail = config.clientEmail,
                privateKeyPem = config.privateKey,
                scope = config.scope,
                subjectEmail = config.impersonationAccount,
                audience = config.tokenUrl
            )
        } catch (e: Exception) {
            return ApiResponse.Error(
                ApiException.UnknownError("Invalid service account private key: ${e.message}")
            )
        }

        return safeApiCall {
            tokenApi.httpClient.submitForm(
                url = config.tokenUrl,
                formParameters = parameters {
                    // The signed assertion takes the place of client credentials, and its audience
                    // is the same tokenUrl the form is posted to.
                    append("grant_type", "urn:ietf:params:oauth:grant-type:jwt-bearer")
                    append("assertion", signedJwt)
                }
            ).body()
        }
    }

    private suspend fun authenticateWithAuthCode(authConfig: AuthConfig): ApiResponse<TokenResponse> {
        return ApiResponse.Error(ApiException.UnknownError("Not implemented"))
    }
}
