/*
 * Builds the navigation directions for leaving this screen: the link and config actions carry no
 * arguments, while the error action passes its message and URL in a Bundle.
 */
package com.galrelin.fishbowl.ui.ms365.room

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galrelin.fishbowl.R

class Ms365RoomManualFragmentDirections {
  companion object {
    fun toLink(): NavDirections = ActionOnlyNavDirections(R.id.toLink)

    fun toConfig(): NavDirections = ActionOnlyNavDirections(R.id.toConfig)

    fun toErrorAction(errorMessage: String, errorUrl: String): NavDirections =
            Ms365RoomManualFragmentDirections.ToErrorActionFragment(errorMessage, errorUrl)
  }

  private data class ToErrorActionFragment(private val errorMessage: String, private val
      errorUrl: String) : NavDirections {
    override val actionId: Int = R.id.toErrorAction

    /**
     * A new Bundle is built on every read, so the receiver must look up the exact keys
     * error_message and error_url.
     */
    override val arguments: Bundle
      get() {
        val __result = Bundle()
        __result.putString("error_message", this.errorMessage)
        __result.putString("error_url", this.errorUrl)
        return __result
      }
  }
}
