/*
 * Builds the navigation directions that lead away from the team-up setup screen. The link and room
 * routes carry no arguments, while the error route packs a message and URL into a Bundle. Callers
 * use the companion factories because the constructor is private.
 */
package com.galrelin.fishbowl.ui.teamup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galrelin.fishbowl.R

class TeamUpSetupFragmentDirections private constructor() {
  private data class ToErrorActionFragment(
    val errorMessage: String,
    val errorUrl: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_team_setup_fragment_to_error_action_fragment

    /**
     * A new Bundle is built on every read, and the receiving destination must read it with these
     * same two keys.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("error_message", this.errorMessage)
      result.putString("error_url", this.errorUrl)
      return result
    }
  }

  companion object {
    public fun toLinkAction(): NavDirections = ActionOnlyNavDirections(R.id.action_team_setup_fragment_to_link)

    public fun toErrorAction(errorMessage: String, errorUrl: String): NavDirections =
        ToErrorActionFragment(errorMessage, errorUrl)

    public fun toTeamupRoomAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_team_setup_fragment_to_teamup_room)
  }
}
