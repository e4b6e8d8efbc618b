/*
 * Wraps CalendarViewModel.unlockSettings as a no-argument function value, calling it once per
 * invoke.
 */
package com.galrelin.fishbowl.ui.calendar

internal class ModernFragmentOnViewCreatedClosure2(
    private val viewModel: CalendarViewModel,
) : Function0<Unit> {

    override fun invoke() {
        viewModel.unlockSettings()
    }
}
