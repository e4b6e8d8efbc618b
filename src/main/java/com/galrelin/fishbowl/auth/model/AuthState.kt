/*
 * Lists the four authentication states as singleton objects, so callers can match them
 * exhaustively.
 */
package com.galrelin.fishbowl.auth.model

sealed class AuthState {
    object Initializing : AuthState()
    object Authenticated : AuthState()
    object Loading : AuthState()
    object Unauthenticated : AuthState()
}
