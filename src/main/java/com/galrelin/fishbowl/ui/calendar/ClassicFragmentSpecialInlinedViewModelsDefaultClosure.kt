/*
 * Returns the Fragment given at construction on every call, without creating or looking up
 * anything.
 */
package com.galrelin.fishbowl.ui.calendar

import androidx.fragment.app.Fragment

class ClassicFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) :
    Function0<Fragment> {
    override operator fun invoke(): Fragment = fragment
}
