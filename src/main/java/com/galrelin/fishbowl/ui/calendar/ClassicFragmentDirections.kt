package com.galrelin.fishbowl.ui.calendar

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.utils.Screen
import java.io.Serializable

class ClassicFragmentDirections {
    private class ToDetailsFragment(private val eventId: String) : NavDirections {
        override val actionId: Int = R.id.to_details_fragment

        override val arguments: Bundle
            get() = Bundle().apply {
                this.putString("eventId", this@ToDetailsFragment.eventId)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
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

    companion object {
        fun toDetailsFragment(eventId: String): NavDirections = ToDetailsFragment(eventId)

        fun toPinFragment(target: Screen): NavDirections = ToPinFragment(target)

        fun actionToChangeSource(): NavDirections = ActionOnlyNavDirections(R.id.action_to_change_source)

        fun actionToConnectCal(): NavDirections = ActionOnlyNavDirections(R.id.action_to_connect_cal)

        fun actionToLocalSources(): NavDirections = ActionOnlyNavDirections(R.id.action_to_local_sources)

        fun actionToCredit(): NavDirections = ActionOnlyNavDirections(R.id.action_to_credit)

        fun toPinLoginFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_pin_login_fragment)

        fun finishDeviceSetUp(): NavDirections = ActionOnlyNavDirections(R.id.finish_device_set_up)

        fun filterSettings(): NavDirections = ActionOnlyNavDirections(R.id.filter_settings)

        fun toFilterSettings(): NavDirections = ActionOnlyNavDirections(R.id.to_filter_settings)

        fun actionFullScreenSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_full_screen_settings)

        fun actionToNextAppt(): NavDirections = ActionOnlyNavDirections(R.id.action_to_next_appt)

        fun actionToOverflowAppt(): NavDirections = ActionOnlyNavDirections(R.id.action_to_overflow_appt)

        fun actionToSetting(): NavDirections = ActionOnlyNavDirections(R.id.action_to_setting)

        fun actionToSetup(): NavDirections = ActionOnlyNavDirections(R.id.action_to_setup)

        fun actionToSources(): NavDirections = ActionOnlyNavDirections(R.id.action_to_sources)

        fun toFishbowl(): NavDirections = ActionOnlyNavDirections(R.id.to_fishbowl)

        fun toMonth(): NavDirections = ActionOnlyNavDirections(R.id.to_month)

        fun toPreviousAppt(): NavDirections = ActionOnlyNavDirections(R.id.to_previous_appt)

        fun toSelection(): NavDirections = ActionOnlyNavDirections(R.id.to_selection)

        fun toSources(): NavDirections = ActionOnlyNavDirections(R.id.to_sources)

        fun toTestFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_test_fragment)

        fun toTravelTime(): NavDirections = ActionOnlyNavDirections(R.id.to_travel_time)

        fun toTripOverhead(): NavDirections = ActionOnlyNavDirections(R.id.to_trip_overhead)

        fun toUpdate(): NavDirections = ActionOnlyNavDirections(R.id.to_update)

        fun toUpgrade(): NavDirections = ActionOnlyNavDirections(R.id.to_upgrade)
    }
}
