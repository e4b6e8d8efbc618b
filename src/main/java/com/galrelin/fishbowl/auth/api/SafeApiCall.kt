package com.galrelin.fishbowl.auth.api

import com.galrelin.fishbowl.auth.model.ApiException
import com.galrelin.fishbowl.auth.model.ApiResponse
import kotlin.coroutines.cancellation.CancellationException

/** Runs an auth request and wraps its result or its failure in an [ApiResponse]. */
internal suspend fun <T> safeApiCall(call: suspend () -> T): ApiResponse<T> =
    try {
        ApiResponse.Success(call())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResponse.Error(ApiException.UnknownError(e.message ?: e.toString()))
    }
