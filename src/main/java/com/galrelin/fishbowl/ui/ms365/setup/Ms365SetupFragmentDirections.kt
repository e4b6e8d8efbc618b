/*
 * Builds the navigation directions offered by the setup screen, exposed only through a companion
 * since instances cannot be created.
 */
package com.galrelin.fishbowl.ui.ms365.setup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galrelin.fishbowl.R

class Ms365SetupFragmentDirections private constructor() {
  companion object {
    /**
     * Carries just the action id, with no arguments passed to the destination.
     */
    public fun toMs365Room(): NavDirections = ActionOnlyNavDirections(R.id.to_ms365Room)
  }
}
