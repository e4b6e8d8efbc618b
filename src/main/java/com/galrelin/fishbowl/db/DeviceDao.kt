package com.galrelin.fishbowl.db

import com.galrelin.fishbowl.models.fishbowl.Device
import kotlinx.coroutines.flow.Flow

interface DeviceDao {
    suspend fun insert(device: Device)

    fun observeDevice(): Flow<Device>
}
