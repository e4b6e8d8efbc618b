/*
 * Builds argument-free navigation directions for the Google room screen, one for each fixed
 * navigation action ID.
 */
package com.galrelin.fishbowl.ui.google.room

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galrelin.fishbowl.R

class GoogleRoomFragmentDirections {
  /**
   * Companion functions are called on the class itself, without creating an instance.
   */
  companion object {
    fun actionToLink(): NavDirections = ActionOnlyNavDirections(R.id.action_to_link)

    fun actionToConfig(): NavDirections = ActionOnlyNavDirections(R.id.action_to_config)
  }
}
