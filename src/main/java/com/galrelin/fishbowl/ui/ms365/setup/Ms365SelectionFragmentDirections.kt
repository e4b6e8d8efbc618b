/*
 * Builds argument-free navigation directions, each wrapping one fixed action id, for a navigation
 * controller to follow.
 */
package com.galrelin.fishbowl.ui.ms365.setup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galrelin.fishbowl.R

/**
 * The private constructor blocks instances, so callers can use only the companion factories.
 */
class Ms365SelectionFragmentDirections private constructor() {
  companion object {
    fun actionToMs365Setup(): NavDirections = ActionOnlyNavDirections(R.id.action_to_ms365_setup)

    fun actionToMs365CredsSetup(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_ms365_creds_setup)

    fun actionToLink(): NavDirections = ActionOnlyNavDirections(R.id.action_to_link)
  }
}
