package com.galrelin.fishbowl.repositories

import androidx.lifecycle.LiveData
import com.galrelin.fishbowl.db.ErrorDao
import com.galrelin.fishbowl.models.LogItem
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.models.RequestType
import d7.l_2
import timber.log.Timber as a_2

class ErrorRepository(
    private val localSettingsRepository: LocalSettingsRepository,
    private val dao: ErrorDao
) : ErrorRepositoryInterface {

    override val allLogs: LiveData<List<LogItem>> = dao.getAllLogs()

    private fun stripTraceId(error: String): String {
        return if (error.contains("Trace ID:")) {
            error.substringAfter("Trace ID:")
        } else {
            error
        }
    }

    override suspend fun addLog(
        message: String,
        type: RequestType,
        eventId: String?,
        seriesEventId: String?,
        logLevel: LogLevel
    ) {
        a_2.i("Log added: %s", message)
        dao.insert(
            LogItem(
                message = stripTraceId(message),
                occurredOn = l_2(),
                requestType = type,
                eventId = eventId,
                seriesEventId = seriesEventId,
                logLevel = logLevel
            )
        )
    }

    suspend fun addDebugLog(message: String, type: RequestType) {
        a_2.i("Log added: %s", message)
        dao.insert(
            LogItem(
                message = stripTraceId(message),
                occurredOn = l_2(),
                requestType = type,
                logLevel = LogLevel.DEBUG
            )
        )
    }

    override suspend fun clearErrors() {
        dao.deleteAll()

        localSettingsRepository.setLastDebugLogSyncedId(0L)
        localSettingsRepository.setLastErrorAndCriticalLogSyncedId(0L)
    }

    override suspend fun getLastLog(): LogItem? = dao.getLastLog()

    suspend fun getLogByMessage(message: String): LogItem? = dao.getLogByMessage(message)

    override suspend fun getErrorCount(): Long = dao.getCount()

    override suspend fun getLogsAfter(id: Long): List<LogItem> {
        return dao.getLogsAfter(id)
    }

    override suspend fun getLogsBefore(id: Long): List<LogItem> {
        return dao.getLogsBefore(id)
    }

    override fun getLatestLog(): LiveData<LogItem?> {
        return dao.getLatestLog()
    }
}
