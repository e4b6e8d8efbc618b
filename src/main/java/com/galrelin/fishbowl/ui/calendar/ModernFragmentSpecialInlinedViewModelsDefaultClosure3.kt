/*
 * Returns the ViewModelStore of an owner that is resolved lazily. The first read of
 * ownerLazy.value computes the owner, and later reads reuse it.
 */
package com.galrelin.fishbowl.ui.calendar

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ModernFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
