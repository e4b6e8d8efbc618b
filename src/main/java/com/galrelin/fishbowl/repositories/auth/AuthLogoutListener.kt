/*
 * Callbacks fired before and after an OAuth logout.
 */
package com.galrelin.fishbowl.repositories.auth

interface AuthLogoutListener {
    fun onLogoutStart(authManager: OAuthManager, event: AuthEvent)
    fun onLogoutSuccess(authManager: OAuthManager, event: AuthEvent)
}
