package app.checkin;

import Z0.h_2;
import Z0.m_2;
import Z0.n_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.r_2;

import b1.c_2;

import com.galrelin.fishbowl.db.CheckInDao;
import com.galrelin.fishbowl.db.FishbowlTypeConverter;
import com.galrelin.fishbowl.models.Attendee;
import com.galrelin.fishbowl.models.CheckIn;
import com.galrelin.fishbowl.models.Event;
import com.galrelin.fishbowl.models.EventsAndCheckIns;

import d1.k_2;

import d7.b_2;

import f5.Unit;

import j5.Continuation;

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
  private final r_2 __db;

  private final h_2<CheckIn> __insertionAdapterOfCheckIn;

  private final n_2 __preparedStmtOfDeleteByEvent;

  private final n_2 __preparedStmtOfDeleteAll;

  public CheckInDaoImpl(final r_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfCheckIn = new h_2<CheckIn>(__db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `checked_in_events` (`event_id`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void g(k_2 stmt, CheckIn value) {
        if (value.getEventId() == null) {
          stmt.U(1);
        } else {
          stmt.H(1, value.getEventId());
        }
        stmt.B0(2, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByEvent = new n_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM checked_in_events WHERE event_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new n_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM checked_in_events";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }


  @Override
  public Object getCurrentEvent(final b_2 currentTime,
      final Continuation<? super EventsAndCheckIns> _continuation) {
    final String _sql = "SELECT events.*, checked_in_events.id AS checkedIn FROM events LEFT JOIN checked_in_events ON events.id = checked_in_events.event_id  WHERE ? > start  AND ? < end  AND checkedIn IS NULL ORDER BY start LIMIT 1";
    final m_2 _statement = m_2.e(_sql, 2);
    final String _tmp = FishbowlTypeConverter.dateTimeToString(currentTime);
    if (_tmp == null) {
      _statement.U(1);
    } else {
      _statement.H(1, _tmp);
    }
    final String _tmp_1 = FishbowlTypeConverter.dateTimeToString(currentTime);
    if (_tmp_1 == null) {
      _statement.U(2);
    } else {
      _statement.H(2, _tmp_1);
    }
    final CancellationSignal _cancellationSignal = c_2.a();
    return Z0.f_2.b(__db, false, _cancellationSignal, new Callable<EventsAndCheckIns>() {
      @Override
      public EventsAndCheckIns call() throws IOException {
        final Cursor _cursor = c_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b1.b_2.e(_cursor, "id");
          final int _cursorIndexOfTitle = b1.b_2.e(_cursor, "title");
          final int _cursorIndexOfStart = b1.b_2.e(_cursor, "start");
          final int _cursorIndexOfEnd = b1.b_2.e(_cursor, "end");
          final int _cursorIndexOfAttendees = b1.b_2.e(_cursor, "attendees");
          final int _cursorIndexOfOrganizer = b1.b_2.e(_cursor, "organizer");
          final int _cursorIndexOfIsAllDay = b1.b_2.e(_cursor, "isAllDay");
          final int _cursorIndexOfMasterEventId = b1.b_2.e(_cursor, "masterEventId");
          final int _cursorIndexOfCheckedIn = b1.b_2.e(_cursor, "checkedIn");
          final EventsAndCheckIns _result;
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
              final b_2 _tmpStart;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfStart)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfStart);
              }
              final b_2 _tmp_3 = FishbowlTypeConverter.stringToDateTime(_tmp_2);
              if (_tmp_3 == null) {
                throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
              } else {
                _tmpStart = _tmp_3;
              }
              final b_2 _tmpEnd;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfEnd)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfEnd);
              }
              final b_2 _tmp_5 = FishbowlTypeConverter.stringToDateTime(_tmp_4);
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
          _cursor.close();
          _statement.l();
        }
      }
    }, _continuation);
  }

  @Override
  public Object getEventBetween(final b_2 endRange, final b_2 startRange,
      final Continuation<? super EventsAndCheckIns> _continuation) {
    final String _sql = "SELECT events.*, checked_in_events.id AS checkedIn FROM events LEFT JOIN checked_in_events ON events.id = checked_in_events.event_id  WHERE start BETWEEN ? AND ?  AND checkedIn IS NULL ORDER BY start LIMIT 1";
    final m_2 _statement = m_2.e(_sql, 2);
    final String _tmp = FishbowlTypeConverter.dateTimeToString(startRange);
    if (_tmp == null) {
      _statement.U(1);
    } else {
      _statement.H(1, _tmp);
    }
    final String _tmp_1 = FishbowlTypeConverter.dateTimeToString(endRange);
    if (_tmp_1 == null) {
      _statement.U(2);
    } else {
      _statement.H(2, _tmp_1);
    }
    final CancellationSignal _cancellationSignal = c_2.a();
    return Z0.f_2.b(__db, false, _cancellationSignal, new Callable<EventsAndCheckIns>() {
      @Override
      public EventsAndCheckIns call() throws IOException {
        final Cursor _cursor = c_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b1.b_2.e(_cursor, "id");
          final int _cursorIndexOfTitle = b1.b_2.e(_cursor, "title");
          final int _cursorIndexOfStart = b1.b_2.e(_cursor, "start");
          final int _cursorIndexOfEnd = b1.b_2.e(_cursor, "end");
          final int _cursorIndexOfAttendees = b1.b_2.e(_cursor, "attendees");
          final int _cursorIndexOfOrganizer = b1.b_2.e(_cursor, "organizer");
          final int _cursorIndexOfIsAllDay = b1.b_2.e(_cursor, "isAllDay");
          final int _cursorIndexOfMasterEventId = b1.b_2.e(_cursor, "masterEventId");
          final int _cursorIndexOfCheckedIn = b1.b_2.e(_cursor, "checkedIn");
          final EventsAndCheckIns _result;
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
              final b_2 _tmpStart;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfStart)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfStart);
              }
              final b_2 _tmp_3 = FishbowlTypeConverter.stringToDateTime(_tmp_2);
              if (_tmp_3 == null) {
                throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
              } else {
                _tmpStart = _tmp_3;
              }
              final b_2 _tmpEnd;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfEnd)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfEnd);
              }
              final b_2 _tmp_5 = FishbowlTypeConverter.stringToDateTime(_tmp_4);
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
          _cursor.close();
          _statement.l();
        }
      }
    }, _continuation);
  }

  @Override
  public LiveData<List<CheckIn>> getAllCheckIns() {
    final String _sql = "SELECT * FROM checked_in_events";
    final m_2 _statement = m_2.e(_sql, 0);
    return __db.m().e(new String[] {"checked_in_events"}, false, new Callable<List<CheckIn>>() {
      @Override
      public List<CheckIn> call() {
        final Cursor _cursor = c_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEventId = b1.b_2.e(_cursor, "event_id");
          final int _cursorIndexOfId = b1.b_2.e(_cursor, "id");
          final List<CheckIn> _result = new ArrayList<CheckIn>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CheckIn _item;
            final String _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            _item = new CheckIn(_tmpEventId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.l();
      }
    });
  }

  @Override
  public Object insert(final CheckIn checkIn, final Continuation<? super Unit> _continuation) {
    return Z0.f_2.c(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.e();
        try {
          __insertionAdapterOfCheckIn.i(checkIn);
          __db.C();
          return Unit.a;
        } finally {
          __db.i();
        }
      }
    }, _continuation);
  }
}
