/*
 * Declares the device operations. It offers flows that observe the device and its fetch outcome,
 * suspend fetches, updates and locking that return an Outcome, plain setters for the last ping and
 * sync times, error reporting and logging, and a sync call.
 */
package com.galrelin.fishbowl.repositories

import kotlinx.coroutines.flow.Flow
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.LogItem
import com.galrelin.fishbowl.models.fishbowl.Device
import org.joda.time.DateTime

interface DeviceInterface {
    fun observeOutcome(): Flow<Outcome<Device>>
    fun observeDevice(): Flow<Device>
    suspend fun getDevice(): Outcome<Device>
    suspend fun fetchDevice(): Outcome<Device>
    fun setLastPing(time: DateTime?)
    fun setLastSync(time: DateTime?)
    suspend fun updateDevice(params: Map<String, Any?>): Outcome<Device>
    suspend fun reportError(message: String): Outcome<com.galrelin.fishbowl.models.fishbowl.Error>
    suspend fun setLocked(locked: Boolean): Outcome<Device>
    suspend fun logError(error: LogItem): Outcome<Any>
    suspend fun syncDevice()
}
