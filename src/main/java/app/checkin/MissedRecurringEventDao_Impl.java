/*
 * Stores and updates rows of missed_recurring_events, keyed by a series master id, through Room on
 * coroutines. A single read builds a MissedRecurringEvent from the first matching row, and three
 * writes (upsert, count increment and delete) all go through the private write helper. Every call
 * hands its work to CoroutinesRoom.execute together with the caller's continuation, on the shared
 * RoomDatabase. The read runs without a transaction, while each write compiles its SQL, binds its
 * arguments in order and runs inside a transaction. The date crosses the database as a string
 * through FishbowlTypeConverter.
 */
package app.checkin;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galrelin.fishbowl.db.FishbowlTypeConverter;
import com.galrelin.fishbowl.db.MissedRecurringEventDao;
import com.galrelin.fishbowl.models.MissedRecurringEvent;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MissedRecurringEventDao_Impl implements MissedRecurringEventDao {
  private final RoomDatabase __db;

  public MissedRecurringEventDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getBySeriesId(final String seriesMasterId,
      final Continuation<? super MissedRecurringEvent> $completion) {
    // The query has one bind slot; the statement is released in the finally block, after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM missed_recurring_events WHERE master_event_id = ?", 1);
    _statement.bindString(1, seriesMasterId);
    // false runs the read outside a transaction, and the cancellation signal lets a cancelled
    // coroutine abort the query.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // When no row has this master id, the result is null rather than an exception.
        if (!_cursor.moveToFirst()) {
          return null;
        }
        // Columns are looked up by name, so their order in the table does not matter; a missing
        // column throws.
        return new MissedRecurringEvent(_cursor.getString(_cursor.getColumnIndexOrThrow("master_event_id")),
            FishbowlTypeConverter.stringToDate(_cursor.getString(_cursor.getColumnIndexOrThrow("date"))),
            _cursor.getInt(_cursor.getColumnIndexOrThrow("count")));
      } finally {
        _cursor.close();
        _statement.release();
      }
    }, $completion);
  }

  @Override
  public Object insert(final MissedRecurringEvent missedRecurringEvent,
      final Continuation<? super Unit> $completion) {
    // OR REPLACE means inserting an id that already exists overwrites that row, resetting its date
    // and count to the given values.
    return write("INSERT OR REPLACE INTO `missed_recurring_events` (`master_event_id`,`date`,`count`) VALUES (?,?,?)",
        $completion, missedRecurringEvent.getMasterEventId(),
        FishbowlTypeConverter.dateToString(missedRecurringEvent.getDateFirstAdded()),
        missedRecurringEvent.getCount());
  }

  @Override
  public Object incrementCount(final String seriesMasterId, final Continuation<? super Unit> $completion) {
    // When no row has this id, the update changes nothing and no row is created.
    return write("UPDATE missed_recurring_events SET count = count + 1 WHERE master_event_id = ?",
        $completion, seriesMasterId);
  }

  @Override
  public Object recordCheckIn(final String seriesMasterId, final Continuation<? super Unit> $completion) {
    // A check-in removes the series' missed record outright rather than lowering its count.
    return write("DELETE FROM missed_recurring_events WHERE master_event_id = ?", $completion, seriesMasterId);
  }

  /**
   * Arguments bind to 1-based positions in the order given; an Integer is bound as a long and
   * every other argument is cast to String, so only these two types fit.
   */
  private Object write(final String sql, final Continuation<? super Unit> $completion, final Object... args) {
    // true runs the block with Room's in-transaction flag set, as suits a write.
    return CoroutinesRoom.execute(__db, true, () -> {
      final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
      for (int i = 0; i < args.length; i++) {
        if (args[i] instanceof Integer) {
          _stmt.bindLong(i + 1, (Integer) args[i]);
        } else {
          _stmt.bindString(i + 1, (String) args[i]);
        }
      }
      // The transaction is marked successful only if executeUpdateDelete returns without throwing;
      // otherwise endTransaction ends it without that mark and the change is rolled back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }
}
