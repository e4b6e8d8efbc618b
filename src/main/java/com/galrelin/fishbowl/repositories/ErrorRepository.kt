/*
 * Stores log entries through the dao and reads them back, either as LiveData for observers or as
 * id-ordered batches for syncing. Messages pass through stripTraceId before insertion, while the
 * Timber line keeps the full text. Clearing the logs also resets the two synced-id settings held
 * by LocalSettingsRepository.
 */
package com.galrelin.fishbowl.repositories

import androidx.lifecycle.LiveData
import com.galrelin.fishbowl.db.ErrorDao
import com.galrelin.fishbowl.models.LogItem
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.models.RequestType
import org.joda.time.LocalDate
import timber.log.Timber

class ErrorRepository(
    private val localSettingsRepository: LocalSettingsRepository,
    private val dao: ErrorDao
) : ErrorRepositoryInterface {

    override val allLogs: LiveData<List<LogItem>> = dao.getAllLiveData()

    /**
     * Keeps only the text before the first "Trace ID:", so "Timeout Trace ID: 42" is stored as
     * "Timeout " with its trailing space; text without the marker comes back unchanged.
     */
    private fun stripTraceId(error: String): String {
        return if (error.contains("Trace ID:")) {
            error.substringBefore("Trace ID:")
        } else {
            error
        }
    }

    override suspend fun addLog(
        message: String,
        requestType: RequestType,
        eventId: String?,
        seriesId: String?,
        level: LogLevel
    ) {
        Timber.i("Log added: %s", message)
        dao.insert(
            LogItem(
                message = stripTraceId(message),
                occurredOn = LocalDate(),
                requestType = requestType,
                eventId = eventId,
                seriesEventId = seriesId,
                logLevel = level
            )
        )
    }

    /**
     * Unlike addLog, this leaves the event and series ids unset and always uses the DEBUG level.
     */
    suspend fun addDebugLog(message: String, type: RequestType) {
        Timber.i("Log added: %s", message)
        dao.insert(
            LogItem(
                message = stripTraceId(message),
                occurredOn = LocalDate(),
                requestType = type,
                logLevel = LogLevel.DEBUG
            )
        )
    }

    override suspend fun clearErrors() {
        dao.clearAll()

        // Both synced-id markers go back to 0 once the table has been emptied.
        localSettingsRepository.setLastDebugLogSyncedId(0L)
        localSettingsRepository.setLastErrorAndCriticalLogSyncedId(0L)
    }

    override suspend fun getLastLog(): LogItem? = dao.getLatestItem()

    suspend fun getLogByMessage(message: String): LogItem? = dao.getLatestByMessage(message)

    /**
     * Returns the id the dao reports as latest rather than a row count, or 0 when it reports none.
     */
    override suspend fun getErrorCount(): Long = dao.getLatestId() ?: 0L

    override suspend fun getLogsAfter(id: Long): List<LogItem> {
        // Each call reads at most LOG_BATCH_LIMIT (100) entries past the given id.
        return dao.getLogsAfter(id, LOG_BATCH_LIMIT)
    }

    override suspend fun getDebugLogsAfter(id: Long): List<LogItem> {
        return dao.getDebugLogsAfter(id, LOG_BATCH_LIMIT)
    }

    override fun getLatestLog(): LiveData<LogItem?> {
        return dao.getLatestFetchLiveData()
    }

    companion object {
        /** How many logs of one kind a sync reads at a time. */
        private const val LOG_BATCH_LIMIT = 100L
    }
}
