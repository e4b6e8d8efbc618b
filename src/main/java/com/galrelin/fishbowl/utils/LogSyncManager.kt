package com.galrelin.fishbowl.utils

import com.squareup.moshi.Moshi
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.api.fishbowl.FishbowlDataSource
import com.galrelin.fishbowl.models.LogItem
import com.galrelin.fishbowl.repositories.DeviceInterface
import com.galrelin.fishbowl.repositories.ErrorRepositoryInterface
import com.galrelin.fishbowl.repositories.LocalSettingsRepository
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.models.RequestType
import org.joda.time.DateTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Periodically ships locally-stored logs to the Fishbowl API.
 */
class LogSyncManager(
    private val device: DeviceInterface,
    private val errorRepository: ErrorRepositoryInterface,
    private val localSettingsRepository: LocalSettingsRepository,
    private val dataSource: FishbowlDataSource,
    private val moshi: Moshi,
    private val scope: CoroutineScope
) {

    companion object {
        private const val TICK_INTERVAL_MS = 10L * 60L * 1000L // 10 minutes
        private const val INITIAL_DELAY_MS = 15L * 1000L       // 15 seconds
        private const val MAX_LOGS_PER_SUBMISSION = 100
        // Upper bound on HTTP POSTs per tick.
        private const val MAX_SUBMISSIONS_PER_TICK = 20

        // Client errors for which a batch is split and a single log is skipped
        // instead of being retried.
        private val nonRetryableStatusCodes = setOf(400, 422)
    }

    private val running = AtomicBoolean(false)
    private var syncJob: Job? = null

    fun start() {
        // compareAndSet lets only one caller launch the loop; later calls return until the job
        // completes.
        if (!running.compareAndSet(false, true)) return
        syncJob = scope.launch {
            delay(INITIAL_DELAY_MS)
            while (true) {
                try {
                    syncTick()
                } catch (e: CancellationException) {
                    // Rethrow cancellation so cancelling the job ends the loop instead of being
                    // logged as a failed tick.
                    throw e
                } catch (e: Exception) {
                    Timber.e(e, "Log sync tick failed")
                }
                delay(TICK_INTERVAL_MS)
            }
        }
        // Clear the flag once the job ends, by cancellation or failure, so start() can launch a
        // new loop.
        syncJob?.invokeOnCompletion { running.set(false) }
    }

    internal suspend fun syncTick() {
        val currentDevice = device.observeDevice().first()
        val debugSyncEnabled = currentDevice.debugLogSyncEnabled
        val errorSyncEnabled = currentDevice.errorAndCriticalLogSyncEnabled

        // Nothing to do when neither kind of log sync is enabled.
        if (!(debugSyncEnabled || errorSyncEnabled)) return

        val settings = localSettingsRepository.observeLocalSettings().first()
        val now = currentDateTime()
        // A null count ends the tick before anything is sent.
        val maxLogId = errorRepository.getErrorCount() ?: return

        val errorAndCriticalBatch = if (errorSyncEnabled) {
            val raw = errorRepository.getLogsAfter(settings.lastErrorAndCriticalLogSyncedId)
            filterOutSubmittedLogs(raw, now, maxLogId).take(MAX_LOGS_PER_SUBMISSION)
        } else {
            emptyList()
        }

        val debugBatch = if (debugSyncEnabled) {
            val raw = errorRepository.getDebugLogsAfter(settings.lastDebugLogSyncedId)
            // Debug logs get only what the error batch leaves of the 100-log cap. For example, 70
            // error logs leave room for 30 debug logs.
            filterOutSubmittedLogs(raw, now, maxLogId)
                .take(MAX_LOGS_PER_SUBMISSION - errorAndCriticalBatch.size)
        } else {
            emptyList()
        }

        // Error and critical logs come first in the request.
        val toSubmit = errorAndCriticalBatch + debugBatch
        if (toSubmit.isEmpty()) return

        val apiKey = currentDevice.apiKey
        val budget = SubmissionBudget()
        // Advance checkpoints only past logs that were shipped or skipped.
        val (shipped, quotaExhausted) = shipBatch(toSubmit, apiKey, budget)
        if (shipped.isEmpty()) return // nothing committed; retry next tick

        val shippedIds = shipped.map { it.id }.toHashSet()
        // Each checkpoint moves to the last shipped id of its own batch. A kind with nothing
        // shipped passes null and keeps its checkpoint.
        advanceCheckpoints(
            lastErrorAndCriticalId = errorAndCriticalBatch.lastOrNull { it.id in shippedIds }?.id,
            lastDebugId = debugBatch.lastOrNull { it.id in shippedIds }?.id,
        )

        if (quotaExhausted) {
            Timber.w("Log sync: halted after ${shipped.size}/${toSubmit.size} logs, remainder next tick")
        } else {
            Timber.i("Log sync: processed ${shipped.size} logs")
        }
    }

    private suspend fun advanceCheckpoints(
        lastErrorAndCriticalId: Long?,
        lastDebugId: Long?,
    ) {
        if (lastErrorAndCriticalId != null) {
            localSettingsRepository.setLastErrorAndCriticalLogSyncedId(lastErrorAndCriticalId)
        }
        if (lastDebugId != null) {
            localSettingsRepository.setLastDebugLogSyncedId(lastDebugId)
        }
    }

    /**
     * Ships [items] in one request. On 413 or a non-retryable status the batch
     * is split in halves and each half is shipped recursively; a single rejected
     * log is skipped. Any other failure stops the tick.
     *
     * Returns the logs that were acknowledged or skipped, and whether syncing
     * should halt for this tick (budget used up or a retryable failure).
     */
    private suspend fun shipBatch(
        items: List<LogItem>,
        apiKey: String,
        budget: SubmissionBudget,
    ): Pair<List<LogItem>, Boolean> {
        if (items.isEmpty()) return Pair(emptyList(), false)
        // Every call, including each recursive half, costs one POST. An empty budget halts with
        // nothing shipped from this call.
        if (!budget.tryConsume()) return Pair(emptyList(), true)

        val logs = items.map { item ->
            val log = item.toMap(moshi).toMutableMap()
            // A missing or non-String message throws here. That fails the whole tick, which the
            // loop in start() catches and logs.
            val message = log["message"] as String
            // A 600-character message is sent as its first 510 characters.
            if (message.length > 511) {
                log["message"] = message.substring(0, 510)
            }
            log
        }

        val request = mapOf(
            "logs" to logs,
            "api_key" to apiKey
        )

        when (val submitLogsOutcome = dataSource.submitLog(request)) {
            is Outcome.Success -> return Pair(items, false)
            else -> {
                val code = (submitLogsOutcome as? Outcome.Failure)?.code
                // 413 is split like 400 and 422. A non-Failure outcome has a null code and counts
                // as retryable.
                val nonRetryable = code == 413 || (code != null && code in nonRetryableStatusCodes)

                if (!nonRetryable) {
                    // Network or server error: keep the logs for a later tick
                    Timber.w("Log sync failed, will retry: $submitLogsOutcome")
                    return Pair(emptyList(), true)
                }

                // A single rejected log is returned as shipped so the checkpoint can move past it
                // instead of resending it every tick.
                if (items.size == 1) {
                    val poisonLog = items[0]
                    Timber.w("Log sync: skipping unsyncable log id=${poisonLog.id} (HTTP $code)")
                    errorRepository.addLog(
                        message = "Skipped unsyncable log (HTTP $code)",
                        requestType = RequestType.APP,
                        level = LogLevel.CRITICAL
                    )
                    return Pair(listOf(poisonLog), false)
                }

                // Split and ship each half; stop if the first half halted.
                val mid = items.size / 2
                val (firstAccepted, firstQuotaExhausted) =
                    shipBatch(items.subList(0, mid), apiKey, budget)
                // The second half is not sent once the first half has halted.
                if (firstQuotaExhausted) {
                    return Pair(firstAccepted, true)
                }
                val (secondAccepted, secondQuotaExhausted) =
                    shipBatch(items.subList(mid, items.size), apiKey, budget)
                return Pair(firstAccepted + secondAccepted, secondQuotaExhausted)
            }
        }
    }

    private fun filterOutSubmittedLogs(
        logs: List<LogItem>,
        dateTimeValue: DateTime,
        minId: Long
    ): List<LogItem> {
        // Drops logs whose block falls on today's local date and whose id is at least minId. Logs
        // from other dates pass whatever their id.
        return logs.filter { !(it.block.toLocalDate() == dateTimeValue.toLocalDate() && it.id >= minId) }
    }

    /**
     * Caps the number of HTTP POSTs in a single sync tick.
     */
    private class SubmissionBudget(private var remaining: Int = MAX_SUBMISSIONS_PER_TICK) {
        /**
         * One budget instance is passed down the recursion, so all splits within a tick share the
         * same count.
         */
        fun tryConsume(): Boolean {
            if (remaining <= 0) return false
            remaining--
            return true
        }
    }
}
