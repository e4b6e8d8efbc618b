/*
 * Supplies argument-free navigation directions for the team-up room screen, one per action ID.
 */
package com.galrelin.fishbowl.ui.teamup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galrelin.fishbowl.R

class TeamUpRoomFragmentDirections {
  companion object {
    /**
     * Each call builds a new ActionOnlyNavDirections object.
     */
    fun configAction(): NavDirections = ActionOnlyNavDirections(R.id.configAction)

    fun linkAction(): NavDirections = ActionOnlyNavDirections(R.id.linkAction)
  }
}
