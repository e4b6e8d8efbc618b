/*
 * Groups a device's identity, licence, auth state, calendar credentials, trial data and sync
 * markers into one immutable value; as a data class it supports copy and field-by-field equality.
 */
package com.galrelin.fishbowl.repositories

import com.galrelin.fishbowl.utils.models.DeviceState
import net.openid.appauth.AuthState

data class LocalSettings(
    val deviceId: String,
    val licenseCode: String,
    val accountName: String,
    val authState: AuthState,
    val deviceState: DeviceState,
    val exchangeInformation: ExchangeInformation,
    val teamupCalendar: String,
    val teamupPassword: String,
    val teamUpSubCal: String,
    val trialInformation: TrialInformation,
    val lastDebugLogSyncedId: Long,
    val lastErrorAndCriticalLogSyncedId: Long,
    val eventsLastSyncedSuccessfullyAt: Long
)
