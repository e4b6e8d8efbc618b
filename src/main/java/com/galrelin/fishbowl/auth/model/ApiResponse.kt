package com.galrelin.fishbowl.auth.model

/** Outcome of a call to an auth endpoint. */
sealed class ApiResponse<out T> {
    data class Success<T>(val data: T) : ApiResponse<T>()
    data class Error(val exception: ApiException) : ApiResponse<Nothing>()

    inline fun <R> map(transform: (T) -> R): ApiResponse<R> = when (this) {
        is Success -> Success(transform(data))
        is Error -> this
    }
}
