/*
 * Builds navigation directions for leaving the exchange setup screen: a bare action to the
 * exchange room, or an error action that carries two strings as Bundle arguments.
 */
package com.galrelin.fishbowl.ui.exchange

import androidx.navigation.ActionOnlyNavDirections
import android.os.Bundle
import androidx.navigation.NavDirections
import com.galrelin.fishbowl.R

/**
 * The private constructor leaves the companion factories as the only entry points.
 */
class ExchangeSetupFragmentDirections private constructor() {
  public companion object {
    public fun toErrorAction(errorMessage: String, errorUrl: String): NavDirections =
        ToErrorActionFragment(errorMessage, errorUrl)

    public fun toExchangeRoom(): NavDirections = ActionOnlyNavDirections(R.id.toExchangeRoom)
  }

  private data class ToErrorActionFragment(
    public val errorMessage: String,
    public val errorUrl: String
  ) : NavDirections {
    public override val actionId: Int = R.id.toErrorActionFragment

    /**
     * Every read builds a fresh Bundle, so changes to one returned Bundle never reach later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("error_message", this.errorMessage)
        result.putString("error_url", this.errorUrl)
        return result
      }
  }
}
