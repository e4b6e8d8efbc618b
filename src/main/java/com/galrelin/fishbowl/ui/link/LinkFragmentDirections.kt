/*
 * Builds argument-free navigation directions for the link screen, one factory per action id from
 * R, each handed to a NavController to move to that setup or mode screen.
 */
package com.galrelin.fishbowl.ui.link

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galrelin.fishbowl.R

/**
 * The private constructor makes the companion functions the only way in.
 */
class LinkFragmentDirections private constructor() {
  companion object {
    /**
     * Each call returns a new ActionOnlyNavDirections whose argument bundle is empty.
     */
    fun serverSetupAction(): NavDirections = ActionOnlyNavDirections(R.id.server_setup_action)

    fun googleSetupAction(): NavDirections = ActionOnlyNavDirections(R.id.google_setup_action)

    fun googleServiceAccountSetupAction(): NavDirections = ActionOnlyNavDirections(R.id.google_service_account_setup_action)

    fun ms365SetupAction(): NavDirections = ActionOnlyNavDirections(R.id.ms365_setup_action)

    fun ms365CredsSetupAction(): NavDirections = ActionOnlyNavDirections(R.id.ms365_creds_setup_action)

    fun exchangeSetupAction(): NavDirections = ActionOnlyNavDirections(R.id.exchange_setup_action)

    fun teamupSetupAction(): NavDirections = ActionOnlyNavDirections(R.id.teamup_setup_action)

    fun modernAction(): NavDirections = ActionOnlyNavDirections(R.id.modern_action)

    fun classicAction(): NavDirections = ActionOnlyNavDirections(R.id.classic_action)
  }
}
