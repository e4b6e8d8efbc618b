package com.galrelin.fishbowl.ui.calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Closes the host activity after a short delay.
internal class ModernFragmentSubscribeUiClosure14x1x1(
    private val fragment: ModernFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        delay(500L)
        fragment.activity?.finish()
    }
}
