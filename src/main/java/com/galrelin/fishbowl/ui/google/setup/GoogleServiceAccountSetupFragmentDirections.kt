/*
 * Builds argument-free navigation directions from the Google service account setup screen, each
 * wrapping one navigation action id.
 */
package com.galrelin.fishbowl.ui.google.setup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galrelin.fishbowl.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class GoogleServiceAccountSetupFragmentDirections private constructor() {
    companion object {
        fun linkAction(): NavDirections = ActionOnlyNavDirections(R.id.action_google_service_account_setup_fragment_to_linkFragment)
        /**
         * Leads to the Google room screen instead of the link screen.
         */
        fun googleRoomAction(): NavDirections = ActionOnlyNavDirections(R.id.action_google_service_account_setup_fragment_to_GoogleRoomFragment)
    }
}
