/*
 * Rebuilds the error-detail screen's three navigation arguments from a Bundle, and rejects it with
 * an exception if any required key is absent. fromBundle reads error_message, then target, then
 * server_type, and throws on the first failing one. So a Bundle missing both error_message and
 * target reports only error_message.
 */
package com.galrelin.fishbowl.ui.error.detailed_error

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrelin.fishbowl.utils.Screen
import java.io.Serializable

data class ErrorDetailFragmentArgs(
    val errorMessage: String,
    val target: Screen,
    val serverType: Int,
) : NavArgs {
  @SuppressWarnings("CanBeVal")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ErrorDetailFragmentArgs {
      // The class loader is set before any read so that a Parcelable or Serializable Screen stored
      // in the Bundle can be rebuilt with this app's classes.
      bundle.classLoader = ErrorDetailFragmentArgs::class.java.classLoader
      val __errorMessage : String?
      if (bundle.containsKey("error_message")) {
        __errorMessage = bundle.getString("error_message")
        if (__errorMessage == null) {
          throw IllegalArgumentException("Argument \"error_message\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"error_message\" is missing and does not have an android:defaultValue")
      }
      val __target : Screen?
      if (bundle.containsKey("target")) {
        // This tests the Screen type, not the stored value, so for a given build it either always
        // passes or always throws. Every Kotlin enum is Serializable, so an enum Screen passes.
        if (Parcelable::class.java.isAssignableFrom(Screen::class.java) ||
            Serializable::class.java.isAssignableFrom(Screen::class.java)) {
          __target = bundle.get("target") as Screen?
        } else {
          throw UnsupportedOperationException(Screen::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, separately from an absent key.
        if (__target == null) {
          throw IllegalArgumentException("Argument \"target\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
      }
      val __serverType : Int
      if (bundle.containsKey("server_type")) {
        // No null check is needed because getInt returns a primitive. Once the key is known to
        // exist, a value of another type would come back as 0 rather than throwing.
        __serverType = bundle.getInt("server_type")
      } else {
        throw IllegalArgumentException("Required argument \"server_type\" is missing and does not have an android:defaultValue")
      }
      return ErrorDetailFragmentArgs(__errorMessage, __target, __serverType)
    }
  }
}
