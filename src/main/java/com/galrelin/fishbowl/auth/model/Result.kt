/*
 * Carries either Success with data or Error with a DomainError.
 */
package com.galrelin.fishbowl.auth.model

sealed class Result<out T> {

    data class Success<T>(val data: T) : Result<T>()
    /**
     * Error extends Result<Nothing>, so covariance lets it stand in for any Result<T>.
     */
    data class Error(val error: DomainError) : Result<Nothing>()
}
