/*
 * Builds the navigation requests a calendar fragment can issue. Most companion factories return an
 * ActionOnlyNavDirections that carries only an action id and an empty argument Bundle. toDetails
 * and toPin instead return private NavDirections classes that put one value into the Bundle under
 * a fixed key. Those two classes base equals, hashCode and toString only on their single field.
 */
package com.galrelin.fishbowl.ui.calendar

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable

import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.utils.Screen

import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only entry point, and the class holds
 * no state.
 */
class ModernFragmentDirections private constructor() {
    companion object {
      fun toUse(): NavDirections = ActionOnlyNavDirections(R.id.to_destination1)

      fun toExtend(): NavDirections = ActionOnlyNavDirections(R.id.to_destination2)

      fun toEnd(): NavDirections = ActionOnlyNavDirections(R.id.to_destination3)

      fun toBook(): NavDirections = ActionOnlyNavDirections(R.id.to_destination4)

      /**
       * This uses action R.id.to_details rather than a to_destination id, and passes eventId
       * through unchanged, even when it is empty.
       */
      fun toDetails(eventId: String): NavDirections = ToDetailsFragment(eventId)

      fun toConfig(): NavDirections = ActionOnlyNavDirections(R.id.to_destination5)

      fun toCheckIn(): NavDirections = ActionOnlyNavDirections(R.id.to_destination6)

      fun toError(): NavDirections = ActionOnlyNavDirections(R.id.to_destination7)

      fun toErrorList(): NavDirections = ActionOnlyNavDirections(R.id.to_destination8)

      fun toClassic(): NavDirections = ActionOnlyNavDirections(R.id.to_destination9)

      fun toServer(): NavDirections = ActionOnlyNavDirections(R.id.to_destination10)

      fun toLink(): NavDirections = ActionOnlyNavDirections(R.id.to_destination11)

      fun toTeamupSetup(): NavDirections = ActionOnlyNavDirections(R.id.to_destination12)

      fun toTeamupRoom(): NavDirections = ActionOnlyNavDirections(R.id.to_destination13)

      fun toGoogleSelection(): NavDirections = ActionOnlyNavDirections(R.id.to_destination14)

      fun toGoogleSetup(): NavDirections = ActionOnlyNavDirections(R.id.to_destination15)

      fun toGoogleRoom(): NavDirections = ActionOnlyNavDirections(R.id.to_destination16)

      fun toExchangeSetup(): NavDirections = ActionOnlyNavDirections(R.id.to_destination17)

      fun toExchangeRoom(): NavDirections = ActionOnlyNavDirections(R.id.to_destination18)

      /**
       * This uses action R.id.to_pin and stores target under the key "target". Which Bundle method
       * stores it depends on the interfaces Screen implements, as the arguments getter of
       * ToPinFragment shows.
       */
      fun toPin(target: Screen): NavDirections = ToPinFragment(target)

      fun toMs365Selection(): NavDirections = ActionOnlyNavDirections(R.id.to_destination19)

      fun toMs365Room(): NavDirections = ActionOnlyNavDirections(R.id.to_destination20)

      fun toMs365RoomManual(): NavDirections = ActionOnlyNavDirections(R.id.to_destination21)

      fun toUpdate(): NavDirections = ActionOnlyNavDirections(R.id.to_destination22)

      fun toKioskAdmin(): NavDirections = ActionOnlyNavDirections(R.id.to_destination23)
    }

    private class ToPinFragment(private val target: Screen) : NavDirections {
        override val actionId: Int
               get() = R.id.to_pin
        override val arguments: Bundle
                   get() {
                          val result = Bundle()
                          // The check runs on the Screen class, not on the runtime value, so every
                          // instance takes the same branch. Parcelable is tested first, so a
                          // Screen that implements both interfaces is stored as Parcelable. If
                          // Screen is a Kotlin enum, it is Serializable and takes the second
                          // branch.
                          if (Parcelable::class.java.isAssignableFrom(Screen::class.java)) {
                              result.putParcelable("target", this.target as Parcelable)
                          } else if (Serializable::class.java.isAssignableFrom(Screen::class.java)) {
                              result.putSerializable("target", this.target as Serializable)
                          } else {
                              // This is reached only when Screen implements neither interface, and
                              // then every read of arguments throws.
                              throw UnsupportedOperationException(Screen::class.java.name +
                                      " must implement Parcelable or Serializable or must be an Enum.")
                          }
                          return result
                        }
        override fun equals(other: Any?): Boolean {
                      if (this === other) return true
                      if (other == null || this::class.java != other::class.java) return false

                      other as ToPinFragment

                      // Targets are compared by reference rather than with equals, so two distinct
                      // Screen objects are unequal here even if their equals says they match.
                      return this.target === other.target
                   }

        override fun hashCode(): Int {
                      val result = target.hashCode()
                      return result
                   }

        override fun toString(): String {
                      return "ToPinFragment(target=$target)"
                   }
      }

    private class ToDetailsFragment(private val eventId: String) : NavDirections {
        override val actionId: Int
               get() = R.id.to_details
        override val arguments: Bundle
                   get() {
                          val result = Bundle()
                          // The key "eventId" is what the receiving side must read. Any String
                          // fits putString, so no type check is needed here.
                          result.putString("eventId", this.eventId)
                          return result
                        }
        override fun equals(other: Any?): Boolean {
                      if (this === other) return true
                      if (other == null || this::class.java != other::class.java) return false

                      other as ToDetailsFragment

                      // Ids are compared by value with ==, which matches the String hashCode
                      // below, so directions for the same id are equal and hash alike.
                      return this.eventId == other.eventId
                   }

        override fun hashCode(): Int {
                      val result = eventId.hashCode()
                      return result
                   }

        override fun toString(): String {
                      return "ToDetailsFragment(eventId=$eventId)"
                   }
      }
  }
