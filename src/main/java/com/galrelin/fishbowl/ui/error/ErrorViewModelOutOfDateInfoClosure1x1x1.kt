/*
 * Runs as a coroutine body that writes one debug-level log entry through the error repository,
 * tagged as an app request, noting that the device will leave the Error screen.
 */
package com.galrelin.fishbowl.ui.error

import com.galrelin.fishbowl.repositories.ErrorRepositoryInterface
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.models.RequestType
import kotlinx.coroutines.CoroutineScope

internal class ErrorViewModelOutOfDateInfoClosure1x1x1(
    private val repository: ErrorRepositoryInterface
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.addLog("Device will exit Error screen", RequestType.APP, null, null, LogLevel.DEBUG)
    }
}
