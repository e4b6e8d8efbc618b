/*
 * Stores the captured password string under the TEAMUP_PASSWORD key, as a suspending function over
 * MutablePreferences, the shape of a DataStore edit block.
 */
package com.galrelin.fishbowl.repositories

import androidx.datastore.preferences.core.MutablePreferences

internal class LocalSettingsRepositoryUpdateTeamupPasswordClosure2(
    private val password: String
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(LocalSettingsRepository.TEAMUP_PASSWORD, password)
    }
}
