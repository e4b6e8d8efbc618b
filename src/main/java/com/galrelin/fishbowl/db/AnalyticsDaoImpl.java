/*
 * Persists one analytics row per day in analytics_items and reads it back for coroutine callers.
 * Whole rows enter through an insert-or-replace adapter, while four shared UPDATE statements each
 * add a count delta and a minutes delta to one pair of columns on the row whose date string
 * matches. The plain add methods each run a single UPDATE in their own transaction; the methods
 * ending in InTransaction, and addAttendeesCounts, instead run the interface's default logic
 * inside Room's withTransaction, so its steps commit or roll back together. Dates are stored as
 * the strings FishbowlTypeConverter produces, so a date passed to an UPDATE or lookup must use
 * that same string form.
 */
package com.galrelin.fishbowl.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galrelin.fishbowl.models.AnalyticsItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AnalyticsDaoImpl implements AnalyticsDao {
    /**
     * Every statement, query and transaction below runs against this one database.
     */
    private final RoomDatabase database;
    /**
     * Writes a whole AnalyticsItem and is reused for each insertItem call.
     */
    private final EntityInsertionAdapter<AnalyticsItem> insertionAdapter;
    /**
     * Reused across calls: acquire it, bind count, minutes and date, run it, then release it so
     * the next caller can take it again.
     */
    private final SharedSQLiteStatement localBookedUpdate;
    /**
     * Same acquire, bind and release cycle as localBookedUpdate, aimed at the extend columns.
     */
    private final SharedSQLiteStatement extendUpdate;
    /**
     * Same cycle, aimed at endCount and endSavedMinutes.
     */
    private final SharedSQLiteStatement endUpdate;
    /**
     * Same cycle, aimed at the not-checked-in columns.
     */
    private final SharedSQLiteStatement notCheckedInUpdate;

    public AnalyticsDaoImpl(RoomDatabase database) {
        this.database = database;
        // The adapter and the four statements only hold SQL text here; each is compiled on its
        // first acquire.
        this.insertionAdapter = new EntityInsertionAdapter<AnalyticsItem>(database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an item with id 0 gets a fresh rowid from
                // SQLite, while a nonzero id such as 5 either inserts as row 5 or, through OR
                // REPLACE, overwrites the existing row 5.
                return "INSERT OR REPLACE INTO `analytics_items` (`id`,`date`,`bookedMinutes`,`bookedCount`,`attendeesAverageCount`,`attendeesTotalCount`,`localBookedCount`,`localBookedMinutes`,`extendCount`,`extendTotalMinutes`,`endCount`,`endSavedMinutes`,`notCheckedInCount`,`notCheckedInSavedMinutes`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AnalyticsItem analyticsItemEntity) {
                // Parameter positions 1 to 15 follow the column order in the INSERT text, so
                // adding or moving a column means renumbering every bind after it.
                statement.bindLong(1, analyticsItemEntity.getId());
                FishbowlTypeConverter fishbowlTypeConverter = FishbowlTypeConverter.INSTANCE;
                // The converter can return null, and bindString does not accept null, so that case
                // is bound as SQL NULL instead.
                String date = FishbowlTypeConverter.dateToString(analyticsItemEntity.getDate());
                if (date == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, date);
                }
                statement.bindLong(3, analyticsItemEntity.getBookedMinutes());
                statement.bindLong(4, analyticsItemEntity.getBookedCount());
                // The average is the only REAL column, hence the only bindDouble.
                statement.bindDouble(5, analyticsItemEntity.getAttendeesAverageCount());
                statement.bindLong(6, analyticsItemEntity.getAttendeesTotalCount());
                statement.bindLong(7, analyticsItemEntity.getLocalBookedCount());
                statement.bindLong(8, analyticsItemEntity.getLocalBookedMinutes());
                statement.bindLong(9, analyticsItemEntity.getExtendCount());
                statement.bindLong(10, analyticsItemEntity.getExtendTotalMinutes());
                statement.bindLong(11, analyticsItemEntity.getEndCount());
                statement.bindLong(12, analyticsItemEntity.getEndSavedMinutes());
                statement.bindLong(13, analyticsItemEntity.getNotCheckedInCount());
                statement.bindLong(14, analyticsItemEntity.getNotCheckedInSavedMinutes());
                // createdAt goes through the same conversion and null handling as date.
                String createdAt = FishbowlTypeConverter.dateToString(analyticsItemEntity.getCreatedAt());
                if (createdAt == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, createdAt);
                }
            }
        };
        this.localBookedUpdate = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Adds the bound deltas to the current values instead of overwriting them: a row
                // holding 2 bookings and 60 minutes, updated with count 1 and minutes 30, ends at
                // 3 and 90. When no row has the given date, nothing changes and no row is created.
                return "UPDATE analytics_items SET localBookedCount=localBookedCount+?, localBookedMinutes=localBookedMinutes+? WHERE date=?";
            }
        };
        this.extendUpdate = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Parameter 1 feeds extendCount and parameter 2 feeds extendTotalMinutes, matching
                // the count-then-minutes binding in the caller.
                return "UPDATE analytics_items SET extendCount=extendCount+?, extendTotalMinutes=extendTotalMinutes+? WHERE date=?";
            }
        };
        this.endUpdate = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE analytics_items SET endCount=endCount+?, endSavedMinutes=endSavedMinutes+? WHERE date=?";
            }
        };
        this.notCheckedInUpdate = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE analytics_items SET notCheckedInCount=notCheckedInCount+?, notCheckedInSavedMinutes=notCheckedInSavedMinutes+? WHERE date=?";
            }
        };
    }

    /**
     * Room reads this list to learn which converters must be supplied when the database is built;
     * it is empty, and FishbowlTypeConverter is called statically here.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public Object addAttendeesCounts(String date, int bookedMinutes, int bookedCount, double attendeesAverageCount, int attendeesTotalCount, Continuation<? super AnalyticsItem> continuation) {
        // withTransaction opens a transaction, runs the default body with a continuation bound to
        // it, and commits only if the body finishes without throwing; the item the body returns
        // becomes this method's result.
        return RoomDatabaseKt.withTransaction(this.database, transactionContinuation ->
                AnalyticsDao.DefaultImpls.addAttendeesCounts(this, date, bookedMinutes, bookedCount, attendeesAverageCount, attendeesTotalCount, transactionContinuation), continuation);
    }

    @Override
    public Object addEndCountsInTransaction(String date, int minutes, int count, Continuation<? super Unit> continuation) {
        // Same wrapping as addAttendeesCounts, so any UPDATE the default body runs joins this one
        // outer transaction.
        return RoomDatabaseKt.withTransaction(this.database, transactionContinuation ->
                AnalyticsDao.DefaultImpls.addEndCountsInTransaction(this, date, minutes, count, transactionContinuation), continuation);
    }

    @Override
    public Object addExtendCountsInTransaction(String date, int minutes, int count, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.database, transactionContinuation ->
                AnalyticsDao.DefaultImpls.addExtendCountsInTransaction(this, date, minutes, count, transactionContinuation), continuation);
    }

    @Override
    public Object addEndCounts(final String date, final int minutes, final int count, Continuation<? super Unit> continuation) {
        // Passing true makes Room run the callable on its transaction executor; the explicit begin
        // and end below still wrap the single UPDATE.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is taken before the transaction starts and handed back in the
                // finally block, so it returns to the pool even if the update throws.
                SupportSQLiteStatement statement = AnalyticsDaoImpl.this.endUpdate.acquire();
                // count binds to parameter 1 and minutes to parameter 2 although the method takes
                // minutes first; swapping them would add minutes to endCount.
                statement.bindLong(1, count);
                statement.bindLong(2, minutes);
                String dateValue = date;
                // A null date is bound as NULL, and because date=NULL is never true in SQL, the
                // update then changes no row.
                if (dateValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, dateValue);
                }
                AnalyticsDaoImpl.this.database.beginTransaction();
                try {
                    // The affected-row count is discarded, so the caller cannot tell whether a row
                    // for the date existed.
                    statement.executeUpdateDelete();
                    // Marking success before leaving the try lets endTransaction commit; an
                    // exception skips this line and endTransaction rolls back.
                    AnalyticsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AnalyticsDaoImpl.this.database.endTransaction();
                    AnalyticsDaoImpl.this.endUpdate.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object addLocalBookedCountsInTransaction(String date, int minutes, int count, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.database, transactionContinuation ->
                AnalyticsDao.DefaultImpls.addLocalBookedCountsInTransaction(this, date, minutes, count, transactionContinuation), continuation);
    }

    @Override
    public Object addNotCheckedInCountsInTransaction(String date, int minutes, int count, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.database, transactionContinuation ->
                AnalyticsDao.DefaultImpls.addNotCheckedInCountsInTransaction(this, date, minutes, count, transactionContinuation), continuation);
    }

    @Override
    public Object addNotCheckedInCounts(final String date, final int minutes, final int count, Continuation<? super Unit> continuation) {
        // Same single-UPDATE pattern as addEndCounts, driving notCheckedInUpdate.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Bindings follow the SQL order: count to parameter 1, minutes to 2, date to 3.
                SupportSQLiteStatement statement = AnalyticsDaoImpl.this.notCheckedInUpdate.acquire();
                statement.bindLong(1, count);
                statement.bindLong(2, minutes);
                String dateValue = date;
                if (dateValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, dateValue);
                }
                AnalyticsDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    AnalyticsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AnalyticsDaoImpl.this.database.endTransaction();
                    AnalyticsDaoImpl.this.notCheckedInUpdate.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object addExtendCounts(final String date, final int minutes, final int count, Continuation<? super Unit> continuation) {
        // Mirrors addEndCounts with the extend statement; a day with no row again leaves the table
        // unchanged.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = AnalyticsDaoImpl.this.extendUpdate.acquire();
                statement.bindLong(1, count);
                statement.bindLong(2, minutes);
                String dateValue = date;
                if (dateValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, dateValue);
                }
                AnalyticsDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    AnalyticsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AnalyticsDaoImpl.this.database.endTransaction();
                    AnalyticsDaoImpl.this.extendUpdate.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object ensureDayRow(String date, Continuation<? super Unit> continuation) {
        // Delegates straight to the interface default without withTransaction, so unlike the
        // InTransaction methods it opens no transaction of its own.
        return AnalyticsDao.DefaultImpls.ensureDayRow(this, date, continuation);
    }

    @Override
    public Object insertItem(final AnalyticsItem analyticsItemEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                AnalyticsDaoImpl.this.database.beginTransaction();
                try {
                    // Overwrites any row with the same id; an id of 0 inserts a new row because of
                    // the nullif in the INSERT text.
                    AnalyticsDaoImpl.this.insertionAdapter.insert(analyticsItemEntity);
                    AnalyticsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AnalyticsDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object addLocalBookedCounts(final String date, final int minutes, final int count, Continuation<? super Unit> continuation) {
        // Same pattern as addEndCounts, feeding localBookedUpdate: count 1 and minutes 45 raise
        // localBookedCount by 1 and localBookedMinutes by 45 on the matching day.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = AnalyticsDaoImpl.this.localBookedUpdate.acquire();
                statement.bindLong(1, count);
                statement.bindLong(2, minutes);
                String dateValue = date;
                if (dateValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, dateValue);
                }
                AnalyticsDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    AnalyticsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AnalyticsDaoImpl.this.database.endTransaction();
                    AnalyticsDaoImpl.this.localBookedUpdate.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object findByDate(String date, Continuation<? super AnalyticsItem> continuation) {
        // The query is taken from Room's pool and bound on the calling thread, then released by
        // the callable's finally block after reading; LIMIT 1 keeps only the first row if several
        // share a date.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM analytics_items WHERE date=? LIMIT 1", 1);
        if (date == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, date);
        }
        // execute receives this signal and cancels it when the calling coroutine is cancelled.
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // false means the read runs without opening a transaction.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<AnalyticsItem>() {
            @Override
            public AnalyticsItem call() {
                AnalyticsItem analyticsItemEntity;
                // false reads straight from the database cursor instead of first copying it.
                Cursor cursor = DBUtil.query(AnalyticsDaoImpl.this.database, query, false, null);
                try {
                    // Columns are located by name, so the SELECT * order does not matter, and a
                    // missing column throws rather than reading the wrong field.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int bookedMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookedMinutes");
                    int bookedCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookedCount");
                    int attendeesAverageCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attendeesAverageCount");
                    int attendeesTotalCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attendeesTotalCount");
                    int localBookedCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localBookedCount");
                    int localBookedMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localBookedMinutes");
                    int extendCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extendCount");
                    int extendTotalMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extendTotalMinutes");
                    int endCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endCount");
                    int endSavedMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endSavedMinutes");
                    int notCheckedInCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notCheckedInCount");
                    int notCheckedInSavedMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notCheckedInSavedMinutes");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    // moveToFirst is false when no row has the date, which includes a null date
                    // since it matches nothing, and that case yields null.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        // A NULL date column reaches the converter as null instead of being read
                        // with getString.
                        String dateString = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        org.joda.time.LocalDate itemDate = FishbowlTypeConverter.stringToDate(dateString);
                        // Arguments follow the INSERT's column order: counts are read with getInt,
                        // the average with getDouble, and createdAt gets the same null-checked
                        // conversion as date.
                        analyticsItemEntity = new AnalyticsItem(id, itemDate, cursor.getInt(bookedMinutesIndex), cursor.getInt(bookedCountIndex), cursor.getDouble(attendeesAverageCountIndex), cursor.getInt(attendeesTotalCountIndex), cursor.getInt(localBookedCountIndex), cursor.getInt(localBookedMinutesIndex), cursor.getInt(extendCountIndex), cursor.getInt(extendTotalMinutesIndex), cursor.getInt(endCountIndex), cursor.getInt(endSavedMinutesIndex), cursor.getInt(notCheckedInCountIndex), cursor.getInt(notCheckedInSavedMinutesIndex), FishbowlTypeConverter.stringToDate(cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex)));
                    } else {
                        analyticsItemEntity = null;
                    }
                    return analyticsItemEntity;
                } finally {
                    // The cursor is closed and the query released on every exit, including when
                    // getColumnIndexOrThrow throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
