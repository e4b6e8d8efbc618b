/*
 * Gives the error-detail screen one factory per navigation action it can leave by, for each
 * backend's room or setup screen. Each factory wraps a single R.id action in
 * ActionOnlyNavDirections, so the action carries no arguments. Its target comes entirely from the
 * navigation graph entry for that id.
 */
package com.galrelin.fishbowl.ui.error.detailed_error

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galrelin.fishbowl.R

/**
 * The private constructor means the class is never instantiated, and callers use only the
 * companion factories.
 */
class ErrorDetailFragmentDirections private constructor() {
  companion object {
    fun exchangeRoomAction(): NavDirections = ActionOnlyNavDirections(R.id.exchange_room_action)

    fun exchangeSetupAction(): NavDirections = ActionOnlyNavDirections(R.id.exchange_setup_action)

    fun googleRoomAction(): NavDirections = ActionOnlyNavDirections(R.id.google_room_action)

    fun googleServiceAccountSetupAction(): NavDirections = ActionOnlyNavDirections(R.id.google_service_account_setup_action)

    fun ms365CredsSetupAction(): NavDirections = ActionOnlyNavDirections(R.id.ms365_creds_setup_action)

    fun ms365RoomAction(): NavDirections = ActionOnlyNavDirections(R.id.ms365_room_action)

    fun ms365RoomManualAction(): NavDirections = ActionOnlyNavDirections(R.id.ms365_room_manual_action)

    fun teamupRoomAction(): NavDirections = ActionOnlyNavDirections(R.id.teamup_room_action)

    fun teamupSetupAction(): NavDirections = ActionOnlyNavDirections(R.id.teamup_setup_action)
  }
}
