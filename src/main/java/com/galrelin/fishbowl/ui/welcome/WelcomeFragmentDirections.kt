/*
 * Builds navigation directions for the welcome screen; the factory returns an argument-free
 * direction for the server action id.
 */
package com.galrelin.fishbowl.ui.welcome

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galrelin.fishbowl.R

class WelcomeFragmentDirections private constructor() {
    companion object {
        fun actionToServer(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_to_server)
        }
    }
}
