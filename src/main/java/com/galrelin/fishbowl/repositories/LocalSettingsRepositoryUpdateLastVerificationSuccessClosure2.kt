/*
 * Stores a captured Long under the LAST_VERIFICATION_SUCCESS key, as a suspending function over
 * MutablePreferences, the shape a DataStore edit block takes.
 */
package com.galrelin.fishbowl.repositories

import androidx.datastore.preferences.core.MutablePreferences

internal class LocalSettingsRepositoryUpdateLastVerificationSuccessClosure2(
    private val value: Long
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(LocalSettingsRepository.LAST_VERIFICATION_SUCCESS, value)
    }
}
