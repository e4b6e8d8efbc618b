/*
 * Runs as a coroutine body that sends a log item's message to the backend through the view model's
 * device repository, shortening long messages first.
 */
package com.galrelin.fishbowl.ui.error

import com.galrelin.fishbowl.models.LogItem
import kotlinx.coroutines.CoroutineScope

internal class ErrorViewModelSendErrorToBackendClosure(
    private val item: LogItem,
    private val model: ErrorViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val maxLength = 254
        // Messages of 255 characters or more are cut down before reporting
        val message =
            if (item.message.length < 255) {
                item.message
            } else {
                // For example, a 300-character message is sent as its first 254 characters, while
                // a 254-character message is sent whole by the branch above.
                item.message.substring(0, minOf(item.message.length, maxLength))
            }
        model.deviceRepository.reportError(message)
    }
}
