package com.galrelin.fishbowl.repositories.auth

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import monitoring.Monitoring
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationService
import reporting.errorReporter

@Suppress("ktlint:standard:function-naming")
@OptIn(ExperimentalCoroutinesApi::class)
suspend fun AuthState.performActionWithFreshTokens(service: AuthorizationService): String =
    suspendCancellableCoroutine {
        performActionWithFreshTokens(service) { accessToken, _, ex ->
            ex?.let { Monitoring.errorReporter.record(ex) }
            if (accessToken != null) {
                it.resume(accessToken) { t -> Monitoring.errorReporter.record(t) }
            } else {
                // No token was issued: cancel with the error, if any
                it.cancel(ex)
            }
        }
    }
