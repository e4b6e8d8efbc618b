/*
 * Builds argument-free navigation actions leading from the server screen to each setup or link
 * destination.
 */
package com.galrelin.fishbowl.ui.server

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galrelin.fishbowl.R

/**
 * The factories sit in a companion object, so callers need no instance.
 */
class ServerFragmentDirections {
  companion object {
    fun exchangeSetupAction(): NavDirections = ActionOnlyNavDirections(R.id.exchangeSetupAction)

    fun googleSelectionAction(): NavDirections =
        ActionOnlyNavDirections(R.id.googleSelectionAction)

    fun linkAction(): NavDirections = ActionOnlyNavDirections(R.id.linkAction)

    fun ms365SetupAction(): NavDirections = ActionOnlyNavDirections(R.id.ms365SetupAction)

    fun teamupSetupAction(): NavDirections = ActionOnlyNavDirections(R.id.teamupSetupAction)
  }
}
