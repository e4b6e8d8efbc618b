/*
 * Every invoke returns the same Fragment that was given to the constructor, with no lookup.
 */
package com.galrelin.fishbowl.ui.calendar

import androidx.fragment.app.Fragment

class ModernFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
