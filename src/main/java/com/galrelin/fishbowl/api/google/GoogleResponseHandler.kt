/*
 * handleResponse runs the given suspend call and maps each result to an Outcome. A successful
 * response with a body becomes a success. Anything else becomes a failure that carries the best
 * message found and the HTTP code. Exceptions are mapped to failures too, except coroutine
 * cancellation.
 */
package com.galrelin.fishbowl.api.google

import com.galrelin.fishbowl.api.Outcome
import java.io.InterruptedIOException
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONObject
import retrofit2.Response

/**
 * Turns Google API responses into [Outcome]s: the body on success, otherwise the message of
 * Google's error object `{ "error": { "code": ..., "message": ... } }`.
 */
abstract class GoogleResponseHandler {

    /**
     * code defaults to null for failures that have no HTTP status, such as a general exception.
     */
    private fun <T> formatError(errorMessage: String, code: Int? = null): Outcome<T> {
        return Outcome.failure(errorMessage, code)
    }

    suspend fun <T> handleResponse(call: suspend () -> Response<T>): Outcome<T> {
        return try {
            val response = call()
            // A successful response with a null body, such as a 204, drops through to the error
            // path and fails with the response's message and code.
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    return Outcome.success(body)
                }
            }
            val errorBody = response.errorBody()
            if (errorBody != null) {
                // A body that is not JSON makes JSONObject throw; the catch below then reports
                // that exception's message with no HTTP code.
                val errorObject = JSONObject(errorBody.charStream().readText()).optJSONObject("error")
                if (errorObject != null) {
                    return formatError(errorObject.optString("message", response.message()), response.code())
                }
            }
            formatError(response.message(), response.code())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // InterruptedIOException, which includes socket timeouts, maps to the fixed code 610;
            // other exceptions carry no code.
            when (e) {
                is InterruptedIOException -> formatError("Timeout while connecting to Google", 610)
                else -> formatError(e.message ?: "Network exception")
            }
        }
    }

    /** Runs [call] and wraps its response like [handleResponse]. */
    suspend fun <T> apiCall(call: suspend () -> Response<T>): Outcome<T> = handleResponse(call)
}
