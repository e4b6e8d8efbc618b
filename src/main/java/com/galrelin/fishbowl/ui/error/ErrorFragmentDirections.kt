/*
 * Builds the NavDirections values for every navigation action that leaves the error screen, for
 * use with the Navigation library's navigate call. Most factory methods wrap a bare action id in
 * ActionOnlyNavDirections, which carries no arguments. Two actions need arguments, so each gets a
 * private data class whose arguments getter packs the values into a fresh Bundle every time it is
 * read. The companion methods are the only way to create these objects, and @CheckResult makes
 * lint flag a call whose result is dropped.
 */
package com.galrelin.fishbowl.ui.error

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.utils.Screen
import java.io.Serializable

class ErrorFragmentDirections {
  /**
   * Directions to the error detail screen; as a data class, two instances with the same message,
   * target and server type compare equal.
   */
  private data class ToErrorDetailFragment(
    private val errorMessage: String,
    private val target: Screen,
    private val serverType: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.to_error_detail_fragment

    public override val arguments: Bundle
      @CheckResult
      get() {
        val result = Bundle()
        // These key strings must match the names the destination reads back.
        result.putString("error_message", this.errorMessage)
        // The check runs on the Screen class, not on the value, so the same branch is taken on
        // every read; an enum class implements Serializable and lands in the second branch, and a
        // type that is neither makes every read of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(Screen::class.java)) {
          result.putParcelable("target", this.target as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Screen::class.java)) {
          result.putSerializable("target", this.target as Serializable)
        } else {
          throw UnsupportedOperationException(Screen::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("server_type", this.serverType)
        return result
      }
  }

  /**
   * Directions to the pin screen, carrying only the target screen under the same "target" key the
   * error detail action uses.
   */
  private data class ToPinFragment(
    private val target: Screen
  ) : NavDirections {
    public override val actionId: Int = R.id.to_pin_fragment

    public override val arguments: Bundle
      @CheckResult
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Screen::class.java)) {
          result.putParcelable("target", this.target as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Screen::class.java)) {
          result.putSerializable("target", this.target as Serializable)
        } else {
          throw UnsupportedOperationException(Screen::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Action-only directions: navigation uses just the id, and the arguments Bundle is empty.
     */
    @CheckResult
    public fun toModern(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2568)

    @CheckResult
    public fun toClassic(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2570)

    @CheckResult
    public fun toErrorDetail(
      errorMessage: String,
      target: Screen,
      serverType: Int
    ): NavDirections = ToErrorDetailFragment(errorMessage, target, serverType)

    @CheckResult
    public fun toServer(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2576)

    @CheckResult
    public fun toLink(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2577)

    @CheckResult
    public fun toConfig(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2578)

    @CheckResult
    public fun toTeamupSetup(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2580)

    @CheckResult
    public fun toTeamupRoom(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2581)

    @CheckResult
    public fun toGoogleSelection(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2583)

    @CheckResult
    public fun toGoogleSetup(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2584)

    @CheckResult
    public fun toGoogleRoom(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2585)

    @CheckResult
    public fun toExchangeSetup(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2587)

    @CheckResult
    public fun toExchangeRoom(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2589)

    @CheckResult
    public fun toMs365Selection(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2590)

    @CheckResult
    public fun toMs365Room(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2591)

    /**
     * Unlike its neighbours, this action needs a target screen, which it passes on as its only
     * argument.
     */
    @CheckResult
    public fun toPin(target: Screen): NavDirections = ToPinFragment(target)

    @CheckResult
    public fun toMs365RoomManual(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2595)

    @CheckResult
    public fun toErrorList(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2597)

    @CheckResult
    public fun toUpdate(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2598)

    @CheckResult
    public fun toKioskAdmin(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2599)
  }
}
