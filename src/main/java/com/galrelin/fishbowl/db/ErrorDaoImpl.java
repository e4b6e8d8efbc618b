/*
 * Stores and reads log entries in the SQLite table error_items through Room, fulfilling the
 * ErrorDao contract. Writes are suspending calls, each wrapped in its own transaction. They cover
 * the insert, the counter bump and the three deletes, and use statement objects built once in the
 * constructor and borrowed per call with acquire and release. Reads bind their arguments on the
 * calling thread into a pooled query, then turn each cursor row into a LogItem, using
 * FishbowlTypeConverter for levels and dates and the private RequestType string mapping. Two reads
 * return LiveData that Room recomputes whenever error_items changes. The RequestType names written
 * on insert must match the names parsed on read and the 'EVENT_FETCH' literal used by the fetch
 * queries.
 */
package com.galrelin.fishbowl.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import com.galrelin.fishbowl.models.LogItem;
import com.galrelin.fishbowl.utils.constants.LogLevel;
import com.galrelin.fishbowl.utils.models.RequestType;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every write below pairs acquire on a shared statement with release in a finally block, so the
 * cached statement is handed back even when the SQL throws.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ErrorDaoImpl implements ErrorDao {
  // Every statement, query and transaction here runs against this database, and it also supplies
  // the invalidation tracker behind the two LiveData reads.
  private final RoomDatabase __db;

  // Binds all eleven LogItem properties into one INSERT; only insert() uses it, and that method
  // owns the surrounding transaction.
  private final EntityInsertionAdapter<LogItem> __insertionAdapterOfLogItem;

  // Adds one to count and sets last_occurred for a single id; updateLastOccurred binds it per
  // call.
  private final SharedSQLiteStatement __updateCountStatement;

  // Age-based purge with no arguments; SQLite computes the cutoff when the statement runs, not the
  // app.
  private final SharedSQLiteStatement __deleteOldStatement;

  // Keeps only the newest rows by id; its single argument is how many rows to keep.
  private final SharedSQLiteStatement __trimErrorsStatement;

  // Empties the table and is used by clearAll.
  private final SharedSQLiteStatement __deleteAllStatement;

  // Only the SQL text and binding logic are set up here; nothing touches the database until one of
  // the methods below runs.
  public ErrorDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogItem = new EntityInsertionAdapter<LogItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The placeholder order fixes the bind indexes below, with 1 for id and 11 for
        // requestType. nullif(?, 0) stores an id of 0 as NULL rather than a literal 0, while any
        // other id is written as given. OR ABORT means a constraint clash throws, and the
        // transaction opened in insert() then ends without being marked successful, so it is
        // rolled back.
        return "INSERT OR ABORT INTO `error_items` (`id`,`message`,`event_id`,`series_event_id`,`log_level`,`occurred_on`,`count`,`first_occurred`,`last_occurred`,`error_block`,`requestType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LogItem entity) {
        // id is a primitive long and is bound on every insert; 0 is the one value the nullif in
        // the SQL turns into NULL.
        statement.bindLong(1, entity.getId());
        // message, eventId and seriesEventId are nullable text, so a null value binds SQL NULL
        // instead of a string.
        if (entity.getMessage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMessage());
        }
        if (entity.getEventId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEventId());
        }
        if (entity.getSeriesEventId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSeriesEventId());
        }
        // The level is bound as an integer through the converter object. getDebugLogsAfter and
        // getLogsAfter filter on this stored integer directly, with log_level=3 and log_level<3.
        statement.bindLong(5, FishbowlTypeConverter.INSTANCE.logLevelToInt(entity.getLogLevel()));
        // occurred_on is stored as date text. The purge query applies SQLite's date() to it, so
        // the stored form must be one date() can parse, or the row never matches the cutoff.
        final String _tmp = FishbowlTypeConverter.dateToString(entity.getOccurredOn());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        // count is written as given here; updateLastOccurred then raises it by one per call.
        statement.bindLong(7, entity.getCount());
        // first_occurred, last_occurred and error_block all go through the DateTime converter.
        // Every reader below throws IllegalStateException when any of these three converts back to
        // null, so a NULL written here makes later reads of the row fail.
        final String _tmp_1 = FishbowlTypeConverter.dateTimeToString(entity.getFirstOccurred());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
        final String _tmp_2 = FishbowlTypeConverter.dateTimeToString(entity.getLastOccurred());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_2);
        }
        final String _tmp_3 = FishbowlTypeConverter.dateTimeToString(entity.getBlock());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_3);
        }
        // requestType is stored as the enum constant's name. The fetch queries compare it with the
        // literal 'EVENT_FETCH', so the names produced by __RequestType_enumToString must stay
        // stable.
        if (entity.getRequestType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, __RequestType_enumToString(entity.getRequestType()));
        }
      }
    };
    // There are two placeholders: 1 is the new last_occurred text and 2 is the row id.
    this.__updateCountStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The increment happens inside SQL in one statement, so the count is never read into Java
        // first. An id with no matching row updates nothing and raises no error.
        final String _query = "UPDATE error_items SET count = count + 1, last_occurred = ? WHERE id = ?";
        return _query;
      }
    };
    this.__deleteOldStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // date('now','-30 day') is computed by SQLite in UTC. The strict < keeps a row dated
        // exactly 30 days back and deletes one dated 31 days back. A row whose occurred_on is NULL
        // or unparseable gives a NULL comparison and is not deleted.
        final String _query = "DELETE FROM error_items WHERE date(occurred_on) < date('now','-30 day')";
        return _query;
      }
    };
    this.__trimErrorsStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The subquery lists the ids to keep, which are the LIMIT highest ids. For example, 150
        // rows with ids 1 to 150 and LIMIT 100 keep ids 51 to 150 and delete 1 to 50. LIMIT 0
        // keeps nothing, so every row goes; in SQLite a negative LIMIT means no limit, so nothing
        // is deleted.
        final String _query = "DELETE FROM error_items WHERE id NOT IN (SELECT id FROM error_items ORDER BY id DESC LIMIT ?)";
        return _query;
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so each call removes every row in the table.
        final String _query = "DELETE FROM error_items";
        return _query;
      }
    };
  }

  // Maps each RequestType to its constant name, which is the text stored in the requestType
  // column, and must stay the exact inverse of __RequestType_stringToEnum. A null input gives
  // null, although bind() checks for null before calling this. The default branch throws
  // IllegalArgumentException if a constant is added to RequestType without a matching case here.
  @NonNull
  private String __RequestType_enumToString(@Nullable final RequestType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case VERIFY:
          return "VERIFY";
        case EVENT_FETCH:
          return "EVENT_FETCH";
        case EVENT_CANCEL:
          return "EVENT_CANCEL";
        case EVENT_END:
          return "EVENT_END";
        case EVENT_CREATE:
          return "EVENT_CREATE";
        case EVENT_EXTEND:
          return "EVENT_EXTEND";
        case CHECK_IN:
          return "CHECK_IN";
        case CHECK_IN_MISSED:
          return "CHECK_IN_MISSED";
        case PIN_CODE:
          return "PIN_CODE";
        case SLEEP:
          return "SLEEP";
        case APP:
          return "APP";
        case SETTINGS:
          return "SETTINGS";
        case NETWORK:
          return "NETWORK";
        case AUTH:
          return "AUTH";
        case UNKNOWN:
          return "UNKNOWN";
        default:
          throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Inverse of __RequestType_enumToString, applied to every row read. Null text gives null. Any
  // other string missing from the list throws IllegalArgumentException, which fails the whole
  // query that read the row, so renaming a constant leaves rows stored under the old name
  // unreadable.
  @NonNull
  private RequestType __RequestType_stringToEnum(@Nullable final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "VERIFY":
          return RequestType.VERIFY;
        case "EVENT_FETCH":
          return RequestType.EVENT_FETCH;
        case "EVENT_CANCEL":
          return RequestType.EVENT_CANCEL;
        case "EVENT_END":
          return RequestType.EVENT_END;
        case "EVENT_CREATE":
          return RequestType.EVENT_CREATE;
        case "EVENT_EXTEND":
          return RequestType.EVENT_EXTEND;
        case "CHECK_IN":
          return RequestType.CHECK_IN;
        case "CHECK_IN_MISSED":
          return RequestType.CHECK_IN_MISSED;
        case "PIN_CODE":
          return RequestType.PIN_CODE;
        case "SLEEP":
          return RequestType.SLEEP;
        case "APP":
          return RequestType.APP;
        case "SETTINGS":
          return RequestType.SETTINGS;
        case "NETWORK":
          return RequestType.NETWORK;
        case "AUTH":
          return RequestType.AUTH;
        case "UNKNOWN":
          return RequestType.UNKNOWN;
        default:
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // The list is empty because the converters are reached directly, through static methods and the
  // INSTANCE object, so no converter instance has to be supplied to the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // A suspending insert of one row; the Continuation lets the caller suspend until the transaction
  // below has finished.
  @Override
  public Object insert(final LogItem logItem, final kotlin.coroutines.Continuation<? super Unit> $completion) {
    // The true flag tells Room this callable performs a transactional write.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The steps run in the order begin, insert, mark successful, then end. If the insert
        // throws, setTransactionSuccessful is skipped and endTransaction in the finally block
        // rolls the row back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLogItem.insert(logItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Keeps the maxErrors rows with the highest ids and deletes the rest; the SQL comment above
  // covers the 0 and negative cases.
  @Override
  public Object trimErrors(final int maxErrors, final kotlin.coroutines.Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is borrowed and bound before the transaction opens. The finally
        // block returns it even when the delete throws.
        final SupportSQLiteStatement _stmt = __trimErrorsStatement.acquire();
        // The int widens to the long bound as the LIMIT argument, so a maxErrors of 100 binds
        // LIMIT 100.
        _stmt.bindLong(1, maxErrors);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // On every path the transaction is closed first and the statement is released second.
          __db.endTransaction();
          __trimErrorsStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every row in one transaction. Observers of getAllLiveData then receive an empty list,
  // and observers of getLatestFetchLiveData receive null.
  @Override
  public Object clearAll(final kotlin.coroutines.Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // This query has no arguments, so the borrowed statement goes straight to execution.
        final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Same closing order as the other writes: transaction first, then statement release.
          __db.endTransaction();
          __deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Records one more occurrence of an existing row: count goes up by one and last_occurred becomes
  // date. For example, a row with count 3 ends at count 4. If the converter yields null,
  // last_occurred is set to NULL, and later reads of that row throw IllegalStateException.
  @Override
  public Object updateLastOccurred(final long id, final org.joda.time.DateTime date,
      final kotlin.coroutines.Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __updateCountStatement.acquire();
        // The date is converted before the transaction starts, so a converter failure throws
        // without opening a transaction; the statement borrowed just above is not returned in that
        // case.
        final String _tmp = FishbowlTypeConverter.dateTimeToString(date);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        // The id fills the WHERE placeholder. An unknown id changes no row and is not reported to
        // the caller.
        _stmt.bindLong(2, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __updateCountStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes rows older than the 30-day window in one transaction. The cutoff comes from SQLite's
  // clock, as described at the SQL above.
  @Override
  public Object deleteOlderThan30Days(final kotlin.coroutines.Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement has nothing to bind and is executed as is inside the transaction.
        final SupportSQLiteStatement _stmt = __deleteOldStatement.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __deleteOldStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // ErrorDao.DefaultImpls holds the interface's default body, and it is called with this instance.
  // Any DAO calls that body makes therefore come back into the methods here and join the
  // transaction that withTransaction opened.
  @Override
  public Object insertOrUpdate(final LogItem logItem, final kotlin.coroutines.Continuation<? super Unit> $completion) {
    // Runs the interface's default implementation inside a single transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ErrorDao.DefaultImpls.insertOrUpdate(ErrorDaoImpl.this, logItem, __cont), $completion);
  }

  // Returns the whole table as LiveData, with the most recent last_occurred first. Room reruns the
  // callable whenever error_items is written, so the list refreshes after inserts, count updates,
  // trims and deletes.
  @Override
  public LiveData<List<LogItem>> getAllLiveData() {
    // Sorting uses datetime(last_occurred), so the order depends on the stored text being
    // parseable by SQLite. Values it cannot parse become NULL and sort after all others in this
    // DESC order.
    final String _sql = "SELECT * FROM error_items ORDER BY datetime(last_occurred) DESC";
    // Acquired once for the LiveData and reused on every rerun; there are no arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only error_items is watched, so writes to other tables do not trigger a rerun. The false
    // flag means the rerun is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"error_items"}, false, new Callable<List<LogItem>>() {
      @Override
      @Nullable
      public List<LogItem> call() throws Exception {
        // The cursor is closed in the finally block after each run. The query object stays open
        // because later reruns reuse it.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, so the mapping does not depend on
          // the column order of SELECT *. A missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfEventId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfSeriesEventId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "series_event_id");
          final int _cursorIndexOfLogLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "log_level");
          final int _cursorIndexOfOccurredOn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "occurred_on");
          final int _cursorIndexOfCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfFirstOccurred = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "first_occurred");
          final int _cursorIndexOfLastOccurred = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_occurred");
          final int _cursorIndexOfErrorBlock = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "error_block");
          final int _cursorIndexOfRequestType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "requestType");
          // Capacity is the cursor's row count, so the list does not grow while filling. An empty
          // table yields an empty list, not null.
          final List<LogItem> _result = new ArrayList<LogItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LogItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            final String _tmpSeriesEventId;
            if (_cursor.isNull(_cursorIndexOfSeriesEventId)) {
              _tmpSeriesEventId = null;
            } else {
              _tmpSeriesEventId = _cursor.getString(_cursorIndexOfSeriesEventId);
            }
            final LogLevel _tmpLogLevel;
            final int _tmp;
            // log_level is read with no null check and converted by
            // FishbowlTypeConverter.intToLogLevel.
            _tmp = _cursor.getInt(_cursorIndexOfLogLevel);
            _tmpLogLevel = FishbowlTypeConverter.intToLogLevel(_tmp);
            final org.joda.time.LocalDate _tmpOccurredOn;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOccurredOn)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOccurredOn);
            }
            // occurred_on may be NULL; the null text is passed to the converter unchanged, and
            // LogItem receives whatever the converter returns.
            _tmpOccurredOn = FishbowlTypeConverter.stringToDate(_tmp_1);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final org.joda.time.DateTime _tmpFirstOccurred;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFirstOccurred)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFirstOccurred);
            }
            // Unlike occurred_on, a null DateTime for first_occurred, last_occurred or error_block
            // throws IllegalStateException, which ends the run and discards the whole list.
            final org.joda.time.DateTime _tmp_3 = FishbowlTypeConverter.stringToDateTime(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpFirstOccurred = _tmp_3;
            }
            final org.joda.time.DateTime _tmpLastOccurred;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastOccurred)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLastOccurred);
            }
            final org.joda.time.DateTime _tmp_5 = FishbowlTypeConverter.stringToDateTime(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpLastOccurred = _tmp_5;
            }
            final org.joda.time.DateTime _tmpErrorBlock;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfErrorBlock)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfErrorBlock);
            }
            final org.joda.time.DateTime _tmp_7 = FishbowlTypeConverter.stringToDateTime(_tmp_6);
            if (_tmp_7 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpErrorBlock = _tmp_7;
            }
            final RequestType _tmpRequestType;
            // requestType is read without an isNull check. __RequestType_stringToEnum maps null to
            // null and throws on an unknown name.
            _tmpRequestType = __RequestType_stringToEnum(_cursor.getString(_cursorIndexOfRequestType));
            // The constructor argument order matches the insert's column list, with id first and
            // requestType last.
            _item = new LogItem(_tmpId,_tmpMessage,_tmpEventId,_tmpSeriesEventId,_tmpLogLevel,_tmpOccurredOn,_tmpCount,_tmpFirstOccurred,_tmpLastOccurred,_tmpErrorBlock,_tmpRequestType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query stays bound for the LiveData's lifetime and is released only here.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Pages through rows whose log_level is exactly 3, in ascending id order. Pass the largest id
  // from the previous page as lastId to get the next page. For example, lastId 40 and limit 10
  // return up to 10 such rows with ids above 40; an empty list means there are no more.
  @Override
  public Object getDebugLogsAfter(final long lastId, final long limit,
      final kotlin.coroutines.Continuation<? super List<LogItem>> $completion) {
    // Keyset paging: the id > ? filter and ORDER BY id ASC make each page start right after the
    // previous one, without an OFFSET.
    final String _sql = "SELECT * FROM error_items where id > ? AND log_level=3 ORDER BY id ASC LIMIT ?";
    // Both arguments are bound now, on the calling thread, before the suspending work starts.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, lastId);
    _statement.bindLong(2, limit);
    // The signal is passed to CoroutinesRoom.execute so that cancelling the coroutine can cancel
    // the query.
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    // The false flag makes this a plain read, not wrapped in a transaction.
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LogItem>>() {
      @Override
      @NonNull
      public List<LogItem> call() throws Exception {
        // The cursor covers at most limit rows, because the LIMIT is applied in SQL.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfEventId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfSeriesEventId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "series_event_id");
          final int _cursorIndexOfLogLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "log_level");
          final int _cursorIndexOfOccurredOn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "occurred_on");
          final int _cursorIndexOfCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfFirstOccurred = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "first_occurred");
          final int _cursorIndexOfLastOccurred = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_occurred");
          final int _cursorIndexOfErrorBlock = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "error_block");
          final int _cursorIndexOfRequestType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "requestType");
          // Same row-to-LogItem mapping as getAllLiveData, with the same rules for nullable and
          // required columns.
          final List<LogItem> _result = new ArrayList<LogItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LogItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            final String _tmpSeriesEventId;
            if (_cursor.isNull(_cursorIndexOfSeriesEventId)) {
              _tmpSeriesEventId = null;
            } else {
              _tmpSeriesEventId = _cursor.getString(_cursorIndexOfSeriesEventId);
            }
            final LogLevel _tmpLogLevel;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLogLevel);
            _tmpLogLevel = FishbowlTypeConverter.intToLogLevel(_tmp);
            final org.joda.time.LocalDate _tmpOccurredOn;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOccurredOn)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOccurredOn);
            }
            _tmpOccurredOn = FishbowlTypeConverter.stringToDate(_tmp_1);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final org.joda.time.DateTime _tmpFirstOccurred;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFirstOccurred)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFirstOccurred);
            }
            // Throwing here also discards the rows already read on this page, so the caller gets
            // an exception rather than a partial list.
            final org.joda.time.DateTime _tmp_3 = FishbowlTypeConverter.stringToDateTime(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpFirstOccurred = _tmp_3;
            }
            final org.joda.time.DateTime _tmpLastOccurred;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastOccurred)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLastOccurred);
            }
            final org.joda.time.DateTime _tmp_5 = FishbowlTypeConverter.stringToDateTime(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpLastOccurred = _tmp_5;
            }
            final org.joda.time.DateTime _tmpErrorBlock;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfErrorBlock)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfErrorBlock);
            }
            final org.joda.time.DateTime _tmp_7 = FishbowlTypeConverter.stringToDateTime(_tmp_6);
            if (_tmp_7 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpErrorBlock = _tmp_7;
            }
            final RequestType _tmpRequestType;
            // An unknown requestType name stops the page the same way a missing DateTime does.
            _tmpRequestType = __RequestType_stringToEnum(_cursor.getString(_cursorIndexOfRequestType));
            _item = new LogItem(_tmpId,_tmpMessage,_tmpEventId,_tmpSeriesEventId,_tmpLogLevel,_tmpOccurredOn,_tmpCount,_tmpFirstOccurred,_tmpLastOccurred,_tmpErrorBlock,_tmpRequestType);
            _result.add(_item);
          }
          // Rows arrive in id order, so the last element holds the lastId to pass on the next
          // call.
          return _result;
        } finally {
          // The cursor is closed before the query is released, on every path.
          _cursor.close();
          // This query is used once, so it is released here, unlike the query objects kept by the
          // LiveData reads.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same paging as getDebugLogsAfter, but for rows with log_level below 3. Together the two
  // methods cover every row whose level is 3 or less; rows with a higher level appear in neither.
  @Override
  public Object getLogsAfter(final long lastId, final long limit,
      final kotlin.coroutines.Continuation<? super List<LogItem>> $completion) {
    // limit is bound as a long; a negative value means no limit in SQLite, so every remaining
    // matching row is returned.
    final String _sql = "SELECT * FROM error_items where id > ? AND log_level<3 ORDER BY id ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, lastId);
    _statement.bindLong(2, limit);
    // Cancelling the calling coroutine can cancel this query through the signal, as in
    // getDebugLogsAfter.
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LogItem>>() {
      @Override
      @NonNull
      public List<LogItem> call() throws Exception {
        // The query was fully bound before execute, so the callable only reads.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfEventId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfSeriesEventId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "series_event_id");
          final int _cursorIndexOfLogLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "log_level");
          final int _cursorIndexOfOccurredOn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "occurred_on");
          final int _cursorIndexOfCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfFirstOccurred = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "first_occurred");
          final int _cursorIndexOfLastOccurred = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_occurred");
          final int _cursorIndexOfErrorBlock = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "error_block");
          final int _cursorIndexOfRequestType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "requestType");
          // Rows come back strictly above lastId, so the row at lastId itself is never repeated.
          final List<LogItem> _result = new ArrayList<LogItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LogItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            final String _tmpSeriesEventId;
            if (_cursor.isNull(_cursorIndexOfSeriesEventId)) {
              _tmpSeriesEventId = null;
            } else {
              _tmpSeriesEventId = _cursor.getString(_cursorIndexOfSeriesEventId);
            }
            final LogLevel _tmpLogLevel;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLogLevel);
            // The stored integer has already passed the log_level<3 filter, so only levels below 3
            // reach this converter here.
            _tmpLogLevel = FishbowlTypeConverter.intToLogLevel(_tmp);
            final org.joda.time.LocalDate _tmpOccurredOn;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOccurredOn)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOccurredOn);
            }
            _tmpOccurredOn = FishbowlTypeConverter.stringToDate(_tmp_1);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final org.joda.time.DateTime _tmpFirstOccurred;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFirstOccurred)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFirstOccurred);
            }
            final org.joda.time.DateTime _tmp_3 = FishbowlTypeConverter.stringToDateTime(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpFirstOccurred = _tmp_3;
            }
            final org.joda.time.DateTime _tmpLastOccurred;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastOccurred)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLastOccurred);
            }
            final org.joda.time.DateTime _tmp_5 = FishbowlTypeConverter.stringToDateTime(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpLastOccurred = _tmp_5;
            }
            final org.joda.time.DateTime _tmpErrorBlock;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfErrorBlock)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfErrorBlock);
            }
            final org.joda.time.DateTime _tmp_7 = FishbowlTypeConverter.stringToDateTime(_tmp_6);
            if (_tmp_7 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpErrorBlock = _tmp_7;
            }
            final RequestType _tmpRequestType;
            // A NULL requestType yields a null RequestType on the LogItem rather than an
            // exception.
            _tmpRequestType = __RequestType_stringToEnum(_cursor.getString(_cursorIndexOfRequestType));
            _item = new LogItem(_tmpId,_tmpMessage,_tmpEventId,_tmpSeriesEventId,_tmpLogLevel,_tmpOccurredOn,_tmpCount,_tmpFirstOccurred,_tmpLastOccurred,_tmpErrorBlock,_tmpRequestType);
            _result.add(_item);
          }
          // An empty list means no row at these levels has an id above lastId.
          return _result;
        } finally {
          _cursor.close();
          // Released after the cursor closes; the next call acquires a fresh query.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the highest id, or null when the table is empty.
  @Override
  public Object getLatestId(final kotlin.coroutines.Continuation<? super Long> $completion) {
    // Only the id column is selected, so the value is read by position 0 instead of by column
    // name.
    final String _sql = "SELECT id FROM error_items ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // moveToFirst is false on an empty table, and isNull guards a NULL id, so both cases
          // give null rather than 0.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads the single row with the highest id, or null if the table is empty.
  @Override
  public Object getLatestItem(final kotlin.coroutines.Continuation<? super LogItem> $completion) {
    // Ordering by id, not by last_occurred, returns the most recently inserted row even if an
    // older row was updated later.
    final String _sql = "SELECT * FROM error_items ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LogItem>() {
      @Override
      @Nullable
      public LogItem call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfEventId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfSeriesEventId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "series_event_id");
          final int _cursorIndexOfLogLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "log_level");
          final int _cursorIndexOfOccurredOn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "occurred_on");
          final int _cursorIndexOfCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfFirstOccurred = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "first_occurred");
          final int _cursorIndexOfLastOccurred = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_occurred");
          final int _cursorIndexOfErrorBlock = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "error_block");
          final int _cursorIndexOfRequestType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "requestType");
          final LogItem _result;
          // Only the first row is mapped, and LIMIT 1 ensures there is at most one.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            final String _tmpSeriesEventId;
            if (_cursor.isNull(_cursorIndexOfSeriesEventId)) {
              _tmpSeriesEventId = null;
            } else {
              _tmpSeriesEventId = _cursor.getString(_cursorIndexOfSeriesEventId);
            }
            final LogLevel _tmpLogLevel;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLogLevel);
            _tmpLogLevel = FishbowlTypeConverter.intToLogLevel(_tmp);
            final org.joda.time.LocalDate _tmpOccurredOn;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOccurredOn)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOccurredOn);
            }
            _tmpOccurredOn = FishbowlTypeConverter.stringToDate(_tmp_1);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final org.joda.time.DateTime _tmpFirstOccurred;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFirstOccurred)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFirstOccurred);
            }
            final org.joda.time.DateTime _tmp_3 = FishbowlTypeConverter.stringToDateTime(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpFirstOccurred = _tmp_3;
            }
            final org.joda.time.DateTime _tmpLastOccurred;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastOccurred)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLastOccurred);
            }
            final org.joda.time.DateTime _tmp_5 = FishbowlTypeConverter.stringToDateTime(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpLastOccurred = _tmp_5;
            }
            final org.joda.time.DateTime _tmpErrorBlock;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfErrorBlock)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfErrorBlock);
            }
            // As in the list queries, error_block must convert to a non-null DateTime or the read
            // throws.
            final org.joda.time.DateTime _tmp_7 = FishbowlTypeConverter.stringToDateTime(_tmp_6);
            if (_tmp_7 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpErrorBlock = _tmp_7;
            }
            final RequestType _tmpRequestType;
            _tmpRequestType = __RequestType_stringToEnum(_cursor.getString(_cursorIndexOfRequestType));
            _result = new LogItem(_tmpId,_tmpMessage,_tmpEventId,_tmpSeriesEventId,_tmpLogLevel,_tmpOccurredOn,_tmpCount,_tmpFirstOccurred,_tmpLastOccurred,_tmpErrorBlock,_tmpRequestType);
          } else {
            // An empty table gives null here, not an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the latest EVENT_FETCH row by last_occurred, not by id. For example, if row 5 was
  // bumped through updateLastOccurred after row 9 was last seen, row 5 is returned.
  @Override
  public Object getLatestFetch(final kotlin.coroutines.Continuation<? super LogItem> $completion) {
    // The literal 'EVENT_FETCH' must equal the name __RequestType_enumToString writes for
    // RequestType.EVENT_FETCH, or nothing matches.
    final String _sql = "SELECT * FROM error_items where requestType = 'EVENT_FETCH' ORDER BY datetime(last_occurred) DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LogItem>() {
      @Override
      @Nullable
      public LogItem call() throws Exception {
        // No arguments are bound, so the same fixed query runs on each call.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfEventId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfSeriesEventId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "series_event_id");
          final int _cursorIndexOfLogLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "log_level");
          final int _cursorIndexOfOccurredOn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "occurred_on");
          final int _cursorIndexOfCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfFirstOccurred = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "first_occurred");
          final int _cursorIndexOfLastOccurred = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_occurred");
          final int _cursorIndexOfErrorBlock = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "error_block");
          final int _cursorIndexOfRequestType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "requestType");
          final LogItem _result;
          // No match gives null, while a match with a null required DateTime throws instead.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            final String _tmpSeriesEventId;
            if (_cursor.isNull(_cursorIndexOfSeriesEventId)) {
              _tmpSeriesEventId = null;
            } else {
              _tmpSeriesEventId = _cursor.getString(_cursorIndexOfSeriesEventId);
            }
            final LogLevel _tmpLogLevel;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLogLevel);
            _tmpLogLevel = FishbowlTypeConverter.intToLogLevel(_tmp);
            final org.joda.time.LocalDate _tmpOccurredOn;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOccurredOn)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOccurredOn);
            }
            _tmpOccurredOn = FishbowlTypeConverter.stringToDate(_tmp_1);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final org.joda.time.DateTime _tmpFirstOccurred;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFirstOccurred)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFirstOccurred);
            }
            final org.joda.time.DateTime _tmp_3 = FishbowlTypeConverter.stringToDateTime(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpFirstOccurred = _tmp_3;
            }
            final org.joda.time.DateTime _tmpLastOccurred;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastOccurred)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLastOccurred);
            }
            final org.joda.time.DateTime _tmp_5 = FishbowlTypeConverter.stringToDateTime(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpLastOccurred = _tmp_5;
            }
            final org.joda.time.DateTime _tmpErrorBlock;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfErrorBlock)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfErrorBlock);
            }
            final org.joda.time.DateTime _tmp_7 = FishbowlTypeConverter.stringToDateTime(_tmp_6);
            if (_tmp_7 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpErrorBlock = _tmp_7;
            }
            final RequestType _tmpRequestType;
            // The filter guarantees the stored name here is EVENT_FETCH, which converts without
            // error.
            _tmpRequestType = __RequestType_stringToEnum(_cursor.getString(_cursorIndexOfRequestType));
            _result = new LogItem(_tmpId,_tmpMessage,_tmpEventId,_tmpSeriesEventId,_tmpLogLevel,_tmpOccurredOn,_tmpCount,_tmpFirstOccurred,_tmpLastOccurred,_tmpErrorBlock,_tmpRequestType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released once the single read is done.
          _statement.release();
        }
      }
    }, $completion);
  }

  // LiveData form of getLatestFetch, with the same SQL and mapping, recomputed on every change to
  // error_items. It emits null while no EVENT_FETCH row exists.
  @Override
  public LiveData<LogItem> getLatestFetchLiveData() {
    final String _sql = "SELECT * FROM error_items where requestType = 'EVENT_FETCH' ORDER BY datetime(last_occurred) DESC LIMIT 1";
    // Held for the LiveData's lifetime, like the query in getAllLiveData, and reused on every
    // rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A write to any row of error_items triggers a rerun, even one that does not involve an
    // EVENT_FETCH row.
    return __db.getInvalidationTracker().createLiveData(new String[] {"error_items"}, false, new Callable<LogItem>() {
      @Override
      @Nullable
      public LogItem call() throws Exception {
        // Each rerun opens a new cursor on the reused query.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfEventId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfSeriesEventId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "series_event_id");
          final int _cursorIndexOfLogLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "log_level");
          final int _cursorIndexOfOccurredOn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "occurred_on");
          final int _cursorIndexOfCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfFirstOccurred = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "first_occurred");
          final int _cursorIndexOfLastOccurred = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_occurred");
          final int _cursorIndexOfErrorBlock = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "error_block");
          final int _cursorIndexOfRequestType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "requestType");
          final LogItem _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            final String _tmpSeriesEventId;
            if (_cursor.isNull(_cursorIndexOfSeriesEventId)) {
              _tmpSeriesEventId = null;
            } else {
              _tmpSeriesEventId = _cursor.getString(_cursorIndexOfSeriesEventId);
            }
            final LogLevel _tmpLogLevel;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLogLevel);
            _tmpLogLevel = FishbowlTypeConverter.intToLogLevel(_tmp);
            final org.joda.time.LocalDate _tmpOccurredOn;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOccurredOn)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOccurredOn);
            }
            _tmpOccurredOn = FishbowlTypeConverter.stringToDate(_tmp_1);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final org.joda.time.DateTime _tmpFirstOccurred;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFirstOccurred)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFirstOccurred);
            }
            final org.joda.time.DateTime _tmp_3 = FishbowlTypeConverter.stringToDateTime(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpFirstOccurred = _tmp_3;
            }
            final org.joda.time.DateTime _tmpLastOccurred;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastOccurred)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLastOccurred);
            }
            final org.joda.time.DateTime _tmp_5 = FishbowlTypeConverter.stringToDateTime(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpLastOccurred = _tmp_5;
            }
            final org.joda.time.DateTime _tmpErrorBlock;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfErrorBlock)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfErrorBlock);
            }
            final org.joda.time.DateTime _tmp_7 = FishbowlTypeConverter.stringToDateTime(_tmp_6);
            if (_tmp_7 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpErrorBlock = _tmp_7;
            }
            final RequestType _tmpRequestType;
            _tmpRequestType = __RequestType_stringToEnum(_cursor.getString(_cursorIndexOfRequestType));
            _result = new LogItem(_tmpId,_tmpMessage,_tmpEventId,_tmpSeriesEventId,_tmpLogLevel,_tmpOccurredOn,_tmpCount,_tmpFirstOccurred,_tmpLastOccurred,_tmpErrorBlock,_tmpRequestType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed; the query is kept for the next rerun.
          _cursor.close();
        }
      }

      // The query stays bound for the LiveData's lifetime and is released only here.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Finds the most recently seen row whose message starts with the given text, or null if none
  // does.
  @Override
  public Object getLatestByMessage(final String message, final kotlin.coroutines.Continuation<? super LogItem> $completion) {
    // ? || '%' turns the argument into a prefix pattern. For example, message "Timeout" becomes
    // 'Timeout%' and matches "Timeout after retry". SQLite LIKE ignores ASCII case by default, and
    // any % or _ inside message also act as wildcards. A NULL argument makes the whole pattern
    // NULL, which matches no row, so the result is null.
    final String _sql = "SELECT * FROM error_items WHERE message LIKE ? || '%' ORDER BY datetime(last_occurred) DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bound before the coroutine starts; a null message binds SQL NULL, which gives no match as
    // described at the SQL.
    if (message == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, message);
    }
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    // The read runs outside a transaction, with the same cancellation handling as the other
    // single-row queries.
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LogItem>() {
      @Override
      @Nullable
      public LogItem call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfEventId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfSeriesEventId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "series_event_id");
          final int _cursorIndexOfLogLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "log_level");
          final int _cursorIndexOfOccurredOn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "occurred_on");
          final int _cursorIndexOfCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfFirstOccurred = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "first_occurred");
          final int _cursorIndexOfLastOccurred = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_occurred");
          final int _cursorIndexOfErrorBlock = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "error_block");
          final int _cursorIndexOfRequestType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "requestType");
          final LogItem _result;
          // When several rows share the prefix, the datetime(last_occurred) ordering puts the
          // latest one first, and only that one is mapped.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            final String _tmpSeriesEventId;
            if (_cursor.isNull(_cursorIndexOfSeriesEventId)) {
              _tmpSeriesEventId = null;
            } else {
              _tmpSeriesEventId = _cursor.getString(_cursorIndexOfSeriesEventId);
            }
            final LogLevel _tmpLogLevel;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLogLevel);
            _tmpLogLevel = FishbowlTypeConverter.intToLogLevel(_tmp);
            final org.joda.time.LocalDate _tmpOccurredOn;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOccurredOn)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOccurredOn);
            }
            _tmpOccurredOn = FishbowlTypeConverter.stringToDate(_tmp_1);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final org.joda.time.DateTime _tmpFirstOccurred;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFirstOccurred)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFirstOccurred);
            }
            final org.joda.time.DateTime _tmp_3 = FishbowlTypeConverter.stringToDateTime(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpFirstOccurred = _tmp_3;
            }
            final org.joda.time.DateTime _tmpLastOccurred;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastOccurred)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLastOccurred);
            }
            final org.joda.time.DateTime _tmp_5 = FishbowlTypeConverter.stringToDateTime(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpLastOccurred = _tmp_5;
            }
            final org.joda.time.DateTime _tmpErrorBlock;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfErrorBlock)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfErrorBlock);
            }
            final org.joda.time.DateTime _tmp_7 = FishbowlTypeConverter.stringToDateTime(_tmp_6);
            if (_tmp_7 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpErrorBlock = _tmp_7;
            }
            final RequestType _tmpRequestType;
            _tmpRequestType = __RequestType_stringToEnum(_cursor.getString(_cursorIndexOfRequestType));
            // The returned message is the full stored text, not the prefix that was searched for.
            _result = new LogItem(_tmpId,_tmpMessage,_tmpEventId,_tmpSeriesEventId,_tmpLogLevel,_tmpOccurredOn,_tmpCount,_tmpFirstOccurred,_tmpLastOccurred,_tmpErrorBlock,_tmpRequestType);
          } else {
            _result = null;
          }
          // null when no message has that prefix.
          return _result;
        } finally {
          _cursor.close();
          // Released after the single read; the next call acquires its own query.
          _statement.release();
        }
      }
    }, $completion);
  }
}
