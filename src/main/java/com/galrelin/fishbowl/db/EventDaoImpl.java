package com.galrelin.fishbowl.db;

import android.database.Cursor;

import androidx.room.s_2;

import com.galrelin.fishbowl.models.Attendee;
import com.galrelin.fishbowl.models.Event;

import f5.F_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDaoImpl implements EventDao {
    private final androidx.room.r_2 database;

    private final Z0.h_2<Event> insertOrReplaceAdapter;

    private final Z0.h_2<Event> insertOrIgnoreAdapter;

    private final Z0.g_2<Event> deleteAdapter;

    private final Z0.g_2<Event> updateAdapter;

    private final Z0.n_2 deleteAllStatement;

    public EventDaoImpl(androidx.room.r_2 database) {
        this.database = database;
        this.insertOrReplaceAdapter = new Z0.h_2<Event>(database) {
            @Override
            public String d() {
                return "INSERT OR REPLACE INTO `events` (`id`,`title`,`start`,`end`,`attendees`,`organizer`,`isAllDay`,`masterEventId`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(d1.k_2 statement, Event value) {
                if (value.getId() == null) {
                    statement.U(1);
                } else {
                    statement.H(1, value.getId());
                }
                if (value.getTitle() == null) {
                    statement.U(2);
                } else {
                    statement.H(2, value.getTitle());
                }
                FishbowlTypeConverter fishbowlTypeConverter = FishbowlTypeConverter.INSTANCE;
                String startString = FishbowlTypeConverter.fromDateTime(value.getStart());
                if (startString == null) {
                    statement.U(3);
                } else {
                    statement.H(3, startString);
                }
                String endString = FishbowlTypeConverter.fromDateTime(value.getEnd());
                if (endString == null) {
                    statement.U(4);
                } else {
                    statement.H(4, endString);
                }
                String attendeesString = FishbowlTypeConverter.fromAttendeeList(value.getAttendees());
                if (attendeesString == null) {
                    statement.U(5);
                } else {
                    statement.H(5, attendeesString);
                }
                if (value.getOrganizer() == null) {
                    statement.U(6);
                } else {
                    statement.H(6, value.getOrganizer());
                }
                final int isAllDayValue = value.isAllDay() ? 1 : 0;
                statement.B0(7, isAllDayValue);
                if (value.getMasterEventId() == null) {
                    statement.U(8);
                } else {
                    statement.H(8, value.getMasterEventId());
                }
            }
        };
        this.insertOrIgnoreAdapter = new Z0.h_2<Event>(database) {
            @Override
            public String d() {
                return "INSERT OR IGNORE INTO `events` (`id`,`title`,`start`,`end`,`attendees`,`organizer`,`isAllDay`,`masterEventId`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(d1.k_2 statement, Event value) {
                if (value.getId() == null) {
                    statement.U(1);
                } else {
                    statement.H(1, value.getId());
                }
                if (value.getTitle() == null) {
                    statement.U(2);
                } else {
                    statement.H(2, value.getTitle());
                }
                FishbowlTypeConverter fishbowlTypeConverter = FishbowlTypeConverter.INSTANCE;
                String startString = FishbowlTypeConverter.fromDateTime(value.getStart());
                if (startString == null) {
                    statement.U(3);
                } else {
                    statement.H(3, startString);
                }
                String endString = FishbowlTypeConverter.fromDateTime(value.getEnd());
                if (endString == null) {
                    statement.U(4);
                } else {
                    statement.H(4, endString);
                }
                String attendeesString = FishbowlTypeConverter.fromAttendeeList(value.getAttendees());
                if (attendeesString == null) {
                    statement.U(5);
                } else {
                    statement.H(5, attendeesString);
                }
                if (value.getOrganizer() == null) {
                    statement.U(6);
                } else {
                    statement.H(6, value.getOrganizer());
                }
                final int isAllDayValue = value.isAllDay() ? 1 : 0;
                statement.B0(7, isAllDayValue);
                if (value.getMasterEventId() == null) {
                    statement.U(8);
                } else {
                    statement.H(8, value.getMasterEventId());
                }
            }
        };
        this.deleteAdapter = new Z0.g_2<Event>(database) {
            @Override
            public String d() {
                return "DELETE FROM `events` WHERE `id` = ?";
            }

            @Override
            public void g(d1.k_2 statement, Event value) {
                if (value.getId() == null) {
                    statement.U(1);
                } else {
                    statement.H(1, value.getId());
                }
            }
        };
        this.updateAdapter = new Z0.g_2<Event>(database) {
            @Override
            public String d() {
                return "UPDATE OR IGNORE `events` SET `id` = ?,`title` = ?,`start` = ?,`end` = ?,`attendees` = ?,`organizer` = ?,`isAllDay` = ?,`masterEventId` = ? WHERE `id` = ?";
            }

            @Override
            public void g(d1.k_2 statement, Event value) {
                if (value.getId() == null) {
                    statement.U(1);
                } else {
                    statement.H(1, value.getId());
                }
                if (value.getTitle() == null) {
                    statement.U(2);
                } else {
                    statement.H(2, value.getTitle());
                }
                FishbowlTypeConverter fishbowlTypeConverter = FishbowlTypeConverter.INSTANCE;
                String startString = FishbowlTypeConverter.fromDateTime(value.getStart());
                if (startString == null) {
                    statement.U(3);
                } else {
                    statement.H(3, startString);
                }
                String endString = FishbowlTypeConverter.fromDateTime(value.getEnd());
                if (endString == null) {
                    statement.U(4);
                } else {
                    statement.H(4, endString);
                }
                String attendeesString = FishbowlTypeConverter.fromAttendeeList(value.getAttendees());
                if (attendeesString == null) {
                    statement.U(5);
                } else {
                    statement.H(5, attendeesString);
                }
                if (value.getOrganizer() == null) {
                    statement.U(6);
                } else {
                    statement.H(6, value.getOrganizer());
                }
                final int isAllDayValue = value.isAllDay() ? 1 : 0;
                statement.B0(7, isAllDayValue);
                if (value.getMasterEventId() == null) {
                    statement.U(8);
                } else {
                    statement.H(8, value.getMasterEventId());
                }
                if (value.getId() == null) {
                    statement.U(9);
                } else {
                    statement.H(9, value.getId());
                }
            }
        };
        this.deleteAllStatement = new Z0.n_2(database) {
            @Override
            public String d() {
                return "DELETE FROM events";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertEvent(final Event event, j5.e_2<? super F_2> $completion) {
        return Z0.f_2.c(this.database, true, new Callable<F_2>() {
            @Override
            public F_2 call() {
                EventDaoImpl.this.database.e();
                try {
                    insertOrReplaceAdapter.i(event);
                    EventDaoImpl.this.database.C();
                    return F_2.a;
                } finally {
                    EventDaoImpl.this.database.i();
                }
            }
        }, $completion);
    }

    @Override
    public void insertEventsIgnore(List<? extends Event> events) {
        database.d();
        database.e();
        try {
            insertOrIgnoreAdapter.h(events);
            database.C();
        } finally {
            database.i();
        }
    }

    @Override
    public Object deleteEvent(final Event event, j5.e_2<? super F_2> $completion) {
        return Z0.f_2.c(this.database, true, new Callable<F_2>() {
            @Override
            public F_2 call() {
                EventDaoImpl.this.database.e();
                try {
                    deleteAdapter.h(event);
                    EventDaoImpl.this.database.C();
                    return F_2.a;
                } finally {
                    EventDaoImpl.this.database.i();
                }
            }
        }, $completion);
    }

    @Override
    public void updateEvents(List<? extends Event> events) {
        database.d();
        database.e();
        try {
            updateAdapter.i(events);
            database.C();
        } finally {
            database.i();
        }
    }

    @Override
    public G5.e_2<Event> getEventById(String id) {
        final String sql = "SELECT * FROM events WHERE id = ?";
        final Z0.m_2 statement = Z0.m_2.e(sql, 1);
        int _argIndex = 1;
        if (id == null) {
            statement.U(_argIndex);
        } else {
            statement.H(_argIndex, id);
        }
        return Z0.f_2.a(this.database, false, new String[]{"events"}, new Callable<Event>() {
            @Override
            public Event call() throws IOException {
                final Cursor _cursor = b1.c_2.c(EventDaoImpl.this.database, statement, false, null);
                try {
                    final int _cursorIndexOfId = b1.b_2.e(_cursor, "id");
                    final int _cursorIndexOfTitle = b1.b_2.e(_cursor, "title");
                    final int _cursorIndexOfStart = b1.b_2.e(_cursor, "start"
                    );
                    final int _cursorIndexOfEnd = b1.b_2.e(_cursor, "end");
                    final int _cursorIndexOfAttendees = b1.b_2.e(_cursor, "attendees");
                    final int _cursorIndexOfOrganizer = b1.b_2.e(_cursor, "organizer");
                    final int _cursorIndexOfIsAllDay = b1.b_2.e(_cursor, "isAllDay");
                    final int _cursorIndexOfMasterEventId = b1.b_2.e(_cursor, "masterEventId");
                    final Event _result;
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
                        final d7.b_2 _tmpStart;
                        final String startString;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            startString = null;
                        } else {
                            startString = _cursor.getString(_cursorIndexOfStart);
                        }
                        final d7.b_2 startValue = FishbowlTypeConverter.toDateTime(startString);
                        if (startValue == null) {
                            throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
                        }
                        _tmpStart = startValue;
                        final d7.b_2 _tmpEnd;
                        final String endString;
                        if (_cursor.isNull(_cursorIndexOfEnd)) {
                            endString = null;
                        } else {
                            endString = _cursor.getString(_cursorIndexOfEnd);
                        }
                        final d7.b_2 endValue = FishbowlTypeConverter.toDateTime(endString);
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
                        _result = new Event(_tmpId, _tmpTitle, _tmpStart, _tmpEnd, _tmpAttendees, _tmpOrganizer, _tmpIsAllDay, _tmpMasterEventId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.l();
            }
        });
    }

    @Override
    public G5.e_2<List<Event>> getAllEvents() {
        final String sql = "SELECT * FROM events ORDER BY start";
        final Z0.m_2 statement = Z0.m_2.e(sql, 0);
        return Z0.f_2.a(this.database, false, new String[]{"events"}, new Callable<List<Event>>() {
            @Override
            public List<Event> call() throws IOException {
                final Cursor _cursor = b1.c_2.c(EventDaoImpl.this.database, statement, false, null);
                try {
                    final int _cursorIndexOfId = b1.b_2.e(_cursor, "id");
                    final int _cursorIndexOfTitle = b1.b_2.e(_cursor, "title");
                    final int _cursorIndexOfStart = b1.b_2.e(_cursor, "start"
                    );
                    final int _cursorIndexOfEnd = b1.b_2.e(_cursor, "end");
                    final int _cursorIndexOfAttendees = b1.b_2.e(_cursor, "attendees");
                    final int _cursorIndexOfOrganizer = b1.b_2.e(_cursor, "organizer");
                    final int _cursorIndexOfIsAllDay = b1.b_2.e(_cursor, "isAllDay");
                    final int _cursorIndexOfMasterEventId = b1.b_2.e(_cursor, "masterEventId");
                    final List<Event> _result = new ArrayList<>(_cursor.getCount());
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
                        final d7.b_2 _tmpStart;
                        final String startString;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            startString = null;
                        } else {
                            startString = _cursor.getString(_cursorIndexOfStart);
                        }
                        final d7.b_2 startValue = FishbowlTypeConverter.toDateTime(startString);
                        if (startValue == null) {
                            throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
                        }
                        _tmpStart = startValue;
                        final d7.b_2 _tmpEnd;
                        final String endString;
                        if (_cursor.isNull(_cursorIndexOfEnd)) {
                            endString = null;
                        } else {
                            endString = _cursor.getString(_cursorIndexOfEnd);
                        }
                        final d7.b_2 endValue = FishbowlTypeConverter.toDateTime(endString);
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
                statement.l();
            }
        });
    }

    @Override
    public Object upsertAllEvents(final List<? extends Event> events,
            j5.e_2<? super F_2> $completion) {
        return s_2.d(this.database, (c) -> EventDao.DefaultImpls.upsertAllEvents(EventDaoImpl.this, events, c), $completion);
    }
}
