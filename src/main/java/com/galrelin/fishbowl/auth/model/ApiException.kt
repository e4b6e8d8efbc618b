package com.galrelin.fishbowl.auth.model

/** Failure of a call to an auth endpoint. */
sealed class ApiException(message: String) : Exception(message) {
    class UnknownError(message: String) : ApiException(message)
}
