/*
 * Handles a failure in a preferences Flow, taking the collector and the thrown cause in the shape
 * a Flow catch handler uses.
 */
package com.galrelin.fishbowl.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal class LocalSettingsRepositoryUserPreferencesFlowClosure :
    suspend (FlowCollector<Preferences>, Throwable) -> Unit {

    // An I/O error yields empty preferences; any other error is rethrown
    override suspend fun invoke(collector: FlowCollector<Preferences>, cause: Throwable) {
        // An IOException is turned into one emission of empty preferences, so collectors still get
        // a value.
        if (cause is IOException) {
            collector.emit(emptyPreferences())
        } else {
            // Any other error is rethrown and ends the flow.
            throw cause
        }
    }
}
