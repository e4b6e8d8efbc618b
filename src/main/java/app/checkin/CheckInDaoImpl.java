/*
 * Reads and writes the checked_in_events table and joins it with events to find the next event a
 * user has not yet checked in to. Both event lookups bind DateTime values as strings through
 * FishbowlTypeConverter. They then run the query through CoroutinesRoom and map at most one cursor
 * row into an EventsAndCheckIns. Check-ins are exposed as LiveData that re-queries whenever the
 * table changes. New check-ins are written by a shared insertion adapter inside a transaction.
 */
package app.checkin;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;

import com.galrelin.fishbowl.db.CheckInDao;
import com.galrelin.fishbowl.db.FishbowlTypeConverter;
import com.galrelin.fishbowl.models.Attendee;
import com.galrelin.fishbowl.models.CheckIn;
import com.galrelin.fishbowl.models.Event;
import com.galrelin.fishbowl.models.EventsAndCheckIns;

import androidx.sqlite.db.SupportSQLiteStatement;

import org.joda.time.DateTime;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implementation for a DAO to read check-in data and add new check-ins
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckInDaoImpl implements CheckInDao {
  // Database shared by every query, statement and transaction in this class; each Callable below
  // reads it when it runs.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insert, so the INSERT statement is prepared
  // against __db rather than per call.
  private final EntityInsertionAdapter<CheckIn> __insertionAdapterOfCheckIn;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByEvent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CheckInDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds parameter 1 to the event id and parameter 2 to the CheckIn's numeric id.
    this.__insertionAdapterOfCheckIn = new EntityInsertionAdapter<CheckIn>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a CheckIn whose id was never set is written
        // with no id instead of 0. INSERT OR REPLACE makes a row that collides with an existing
        // key overwrite it rather than fail.
        return "INSERT OR REPLACE INTO `checked_in_events` (`event_id`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckIn value) {
        // A null event id is bound as SQL NULL, because bindString cannot take null.
        if (value.getEventId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEventId());
        }
        stmt.bindLong(2, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM checked_in_events WHERE event_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM checked_in_events";
        return _query;
      }
    };
  }

  // No extra converter classes are reported, since FishbowlTypeConverter is called through static
  // methods directly in the query code.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }


  @Override
  public Object getCurrentEvent(final DateTime currentTime,
      final Continuation<? super EventsAndCheckIns> _continuation) {
    // The LEFT JOIN keeps every event, with checkedIn NULL when no check-in row matches. The
    // filter then keeps only events in progress at the given time that have no check-in, and
    // returns the earliest-starting one. Times are compared as the stored strings, in the form
    // dateTimeToString produces.
    final String _sql = "SELECT events.*, checked_in_events.id AS checkedIn FROM events LEFT JOIN checked_in_events ON events.id = checked_in_events.event_id  WHERE ? > start  AND ? < end  AND checkedIn IS NULL ORDER BY start LIMIT 1";
    // The two placeholders both take the same current time: one for the start bound and one for
    // the end bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    final String _tmp = FishbowlTypeConverter.dateTimeToString(currentTime);
    // The converted time is checked for null, because bindString cannot take null; a null result
    // is bound as SQL NULL instead.
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    final String _tmp_1 = FishbowlTypeConverter.dateTimeToString(currentTime);
    if (_tmp_1 == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, _tmp_1);
    }
    // The cancellation signal lets the query be abandoned if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means the query is not wrapped in a transaction. The Callable runs when
    // the coroutine is resumed, and its return value becomes the suspended result.
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EventsAndCheckIns>() {
      @Override
      public EventsAndCheckIns call() throws IOException {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order of columns that events.* produces does not
          // matter. A missing column throws here rather than being read at a wrong index.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStart = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfAttendees = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attendees");
          final int _cursorIndexOfOrganizer = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "organizer");
          final int _cursorIndexOfIsAllDay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isAllDay");
          final int _cursorIndexOfMasterEventId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "masterEventId");
          final int _cursorIndexOfCheckedIn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "checkedIn");
          final EventsAndCheckIns _result;
          // An empty result, meaning no open unchecked-in event, yields null rather than an
          // object.
          if(_cursor.moveToFirst()) {
            final long _tmpCheckedIn;
            // The WHERE clause keeps only rows whose check-in id is null, so this reads a null
            // column. It is still read as a primitive long.
            _tmpCheckedIn = _cursor.getLong(_cursorIndexOfCheckedIn);
            // When every event column is null, no Event is built and the result carries a null
            // event. Otherwise each column is read below.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfStart) && _cursor.isNull(_cursorIndexOfEnd) && _cursor.isNull(_cursorIndexOfAttendees) && _cursor.isNull(_cursorIndexOfOrganizer) && _cursor.isNull(_cursorIndexOfIsAllDay) && _cursor.isNull(_cursorIndexOfMasterEventId)) {
              _result = new EventsAndCheckIns(null, _tmpCheckedIn);
            } else {
              final Event _tmpEvent;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final DateTime _tmpStart;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfStart)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfStart);
              }
              // A null or unparsable start is not allowed to reach Event. A null from the
              // converter stops the read with IllegalStateException instead.
              final DateTime _tmp_3 = FishbowlTypeConverter.stringToDateTime(_tmp_2);
              if (_tmp_3 == null) {
                throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
              } else {
                _tmpStart = _tmp_3;
              }
              final DateTime _tmpEnd;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfEnd)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfEnd);
              }
              final DateTime _tmp_5 = FishbowlTypeConverter.stringToDateTime(_tmp_4);
              if (_tmp_5 == null) {
                throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
              } else {
                _tmpEnd = _tmp_5;
              }
              final List<Attendee> _tmpAttendees;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfAttendees)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfAttendees);
              }
              // Attendees are stored as one string and expanded into a list by the converter. A
              // null list is rejected in the same way as a null start or end.
              final List<Attendee> _tmp_7 = FishbowlTypeConverter.stringToAttendees(_tmp_6);
              if (_tmp_7 == null) {
                throw new IllegalStateException("Expected non-null java.util.List<com.galrelin.fishbowl.models.Attendee>, but it was null.");
              } else {
                _tmpAttendees = _tmp_7;
              }
              final String _tmpOrganizer;
              if (_cursor.isNull(_cursorIndexOfOrganizer)) {
                _tmpOrganizer = null;
              } else {
                _tmpOrganizer = _cursor.getString(_cursorIndexOfOrganizer);
              }
              final boolean _tmpIsAllDay;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsAllDay);
              // The flag is stored as an integer, and any non-zero value counts as true.
              _tmpIsAllDay = _tmp_8 != 0;
              final String _tmpMasterEventId;
              if (_cursor.isNull(_cursorIndexOfMasterEventId)) {
                _tmpMasterEventId = null;
              } else {
                _tmpMasterEventId = _cursor.getString(_cursorIndexOfMasterEventId);
              }
              _tmpEvent = new Event(_tmpId,_tmpTitle,_tmpStart,_tmpEnd,_tmpAttendees,_tmpOrganizer,_tmpIsAllDay,_tmpMasterEventId);
              _result = new EventsAndCheckIns(_tmpEvent,_tmpCheckedIn);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the pooled statement are released in finally, so they are returned even
          // when a converter check throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, _continuation);
  }

  // The parameters arrive end first, but the binds below put startRange into the lower BETWEEN
  // bound and endRange into the upper one.
  @Override
  public Object getEventBetween(final DateTime endRange, final DateTime startRange,
      final Continuation<? super EventsAndCheckIns> _continuation) {
    // Finds the earliest event with no check-in whose start falls within the range, both ends
    // included. Unlike getCurrentEvent, the end time is not tested.
    final String _sql = "SELECT events.*, checked_in_events.id AS checkedIn FROM events LEFT JOIN checked_in_events ON events.id = checked_in_events.event_id  WHERE start BETWEEN ? AND ?  AND checkedIn IS NULL ORDER BY start LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // For example, a range of 09:00 to 09:15 binds the 09:00 string to parameter 1 and the 09:15
    // string to parameter 2. An event starting at 09:15 therefore matches, because BETWEEN
    // includes both ends.
    final String _tmp = FishbowlTypeConverter.dateTimeToString(startRange);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    final String _tmp_1 = FishbowlTypeConverter.dateTimeToString(endRange);
    if (_tmp_1 == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, _tmp_1);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EventsAndCheckIns>() {
      @Override
      public EventsAndCheckIns call() throws IOException {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStart = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfAttendees = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attendees");
          final int _cursorIndexOfOrganizer = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "organizer");
          final int _cursorIndexOfIsAllDay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isAllDay");
          final int _cursorIndexOfMasterEventId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "masterEventId");
          final int _cursorIndexOfCheckedIn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "checkedIn");
          final EventsAndCheckIns _result;
          // Row mapping matches getCurrentEvent: null when no row is found, a null event when all
          // event columns are null, and IllegalStateException when start, end or attendees convert
          // to null.
          if(_cursor.moveToFirst()) {
            final long _tmpCheckedIn;
            _tmpCheckedIn = _cursor.getLong(_cursorIndexOfCheckedIn);
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfStart) && _cursor.isNull(_cursorIndexOfEnd) && _cursor.isNull(_cursorIndexOfAttendees) && _cursor.isNull(_cursorIndexOfOrganizer) && _cursor.isNull(_cursorIndexOfIsAllDay) && _cursor.isNull(_cursorIndexOfMasterEventId)) {
              _result = new EventsAndCheckIns(null, _tmpCheckedIn);
            } else {
              final Event _tmpEvent;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final DateTime _tmpStart;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfStart)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfStart);
              }
              final DateTime _tmp_3 = FishbowlTypeConverter.stringToDateTime(_tmp_2);
              if (_tmp_3 == null) {
                throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
              } else {
                _tmpStart = _tmp_3;
              }
              final DateTime _tmpEnd;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfEnd)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfEnd);
              }
              final DateTime _tmp_5 = FishbowlTypeConverter.stringToDateTime(_tmp_4);
              if (_tmp_5 == null) {
                throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
              } else {
                _tmpEnd = _tmp_5;
              }
              final List<Attendee> _tmpAttendees;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfAttendees)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfAttendees);
              }
              final List<Attendee> _tmp_7 = FishbowlTypeConverter.stringToAttendees(_tmp_6);
              if (_tmp_7 == null) {
                throw new IllegalStateException("Expected non-null java.util.List<com.galrelin.fishbowl.models.Attendee>, but it was null.");
              } else {
                _tmpAttendees = _tmp_7;
              }
              final String _tmpOrganizer;
              if (_cursor.isNull(_cursorIndexOfOrganizer)) {
                _tmpOrganizer = null;
              } else {
                _tmpOrganizer = _cursor.getString(_cursorIndexOfOrganizer);
              }
              final boolean _tmpIsAllDay;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsAllDay);
              _tmpIsAllDay = _tmp_8 != 0;
              final String _tmpMasterEventId;
              if (_cursor.isNull(_cursorIndexOfMasterEventId)) {
                _tmpMasterEventId = null;
              } else {
                _tmpMasterEventId = _cursor.getString(_cursorIndexOfMasterEventId);
              }
              _tmpEvent = new Event(_tmpId,_tmpTitle,_tmpStart,_tmpEnd,_tmpAttendees,_tmpOrganizer,_tmpIsAllDay,_tmpMasterEventId);
              _result = new EventsAndCheckIns(_tmpEvent,_tmpCheckedIn);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Releasing the statement after one read is enough here, because a suspend query runs
          // only once.
          _cursor.close();
          _statement.release();
        }
      }
    }, _continuation);
  }

  @Override
  public LiveData<List<CheckIn>> getAllCheckIns() {
    final String _sql = "SELECT * FROM checked_in_events";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData is tied to the checked_in_events table, so any write to that table, such as
    // insert, re-runs this Callable and emits a fresh list. The false argument runs the reads
    // outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"checked_in_events"}, false, new Callable<List<CheckIn>>() {
      @Override
      public List<CheckIn> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEventId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is pre-sized to the row count; an empty table yields an empty list, not null.
          final List<CheckIn> _result = new ArrayList<CheckIn>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CheckIn _item;
            final String _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            // CheckIn takes only the event id in its constructor, so the id is set afterwards from
            // the row.
            _item = new CheckIn(_tmpEventId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement must stay alive because the LiveData
          // can re-run the query on each invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is given back only when the Callable itself is finalized, after the
        // LiveData no longer needs to re-query.
        _statement.release();
      }
    });
  }

  @Override
  public Object insert(final CheckIn checkIn, final Continuation<? super Unit> _continuation) {
    // The true argument marks this as a write for CoroutinesRoom. The explicit transaction inside
    // makes the insert commit as a unit.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCheckIn.insert(checkIn);
          // Marking success before endTransaction is what commits the insert. If the adapter
          // throws, this is skipped and endTransaction rolls the insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, _continuation);
  }
}
