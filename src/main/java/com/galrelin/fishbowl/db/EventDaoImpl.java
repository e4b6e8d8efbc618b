/*
 * Maps Event objects to and from rows of the SQLite `events` table through Room. The constructor
 * builds one prepared-statement adapter per write kind, each pairing an SQL string with a binder
 * that copies Event fields into numbered placeholders. The write methods wrap those adapters in
 * begin/setTransactionSuccessful/end transactions, either on Room's coroutine executor (the
 * suspending methods) or on the calling thread. The two read methods return Flows that re-run
 * their query after the `events` table changes, rebuilding each Event column by column and
 * converting the date and attendee columns through FishbowlTypeConverter. The database handle and
 * the adapters are created once per instance and shared by every call.
 */
package com.galrelin.fishbowl.db;

import android.database.Cursor;

import androidx.room.RoomDatabaseKt;

import com.galrelin.fishbowl.models.Attendee;
import com.galrelin.fishbowl.models.Event;

import kotlin.Unit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDaoImpl implements EventDao {
    // Handle that every adapter is bound to and on which all transactions and queries in this
    // class run.
    private final androidx.room.RoomDatabase database;

    // Used by insertEvent; with OR REPLACE, a row that violates a uniqueness constraint is deleted
    // and the new row is inserted in its place.
    private final androidx.room.EntityInsertionAdapter<Event> insertOrReplaceAdapter;

    // Used by insertEventsIgnore; with OR IGNORE, a row that would violate a constraint is skipped
    // and the stored row is left unchanged, while the rest of the batch continues.
    private final androidx.room.EntityInsertionAdapter<Event> insertOrIgnoreAdapter;

    // Used by deleteEvent; it matches rows on `id` alone.
    private final androidx.room.EntityDeletionOrUpdateAdapter<Event> deleteAdapter;

    // Used by updateEvents; it rewrites every column of the row whose `id` matches the Event's id.
    private final androidx.room.EntityDeletionOrUpdateAdapter<Event> updateAdapter;

    // Clears the whole table with one statement that Room keeps and reuses between calls.
    private final androidx.room.SharedSQLiteStatement deleteAllStatement;

    // Nothing is written here: each adapter only supplies its SQL and a binder, and they run when
    // a method calls insert, handle or handleMultiple.
    public EventDaoImpl(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertOrReplaceAdapter = new androidx.room.EntityInsertionAdapter<Event>(database) {
            @Override
            public String createQuery() {
                // The column order in this list fixes the placeholder indexes 1 to 8 used in bind,
                // so adding or reordering a column means changing both together.
                return "INSERT OR REPLACE INTO `events` (`id`,`title`,`start`,`end`,`attendees`,`organizer`,`isAllDay`,`masterEventId`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Event value) {
                // Each nullable string field is bound as SQL NULL when absent rather than being
                // passed to bindString.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                FishbowlTypeConverter fishbowlTypeConverter = FishbowlTypeConverter.INSTANCE;
                // The start time is stored as text produced by FishbowlTypeConverter.fromDateTime;
                // a null result is stored as NULL.
                String startString = FishbowlTypeConverter.fromDateTime(value.getStart());
                if (startString == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, startString);
                }
                String endString = FishbowlTypeConverter.fromDateTime(value.getEnd());
                if (endString == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, endString);
                }
                // The whole attendee list is serialized into one text column, so it is read back
                // and rebuilt as a unit.
                String attendeesString = FishbowlTypeConverter.fromAttendeeList(value.getAttendees());
                if (attendeesString == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, attendeesString);
                }
                if (value.getOrganizer() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getOrganizer());
                }
                // The boolean is stored as the integer 1 or 0; readers treat any non-zero value as
                // true.
                final int isAllDayValue = value.isAllDay() ? 1 : 0;
                statement.bindLong(7, isAllDayValue);
                if (value.getMasterEventId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getMasterEventId());
                }
            }
        };
        this.insertOrIgnoreAdapter = new androidx.room.EntityInsertionAdapter<Event>(database) {
            @Override
            public String createQuery() {
                // Same column layout and binding as the replacing adapter; only the conflict
                // clause differs.
                return "INSERT OR IGNORE INTO `events` (`id`,`title`,`start`,`end`,`attendees`,`organizer`,`isAllDay`,`masterEventId`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Event value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                FishbowlTypeConverter fishbowlTypeConverter = FishbowlTypeConverter.INSTANCE;
                String startString = FishbowlTypeConverter.fromDateTime(value.getStart());
                if (startString == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, startString);
                }
                String endString = FishbowlTypeConverter.fromDateTime(value.getEnd());
                if (endString == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, endString);
                }
                String attendeesString = FishbowlTypeConverter.fromAttendeeList(value.getAttendees());
                if (attendeesString == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, attendeesString);
                }
                if (value.getOrganizer() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getOrganizer());
                }
                final int isAllDayValue = value.isAllDay() ? 1 : 0;
                statement.bindLong(7, isAllDayValue);
                if (value.getMasterEventId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getMasterEventId());
                }
            }
        };
        this.deleteAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<Event>(database) {
            @Override
            public String createQuery() {
                // Only the id is bound, so the other fields of the passed Event play no part. An
                // Event whose id matches but whose title is stale still deletes the row. A null id
                // binds NULL, and `id = NULL` matches no row in SQL.
                return "DELETE FROM `events` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Event value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
            }
        };
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<Event>(database) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 8 set the new values and placeholder 9 selects the row. If the
                // new values would break a uniqueness constraint, OR IGNORE skips that row instead
                // of failing the batch.
                return "UPDATE OR IGNORE `events` SET `id` = ?,`title` = ?,`start` = ?,`end` = ?,`attendees` = ?,`organizer` = ?,`isAllDay` = ?,`masterEventId` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Event value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                FishbowlTypeConverter fishbowlTypeConverter = FishbowlTypeConverter.INSTANCE;
                String startString = FishbowlTypeConverter.fromDateTime(value.getStart());
                if (startString == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, startString);
                }
                String endString = FishbowlTypeConverter.fromDateTime(value.getEnd());
                if (endString == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, endString);
                }
                String attendeesString = FishbowlTypeConverter.fromAttendeeList(value.getAttendees());
                if (attendeesString == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, attendeesString);
                }
                if (value.getOrganizer() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getOrganizer());
                }
                final int isAllDayValue = value.isAllDay() ? 1 : 0;
                statement.bindLong(7, isAllDayValue);
                if (value.getMasterEventId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getMasterEventId());
                }
                // Index 9 feeds the WHERE clause from the same getId as index 1. An Event with id
                // "a" therefore updates row "a" and sets its id to "a" again, so the key never
                // changes through this path.
                if (value.getId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getId());
                }
            }
        };
        this.deleteAllStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row goes.
                return "DELETE FROM events";
            }
        };
    }

    // Reports no converter classes that need instances supplied by the database;
    // FishbowlTypeConverter's methods are called statically in this class.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Suspends rather than blocking. CoroutinesRoom.execute with the transaction flag set runs the
    // Callable on Room's transaction executor and resumes the caller with Unit when it finishes.
    @Override
    public Object insertEvent(final Event event, kotlin.coroutines.Continuation<? super Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction in the
                // finally block rolls the insert back before the exception reaches the caller.
                EventDaoImpl.this.database.beginTransaction();
                try {
                    insertOrReplaceAdapter.insert(event);
                    EventDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EventDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    // Blocking variant that runs on the calling thread, so it must not be called from the main
    // thread.
    @Override
    public void insertEventsIgnore(List<? extends Event> events) {
        // Room's check that this blocking call is not made from a coroutine context that belongs
        // to a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list goes through one transaction. Either every row without a conflict is
            // committed, or an exception rolls back all of them. An empty list commits with no
            // change.
            insertOrIgnoreAdapter.insert(events);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Suspending delete, run through the same executor-and-transaction pattern as insertEvent.
    @Override
    public Object deleteEvent(final Event event, kotlin.coroutines.Continuation<? super Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                EventDaoImpl.this.database.beginTransaction();
                try {
                    // handle returns the number of rows deleted; that count is discarded, so
                    // deleting an id that is not stored completes without error.
                    deleteAdapter.handle(event);
                    EventDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EventDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    // Blocking batch update on the calling thread, guarded like insertEventsIgnore.
    @Override
    public void updateEvents(List<? extends Event> events) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handleMultiple runs the update once per element inside this single transaction. An
            // element with no matching id changes nothing, and an exception from any element rolls
            // back the whole batch.
            updateAdapter.handleMultiple(events);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // The query object is acquired and bound once here, then reused by every re-run of the
    // returned Flow for as long as the Callable lives.
    @Override
    public kotlinx.coroutines.flow.Flow<Event> getEventById(String id) {
        final String sql = "SELECT * FROM events WHERE id = ?";
        // The argument count 1 matches the single `?` in the SQL; the query object comes from
        // Room's pool and is returned by finalize below.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        // A null id binds NULL; since `id = NULL` matches nothing, the Flow then emits null.
        if (id == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, id);
        }
        // The read runs outside a transaction. Naming the `events` table makes the Flow emit once
        // on collection and again after each write that invalidates the table.
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"events"}, new Callable<Event>() {
            @Override
            public Event call() throws IOException {
                // Runs the bound query directly on the database, without copying the cursor and
                // with no cancellation signal.
                final Cursor _cursor = androidx.room.util.DBUtil.query(EventDaoImpl.this.database, statement, false, null);
                try {
                    // Column positions are looked up by name on every run, so the order of columns
                    // returned by SELECT * does not matter; a missing column throws instead of
                    // reading the wrong field.
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfStart = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "start"
                    );
                    final int _cursorIndexOfEnd = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfAttendees = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attendees");
                    final int _cursorIndexOfOrganizer = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "organizer");
                    final int _cursorIndexOfIsAllDay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isAllDay");
                    final int _cursorIndexOfMasterEventId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "masterEventId");
                    final Event _result;
                    // Only the first row is used. No row gives null, and any further rows with the
                    // same id are ignored.
                    if (_cursor.moveToFirst()) {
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
                        final org.joda.time.DateTime _tmpStart;
                        final String startString;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            startString = null;
                        } else {
                            startString = _cursor.getString(_cursorIndexOfStart);
                        }
                        // A start that converts to null is treated as corrupt data: the
                        // IllegalStateException escapes the Callable and fails collection of the
                        // Flow.
                        final org.joda.time.DateTime startValue = FishbowlTypeConverter.toDateTime(startString);
                        if (startValue == null) {
                            throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
                        }
                        _tmpStart = startValue;
                        final org.joda.time.DateTime _tmpEnd;
                        final String endString;
                        if (_cursor.isNull(_cursorIndexOfEnd)) {
                            endString = null;
                        } else {
                            endString = _cursor.getString(_cursorIndexOfEnd);
                        }
                        // End time follows the same non-null rule as start.
                        final org.joda.time.DateTime endValue = FishbowlTypeConverter.toDateTime(endString);
                        if (endValue == null) {
                            throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
                        }
                        _tmpEnd = endValue;
                        final List<Attendee> _tmpAttendees;
                        final String attendeesString;
                        if (_cursor.isNull(_cursorIndexOfAttendees)) {
                            attendeesString = null;
                        } else {
                            attendeesString = _cursor.getString(_cursorIndexOfAttendees);
                        }
                        // Attendees must also convert to a non-null list, or the read fails the
                        // same way.
                        final List<Attendee> attendeesValue = FishbowlTypeConverter.toAttendeeList(attendeesString);
                        if (attendeesValue == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<com.galrelin.fishbowl.models.Attendee>, but it was null.");
                        }
                        _tmpAttendees = attendeesValue;
                        final String _tmpOrganizer;
                        if (_cursor.isNull(_cursorIndexOfOrganizer)) {
                            _tmpOrganizer = null;
                        } else {
                            _tmpOrganizer = _cursor.getString(_cursorIndexOfOrganizer);
                        }
                        final boolean _tmpIsAllDay;
                        final int isAllDayInt;
                        isAllDayInt = _cursor.getInt(_cursorIndexOfIsAllDay);
                        // Any non-zero integer means all-day: 1 and 2 both give true, and 0 gives
                        // false.
                        _tmpIsAllDay = isAllDayInt != 0;
                        final String _tmpMasterEventId;
                        if (_cursor.isNull(_cursorIndexOfMasterEventId)) {
                            _tmpMasterEventId = null;
                        } else {
                            _tmpMasterEventId = _cursor.getString(_cursorIndexOfMasterEventId);
                        }
                        // The arguments follow the Event constructor's parameter order, which
                        // matches the column order used by the write adapters.
                        _result = new Event(_tmpId, _tmpTitle, _tmpStart, _tmpEnd, _tmpAttendees, _tmpOrganizer, _tmpIsAllDay, _tmpMasterEventId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, including when a conversion above
                    // throws.
                    _cursor.close();
                }
            }

            // The pooled query object outlives single runs, so it is released only when the
            // Callable itself is garbage collected.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public kotlinx.coroutines.flow.Flow<List<Event>> getAllEvents() {
        // SQLite orders by the stored start text, so the result is chronological only as far as
        // the strings written by FishbowlTypeConverter.fromDateTime sort in time order.
        final String sql = "SELECT * FROM events ORDER BY start";
        // There are no placeholders, so the argument count is 0 and nothing is bound.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, 0);
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"events"}, new Callable<List<Event>>() {
            @Override
            public List<Event> call() throws IOException {
                final Cursor _cursor = androidx.room.util.DBUtil.query(EventDaoImpl.this.database, statement, false, null);
                try {
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfStart = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "start"
                    );
                    final int _cursorIndexOfEnd = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfAttendees = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attendees");
                    final int _cursorIndexOfOrganizer = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "organizer");
                    final int _cursorIndexOfIsAllDay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isAllDay");
                    final int _cursorIndexOfMasterEventId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "masterEventId");
                    // The list is sized to the row count in advance; an empty table yields an
                    // empty list rather than null.
                    final List<Event> _result = new ArrayList<>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row
                    // exactly once in the query's order.
                    while (_cursor.moveToNext()) {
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
                        final org.joda.time.DateTime _tmpStart;
                        final String startString;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            startString = null;
                        } else {
                            startString = _cursor.getString(_cursorIndexOfStart);
                        }
                        // A single row whose start converts to null fails the whole emission, not
                        // just that row.
                        final org.joda.time.DateTime startValue = FishbowlTypeConverter.toDateTime(startString);
                        if (startValue == null) {
                            throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
                        }
                        _tmpStart = startValue;
                        final org.joda.time.DateTime _tmpEnd;
                        final String endString;
                        if (_cursor.isNull(_cursorIndexOfEnd)) {
                            endString = null;
                        } else {
                            endString = _cursor.getString(_cursorIndexOfEnd);
                        }
                        final org.joda.time.DateTime endValue = FishbowlTypeConverter.toDateTime(endString);
                        if (endValue == null) {
                            throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
                        }
                        _tmpEnd = endValue;
                        final List<Attendee> _tmpAttendees;
                        final String attendeesString;
                        if (_cursor.isNull(_cursorIndexOfAttendees)) {
                            attendeesString = null;
                        } else {
                            attendeesString = _cursor.getString(_cursorIndexOfAttendees);
                        }
                        final List<Attendee> attendeesValue = FishbowlTypeConverter.toAttendeeList(attendeesString);
                        if (attendeesValue == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<com.galrelin.fishbowl.models.Attendee>, but it was null.");
                        }
                        _tmpAttendees = attendeesValue;
                        final String _tmpOrganizer;
                        if (_cursor.isNull(_cursorIndexOfOrganizer)) {
                            _tmpOrganizer = null;
                        } else {
                            _tmpOrganizer = _cursor.getString(_cursorIndexOfOrganizer);
                        }
                        final boolean _tmpIsAllDay;
                        final int isAllDayInt;
                        isAllDayInt = _cursor.getInt(_cursorIndexOfIsAllDay);
                        _tmpIsAllDay = isAllDayInt != 0;
                        final String _tmpMasterEventId;
                        if (_cursor.isNull(_cursorIndexOfMasterEventId)) {
                            _tmpMasterEventId = null;
                        } else {
                            _tmpMasterEventId = _cursor.getString(_cursorIndexOfMasterEventId);
                        }
                        // Each row becomes a new Event built from the same field mapping that
                        // getEventById uses.
                        final Event _item = new Event(_tmpId, _tmpTitle, _tmpStart, _tmpEnd, _tmpAttendees, _tmpOrganizer, _tmpIsAllDay, _tmpMasterEventId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    // Suspending upsert that hands the work to the interface's default implementation.
    @Override
    public Object upsertAllEvents(final List<? extends Event> events,
            kotlin.coroutines.Continuation<? super Unit> $completion) {
        // Room's withTransaction runs the default implementation inside one suspending
        // transaction, so the writes it makes through this DAO commit together or roll back
        // together.
        return RoomDatabaseKt.withTransaction(this.database, (c) -> EventDao.DefaultImpls.upsertAllEvents(EventDaoImpl.this, events, c), $completion);
    }
}
