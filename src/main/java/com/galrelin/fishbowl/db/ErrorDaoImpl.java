package com.galrelin.fishbowl.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.r_2;
import androidx.room.s_2;

import com.galrelin.fishbowl.models.LogItem;
import com.galrelin.fishbowl.utils.constants.LogLevel;
import com.galrelin.fishbowl.utils.models.RequestType;

import Z0.h_2;
import Z0.m_2;
import Z0.n_2;
import d1.k_2;
import f5.F_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ErrorDaoImpl implements ErrorDao {
  private final r_2 __db;

  private final h_2<LogItem> __insertionAdapterOfLogItem;

  private final n_2 __updateCountStatement;

  private final n_2 __deleteOldStatement;

  private final n_2 __trimErrorsStatement;

  private final n_2 __deleteAllStatement;

  public ErrorDaoImpl(@NonNull final r_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogItem = new h_2<LogItem>(__db) {
      @Override
      @NonNull
      public String d() {
        return "INSERT OR ABORT INTO `error_items` (`id`,`message`,`event_id`,`series_event_id`,`log_level`,`occurred_on`,`count`,`first_occurred`,`last_occurred`,`error_block`,`requestType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(@NonNull final k_2 statement, @NonNull final LogItem entity) {
        statement.B0(1, entity.getId());
        if (entity.getMessage() == null) {
          statement.U(2);
        } else {
          statement.H(2, entity.getMessage());
        }
        if (entity.getEventId() == null) {
          statement.U(3);
        } else {
          statement.H(3, entity.getEventId());
        }
        if (entity.getSeriesEventId() == null) {
          statement.U(4);
        } else {
          statement.H(4, entity.getSeriesEventId());
        }
        statement.B0(5, FishbowlTypeConverter.INSTANCE.logLevelToInt(entity.getLogLevel()));
        final String _tmp = FishbowlTypeConverter.dateToString(entity.getOccurredOn());
        if (_tmp == null) {
          statement.U(6);
        } else {
          statement.H(6, _tmp);
        }
        statement.B0(7, entity.getCount());
        final String _tmp_1 = FishbowlTypeConverter.dateTimeToString(entity.getFirstOccurred());
        if (_tmp_1 == null) {
          statement.U(8);
        } else {
          statement.H(8, _tmp_1);
        }
        final String _tmp_2 = FishbowlTypeConverter.dateTimeToString(entity.getLastOccurred());
        if (_tmp_2 == null) {
          statement.U(9);
        } else {
          statement.H(9, _tmp_2);
        }
        final String _tmp_3 = FishbowlTypeConverter.dateTimeToString(entity.getErrorBlock());
        if (_tmp_3 == null) {
          statement.U(10);
        } else {
          statement.H(10, _tmp_3);
        }
        if (entity.getRequestType() == null) {
          statement.U(11);
        } else {
          statement.H(11, __RequestType_enumToString(entity.getRequestType()));
        }
      }
    };
    this.__updateCountStatement = new n_2(__db) {
      @Override
      @NonNull
      public String d() {
        final String _query = "UPDATE error_items SET count = count + 1, last_occurred = ? WHERE id = ?";
        return _query;
      }
    };
    this.__deleteOldStatement = new n_2(__db) {
      @Override
      @NonNull
      public String d() {
        final String _query = "DELETE FROM error_items WHERE date(occurred_on) < date('now','-30 day')";
        return _query;
      }
    };
    this.__trimErrorsStatement = new n_2(__db) {
      @Override
      @NonNull
      public String d() {
        final String _query = "DELETE FROM error_items WHERE id NOT IN (SELECT id FROM error_items ORDER BY id DESC LIMIT ?)";
        return _query;
      }
    };
    this.__deleteAllStatement = new n_2(__db) {
      @Override
      @NonNull
      public String d() {
        final String _query = "DELETE FROM error_items";
        return _query;
      }
    };
  }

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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final LogItem logItem, final j5.e_2<? super F_2> $completion) {
    return Z0.f_2.c(__db, true, new Callable<F_2>() {
      @Override
      @NonNull
      public F_2 call() throws Exception {
        __db.e();
        try {
          __insertionAdapterOfLogItem.i(logItem);
          __db.C();
          return F_2.a;
        } finally {
          __db.i();
        }
      }
    }, $completion);
  }

  @Override
  public Object trimErrors(final int maxErrors, final j5.e_2<? super F_2> $completion) {
    return Z0.f_2.c(__db, true, new Callable<F_2>() {
      @Override
      @NonNull
      public F_2 call() throws Exception {
        final k_2 _stmt = __trimErrorsStatement.a();
        _stmt.B0(1, maxErrors);
        __db.e();
        try {
          _stmt.M();
          __db.C();
          return F_2.a;
        } finally {
          __db.i();
          __trimErrorsStatement.f(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearAll(final j5.e_2<? super F_2> $completion) {
    return Z0.f_2.c(__db, true, new Callable<F_2>() {
      @Override
      @NonNull
      public F_2 call() throws Exception {
        final k_2 _stmt = __deleteAllStatement.a();
        __db.e();
        try {
          _stmt.M();
          __db.C();
          return F_2.a;
        } finally {
          __db.i();
          __deleteAllStatement.f(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateLastOccurred(final long id, final d7.b_2 date,
      final j5.e_2<? super F_2> $completion) {
    return Z0.f_2.c(__db, true, new Callable<F_2>() {
      @Override
      @NonNull
      public F_2 call() throws Exception {
        final k_2 _stmt = __updateCountStatement.a();
        final String _tmp = FishbowlTypeConverter.dateTimeToString(date);
        if (_tmp == null) {
          _stmt.U(1);
        } else {
          _stmt.H(1, _tmp);
        }
        _stmt.B0(2, id);
        __db.e();
        try {
          _stmt.M();
          __db.C();
          return F_2.a;
        } finally {
          __db.i();
          __updateCountStatement.f(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteOlderThan30Days(final j5.e_2<? super F_2> $completion) {
    return Z0.f_2.c(__db, true, new Callable<F_2>() {
      @Override
      @NonNull
      public F_2 call() throws Exception {
        final k_2 _stmt = __deleteOldStatement.a();
        __db.e();
        try {
          _stmt.M();
          __db.C();
          return F_2.a;
        } finally {
          __db.i();
          __deleteOldStatement.f(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final LogItem logItem, final j5.e_2<? super F_2> $completion) {
    // Runs the interface's default implementation inside a single transaction.
    return s_2.d(__db, (__cont) -> ErrorDao.DefaultImpls.insertOrUpdate(ErrorDaoImpl.this, logItem, __cont), $completion);
  }

  @Override
  public LiveData<List<LogItem>> getAllLiveData() {
    final String _sql = "SELECT * FROM error_items ORDER BY datetime(last_occurred) DESC";
    final m_2 _statement = m_2.e(_sql, 0);
    return __db.m().e(new String[] {"error_items"}, false, new Callable<List<LogItem>>() {
      @Override
      @Nullable
      public List<LogItem> call() throws Exception {
        final Cursor _cursor = b1.c_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b1.b_2.e(_cursor, "id");
          final int _cursorIndexOfMessage = b1.b_2.e(_cursor, "message");
          final int _cursorIndexOfEventId = b1.b_2.e(_cursor, "event_id");
          final int _cursorIndexOfSeriesEventId = b1.b_2.e(_cursor, "series_event_id");
          final int _cursorIndexOfLogLevel = b1.b_2.e(_cursor, "log_level");
          final int _cursorIndexOfOccurredOn = b1.b_2.e(_cursor, "occurred_on");
          final int _cursorIndexOfCount = b1.b_2.e(_cursor, "count");
          final int _cursorIndexOfFirstOccurred = b1.b_2.e(_cursor, "first_occurred");
          final int _cursorIndexOfLastOccurred = b1.b_2.e(_cursor, "last_occurred");
          final int _cursorIndexOfErrorBlock = b1.b_2.e(_cursor, "error_block");
          final int _cursorIndexOfRequestType = b1.b_2.e(_cursor, "requestType");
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
            final d7.l_2 _tmpOccurredOn;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOccurredOn)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOccurredOn);
            }
            _tmpOccurredOn = FishbowlTypeConverter.stringToDate(_tmp_1);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final d7.b_2 _tmpFirstOccurred;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFirstOccurred)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFirstOccurred);
            }
            final d7.b_2 _tmp_3 = FishbowlTypeConverter.stringToDateTime(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpFirstOccurred = _tmp_3;
            }
            final d7.b_2 _tmpLastOccurred;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastOccurred)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLastOccurred);
            }
            final d7.b_2 _tmp_5 = FishbowlTypeConverter.stringToDateTime(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpLastOccurred = _tmp_5;
            }
            final d7.b_2 _tmpErrorBlock;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfErrorBlock)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfErrorBlock);
            }
            final d7.b_2 _tmp_7 = FishbowlTypeConverter.stringToDateTime(_tmp_6);
            if (_tmp_7 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpErrorBlock = _tmp_7;
            }
            final RequestType _tmpRequestType;
            _tmpRequestType = __RequestType_stringToEnum(_cursor.getString(_cursorIndexOfRequestType));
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
        _statement.l();
      }
    });
  }

  @Override
  public Object getErrorsAfter(final long lastId, final long limit,
      final j5.e_2<? super List<LogItem>> $completion) {
    final String _sql = "SELECT * FROM error_items where id > ? AND log_level=3 ORDER BY id ASC LIMIT ?";
    final m_2 _statement = m_2.e(_sql, 2);
    _statement.B0(1, lastId);
    _statement.B0(2, limit);
    final CancellationSignal _cancellationSignal = b1.c_2.a();
    return Z0.f_2.b(__db, false, _cancellationSignal, new Callable<List<LogItem>>() {
      @Override
      @NonNull
      public List<LogItem> call() throws Exception {
        final Cursor _cursor = b1.c_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b1.b_2.e(_cursor, "id");
          final int _cursorIndexOfMessage = b1.b_2.e(_cursor, "message");
          final int _cursorIndexOfEventId = b1.b_2.e(_cursor, "event_id");
          final int _cursorIndexOfSeriesEventId = b1.b_2.e(_cursor, "series_event_id");
          final int _cursorIndexOfLogLevel = b1.b_2.e(_cursor, "log_level");
          final int _cursorIndexOfOccurredOn = b1.b_2.e(_cursor, "occurred_on");
          final int _cursorIndexOfCount = b1.b_2.e(_cursor, "count");
          final int _cursorIndexOfFirstOccurred = b1.b_2.e(_cursor, "first_occurred");
          final int _cursorIndexOfLastOccurred = b1.b_2.e(_cursor, "last_occurred");
          final int _cursorIndexOfErrorBlock = b1.b_2.e(_cursor, "error_block");
          final int _cursorIndexOfRequestType = b1.b_2.e(_cursor, "requestType");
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
            final d7.l_2 _tmpOccurredOn;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOccurredOn)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOccurredOn);
            }
            _tmpOccurredOn = FishbowlTypeConverter.stringToDate(_tmp_1);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final d7.b_2 _tmpFirstOccurred;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFirstOccurred)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFirstOccurred);
            }
            final d7.b_2 _tmp_3 = FishbowlTypeConverter.stringToDateTime(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpFirstOccurred = _tmp_3;
            }
            final d7.b_2 _tmpLastOccurred;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastOccurred)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLastOccurred);
            }
            final d7.b_2 _tmp_5 = FishbowlTypeConverter.stringToDateTime(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpLastOccurred = _tmp_5;
            }
            final d7.b_2 _tmpErrorBlock;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfErrorBlock)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfErrorBlock);
            }
            final d7.b_2 _tmp_7 = FishbowlTypeConverter.stringToDateTime(_tmp_6);
            if (_tmp_7 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpErrorBlock = _tmp_7;
            }
            final RequestType _tmpRequestType;
            _tmpRequestType = __RequestType_stringToEnum(_cursor.getString(_cursorIndexOfRequestType));
            _item = new LogItem(_tmpId,_tmpMessage,_tmpEventId,_tmpSeriesEventId,_tmpLogLevel,_tmpOccurredOn,_tmpCount,_tmpFirstOccurred,_tmpLastOccurred,_tmpErrorBlock,_tmpRequestType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.l();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLogsAfter(final long lastId, final long limit,
      final j5.e_2<? super List<LogItem>> $completion) {
    final String _sql = "SELECT * FROM error_items where id > ? AND log_level<3 ORDER BY id ASC LIMIT ?";
    final m_2 _statement = m_2.e(_sql, 2);
    _statement.B0(1, lastId);
    _statement.B0(2, limit);
    final CancellationSignal _cancellationSignal = b1.c_2.a();
    return Z0.f_2.b(__db, false, _cancellationSignal, new Callable<List<LogItem>>() {
      @Override
      @NonNull
      public List<LogItem> call() throws Exception {
        final Cursor _cursor = b1.c_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b1.b_2.e(_cursor, "id");
          final int _cursorIndexOfMessage = b1.b_2.e(_cursor, "message");
          final int _cursorIndexOfEventId = b1.b_2.e(_cursor, "event_id");
          final int _cursorIndexOfSeriesEventId = b1.b_2.e(_cursor, "series_event_id");
          final int _cursorIndexOfLogLevel = b1.b_2.e(_cursor, "log_level");
          final int _cursorIndexOfOccurredOn = b1.b_2.e(_cursor, "occurred_on");
          final int _cursorIndexOfCount = b1.b_2.e(_cursor, "count");
          final int _cursorIndexOfFirstOccurred = b1.b_2.e(_cursor, "first_occurred");
          final int _cursorIndexOfLastOccurred = b1.b_2.e(_cursor, "last_occurred");
          final int _cursorIndexOfErrorBlock = b1.b_2.e(_cursor, "error_block");
          final int _cursorIndexOfRequestType = b1.b_2.e(_cursor, "requestType");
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
            final d7.l_2 _tmpOccurredOn;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOccurredOn)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOccurredOn);
            }
            _tmpOccurredOn = FishbowlTypeConverter.stringToDate(_tmp_1);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final d7.b_2 _tmpFirstOccurred;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFirstOccurred)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFirstOccurred);
            }
            final d7.b_2 _tmp_3 = FishbowlTypeConverter.stringToDateTime(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpFirstOccurred = _tmp_3;
            }
            final d7.b_2 _tmpLastOccurred;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastOccurred)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLastOccurred);
            }
            final d7.b_2 _tmp_5 = FishbowlTypeConverter.stringToDateTime(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpLastOccurred = _tmp_5;
            }
            final d7.b_2 _tmpErrorBlock;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfErrorBlock)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfErrorBlock);
            }
            final d7.b_2 _tmp_7 = FishbowlTypeConverter.stringToDateTime(_tmp_6);
            if (_tmp_7 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpErrorBlock = _tmp_7;
            }
            final RequestType _tmpRequestType;
            _tmpRequestType = __RequestType_stringToEnum(_cursor.getString(_cursorIndexOfRequestType));
            _item = new LogItem(_tmpId,_tmpMessage,_tmpEventId,_tmpSeriesEventId,_tmpLogLevel,_tmpOccurredOn,_tmpCount,_tmpFirstOccurred,_tmpLastOccurred,_tmpErrorBlock,_tmpRequestType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.l();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLatestId(final j5.e_2<? super Long> $completion) {
    final String _sql = "SELECT id FROM error_items ORDER BY id DESC LIMIT 1";
    final m_2 _statement = m_2.e(_sql, 0);
    final CancellationSignal _cancellationSignal = b1.c_2.a();
    return Z0.f_2.b(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = b1.c_2.c(__db, _statement, false, null);
        try {
          final Long _result;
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
          _statement.l();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLatestItem(final j5.e_2<? super LogItem> $completion) {
    final String _sql = "SELECT * FROM error_items ORDER BY id DESC LIMIT 1";
    final m_2 _statement = m_2.e(_sql, 0);
    final CancellationSignal _cancellationSignal = b1.c_2.a();
    return Z0.f_2.b(__db, false, _cancellationSignal, new Callable<LogItem>() {
      @Override
      @Nullable
      public LogItem call() throws Exception {
        final Cursor _cursor = b1.c_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b1.b_2.e(_cursor, "id");
          final int _cursorIndexOfMessage = b1.b_2.e(_cursor, "message");
          final int _cursorIndexOfEventId = b1.b_2.e(_cursor, "event_id");
          final int _cursorIndexOfSeriesEventId = b1.b_2.e(_cursor, "series_event_id");
          final int _cursorIndexOfLogLevel = b1.b_2.e(_cursor, "log_level");
          final int _cursorIndexOfOccurredOn = b1.b_2.e(_cursor, "occurred_on");
          final int _cursorIndexOfCount = b1.b_2.e(_cursor, "count");
          final int _cursorIndexOfFirstOccurred = b1.b_2.e(_cursor, "first_occurred");
          final int _cursorIndexOfLastOccurred = b1.b_2.e(_cursor, "last_occurred");
          final int _cursorIndexOfErrorBlock = b1.b_2.e(_cursor, "error_block");
          final int _cursorIndexOfRequestType = b1.b_2.e(_cursor, "requestType");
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
            final d7.l_2 _tmpOccurredOn;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOccurredOn)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOccurredOn);
            }
            _tmpOccurredOn = FishbowlTypeConverter.stringToDate(_tmp_1);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final d7.b_2 _tmpFirstOccurred;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFirstOccurred)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFirstOccurred);
            }
            final d7.b_2 _tmp_3 = FishbowlTypeConverter.stringToDateTime(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpFirstOccurred = _tmp_3;
            }
            final d7.b_2 _tmpLastOccurred;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastOccurred)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLastOccurred);
            }
            final d7.b_2 _tmp_5 = FishbowlTypeConverter.stringToDateTime(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpLastOccurred = _tmp_5;
            }
            final d7.b_2 _tmpErrorBlock;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfErrorBlock)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfErrorBlock);
            }
            final d7.b_2 _tmp_7 = FishbowlTypeConverter.stringToDateTime(_tmp_6);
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
          _cursor.close();
          _statement.l();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLatestFetch(final j5.e_2<? super LogItem> $completion) {
    final String _sql = "SELECT * FROM error_items where requestType = 'EVENT_FETCH' ORDER BY datetime(last_occurred) DESC LIMIT 1";
    final m_2 _statement = m_2.e(_sql, 0);
    final CancellationSignal _cancellationSignal = b1.c_2.a();
    return Z0.f_2.b(__db, false, _cancellationSignal, new Callable<LogItem>() {
      @Override
      @Nullable
      public LogItem call() throws Exception {
        final Cursor _cursor = b1.c_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b1.b_2.e(_cursor, "id");
          final int _cursorIndexOfMessage = b1.b_2.e(_cursor, "message");
          final int _cursorIndexOfEventId = b1.b_2.e(_cursor, "event_id");
          final int _cursorIndexOfSeriesEventId = b1.b_2.e(_cursor, "series_event_id");
          final int _cursorIndexOfLogLevel = b1.b_2.e(_cursor, "log_level");
          final int _cursorIndexOfOccurredOn = b1.b_2.e(_cursor, "occurred_on");
          final int _cursorIndexOfCount = b1.b_2.e(_cursor, "count");
          final int _cursorIndexOfFirstOccurred = b1.b_2.e(_cursor, "first_occurred");
          final int _cursorIndexOfLastOccurred = b1.b_2.e(_cursor, "last_occurred");
          final int _cursorIndexOfErrorBlock = b1.b_2.e(_cursor, "error_block");
          final int _cursorIndexOfRequestType = b1.b_2.e(_cursor, "requestType");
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
            final d7.l_2 _tmpOccurredOn;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOccurredOn)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOccurredOn);
            }
            _tmpOccurredOn = FishbowlTypeConverter.stringToDate(_tmp_1);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final d7.b_2 _tmpFirstOccurred;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFirstOccurred)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFirstOccurred);
            }
            final d7.b_2 _tmp_3 = FishbowlTypeConverter.stringToDateTime(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpFirstOccurred = _tmp_3;
            }
            final d7.b_2 _tmpLastOccurred;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastOccurred)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLastOccurred);
            }
            final d7.b_2 _tmp_5 = FishbowlTypeConverter.stringToDateTime(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpLastOccurred = _tmp_5;
            }
            final d7.b_2 _tmpErrorBlock;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfErrorBlock)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfErrorBlock);
            }
            final d7.b_2 _tmp_7 = FishbowlTypeConverter.stringToDateTime(_tmp_6);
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
          _cursor.close();
          _statement.l();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<LogItem> getLatestFetchLiveData() {
    final String _sql = "SELECT * FROM error_items where requestType = 'EVENT_FETCH' ORDER BY datetime(last_occurred) DESC LIMIT 1";
    final m_2 _statement = m_2.e(_sql, 0);
    return __db.m().e(new String[] {"error_items"}, false, new Callable<LogItem>() {
      @Override
      @Nullable
      public LogItem call() throws Exception {
        final Cursor _cursor = b1.c_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b1.b_2.e(_cursor, "id");
          final int _cursorIndexOfMessage = b1.b_2.e(_cursor, "message");
          final int _cursorIndexOfEventId = b1.b_2.e(_cursor, "event_id");
          final int _cursorIndexOfSeriesEventId = b1.b_2.e(_cursor, "series_event_id");
          final int _cursorIndexOfLogLevel = b1.b_2.e(_cursor, "log_level");
          final int _cursorIndexOfOccurredOn = b1.b_2.e(_cursor, "occurred_on");
          final int _cursorIndexOfCount = b1.b_2.e(_cursor, "count");
          final int _cursorIndexOfFirstOccurred = b1.b_2.e(_cursor, "first_occurred");
          final int _cursorIndexOfLastOccurred = b1.b_2.e(_cursor, "last_occurred");
          final int _cursorIndexOfErrorBlock = b1.b_2.e(_cursor, "error_block");
          final int _cursorIndexOfRequestType = b1.b_2.e(_cursor, "requestType");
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
            final d7.l_2 _tmpOccurredOn;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOccurredOn)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOccurredOn);
            }
            _tmpOccurredOn = FishbowlTypeConverter.stringToDate(_tmp_1);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final d7.b_2 _tmpFirstOccurred;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFirstOccurred)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFirstOccurred);
            }
            final d7.b_2 _tmp_3 = FishbowlTypeConverter.stringToDateTime(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpFirstOccurred = _tmp_3;
            }
            final d7.b_2 _tmpLastOccurred;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastOccurred)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLastOccurred);
            }
            final d7.b_2 _tmp_5 = FishbowlTypeConverter.stringToDateTime(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpLastOccurred = _tmp_5;
            }
            final d7.b_2 _tmpErrorBlock;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfErrorBlock)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfErrorBlock);
            }
            final d7.b_2 _tmp_7 = FishbowlTypeConverter.stringToDateTime(_tmp_6);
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
          _cursor.close();
        }
      }

      // The query stays bound for the LiveData's lifetime and is released only here.
      @Override
      protected void finalize() {
        _statement.l();
      }
    });
  }

  @Override
  public Object getLatestByMessage(final String message, final j5.e_2<? super LogItem> $completion) {
    final String _sql = "SELECT * FROM error_items WHERE message LIKE ? || '%' ORDER BY datetime(last_occurred) DESC LIMIT 1";
    final m_2 _statement = m_2.e(_sql, 1);
    if (message == null) {
      _statement.U(1);
    } else {
      _statement.H(1, message);
    }
    final CancellationSignal _cancellationSignal = b1.c_2.a();
    return Z0.f_2.b(__db, false, _cancellationSignal, new Callable<LogItem>() {
      @Override
      @Nullable
      public LogItem call() throws Exception {
        final Cursor _cursor = b1.c_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b1.b_2.e(_cursor, "id");
          final int _cursorIndexOfMessage = b1.b_2.e(_cursor, "message");
          final int _cursorIndexOfEventId = b1.b_2.e(_cursor, "event_id");
          final int _cursorIndexOfSeriesEventId = b1.b_2.e(_cursor, "series_event_id");
          final int _cursorIndexOfLogLevel = b1.b_2.e(_cursor, "log_level");
          final int _cursorIndexOfOccurredOn = b1.b_2.e(_cursor, "occurred_on");
          final int _cursorIndexOfCount = b1.b_2.e(_cursor, "count");
          final int _cursorIndexOfFirstOccurred = b1.b_2.e(_cursor, "first_occurred");
          final int _cursorIndexOfLastOccurred = b1.b_2.e(_cursor, "last_occurred");
          final int _cursorIndexOfErrorBlock = b1.b_2.e(_cursor, "error_block");
          final int _cursorIndexOfRequestType = b1.b_2.e(_cursor, "requestType");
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
            final d7.l_2 _tmpOccurredOn;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOccurredOn)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOccurredOn);
            }
            _tmpOccurredOn = FishbowlTypeConverter.stringToDate(_tmp_1);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final d7.b_2 _tmpFirstOccurred;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFirstOccurred)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFirstOccurred);
            }
            final d7.b_2 _tmp_3 = FishbowlTypeConverter.stringToDateTime(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpFirstOccurred = _tmp_3;
            }
            final d7.b_2 _tmpLastOccurred;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastOccurred)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLastOccurred);
            }
            final d7.b_2 _tmp_5 = FishbowlTypeConverter.stringToDateTime(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
            } else {
              _tmpLastOccurred = _tmp_5;
            }
            final d7.b_2 _tmpErrorBlock;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfErrorBlock)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfErrorBlock);
            }
            final d7.b_2 _tmp_7 = FishbowlTypeConverter.stringToDateTime(_tmp_6);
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
          _cursor.close();
          _statement.l();
        }
      }
    }, $completion);
  }
}
