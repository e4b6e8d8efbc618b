package com.galrelin.fishbowl.api.microsoft

import com.galrelin.fishbowl.api.Outcome
import java.io.InterruptedIOException
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONObject
import retrofit2.Response

/**
 * Turns Microsoft Graph responses into [Outcome]s: the body on success, otherwise the message of
 * Graph's error object `{ "error": { "code": ..., "message": ... } }`.
 */
abstract class Ms365ResponseHandler {

    private fun <T> formatError(errorMessage: String, code: Int? = null): Outcome<T> {
        return Outcome.failure(errorMessage, code)
    }

    private fun <T> errorOutcome(response: Response<*>): Outcome<T> {
        val errorBody = response.errorBody()
        if (errorBody != null) {
            val errorObject = JSONObject(errorBody.charStream().readText()).optJSONObject("error")
            if (errorObject != null) {
                return formatError(errorObject.optString("message", response.message()), response.code())
            }
        }
        return formatError(response.message(), response.code())
    }

    private fun <T> exceptionOutcome(e: Exception): Outcome<T> = when (e) {
        is InterruptedIOException -> formatError("Timeout while connecting to Microsoft 365", 610)
        else -> formatError(e.message ?: "Network exception")
    }

    suspend fun <T> handleResponse(call: suspend () -> Response<T>): Outcome<T> {
        return try {
            val response = call()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Outcome.success(body)
            } else {
                errorOutcome(response)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            exceptionOutcome(e)
        }
    }

    /** Runs [call] and wraps its response like [handleResponse]. */
    suspend fun <T> execute(call: suspend () -> Response<T>): Outcome<T> = handleResponse(call)

    /** Runs [call] and wraps its response like [handleResponse]. */
    suspend fun <T> runOutcome(call: suspend () -> Response<T>): Outcome<T> = handleResponse(call)

    /** Runs a [call] whose success has no body (e.g. `204 No Content` of a delete). */
    suspend fun runUnitOutcome(call: suspend () -> Response<Unit>): Outcome<Unit> {
        return try {
            val response = call()
            if (response.isSuccessful) Outcome.success(Unit) else errorOutcome(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            exceptionOutcome(e)
        }
    }
}
