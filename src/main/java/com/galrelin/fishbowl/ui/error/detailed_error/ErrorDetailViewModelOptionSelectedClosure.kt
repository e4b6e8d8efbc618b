/*
 * Runs as a suspending callback on a coroutine scope: logs the chosen option and, when it equals
 * the view model's support label, submits a support request.
 */
package com.galrelin.fishbowl.ui.error.detailed_error

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class ErrorDetailViewModelOptionSelectedClosure(
    private val option: String,
    private val viewModel: ErrorDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Timber.d("option: $option")
        if (option == viewModel.supportLabel) {
            viewModel.submitSupportRequest()
        }
        if (option == viewModel.documentationLabel) {
            // selecting this option does nothing
        }
    }
}
