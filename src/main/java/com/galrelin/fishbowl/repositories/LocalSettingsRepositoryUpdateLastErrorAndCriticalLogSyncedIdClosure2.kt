/*
 * Stores a captured Long under the LAST_ERROR_AND_CRITICAL_LOG_SYNCED_ID key, as a suspending
 * function over MutablePreferences, the shape a DataStore edit block takes.
 */
package com.galrelin.fishbowl.repositories

import androidx.datastore.preferences.core.MutablePreferences

internal class LocalSettingsRepositoryUpdateLastErrorAndCriticalLogSyncedIdClosure2(
    private val value: Long
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(LocalSettingsRepository.LAST_ERROR_AND_CRITICAL_LOG_SYNCED_ID, value)
    }
}
