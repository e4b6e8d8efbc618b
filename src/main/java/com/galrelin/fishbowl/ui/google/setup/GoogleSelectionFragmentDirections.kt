/*
 * Gives fixed navigation actions as NavDirections objects, each wrapping one action ID from R with
 * no arguments, so callers can pass them to navigation.
 */
package com.galrelin.fishbowl.ui.google.setup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galrelin.fishbowl.R

/**
 * The private constructor blocks instances, so the companion functions are the only way to use
 * this class.
 */
class GoogleSelectionFragmentDirections private constructor() {
    companion object {
        fun actionGoogleServiceAccountSetup(): NavDirections = ActionOnlyNavDirections(R.id.action_google_service_account_setup)

        fun actionGoogleSetup(): NavDirections = ActionOnlyNavDirections(R.id.action_google_setup)

        fun actionLink(): NavDirections = ActionOnlyNavDirections(R.id.action_link)
    }
}
