package com.galrelin.fishbowl.ui.calendar

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable

import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.utils.Screen

import java.io.Serializable

class ModernFragmentDirections private constructor() {
    companion object {
      fun toDestination(): NavDirections = ActionOnlyNavDirections(R.id.to_destination1)

      fun toDestination2(): NavDirections = ActionOnlyNavDirections(R.id.to_destination2)

      fun toDestination3(): NavDirections = ActionOnlyNavDirections(R.id.to_destination3)

      fun toDestination4(): NavDirections = ActionOnlyNavDirections(R.id.to_destination4)

      fun toDetails(eventId: String): NavDirections = ToDetailsFragment(eventId)

      fun toDestination5(): NavDirections = ActionOnlyNavDirections(R.id.to_destination5)

      fun toDestination6(): NavDirections = ActionOnlyNavDirections(R.id.to_destination6)

      fun toDestination7(): NavDirections = ActionOnlyNavDirections(R.id.to_destination7)

      fun toDestination8(): NavDirections = ActionOnlyNavDirections(R.id.to_destination8)

      fun toDestination9(): NavDirections = ActionOnlyNavDirections(R.id.to_destination9)

      fun toDestination10(): NavDirections = ActionOnlyNavDirections(R.id.to_destination10)

      fun toDestination11(): NavDirections = ActionOnlyNavDirections(R.id.to_destination11)

      fun toDestination12(): NavDirections = ActionOnlyNavDirections(R.id.to_destination12)

      fun toDestination13(): NavDirections = ActionOnlyNavDirections(R.id.to_destination13)

      fun toDestination14(): NavDirections = ActionOnlyNavDirections(R.id.to_destination14)

      fun toDestination15(): NavDirections = ActionOnlyNavDirections(R.id.to_destination15)

      fun toDestination16(): NavDirections = ActionOnlyNavDirections(R.id.to_destination16)

      fun toDestination17(): NavDirections = ActionOnlyNavDirections(R.id.to_destination17)

      fun toDestination18(): NavDirections = ActionOnlyNavDirections(R.id.to_destination18)

      fun toPin(target: Screen): NavDirections = ToPinFragment(target)

      fun toDestination19(): NavDirections = ActionOnlyNavDirections(R.id.to_destination19)

      fun toDestination20(): NavDirections = ActionOnlyNavDirections(R.id.to_destination20)

      fun toDestination21(): NavDirections = ActionOnlyNavDirections(R.id.to_destination21)

      fun toDestination22(): NavDirections = ActionOnlyNavDirections(R.id.to_destination22)

      fun toDestination23(): NavDirections = ActionOnlyNavDirections(R.id.to_destination23)
    }

    private class ToPinFragment(private val target: Screen) : NavDirections {
        override val actionId: Int
               get() = R.id.to_pin
        override val arguments: Bundle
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
        override fun equals(other: Any?): Boolean {
                      if (this === other) return true
                      if (other == null || this::class.java != other::class.java) return false

                      other as ToPinFragment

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
                          result.putString("eventId", this.eventId)
                          return result
                        }
        override fun equals(other: Any?): Boolean {
                      if (this === other) return true
                      if (other == null || this::class.java != other::class.java) return false

                      other as ToDetailsFragment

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
