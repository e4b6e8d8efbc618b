/*
 * Waits half a second, then finishes the activity hosting the fragment; if the fragment is
 * detached by then, nothing happens.
 */
package com.galrelin.fishbowl.ui.error

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ErrorFragmentSubscribeUiClosure10x1x1(
    private val fragment: ErrorFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        fragment.activity?.finish()
    }
}
