/*
 * Chooses CreationExtras for creating a view model. The result of the extras producer wins if both
 * the producer and its result are non-null. Otherwise the owner's default extras are used if the
 * owner has a default factory, and CreationExtras.Empty if it does not. The owner Lazy is forced
 * only in that fallback.
 */
package com.galrelin.fishbowl.ui.calendar

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ClassicFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?: lazyOwner.value.let {
            (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
}
