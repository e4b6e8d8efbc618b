/*
 * Turns a deferred Retrofit call into an Outcome: getData runs the call and maps a successful body
 * to success. HTTP errors and thrown exceptions become failures with a message and, where one is
 * known, a code. Error bodies are read as JSON for an error.message entry; otherwise the HTTP
 * status message is used.
 */
package com.galrelin.fishbowl.api.teamup

import com.galrelin.fishbowl.api.Outcome
import java.io.InterruptedIOException
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONObject
import retrofit2.Response

abstract class TeamUpResponseHandler {

    private fun <T> formatError(errorMessage: String, code: Int? = null): Outcome<T> {
        return Outcome.failure(errorMessage, code)
    }

    suspend fun <T> getData(call: suspend () -> Response<T>): Outcome<T> {
        return try {
            val response = call()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    return Outcome.success(body)
                }
                // A successful response without a body still counts as success, and null passes
                // through the unchecked cast.
                @Suppress("UNCHECKED_CAST")
                return Outcome.success(body as T)
            }
            val errorBody = response.errorBody()
            if (errorBody != null) {
                val errorBodyString = errorBody.charStream().readText()
                // Non-JSON error text, or a missing message key, throws here, and the generic
                // catch below turns it into a failure.
                val mainObject = JSONObject(errorBodyString)
                if (mainObject.has("error")) {
                    val errorObject = mainObject.getJSONObject("error")
                    // "message" may be either an array of messages or a single string
                    val array = errorObject.optJSONArray("message")
                    val message = array?.optString(0) ?: errorObject.getString("message")
                    return formatError(message, response.code())
                }
            }
            formatError(response.message(), response.code())
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates rather than becoming a failure
            // Outcome.
            throw e
        } catch (e: Exception) {
            when (e) {
                is InterruptedIOException -> {
                    // Socket timeouts are InterruptedIOException subclasses, so they land here
                    // with the fixed code 610.
                    formatError("Timeout while connecting to Teamup", 610)
                }
                else -> {
                    // No code is passed, so the failure's code stays null.
                    formatError(e.message ?: "Network exception")
                }
            }
        }
    }
}
