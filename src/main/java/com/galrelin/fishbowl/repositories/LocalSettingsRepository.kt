/*
 * Keeps the device's settings in one preferences DataStore: observeLocalSettings turns every
 * stored snapshot into a LocalSettings value, and the suspend setters change keys through
 * dataStore.edit. Reads and writes go through the same store, so each finished edit reaches
 * current collectors as a new emission and screens see saved changes without reloading. Keys that
 * were never written read as defaults, so even a fresh store yields a complete LocalSettings.
 */
package com.galrelin.fishbowl.repositories

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.galrelin.fishbowl.utils.CryptoManager
import com.galrelin.fishbowl.utils.models.DeviceState
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import net.openid.appauth.AuthState

/** The device's own settings, kept in the preferences DataStore that DataModule makes. */
class LocalSettingsRepository(
    private val dataStore: DataStore<Preferences>,
    private val scope: CoroutineScope,
    private val cryptoManager: CryptoManager
) {
    /** The settings as they change; a new install gets its device id on first read. */
    fun observeLocalSettings(): Flow<LocalSettings> = dataStore.data
        .onStart { dataStore.edit { if (it[DEVICE_ID] == null) it[DEVICE_ID] = UUID.randomUUID().toString() } }
        .catch(LocalSettingsRepositoryUserPreferencesFlowClosure())
        .map { it.toLocalSettings() }

    /**
     * Fills every absent key with a default: empty text, 0L, false or a new AuthState. A device
     * that never verified thus gets verification Pair(0, 0), with the attempt time first and the
     * success time second. LAST_EVENT_FETCH_SUCCESS feeds both eventSync's second value and
     * eventsLastSyncedSuccessfullyAt, so the two always match.
     */
    private fun Preferences.toLocalSettings() = LocalSettings(
        deviceId = this[DEVICE_ID] ?: "",
        licenseCode = this[LICENSE_CODE] ?: "",
        accountName = this[ACCOUNT_NAME] ?: "",
        authState = this[AUTH_STATE]?.let { AuthState.jsonDeserialize(it) } ?: AuthState(),
        deviceState = DeviceState(
            verification = Pair(this[LAST_VERIFICATION_ATTEMPT] ?: 0L, this[LAST_VERIFICATION_SUCCESS] ?: 0L),
            eventSync = Pair(this[LAST_EVENT_FETCH_ATTEMPT] ?: 0L, this[LAST_EVENT_FETCH_SUCCESS] ?: 0L)
        ),
        exchangeInformation = ExchangeInformation(
            serverUrl = this[EXCHANGE_SERVER_URL] ?: "",
            username = this[EXCHANGE_USERNAME] ?: "",
            encryptedPassword = this[EXCHANGE_PASSWORD] ?: "",
            useImpersonation = this[EXCHANGE_IMPERSONATION] ?: false
        ),
        teamupCalendar = this[TEAMUP_CALENDAR] ?: "",
        teamupPassword = this[TEAMUP_PASSWORD] ?: "",
        teamUpSubCal = this[TEAMUP_SUB_CAL] ?: "",
        trialInformation = TrialInformation(this[TRIAL_NAME] ?: "", this[TRIAL_EMAIL] ?: ""),
        lastDebugLogSyncedId = this[LAST_DEBUG_LOG_SYNCED_ID] ?: 0L,
        lastErrorAndCriticalLogSyncedId = this[LAST_ERROR_AND_CRITICAL_LOG_SYNCED_ID] ?: 0L,
        eventsLastSyncedSuccessfullyAt = this[LAST_EVENT_FETCH_SUCCESS] ?: 0L
    )

    /**
     * Stored as AppAuth's JSON string, the form toLocalSettings reads back with jsonDeserialize,
     * so changing one side means changing the other.
     */
    suspend fun setAuthState(authState: AuthState) {
        dataStore.edit { it[AUTH_STATE] = authState.jsonSerializeString() }
    }

    /**
     * edit applies its change as one read-modify-write and returns only after the store has
     * written it.
     */
    suspend fun setLastDebugLogSyncedId(id: Long) {
        dataStore.edit(LocalSettingsRepositoryUpdateLastDebugLogSyncedIdClosure2(id))
    }

    suspend fun setLastErrorAndCriticalLogSyncedId(id: Long) {
        dataStore.edit(LocalSettingsRepositoryUpdateLastErrorAndCriticalLogSyncedIdClosure2(id))
    }

    /**
     * Stamps wall-clock epoch milliseconds, so a change to the device clock can make a later stamp
     * smaller than an earlier one.
     */
    suspend fun setEventsLastFetchedAt() {
        dataStore.edit(LocalSettingsRepositoryUpdateLastEventFetchAttemptClosure2(System.currentTimeMillis()))
    }

    suspend fun setEventsLastSyncedSuccessfullyAt() {
        dataStore.edit(LocalSettingsRepositoryUpdateLastEventFetchSuccessClosure2(System.currentTimeMillis()))
    }

    /** A verification with the backend starts now. */
    suspend fun clearPendingSync() {
        // Takes no argument: the stamp is the current time at the moment the call runs.
        dataStore.edit(LocalSettingsRepositoryUpdateLastVerificationAttemptClosure2(System.currentTimeMillis()))
    }

    /** The backend has just verified the device. */
    suspend fun markLicenseChecked() {
        dataStore.edit(LocalSettingsRepositoryUpdateLastVerificationSuccessClosure2(System.currentTimeMillis()))
    }

    /** The TeamUp key (its password header) that the room's calendar is read with. */
    suspend fun saveApiKey(key: String) {
        dataStore.edit(LocalSettingsRepositoryUpdateTeamupPasswordClosure2(key))
    }

    /**
     * All four Exchange keys change in one edit, so a collector never sees the new URL with the
     * old username or password. The password is written as given, without passing through
     * CryptoManager.
     */
    suspend fun saveExchangeInformation(information: ExchangeInformation) {
        dataStore.edit {
            it[EXCHANGE_SERVER_URL] = information.serverUrl
            it[EXCHANGE_USERNAME] = information.username
            it[EXCHANGE_PASSWORD] = information.encryptedPassword
            it[EXCHANGE_IMPERSONATION] = information.useImpersonation
        }
    }

    /**
     * These strings are the stored key names; renaming one leaves the saved value under the old
     * name, and that setting then reads back as its default.
     */
    companion object {
        val DEVICE_ID = stringPreferencesKey("DEVICE_ID")
        val LICENSE_CODE = stringPreferencesKey("LICENSE_CODE")
        val ACCOUNT_NAME = stringPreferencesKey("ACCOUNT_NAME")
        val AUTH_STATE = stringPreferencesKey("AUTH_STATE")
        val EXCHANGE_SERVER_URL = stringPreferencesKey("EXCHANGE_SERVER_URL")
        val EXCHANGE_USERNAME = stringPreferencesKey("EXCHANGE_USERNAME")
        val EXCHANGE_PASSWORD = stringPreferencesKey("EXCHANGE_PASSWORD")
        val EXCHANGE_IMPERSONATION = booleanPreferencesKey("EXCHANGE_IMPERSONATION")
        val TEAMUP_CALENDAR = stringPreferencesKey("TEAMUP_CALENDAR")
        val TEAMUP_PASSWORD = stringPreferencesKey("TEAMUP_PASSWORD")
        val TEAMUP_SUB_CAL = stringPreferencesKey("TEAMUP_SUB_CAL")
        val TRIAL_NAME = stringPreferencesKey("TRIAL_NAME")
        val TRIAL_EMAIL = stringPreferencesKey("TRIAL_EMAIL")
        val LAST_DEBUG_LOG_SYNCED_ID = longPreferencesKey("LAST_DEBUG_LOG_SYNCED_ID")
        val LAST_ERROR_AND_CRITICAL_LOG_SYNCED_ID = longPreferencesKey("LAST_ERROR_AND_CRITICAL_LOG_SYNCED_ID")
        val LAST_EVENT_FETCH_ATTEMPT = longPreferencesKey("LAST_EVENT_FETCH_ATTEMPT")
        val LAST_EVENT_FETCH_SUCCESS = longPreferencesKey("LAST_EVENT_FETCH_SUCCESS")
        val LAST_VERIFICATION_ATTEMPT = longPreferencesKey("LAST_VERIFICATION_ATTEMPT")
        val LAST_VERIFICATION_SUCCESS = longPreferencesKey("LAST_VERIFICATION_SUCCESS")
    }
}
