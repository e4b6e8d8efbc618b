/*
 * Contract for storing, clearing and reading app log entries, both as observable LiveData and as
 * batches after a given id; addLog defaults to no event or series ids and the DEBUG level.
 */
package com.galrelin.fishbowl.repositories

import androidx.lifecycle.LiveData
import com.galrelin.fishbowl.models.LogItem
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.models.RequestType

interface ErrorRepositoryInterface {

    fun getLatestLog(): LiveData<LogItem?>
    val allLogs: LiveData<List<LogItem>>

    suspend fun addLog(message: String, requestType: RequestType, eventId: String? = null, seriesId: String? = null, level: LogLevel = LogLevel.DEBUG)
    suspend fun clearErrors()

    suspend fun getLastLog(): LogItem?

    suspend fun getErrorCount(): Long

    suspend fun getLogsAfter(id: Long): List<LogItem>

    suspend fun getDebugLogsAfter(id: Long): List<LogItem>
}
