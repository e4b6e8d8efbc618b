/*
 * Provides argument-free navigation directions for three actions, each wrapping an R.id action
 * identifier, reachable through companion functions without an instance.
 */
package com.galrelin.fishbowl.ui.ms365.setup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galrelin.fishbowl.R

class Ms365CredentialsSetupFragmentDirections {
    companion object {
        /**
         * ActionOnlyNavDirections passes an empty argument bundle, so destinations must not expect
         * arguments.
         */
        fun linkAction(): NavDirections = ActionOnlyNavDirections(R.id.linkAction)

        fun ms365RoomAction(): NavDirections = ActionOnlyNavDirections(R.id.ms365RoomAction)

        fun ms365RoomManualAction(): NavDirections = ActionOnlyNavDirections(R.id.ms365RoomManualAction)
    }
}
