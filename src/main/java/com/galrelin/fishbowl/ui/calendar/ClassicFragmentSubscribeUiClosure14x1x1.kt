/*
 * Waits 500 ms, then finishes the host activity, or does nothing if the fragment has no activity
 * by then. Cancelling the coroutine during the wait skips finish.
 */
package com.galrelin.fishbowl.ui.calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ClassicFragmentSubscribeUiClosure14x1x1(private val fragment: ClassicFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        fragment.activity?.finish()
    }
}
