/*
 * Carries an authentication failure message to login listeners.
 */
package com.galrelin.fishbowl.repositories.auth

class AuthException(message: String?) : Exception(message)
