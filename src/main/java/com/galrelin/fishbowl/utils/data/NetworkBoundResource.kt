/*
 * Builds flows that pair local query data with a network call repeated on a timer, plus a LiveData
 * timeout flag. Query values are emitted as successes, and each call result goes to onSuccess,
 * while failures run onFailure and are emitted as failure outcomes. The polling loops never end on
 * their own, so they stop only when the collector cancels.
 */
package com.galrelin.fishbowl.utils.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.galrelin.fishbowl.api.Outcome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Unlike networkBoundResource, this takes only the first query value, and the first call starts
 * after that value is emitted.
 */
fun <T, A> resultFlowSync(
        query: () -> Flow<T>,
        call: suspend () -> Outcome<A>,
        interval: suspend () -> Long,
        onSuccess: suspend (A) -> Unit,
        onFailure: (suspend () -> Unit)? = null
) = flow {
    val data = query().first()
    emit(Outcome.success(data))
    var response = call()

    while (true) {
        when (response) {
            is Outcome.Success -> {
                onSuccess(response.value)
            }
            is Outcome.Failure -> {
                onFailure?.invoke()

                // send the error message and code
                emit(Outcome.failure(response.message, response.code))
            }
        }

        // The interval is read again each round, so it can change between calls.
        delay(interval())
        response = call()
    }
}

/**
 * Every value of [query] as a success while [call] runs every [interval] ms alongside: each
 * result goes to [onSuccess]; a failure runs [onFailure] and is emitted.
 */
fun <T, A> networkBoundResource(
        query: () -> Flow<T>,
        call: suspend () -> Outcome<A>,
        interval: suspend () -> Long,
        onSuccess: suspend (A) -> Unit,
        onFailure: (suspend () -> Unit)? = null
): Flow<Outcome<T>> = channelFlow {
    // This runs in a child coroutine, so query updates keep arriving while the polling loop below
    // suspends.
    launch { query().collect { send(Outcome.success(it)) } }

    while (true) {
        when (val response = call()) {
            is Outcome.Success -> onSuccess(response.value)
            is Outcome.Failure -> {
                onFailure?.invoke()
                send(Outcome.failure(response.message, response.code))
            }
        }
        delay(interval())
    }
}

/** [networkBoundResource] without a failure step. */
fun <T, A> resultFlow(
        query: () -> Flow<T>,
        call: suspend () -> Outcome<A>,
        interval: suspend () -> Long,
        onSuccess: suspend (A) -> Unit
): Flow<Outcome<T>> = networkBoundResource(query, call, interval, onSuccess)

/**
 * Emits false at once, then true after timeOut milliseconds, on the main dispatcher.
 */
fun timeOut(timeOut: Long): LiveData<Boolean> {
    return liveData(Dispatchers.Main) {
        emit(false)
        delay(timeOut)
        emit(true)
    }
}
