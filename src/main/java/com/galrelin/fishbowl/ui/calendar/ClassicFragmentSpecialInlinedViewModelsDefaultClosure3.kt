/*
 * Returns the ViewModelStore of the lazily held owner. Reading value forces the Lazy if it has not
 * been initialised yet.
 */
package com.galrelin.fishbowl.ui.calendar

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ClassicFragmentSpecialInlinedViewModelsDefaultClosure3(private val lazyOwner: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore = lazyOwner.value.viewModelStore
}
