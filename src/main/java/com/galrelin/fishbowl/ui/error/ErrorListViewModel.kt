/*
 * Turns the repository's log list into display rows for an error screen, filtered by an optional
 * log level and with at most one row marked expanded by its id. The logs, the chosen level and the
 * selected id all feed one MediatorLiveData, which rebuilds the whole row list whenever any of
 * them changes. The row count, the has-logs flag and the empty state are derived from the logs and
 * the rows. One-shot navigation and refresh signals are wrapped in Event.
 */
package com.galrelin.fishbowl.ui.error

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.galrelin.fishbowl.models.LogItem
import com.galrelin.fishbowl.repositories.ErrorRepositoryInterface
import com.galrelin.fishbowl.utils.Screen
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.data.Event
import com.galrelin.fishbowl.utils.models.Destination
import kotlinx.coroutines.launch

class ErrorListViewModel(
  private val errorRepository: ErrorRepositoryInterface,
) : ViewModel() {
  private val logItems: LiveData<List<LogItem>> = errorRepository.allLogs
  private val logLevelData = MutableLiveData<LogLevel?>(null)
  private val selectedId = MutableLiveData<Long?>(null)

  val rows: LiveData<List<ErrorListRow>>
  val rowCount: LiveData<Int>
  val hasLogs: LiveData<Boolean>
  val emptyState: LiveData<EmptyState>
  val logLevel: LiveData<LogLevel?>
    get() = logLevelData

  private val destinationData = MutableLiveData<Event<Destination>>()
  val destination: LiveData<Event<Destination>>
    get() = destinationData

  private val refreshEventData = MutableLiveData<Event<Unit>>()
  val refreshEvent: LiveData<Event<Unit>>
    get() = refreshEventData

  init {
    // Each callback ignores its argument and rebuilds from the current values of all three
    // sources, so the order in which they emit does not matter.
    rows = MediatorLiveData<List<ErrorListRow>>().apply {
      addSource(logItems) { refreshRowsOnLogs(it) }
      addSource(logLevelData) { refreshRowsOnLevel(it) }
      addSource(selectedId) { refreshRowsOnId(it) }
    }
    rowCount = rows.map { rows -> rows.size }
    hasLogs = logItems.map { logs -> logs.isNotEmpty() }
    // Rows are observed as well as logs because the logs callback may run before rows has been
    // rebuilt; the rows callback then recomputes with the new list.
    emptyState = MediatorLiveData<EmptyState>().apply {
      addSource(logItems) { updateEmptyStateOnLogs(it) }
      addSource(rows) { updateEmptyStateOnRows(it) }
    }
  }

  private fun MediatorLiveData<List<ErrorListRow>>.refreshRowsOnLogs(
    @Suppress("UNUSED_PARAMETER") logs: List<LogItem>?,
  ) {
    value = buildRows()
  }

  private fun MediatorLiveData<List<ErrorListRow>>.refreshRowsOnLevel(
    @Suppress("UNUSED_PARAMETER") level: LogLevel?,
  ) {
    value = buildRows()
  }

  private fun MediatorLiveData<List<ErrorListRow>>.refreshRowsOnId(
    @Suppress("UNUSED_PARAMETER") id: Long?,
  ) {
    value = buildRows()
  }

  private fun MediatorLiveData<EmptyState>.updateEmptyStateOnLogs(
    @Suppress("UNUSED_PARAMETER") logs: List<LogItem>?,
  ) {
    value = computeEmptyState()
  }

  private fun MediatorLiveData<EmptyState>.updateEmptyStateOnRows(
    @Suppress("UNUSED_PARAMETER") rows: List<ErrorListRow>?,
  ) {
    value = computeEmptyState()
  }

  private fun computeEmptyState(): EmptyState {
    // Logs that have not loaded yet (null) are treated the same as an empty list.
    val logs = logItems.value ?: return EmptyState.NO_LOGS
    if (logs.isEmpty()) return EmptyState.NO_LOGS
    val rows = rows.value
    // For example, with three logs and a level that none of them has, rows is empty and the result
    // is NO_MATCH.
    return if (rows.isNullOrEmpty()) EmptyState.NO_MATCH else EmptyState.NONE
  }

  private fun buildRows(): List<ErrorListRow> {
    val level = logLevelData.value
    val currentId = selectedId.value
    // A null level keeps every item; choosing ERROR keeps only ERROR items. Only the row whose id
    // equals the selected id is expanded.
    return logItems.value.orEmpty()
      .filter { level == null || it.logLevel == level }
      .map { log ->
        ErrorListRow(
          item = log,
          isExpanded = currentId != null && log.id == currentId,
        )
      }
  }

  fun toggleSelection(id: Long) {
    val current = selectedId.value
    // Selecting the already-selected id collapses it, and selecting another id moves the
    // expansion, so at most one row is open.
    selectedId.value = if (current == id) null else id
  }

  fun clearErrors() = viewModelScope.launch {
    errorRepository.clearErrors()
  }

  fun refresh() {
    // A new Event is created on each call, so observers are notified even though the payload is
    // always Unit.
    refreshEventData.value = Event(Unit)
  }

  fun showContactSupport() {
    destinationData.value = Event(
      Destination(
        Screen.Toast,
        "Contact us at support@helpdesk.example",
      ),
    )
  }

  fun setLogLevel(logLevel: LogLevel?) {
    // An equal value is skipped so the rows are not rebuilt and observers are not notified again.
    if (logLevelData.value == logLevel) return
    logLevelData.value = logLevel
  }

  enum class EmptyState {
    NONE,
    NO_LOGS,
    NO_MATCH,
  }
}
