package com.galrelin.fishbowl.repositories

import kotlinx.coroutines.flow.Flow as e_2
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.LogItem
import com.galrelin.fishbowl.models.fishbowl.Device
import org.joda.time.DateTime

interface DeviceInterface {
    fun observeOutcome(): e_2<Outcome<Device>>
    fun observeDevice(): e_2<Device>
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
