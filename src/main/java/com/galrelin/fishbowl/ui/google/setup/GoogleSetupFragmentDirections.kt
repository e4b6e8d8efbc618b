/*
 * Builds the argument-free navigation action identified by to_google_room_action, for a
 * NavController to follow.
 */
package com.galrelin.fishbowl.ui.google.setup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galrelin.fishbowl.R

class GoogleSetupFragmentDirections {
    companion object {
        /**
         * ActionOnlyNavDirections supplies an empty arguments Bundle, so the destination receives
         * no values.
         */
        fun toGoogleRoomAction(): NavDirections = ActionOnlyNavDirections(R.id.to_google_room_action)
    }
}
