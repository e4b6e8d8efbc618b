/*
 * Callbacks that report each stage of an OAuth login, plus the browser intent the caller must
 * launch to continue it.
 */
package com.galrelin.fishbowl.repositories.auth

import android.content.Intent

interface AuthLoginListener {
    fun onLoginStart(authManager: OAuthManager, event: AuthEvent)
    fun onLoginSuccess(authManager: OAuthManager, event: AuthEvent)
    fun onLoginFailure(authManager: OAuthManager, event: AuthEvent, ex: AuthException)
    fun onAuthStep(authManager: OAuthManager, event: AuthEvent)
    fun onAuthIntentReady(authManager: OAuthManager, intent: Intent)
}
