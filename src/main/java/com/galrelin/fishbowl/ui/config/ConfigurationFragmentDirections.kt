/*
 * Supplies NavDirections objects for the seven actions leading out of the configuration screen,
 * each wrapping one action id from R and carrying no arguments.
 */
package com.galrelin.fishbowl.ui.config

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galrelin.fishbowl.R

/**
 * The private constructor blocks instances, so callers use the companion functions, e.g.
 * ConfigurationFragmentDirections.actionLogo().
 */
class ConfigurationFragmentDirections private constructor() {
    companion object {
        /**
         * Each call builds a new ActionOnlyNavDirections, whose argument bundle is empty.
         */
        fun actionLink(): NavDirections =
            ActionOnlyNavDirections(R.id.actionConfiguration2Link)

        fun actionColorScheme(): NavDirections =
            ActionOnlyNavDirections(R.id.actionConfiguration2ColorScheme)

        fun actionLogo(): NavDirections =
            ActionOnlyNavDirections(R.id.actionConfiguration2Logo)

        fun actionModern(): NavDirections =
            ActionOnlyNavDirections(R.id.actionConfiguration2Modern)

        fun actionClassic(): NavDirections =
            ActionOnlyNavDirections(R.id.actionConfiguration2Classic)

        fun actionCheckInSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.actionConfiguration2CheckInSettings)

        fun actionSleepSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.actionConfiguration2SleepSettings)
    }
}
