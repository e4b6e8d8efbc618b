/*
 * Builds the NavDirections that the calendar screen passes to the navigation controller, through
 * factories in the companion object. Two private classes carry one argument each, in a fresh
 * Bundle under the keys "eventId" and "target", and the receiving destination must read those
 * exact keys. Every other factory wraps a single action id in ActionOnlyNavDirections. For the
 * argument-carrying classes, equals and hashCode look only at the carried value, so two directions
 * built with the same value are equal.
 */
package com.galrelin.fishbowl.ui.calendar

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.utils.Screen
import java.io.Serializable

class ClassicFragmentDirections {
    /**
     * Carries one event id to the action R.id.to_details_fragment and stores it as given, without
     * checking for empty text.
     */
    private class ToDetailsFragment(private val eventId: String) : NavDirections {
        override val actionId: Int = R.id.to_details_fragment

        /**
         * A new Bundle is built on every read, so changing a returned Bundle never affects later
         * reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                this.putString("eventId", this@ToDetailsFragment.eventId)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing runtime classes instead of using "is" keeps equality symmetric, and two
            // instances with the same eventId are equal.
            if (other == null || this::class != other::class) return false

            other as ToDetailsFragment

            if (eventId != other.eventId) return false

            return true
        }

        override fun hashCode(): Int {
            return eventId.hashCode()
        }

        override fun toString(): String {
            return "ToDetailsFragment(eventId=$eventId)"
        }
    }

    private class ToPinFragment(private val target: Screen) : NavDirections {
        override val actionId: Int = R.id.toPinFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // The choice is made again on each read. Parcelable is used if Screen implements
                // it, otherwise Serializable, which covers any enum because Kotlin enums extend
                // java.lang.Enum. If Screen implements neither, reading arguments throws
                // UnsupportedOperationException instead of dropping the target.
                if (Parcelable::class.java.isAssignableFrom(Screen::class.java)) {
                    this.putParcelable("target", this@ToPinFragment.target as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Screen::class.java)) {
                    this.putSerializable("target", this@ToPinFragment.target as Serializable)
                } else throw UnsupportedOperationException("${Screen::class.java.name}" +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ToPinFragment

            if (target != other.target) return false

            return true
        }

        override fun hashCode(): Int {
            return target.hashCode()
        }

        override fun toString(): String {
            return "ToPinFragment(target=$target)"
        }
    }

    /**
     * Each call returns a new object, and the destination reached depends only on the R.id passed
     * in, not on the method name.
     */
    companion object {
        fun toDetailsFragment(eventId: String): NavDirections = ToDetailsFragment(eventId)

        fun toPinFragment(target: Screen): NavDirections = ToPinFragment(target)

        /**
         * ActionOnlyNavDirections supplies an empty argument Bundle, so these destinations get no
         * arguments from here.
         */
        fun navigateToUse(): NavDirections = ActionOnlyNavDirections(R.id.action_to_change_source)

        fun navigateToExtend(): NavDirections = ActionOnlyNavDirections(R.id.action_to_connect_cal)

        fun navigateToEnd(): NavDirections = ActionOnlyNavDirections(R.id.action_to_local_sources)

        fun navigateToBook(): NavDirections = ActionOnlyNavDirections(R.id.action_to_credit)

        fun navigateToConfig(): NavDirections = ActionOnlyNavDirections(R.id.to_pin_login_fragment)

        fun navigateToCheckIn(): NavDirections = ActionOnlyNavDirections(R.id.finish_device_set_up)

        fun navigateToError(): NavDirections = ActionOnlyNavDirections(R.id.filter_settings)

        fun navigateToErrorList(): NavDirections = ActionOnlyNavDirections(R.id.to_filter_settings)

        fun navigateToModern(): NavDirections = ActionOnlyNavDirections(R.id.action_full_screen_settings)

        fun navigateToServer(): NavDirections = ActionOnlyNavDirections(R.id.action_to_next_appt)

        fun navigateToLink(): NavDirections = ActionOnlyNavDirections(R.id.action_to_overflow_appt)

        fun navigateToTeamupSetup(): NavDirections = ActionOnlyNavDirections(R.id.action_to_setting)

        fun navigateToTeamupRoom(): NavDirections = ActionOnlyNavDirections(R.id.action_to_setup)

        fun navigateToGoogleSelection(): NavDirections = ActionOnlyNavDirections(R.id.action_to_sources)

        fun navigateToGoogleSetup(): NavDirections = ActionOnlyNavDirections(R.id.to_fishbowl)

        fun navigateToGoogleRoom(): NavDirections = ActionOnlyNavDirections(R.id.to_month)

        fun navigateToExchangeSetup(): NavDirections = ActionOnlyNavDirections(R.id.to_previous_appt)

        fun navigateToExchangeRoom(): NavDirections = ActionOnlyNavDirections(R.id.to_selection)

        fun navigateToMs365Setup(): NavDirections = ActionOnlyNavDirections(R.id.to_sources)

        fun navigateToMs365Room(): NavDirections = ActionOnlyNavDirections(R.id.to_test_fragment)

        fun navigateToMs365RoomManual(): NavDirections = ActionOnlyNavDirections(R.id.to_travel_time)

        fun navigateToMs365Selection(): NavDirections = ActionOnlyNavDirections(R.id.to_trip_overhead)

        fun navigateToUpdate(): NavDirections = ActionOnlyNavDirections(R.id.to_update)

        fun navigateToKioskAdmin(): NavDirections = ActionOnlyNavDirections(R.id.to_upgrade)
    }
}
