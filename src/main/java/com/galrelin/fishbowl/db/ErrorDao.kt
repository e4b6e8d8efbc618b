/*
 * Log storage that folds repeats: insertOrUpdate looks up the newest log with the same message,
 * and while that log's block time is still ahead it only moves that log's last occurrence;
 * otherwise it stores a new row.
 */
package com.galrelin.fishbowl.db

import androidx.lifecycle.LiveData
import com.galrelin.fishbowl.models.LogItem
import org.joda.time.DateTime

interface ErrorDao {
    suspend fun insert(logItem: LogItem)

    suspend fun trimErrors(maxErrors: Int)

    suspend fun clearAll()

    suspend fun updateLastOccurred(id: Long, date: DateTime)

    suspend fun deleteOlderThan30Days()

    /** Counts a repeat of a stored log while its block lasts; stores the log anew otherwise. */
    suspend fun insertOrUpdate(logItem: LogItem) {
        // A null result, meaning no earlier log with this message, leads to a plain insert.
        val latest = getLatestByMessage(logItem.message)
        // block is compared with the current time; for example, a block ending five minutes from
        // now makes each repeat within those minutes update the stored log.
        if (latest != null && latest.block.isAfterNow) {
            // Only the stored log's last occurrence changes, taking the new item's time; the new
            // item itself is not stored.
            updateLastOccurred(latest.id, logItem.lastOccurred)
        } else {
            insert(logItem)
        }
    }

    fun getAllLiveData(): LiveData<List<LogItem>>

    suspend fun getDebugLogsAfter(lastId: Long, limit: Long): List<LogItem>

    suspend fun getLogsAfter(lastId: Long, limit: Long): List<LogItem>

    suspend fun getLatestId(): Long?

    suspend fun getLatestItem(): LogItem?

    suspend fun getLatestFetch(): LogItem?

    fun getLatestFetchLiveData(): LiveData<LogItem?>

    suspend fun getLatestByMessage(message: String): LogItem?
}
