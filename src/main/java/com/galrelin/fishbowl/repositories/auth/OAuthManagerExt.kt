/*
 * Turns AppAuth's callback-style fresh-token call into a suspend function that returns the access
 * token.
 */
package com.galrelin.fishbowl.repositories.auth

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationService

@Suppress("ktlint:standard:function-naming")
@OptIn(ExperimentalCoroutinesApi::class)
suspend fun AuthState.performActionWithFreshTokens(service: AuthorizationService): String =
    suspendCancellableCoroutine {
        // Resolves to AuthState's own member, because members win over extensions, so this call
        // does not recurse into itself.
        performActionWithFreshTokens(service) { accessToken, _, ex ->
            ex?.let { Firebase.crashlytics.recordException(ex) }
            // Without a token the coroutine is cancelled; when ex is null, the caller gets a plain
            // CancellationException.
            if (accessToken != null) {
                it.resume(accessToken) { t -> Firebase.crashlytics.recordException(t) }
            } else {
                // No token was issued: cancel with the error, if any
                it.cancel(ex)
            }
        }
    }
