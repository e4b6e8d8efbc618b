/*
 * Derives two health flags from the newest local settings and publishes them as a LiveData pair:
 * first whether device verification is stale, second whether event sync is stale. Settings come
 * from a flow shared eagerly with a replay of one, so first() returns the latest cached value once
 * any has arrived. refresh() recomputes the pair, and markInError() overrides it until the next
 * refresh.
 */
package com.galrelin.fishbowl.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galrelin.fishbowl.utils.models.RequestType
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.Period
import kotlin.math.abs

class CurrentStateManager(localSettingsRepository: LocalSettingsRepository,
                          private val errorRepository: ErrorRepositoryInterface,
                          coroutineScope: CoroutineScope) {

    private val localSettingsFlow =
        localSettingsRepository.observeLocalSettings()
        .shareIn(coroutineScope, SharingStarted.Eagerly, 1)

    // True if the device is either not online or not syncing. False if the app is working normally.
    val state: LiveData<Pair<Boolean,Boolean>> get() = stateLiveData
    private val stateLiveData = MutableLiveData(Pair(false, false))

    private suspend fun getLatestInfo() {
        val deviceState = localSettingsFlow.first().deviceState
        // The abs makes the order of the two verification times irrelevant: times 1500 minutes
        // apart give true, and 1440 minutes or less gives false.
        val verificationAge = abs(Duration(DateTime(deviceState.verification.first), DateTime(deviceState.verification.second)).standardMinutes)
        val verificationStatus = verificationAge > 1440

        var syncStatus: Boolean
        try {
            // There is no abs here, so a span over 7 minutes (420000 ms) gives true and a negative
            // span gives false. Joda throws when a period holding months or years is converted.
            syncStatus = Period(DateTime(deviceState.eventSync.first),
                DateTime(deviceState.eventSync.second)
            ).toStandardDuration().millis > Period(DateTime(), DateTime().plusMinutes(7)).toStandardDuration().millis
        }
        //A sync span that cannot be converted counts as a failed sync.
        catch (e: UnsupportedOperationException) {
            errorRepository.addLog("Device has been in error for longer than a month", requestType = RequestType.APP)
            syncStatus = true
        }

        stateLiveData.value = Pair(verificationStatus, syncStatus)
    }

    suspend fun refresh() {
        getLatestInfo()
    }

    //Marks both the verification and the event sync as failed.
    fun markInError() {
        stateLiveData.value = Pair(true, true)
    }
}
