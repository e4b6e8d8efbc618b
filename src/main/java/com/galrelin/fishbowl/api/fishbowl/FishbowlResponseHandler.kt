/*
 * Wraps a suspend Retrofit call so callers get an Outcome instead of a raw Response or a thrown
 * exception. getData runs the call once and sorts the result into success with the body, or
 * failure carrying a server-sent error string, the HTTP status message, or an exception message.
 */
package com.galrelin.fishbowl.api.fishbowl

import com.galrelin.fishbowl.api.Outcome
import org.json.JSONObject
import retrofit2.Response
import java.io.InterruptedIOException

abstract class FishbowlResponseHandler {
    private fun <T> formatError(errorMessage: String, code: Int? = null): Outcome<T> {
        return Outcome.failure(errorMessage, code = code)
    }

    suspend fun <T> getData(call: suspend () -> Response<T>): Outcome<T> {
        return try {
            val response = call()
            // A 2xx reply with a null body is not a success; it falls through to the status
            // message and code.
            if (response.isSuccessful && response.body() != null) {
                return Outcome.success(response.body()!!)
            } else {
                if (response.errorBody() != null) {
                    // An error page that is not JSON (e.g. the web server's 413) keeps its status code
                    val jsonObject = runCatching { JSONObject(response.errorBody()!!.charStream().readText()) }.getOrDefault(JSONObject())
                    if (jsonObject.has("error")) {
                        return formatError(jsonObject.getString("error"), response.code())
                    }
                }

                return formatError(response.message(), response.code())
            }
        } catch (e: Exception) {
            // SocketTimeoutException is a subclass, so timeouts get the fixed code 610; other
            // exceptions carry no code.
            if (e is InterruptedIOException) {
                return formatError("Timeout while connecting to Fishbowl", 610)
            }
            return formatError(e.message ?: "Network exception")
        }
    }
}
