/*
 * Calls the stored producer on each invocation and casts its result to ViewModelStoreOwner, so a
 * producer that returns any other type fails with ClassCastException.
 */
package com.galrelin.fishbowl.ui.calendar

import androidx.lifecycle.ViewModelStoreOwner

class ClassicFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: Function0<*>) :
    Function0<ViewModelStoreOwner> {

    override operator fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
