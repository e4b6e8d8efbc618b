/*
 * When invoked, casts the stored view model to CalendarViewModel and calls unlockSettings.
 */
package com.galrelin.fishbowl.ui.calendar

internal class ClassicFragmentOnViewCreatedClosure2(private val viewModel: Any?) : () -> Unit {
    override operator fun invoke(): Unit = (viewModel as CalendarViewModel).unlockSettings()
}
