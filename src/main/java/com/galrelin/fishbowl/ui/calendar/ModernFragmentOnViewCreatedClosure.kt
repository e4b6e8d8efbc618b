/*
 * Wraps CalendarViewModel.navigateTo as a function value, and each invoke passes the given Screen
 * straight to it.
 */
package com.galrelin.fishbowl.ui.calendar

import com.galrelin.fishbowl.utils.Screen

internal class ModernFragmentOnViewCreatedClosure(
    private val viewModel: CalendarViewModel,
) : Function1<Screen, Unit> {

    override fun invoke(p0: Screen) {
        viewModel.navigateTo(p0)
    }
}
