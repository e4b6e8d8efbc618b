/*
 * Each invoke calls the wrapped provider again and returns its owner. Nothing is cached here, so
 * the owners it returns can differ from call to call.
 */
package com.galrelin.fishbowl.ui.calendar

import androidx.lifecycle.ViewModelStoreOwner

class ModernFragmentSpecialInlinedViewModelsDefaultClosure2(private val provider: () -> ViewModelStoreOwner) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        val owner = provider()
        return owner
    }
}
