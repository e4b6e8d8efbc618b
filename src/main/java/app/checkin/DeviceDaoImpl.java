/*
 * Stores and reads a Device configuration record in the SQLite table named device through Room.
 * The constructor builds two statement holders: an insertion adapter, whose bind step copies each
 * Device getter into a numbered parameter of an INSERT OR REPLACE, and a reusable DELETE for the
 * same table. insert runs that adapter inside a database transaction from a Kotlin coroutine.
 * observeDevice returns a Flow that queries for the row with databaseId 0 and runs that query
 * again whenever Room reports a change to the device table, rebuilding a Device column by column
 * each time. The column list, the bind indexes and the Device constructor argument order must stay
 * in step, and booleans are stored as 0 or 1 integers.
 */
package app.checkin;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galrelin.fishbowl.db.DeviceDao;
import com.galrelin.fishbowl.db.FishbowlTypeConverter;
import com.galrelin.fishbowl.models.fishbowl.Device;
import com.galrelin.fishbowl.models.fishbowl.DeviceOwnerPayload;
import com.galrelin.fishbowl.utils.models.ServerType;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO implementation of DeviceDao. Every method works against the one RoomDatabase passed to
 * the constructor, and the insertion adapter and shared statement are built once and reused across
 * calls.
 */
public final class DeviceDaoImpl implements DeviceDao {
  /**
   * Database that all queries, transactions and change tracking go through. Both insert and
   * observeDevice read it from inner classes, so it is set first in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Prepares the insert statement and binds a Device into it. Room compiles the statement once and
   * hands the compiled form out again on later inserts instead of compiling it each time.
   */
  private final EntityInsertionAdapter<Device> __insertionAdapterOfDevice;

  /**
   * Holds a DELETE statement for the device table. SharedSQLiteStatement lets Room compile it once
   * and reuse it between calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only stores the database and builds the two statement holders. No SQL runs here, because each
   * createQuery is called only when its statement is first acquired.
   */
  public DeviceDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDevice = new EntityInsertionAdapter<Device>(__db) {
      // Returns the SQL Room compiles for inserts. OR REPLACE means that when a row collides on a
      // primary or unique key, the old row is deleted and the new one written in its place, so
      // inserting a Device with an existing key overwrites it instead of failing.
      @Override
      public String createQuery() {
        // The nth column named here receives the value bound at index n in bind, so adding,
        // removing or reordering a column means moving the matching bind indexes too.
        // observeDevice looks columns up by name, so on that side only the names must match.
        return "INSERT OR REPLACE INTO `device` (`databaseId`,`deviceId`,`colorBusyBackground`,`colorBusyText`,`colorFreeBackground`,`colorFreeText`,`colorSoonBackground`,`colorSoonText`,`colorAgendaBackground`,`colorAgendaText`,`urlRoomLogo`,`roomName`,`pin`,`allowUse`,`allowEnd`,`allowExtend`,`showEventTitles`,`showAttendeeInfo`,`showOrganizerInfo`,`layoutType`,`checkInEnabled`,`sleepEnabled`,`sleepTime`,`wakeTime`,`sleepOnWeekends`,`sleepTimezone`,`agendaDaysAhead`,`allowBookInFuture`,`analyticsEnabled`,`defaultBookingText`,`freeText`,`busyText`,`soonBusyText`,`checkInPreMinutes`,`checkInPostMinutes`,`allowBookUntilNext`,`linkingCode`,`apiKey`,`companyId`,`setupCompletedTo`,`waitingForConfig`,`soonBusyBeforeMinutes`,`cancelRecurringBookingsAfterXMissedCheckIns`,`debugLogSyncEnabled`,`errorAndCriticalLogSyncEnabled`,`resourceId`,`calendarType`,`ignoreAllDayEvents`,`teamupCalendar`,`clock_type`,`roomDescription`,`freeBackgroundImage`,`busyBackgroundImage`,`soonBusyBackgroundImage`,`latestAndroidVersion`,`latestAndroidBuildNumber`,`offerAndroidUpdate`,`mainApkUrl`,`legacyApkUrl`,`philipsApkUrl`,`encryptedPayload`,`impersonationAccount`,`isSettingsLockedDevice`,`refreshIntervalSeconds`,`isDeviceOwner`,`deviceOwnerPayload`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills parameters 1 through 66 from the entity. Nullable strings bind NULL when absent and
      // primitive booleans bind 1 or 0. Three nullable Booleans keep a third state by binding
      // NULL, so a stored row can tell unset apart from false.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Device entity) {
        // databaseId is a primitive int, so it is always bound. A Device stored with databaseId 0
        // is the one observeDevice later emits.
        statement.bindLong(1, entity.getDatabaseId());
        // Every nullable String uses this pattern. bindString rejects a null value, so the null
        // case has to call bindNull on the same index instead.
        if (entity.getDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceId());
        }
        if (entity.getColorBusyBackground() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getColorBusyBackground());
        }
        if (entity.getColorBusyText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getColorBusyText());
        }
        if (entity.getColorFreeBackground() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getColorFreeBackground());
        }
        if (entity.getColorFreeText() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getColorFreeText());
        }
        if (entity.getColorSoonBackground() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getColorSoonBackground());
        }
        if (entity.getColorSoonText() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getColorSoonText());
        }
        if (entity.getColorAgendaBackground() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getColorAgendaBackground());
        }
        if (entity.getColorAgendaText() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getColorAgendaText());
        }
        if (entity.getUrlRoomLogo() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUrlRoomLogo());
        }
        if (entity.getRoomName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRoomName());
        }
        if (entity.getPin() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getPin());
        }
        // Primitive booleans become integers because SQLite has no boolean type. For example,
        // allowUse true binds 1 at index 14, and false binds 0.
        final int _tmp = entity.getAllowUse() ? 1 : 0;
        statement.bindLong(14, _tmp);
        final int _tmp_1 = entity.getAllowEnd() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        final int _tmp_2 = entity.getAllowExtend() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        final int _tmp_3 = entity.getShowEventTitles() ? 1 : 0;
        statement.bindLong(17, _tmp_3);
        final int _tmp_4 = entity.getShowAttendeeInfo() ? 1 : 0;
        statement.bindLong(18, _tmp_4);
        final int _tmp_5 = entity.getShowOrganizerInfo() ? 1 : 0;
        statement.bindLong(19, _tmp_5);
        // layoutType is bound as its plain int with no conversion, and observeDevice reads it back
        // with getInt.
        statement.bindLong(20, entity.getLayoutType());
        final int _tmp_6 = entity.getCheckInEnabled() ? 1 : 0;
        statement.bindLong(21, _tmp_6);
        final int _tmp_7 = entity.getSleepEnabled() ? 1 : 0;
        statement.bindLong(22, _tmp_7);
        if (entity.getSleepTime() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getSleepTime());
        }
        if (entity.getWakeTime() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getWakeTime());
        }
        final int _tmp_8 = entity.getSleepOnWeekends() ? 1 : 0;
        statement.bindLong(25, _tmp_8);
        if (entity.getSleepTimezone() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getSleepTimezone());
        }
        statement.bindLong(27, entity.getAgendaDaysAhead());
        final int _tmp_9 = entity.getAllowBookInFuture() ? 1 : 0;
        statement.bindLong(28, _tmp_9);
        final int _tmp_10 = entity.getAnalyticsEnabled() ? 1 : 0;
        statement.bindLong(29, _tmp_10);
        if (entity.getDefaultBookingText() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getDefaultBookingText());
        }
        if (entity.getFreeText() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getFreeText());
        }
        if (entity.getBusyText() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getBusyText());
        }
        if (entity.getSoonBusyText() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getSoonBusyText());
        }
        // Both check-in minute values are primitive ints bound directly, so these columns are
        // never written as NULL.
        statement.bindLong(34, entity.getCheckInPreMinutes());
        statement.bindLong(35, entity.getCheckInPostMinutes());
        // allowBookUntilNext is a nullable Boolean, so it goes through a nullable Integer first.
        // Null stays null and binds NULL at index 36, true becomes 1 and false becomes 0. Unboxing
        // it straight to an int would throw on null.
        final Integer _tmp_11;
        if (entity.getAllowBookUntilNext() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = entity.getAllowBookUntilNext() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, _tmp_11);
        }
        // linkingCode is a primitive int and is stored as a number, not as text.
        statement.bindLong(37, entity.getLinkingCode());
        if (entity.getApiKey() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getApiKey());
        }
        if (entity.getCompanyId() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getCompanyId());
        }
        statement.bindLong(40, entity.getSetupCompletedTo());
        final int _tmp_12 = entity.getWaitingForConfig() ? 1 : 0;
        statement.bindLong(41, _tmp_12);
        // soonBusyBeforeMinutes has a String getter, so it is stored as text, not as a number, and
        // follows the nullable string pattern.
        if (entity.getSoonBusyBeforeMinutes() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getSoonBusyBeforeMinutes());
        }
        statement.bindLong(43, entity.getCancelRecurringBookingsAfterXMissedCheckIns());
        final int _tmp_13 = entity.getDebugLogSyncEnabled() ? 1 : 0;
        statement.bindLong(44, _tmp_13);
        final int _tmp_14 = entity.getErrorAndCriticalLogSyncEnabled() ? 1 : 0;
        statement.bindLong(45, _tmp_14);
        if (entity.getResourceId() == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, entity.getResourceId());
        }
        // calendarType passes through the converter's fromServerType, which turns the ServerType
        // into the integer stored in the column. observeDevice reverses this with toServerType, so
        // the two must stay inverse for a value to come back unchanged.
        statement.bindLong(47, FishbowlTypeConverter.INSTANCE.fromServerType(entity.getCalendarType()));
        // Same three-state mapping as allowBookUntilNext, here for index 48: null binds NULL, true
        // binds 1 and false binds 0.
        final Integer _tmp_15;
        if (entity.getIgnoreAllDayEvents() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = entity.getIgnoreAllDayEvents() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          statement.bindNull(48);
        } else {
          statement.bindLong(48, _tmp_15);
        }
        if (entity.getTeamupCalendar() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, entity.getTeamupCalendar());
        }
        // clock_type is a nullable Integer. It is bound as a long when present and as NULL when
        // absent.
        if (entity.getClock_type() == null) {
          statement.bindNull(50);
        } else {
          statement.bindLong(50, entity.getClock_type());
        }
        if (entity.getRoomDescription() == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, entity.getRoomDescription());
        }
        if (entity.getFreeBackgroundImage() == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, entity.getFreeBackgroundImage());
        }
        if (entity.getBusyBackgroundImage() == null) {
          statement.bindNull(53);
        } else {
          statement.bindString(53, entity.getBusyBackgroundImage());
        }
        if (entity.getSoonBusyBackgroundImage() == null) {
          statement.bindNull(54);
        } else {
          statement.bindString(54, entity.getSoonBusyBackgroundImage());
        }
        if (entity.getLatestAndroidVersion() == null) {
          statement.bindNull(55);
        } else {
          statement.bindString(55, entity.getLatestAndroidVersion());
        }
        // latestAndroidBuildNumber is bound with bindLong and read back with getLong, so values
        // outside the int range survive the round trip.
        statement.bindLong(56, entity.getLatestAndroidBuildNumber());
        final int _tmp_16 = entity.getOfferAndroidUpdate() ? 1 : 0;
        statement.bindLong(57, _tmp_16);
        if (entity.getMainApkUrl() == null) {
          statement.bindNull(58);
        } else {
          statement.bindString(58, entity.getMainApkUrl());
        }
        if (entity.getLegacyApkUrl() == null) {
          statement.bindNull(59);
        } else {
          statement.bindString(59, entity.getLegacyApkUrl());
        }
        if (entity.getPhilipsApkUrl() == null) {
          statement.bindNull(60);
        } else {
          statement.bindString(60, entity.getPhilipsApkUrl());
        }
        if (entity.getEncryptedPayload() == null) {
          statement.bindNull(61);
        } else {
          statement.bindString(61, entity.getEncryptedPayload());
        }
        if (entity.getImpersonationAccount() == null) {
          statement.bindNull(62);
        } else {
          statement.bindString(62, entity.getImpersonationAccount());
        }
        // Unlike isDeviceOwner below, this flag is a primitive boolean and is never stored as
        // NULL.
        final int _tmp_17 = entity.isSettingsLockedDevice() ? 1 : 0;
        statement.bindLong(63, _tmp_17);
        statement.bindLong(64, entity.getRefreshIntervalSeconds());
        // isDeviceOwner uses the same null-preserving Integer step as indexes 36 and 48, keeping
        // unset, false and true distinct.
        final Integer _tmp_18;
        if (entity.isDeviceOwner() == null) {
          _tmp_18 = null;
        } else {
          _tmp_18 = entity.isDeviceOwner() ? 1 : 0;
        }
        if (_tmp_18 == null) {
          statement.bindNull(65);
        } else {
          statement.bindLong(65, _tmp_18);
        }
        // The DeviceOwnerPayload object is turned into a String by the converter before binding.
        // If the converter returns null, index 66 is bound as NULL, and observeDevice turns the
        // text back through toDeviceOwnerPayload.
        final String _tmp_19 = FishbowlTypeConverter.fromDeviceOwnerPayload(entity.getDeviceOwnerPayload());
        if (_tmp_19 == null) {
          statement.bindNull(66);
        } else {
          statement.bindString(66, _tmp_19);
        }
      }
    };
    // This DELETE has no WHERE clause, so running it removes every row in device, including the
    // databaseId 0 row. After that, the observeDevice query finds no row and yields null.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device";
        return _query;
      }
    };
  }

  /**
   * Room asks for this list to learn which type converters must be supplied when the database is
   * built. An empty list means none, since the converter calls in this class go through static
   * members and a shared INSTANCE.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * This is a suspend function as seen from Java. The Continuation is the coroutine to resume, and
   * the Object return is either Unit or the marker that the call suspended. CoroutinesRoom.execute
   * with true hands the Callable to Room as a transactional write and resumes the caller once it
   * returns or throws.
   */
  @Override
  public Object insert(final Device device, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The explicit transaction makes the insert all-or-nothing: a failure while binding or
        // executing leaves the table as it was.
        __db.beginTransaction();
        try {
          // Binds every field through bind above and executes the INSERT OR REPLACE. Any exception
          // here skips setTransactionSuccessful.
          __insertionAdapterOfDevice.insert(device);
          // Marks the work for commit. Without this call, endTransaction rolls everything back
          // even when no exception was thrown.
          __db.setTransactionSuccessful();
          // On success the suspend function reports Unit, so callers get no row id back.
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure alike. It commits if the transaction was marked
          // successful and rolls back otherwise, and it keeps begin and end paired so no
          // transaction is left open.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns a cold Flow of the device row with databaseId 0, or null when no such row exists. Each
   * collection runs the query once, then again whenever Room sees a write to the device table. So
   * a successful insert above pushes a freshly built Device to active collectors.
   */
  @Override
  public Flow<Device> observeDevice() {
    final String _sql = "SELECT * FROM device WHERE databaseId = 0";
    // The query needs zero bind arguments because the id 0 is written into the SQL text. The
    // pooled statement is acquired once here and reused by every later run of the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each query runs outside a transaction. The table array lists what Room watches
    // for changes, so a query reading another table would need that name added here to refresh on
    // its writes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"device"}, new Callable<Device>() {
      @Override
      public Device call() throws IOException {
        // Runs the statement without copying the cursor into memory and with no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run. getColumnIndexOrThrow throws if a
          // column is missing, so a schema without one of these columns fails here instead of
          // reading the wrong data.
          final int _cursorIndexOfDatabaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfColorBusyBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "colorBusyBackground");
          final int _cursorIndexOfColorBusyText = CursorUtil.getColumnIndexOrThrow(_cursor, "colorBusyText");
          final int _cursorIndexOfColorFreeBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFreeBackground");
          final int _cursorIndexOfColorFreeText = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFreeText");
          final int _cursorIndexOfColorSoonBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSoonBackground");
          final int _cursorIndexOfColorSoonText = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSoonText");
          final int _cursorIndexOfColorAgendaBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "colorAgendaBackground");
          final int _cursorIndexOfColorAgendaText = CursorUtil.getColumnIndexOrThrow(_cursor, "colorAgendaText");
          final int _cursorIndexOfUrlRoomLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "urlRoomLogo");
          final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
          final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
          final int _cursorIndexOfAllowUse = CursorUtil.getColumnIndexOrThrow(_cursor, "allowUse");
          final int _cursorIndexOfAllowEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "allowEnd");
          final int _cursorIndexOfAllowExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "allowExtend");
          final int _cursorIndexOfShowEventTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "showEventTitles");
          final int _cursorIndexOfShowAttendeeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "showAttendeeInfo");
          final int _cursorIndexOfShowOrganizerInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "showOrganizerInfo");
          final int _cursorIndexOfLayoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutType");
          final int _cursorIndexOfCheckInEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInEnabled");
          final int _cursorIndexOfSleepEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepEnabled");
          final int _cursorIndexOfSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTime");
          final int _cursorIndexOfWakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeTime");
          final int _cursorIndexOfSleepOnWeekends = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepOnWeekends");
          final int _cursorIndexOfSleepTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTimezone");
          final int _cursorIndexOfAgendaDaysAhead = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaDaysAhead");
          final int _cursorIndexOfAllowBookInFuture = CursorUtil.getColumnIndexOrThrow(_cursor, "allowBookInFuture");
          final int _cursorIndexOfAnalyticsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "analyticsEnabled");
          final int _cursorIndexOfDefaultBookingText = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultBookingText");
          final int _cursorIndexOfFreeText = CursorUtil.getColumnIndexOrThrow(_cursor, "freeText");
          final int _cursorIndexOfBusyText = CursorUtil.getColumnIndexOrThrow(_cursor, "busyText");
          final int _cursorIndexOfSoonBusyText = CursorUtil.getColumnIndexOrThrow(_cursor, "soonBusyText");
          final int _cursorIndexOfCheckInPreMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInPreMinutes");
          final int _cursorIndexOfCheckInPostMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInPostMinutes");
          final int _cursorIndexOfAllowBookUntilNext = CursorUtil.getColumnIndexOrThrow(_cursor, "allowBookUntilNext");
          final int _cursorIndexOfLinkingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "linkingCode");
          final int _cursorIndexOfApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "apiKey");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfSetupCompletedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "setupCompletedTo");
          final int _cursorIndexOfWaitingForConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingForConfig");
          final int _cursorIndexOfSoonBusyBeforeMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "soonBusyBeforeMinutes");
          final int _cursorIndexOfCancelRecurringBookingsAfterXMissedCheckIns = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelRecurringBookingsAfterXMissedCheckIns");
          final int _cursorIndexOfDebugLogSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "debugLogSyncEnabled");
          final int _cursorIndexOfErrorAndCriticalLogSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "errorAndCriticalLogSyncEnabled");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfCalendarType = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarType");
          final int _cursorIndexOfIgnoreAllDayEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreAllDayEvents");
          final int _cursorIndexOfTeamupCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "teamupCalendar");
          final int _cursorIndexOfClockType = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_type");
          final int _cursorIndexOfRoomDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "roomDescription");
          final int _cursorIndexOfFreeBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "freeBackgroundImage");
          final int _cursorIndexOfBusyBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "busyBackgroundImage");
          final int _cursorIndexOfSoonBusyBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "soonBusyBackgroundImage");
          final int _cursorIndexOfLatestAndroidVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "latestAndroidVersion");
          final int _cursorIndexOfLatestAndroidBuildNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "latestAndroidBuildNumber");
          final int _cursorIndexOfOfferAndroidUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "offerAndroidUpdate");
          final int _cursorIndexOfMainApkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mainApkUrl");
          final int _cursorIndexOfLegacyApkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "legacyApkUrl");
          final int _cursorIndexOfPhilipsApkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "philipsApkUrl");
          final int _cursorIndexOfEncryptedPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedPayload");
          final int _cursorIndexOfImpersonationAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "impersonationAccount");
          final int _cursorIndexOfIsSettingsLockedDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isSettingsLockedDevice");
          final int _cursorIndexOfRefreshIntervalSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshIntervalSeconds");
          final int _cursorIndexOfIsDeviceOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeviceOwner");
          final int _cursorIndexOfDeviceOwnerPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceOwnerPayload");
          // Stays null when the table has no row with databaseId 0.
          final Device _result;
          // Only the first row is read; if several rows matched, the rest would be ignored.
          if (_cursor.moveToFirst()) {
            final int _tmpDatabaseId;
            // Primitive columns are read with getInt without a null check, matching the bind side,
            // where these fields are always bound.
            _tmpDatabaseId = _cursor.getInt(_cursorIndexOfDatabaseId);
            final String _tmpDeviceId;
            // Nullable text columns check isNull first, so a NULL value becomes a Java null rather
            // than whatever getString would return for it.
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpColorBusyBackground;
            if (_cursor.isNull(_cursorIndexOfColorBusyBackground)) {
              _tmpColorBusyBackground = null;
            } else {
              _tmpColorBusyBackground = _cursor.getString(_cursorIndexOfColorBusyBackground);
            }
            final String _tmpColorBusyText;
            if (_cursor.isNull(_cursorIndexOfColorBusyText)) {
              _tmpColorBusyText = null;
            } else {
              _tmpColorBusyText = _cursor.getString(_cursorIndexOfColorBusyText);
            }
            final String _tmpColorFreeBackground;
            if (_cursor.isNull(_cursorIndexOfColorFreeBackground)) {
              _tmpColorFreeBackground = null;
            } else {
              _tmpColorFreeBackground = _cursor.getString(_cursorIndexOfColorFreeBackground);
            }
            final String _tmpColorFreeText;
            if (_cursor.isNull(_cursorIndexOfColorFreeText)) {
              _tmpColorFreeText = null;
            } else {
              _tmpColorFreeText = _cursor.getString(_cursorIndexOfColorFreeText);
            }
            final String _tmpColorSoonBackground;
            if (_cursor.isNull(_cursorIndexOfColorSoonBackground)) {
              _tmpColorSoonBackground = null;
            } else {
              _tmpColorSoonBackground = _cursor.getString(_cursorIndexOfColorSoonBackground);
            }
            final String _tmpColorSoonText;
            if (_cursor.isNull(_cursorIndexOfColorSoonText)) {
              _tmpColorSoonText = null;
            } else {
              _tmpColorSoonText = _cursor.getString(_cursorIndexOfColorSoonText);
            }
            final String _tmpColorAgendaBackground;
            if (_cursor.isNull(_cursorIndexOfColorAgendaBackground)) {
              _tmpColorAgendaBackground = null;
            } else {
              _tmpColorAgendaBackground = _cursor.getString(_cursorIndexOfColorAgendaBackground);
            }
            final String _tmpColorAgendaText;
            if (_cursor.isNull(_cursorIndexOfColorAgendaText)) {
              _tmpColorAgendaText = null;
            } else {
              _tmpColorAgendaText = _cursor.getString(_cursorIndexOfColorAgendaText);
            }
            final String _tmpUrlRoomLogo;
            if (_cursor.isNull(_cursorIndexOfUrlRoomLogo)) {
              _tmpUrlRoomLogo = null;
            } else {
              _tmpUrlRoomLogo = _cursor.getString(_cursorIndexOfUrlRoomLogo);
            }
            final String _tmpRoomName;
            if (_cursor.isNull(_cursorIndexOfRoomName)) {
              _tmpRoomName = null;
            } else {
              _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
            }
            final String _tmpPin;
            if (_cursor.isNull(_cursorIndexOfPin)) {
              _tmpPin = null;
            } else {
              _tmpPin = _cursor.getString(_cursorIndexOfPin);
            }
            // Boolean columns are read as integers, and any non-zero value counts as true. A
            // stored 1 gives true, 0 gives false, and an unexpected 2 would also read as true.
            final boolean _tmpAllowUse;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAllowUse);
            _tmpAllowUse = _tmp != 0;
            final boolean _tmpAllowEnd;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAllowEnd);
            _tmpAllowEnd = _tmp_1 != 0;
            final boolean _tmpAllowExtend;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAllowExtend);
            _tmpAllowExtend = _tmp_2 != 0;
            final boolean _tmpShowEventTitles;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfShowEventTitles);
            _tmpShowEventTitles = _tmp_3 != 0;
            final boolean _tmpShowAttendeeInfo;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfShowAttendeeInfo);
            _tmpShowAttendeeInfo = _tmp_4 != 0;
            final boolean _tmpShowOrganizerInfo;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfShowOrganizerInfo);
            _tmpShowOrganizerInfo = _tmp_5 != 0;
            final int _tmpLayoutType;
            _tmpLayoutType = _cursor.getInt(_cursorIndexOfLayoutType);
            final boolean _tmpCheckInEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfCheckInEnabled);
            _tmpCheckInEnabled = _tmp_6 != 0;
            final boolean _tmpSleepEnabled;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfSleepEnabled);
            _tmpSleepEnabled = _tmp_7 != 0;
            final String _tmpSleepTime;
            if (_cursor.isNull(_cursorIndexOfSleepTime)) {
              _tmpSleepTime = null;
            } else {
              _tmpSleepTime = _cursor.getString(_cursorIndexOfSleepTime);
            }
            final String _tmpWakeTime;
            if (_cursor.isNull(_cursorIndexOfWakeTime)) {
              _tmpWakeTime = null;
            } else {
              _tmpWakeTime = _cursor.getString(_cursorIndexOfWakeTime);
            }
            final boolean _tmpSleepOnWeekends;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfSleepOnWeekends);
            _tmpSleepOnWeekends = _tmp_8 != 0;
            final String _tmpSleepTimezone;
            if (_cursor.isNull(_cursorIndexOfSleepTimezone)) {
              _tmpSleepTimezone = null;
            } else {
              _tmpSleepTimezone = _cursor.getString(_cursorIndexOfSleepTimezone);
            }
            final int _tmpAgendaDaysAhead;
            _tmpAgendaDaysAhead = _cursor.getInt(_cursorIndexOfAgendaDaysAhead);
            final boolean _tmpAllowBookInFuture;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfAllowBookInFuture);
            _tmpAllowBookInFuture = _tmp_9 != 0;
            final boolean _tmpAnalyticsEnabled;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfAnalyticsEnabled);
            _tmpAnalyticsEnabled = _tmp_10 != 0;
            final String _tmpDefaultBookingText;
            if (_cursor.isNull(_cursorIndexOfDefaultBookingText)) {
              _tmpDefaultBookingText = null;
            } else {
              _tmpDefaultBookingText = _cursor.getString(_cursorIndexOfDefaultBookingText);
            }
            final String _tmpFreeText;
            if (_cursor.isNull(_cursorIndexOfFreeText)) {
              _tmpFreeText = null;
            } else {
              _tmpFreeText = _cursor.getString(_cursorIndexOfFreeText);
            }
            final String _tmpBusyText;
            if (_cursor.isNull(_cursorIndexOfBusyText)) {
              _tmpBusyText = null;
            } else {
              _tmpBusyText = _cursor.getString(_cursorIndexOfBusyText);
            }
            final String _tmpSoonBusyText;
            if (_cursor.isNull(_cursorIndexOfSoonBusyText)) {
              _tmpSoonBusyText = null;
            } else {
              _tmpSoonBusyText = _cursor.getString(_cursorIndexOfSoonBusyText);
            }
            final int _tmpCheckInPreMinutes;
            _tmpCheckInPreMinutes = _cursor.getInt(_cursorIndexOfCheckInPreMinutes);
            final int _tmpCheckInPostMinutes;
            _tmpCheckInPostMinutes = _cursor.getInt(_cursorIndexOfCheckInPostMinutes);
            // A nullable Boolean is read in two steps: NULL becomes null, and otherwise the
            // integer goes through the same non-zero test. That way unset, false and true all
            // survive a round trip through insert.
            final Boolean _tmpAllowBookUntilNext;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfAllowBookUntilNext)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfAllowBookUntilNext);
            }
            if (_tmp_11 == null) {
              _tmpAllowBookUntilNext = null;
            } else {
              _tmpAllowBookUntilNext = _tmp_11 != 0;
            }
            final int _tmpLinkingCode;
            _tmpLinkingCode = _cursor.getInt(_cursorIndexOfLinkingCode);
            final String _tmpApiKey;
            if (_cursor.isNull(_cursorIndexOfApiKey)) {
              _tmpApiKey = null;
            } else {
              _tmpApiKey = _cursor.getString(_cursorIndexOfApiKey);
            }
            final String _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            final int _tmpSetupCompletedTo;
            _tmpSetupCompletedTo = _cursor.getInt(_cursorIndexOfSetupCompletedTo);
            final boolean _tmpWaitingForConfig;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfWaitingForConfig);
            _tmpWaitingForConfig = _tmp_12 != 0;
            // Read as text, matching how bind stores this field.
            final String _tmpSoonBusyBeforeMinutes;
            if (_cursor.isNull(_cursorIndexOfSoonBusyBeforeMinutes)) {
              _tmpSoonBusyBeforeMinutes = null;
            } else {
              _tmpSoonBusyBeforeMinutes = _cursor.getString(_cursorIndexOfSoonBusyBeforeMinutes);
            }
            final int _tmpCancelRecurringBookingsAfterXMissedCheckIns;
            _tmpCancelRecurringBookingsAfterXMissedCheckIns = _cursor.getInt(_cursorIndexOfCancelRecurringBookingsAfterXMissedCheckIns);
            final boolean _tmpDebugLogSyncEnabled;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfDebugLogSyncEnabled);
            _tmpDebugLogSyncEnabled = _tmp_13 != 0;
            final boolean _tmpErrorAndCriticalLogSyncEnabled;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfErrorAndCriticalLogSyncEnabled);
            _tmpErrorAndCriticalLogSyncEnabled = _tmp_14 != 0;
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            // calendarType is read as an int and mapped back to a ServerType by toServerType, the
            // inverse of fromServerType in bind.
            final ServerType _tmpCalendarType;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfCalendarType);
            _tmpCalendarType = FishbowlTypeConverter.toServerType(_tmp_15);
            final Boolean _tmpIgnoreAllDayEvents;
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfIgnoreAllDayEvents)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfIgnoreAllDayEvents);
            }
            if (_tmp_16 == null) {
              _tmpIgnoreAllDayEvents = null;
            } else {
              _tmpIgnoreAllDayEvents = _tmp_16 != 0;
            }
            final String _tmpTeamupCalendar;
            if (_cursor.isNull(_cursorIndexOfTeamupCalendar)) {
              _tmpTeamupCalendar = null;
            } else {
              _tmpTeamupCalendar = _cursor.getString(_cursorIndexOfTeamupCalendar);
            }
            // clock_type keeps NULL as a null Integer instead of defaulting to 0.
            final Integer _tmpClockType;
            if (_cursor.isNull(_cursorIndexOfClockType)) {
              _tmpClockType = null;
            } else {
              _tmpClockType = _cursor.getInt(_cursorIndexOfClockType);
            }
            final String _tmpRoomDescription;
            if (_cursor.isNull(_cursorIndexOfRoomDescription)) {
              _tmpRoomDescription = null;
            } else {
              _tmpRoomDescription = _cursor.getString(_cursorIndexOfRoomDescription);
            }
            final String _tmpFreeBackgroundImage;
            if (_cursor.isNull(_cursorIndexOfFreeBackgroundImage)) {
              _tmpFreeBackgroundImage = null;
            } else {
              _tmpFreeBackgroundImage = _cursor.getString(_cursorIndexOfFreeBackgroundImage);
            }
            final String _tmpBusyBackgroundImage;
            if (_cursor.isNull(_cursorIndexOfBusyBackgroundImage)) {
              _tmpBusyBackgroundImage = null;
            } else {
              _tmpBusyBackgroundImage = _cursor.getString(_cursorIndexOfBusyBackgroundImage);
            }
            final String _tmpSoonBusyBackgroundImage;
            if (_cursor.isNull(_cursorIndexOfSoonBusyBackgroundImage)) {
              _tmpSoonBusyBackgroundImage = null;
            } else {
              _tmpSoonBusyBackgroundImage = _cursor.getString(_cursorIndexOfSoonBusyBackgroundImage);
            }
            final String _tmpLatestAndroidVersion;
            if (_cursor.isNull(_cursorIndexOfLatestAndroidVersion)) {
              _tmpLatestAndroidVersion = null;
            } else {
              _tmpLatestAndroidVersion = _cursor.getString(_cursorIndexOfLatestAndroidVersion);
            }
            // Read as a long, matching bindLong on the insert side.
            final long _tmpLatestAndroidBuildNumber;
            _tmpLatestAndroidBuildNumber = _cursor.getLong(_cursorIndexOfLatestAndroidBuildNumber);
            final boolean _tmpOfferAndroidUpdate;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfOfferAndroidUpdate);
            _tmpOfferAndroidUpdate = _tmp_17 != 0;
            final String _tmpMainApkUrl;
            if (_cursor.isNull(_cursorIndexOfMainApkUrl)) {
              _tmpMainApkUrl = null;
            } else {
              _tmpMainApkUrl = _cursor.getString(_cursorIndexOfMainApkUrl);
            }
            final String _tmpLegacyApkUrl;
            if (_cursor.isNull(_cursorIndexOfLegacyApkUrl)) {
              _tmpLegacyApkUrl = null;
            } else {
              _tmpLegacyApkUrl = _cursor.getString(_cursorIndexOfLegacyApkUrl);
            }
            final String _tmpPhilipsApkUrl;
            if (_cursor.isNull(_cursorIndexOfPhilipsApkUrl)) {
              _tmpPhilipsApkUrl = null;
            } else {
              _tmpPhilipsApkUrl = _cursor.getString(_cursorIndexOfPhilipsApkUrl);
            }
            final String _tmpEncryptedPayload;
            if (_cursor.isNull(_cursorIndexOfEncryptedPayload)) {
              _tmpEncryptedPayload = null;
            } else {
              _tmpEncryptedPayload = _cursor.getString(_cursorIndexOfEncryptedPayload);
            }
            final String _tmpImpersonationAccount;
            if (_cursor.isNull(_cursorIndexOfImpersonationAccount)) {
              _tmpImpersonationAccount = null;
            } else {
              _tmpImpersonationAccount = _cursor.getString(_cursorIndexOfImpersonationAccount);
            }
            final boolean _tmpIsSettingsLockedDevice;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfIsSettingsLockedDevice);
            _tmpIsSettingsLockedDevice = _tmp_18 != 0;
            final int _tmpRefreshIntervalSeconds;
            _tmpRefreshIntervalSeconds = _cursor.getInt(_cursorIndexOfRefreshIntervalSeconds);
            // Same two-step, null-preserving read as allowBookUntilNext and ignoreAllDayEvents.
            final Boolean _tmpIsDeviceOwner;
            final Integer _tmp_19;
            if (_cursor.isNull(_cursorIndexOfIsDeviceOwner)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getInt(_cursorIndexOfIsDeviceOwner);
            }
            if (_tmp_19 == null) {
              _tmpIsDeviceOwner = null;
            } else {
              _tmpIsDeviceOwner = _tmp_19 != 0;
            }
            // The payload column holds the converter's text form. The string, null included, goes
            // to toDeviceOwnerPayload, so that converter decides what a NULL column becomes.
            final DeviceOwnerPayload _tmpDeviceOwnerPayload;
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfDeviceOwnerPayload)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfDeviceOwnerPayload);
            }
            _tmpDeviceOwnerPayload = FishbowlTypeConverter.toDeviceOwnerPayload(_tmp_20);
            // Arguments must follow the Device constructor's parameter order exactly. Many
            // neighbouring arguments share a type, so swapping two Strings or two booleans would
            // still compile but put data in the wrong fields.
            _result = new Device(_tmpDatabaseId,_tmpDeviceId,_tmpColorBusyBackground,_tmpColorBusyText,_tmpColorFreeBackground,_tmpColorFreeText,_tmpColorSoonBackground,_tmpColorSoonText,_tmpColorAgendaBackground,_tmpColorAgendaText,_tmpUrlRoomLogo,_tmpRoomName,_tmpPin,_tmpAllowUse,_tmpAllowEnd,_tmpAllowExtend,_tmpShowEventTitles,_tmpShowAttendeeInfo,_tmpShowOrganizerInfo,_tmpLayoutType,_tmpCheckInEnabled,_tmpSleepEnabled,_tmpSleepTime,_tmpWakeTime,_tmpSleepOnWeekends,_tmpSleepTimezone,_tmpAgendaDaysAhead,_tmpAllowBookInFuture,_tmpAnalyticsEnabled,_tmpDefaultBookingText,_tmpFreeText,_tmpBusyText,_tmpSoonBusyText,_tmpCheckInPreMinutes,_tmpCheckInPostMinutes,_tmpAllowBookUntilNext,_tmpLinkingCode,_tmpApiKey,_tmpCompanyId,_tmpSetupCompletedTo,_tmpWaitingForConfig,_tmpSoonBusyBeforeMinutes,_tmpCancelRecurringBookingsAfterXMissedCheckIns,_tmpDebugLogSyncEnabled,_tmpErrorAndCriticalLogSyncEnabled,_tmpResourceId,_tmpCalendarType,_tmpIgnoreAllDayEvents,_tmpTeamupCalendar,_tmpClockType,_tmpRoomDescription,_tmpFreeBackgroundImage,_tmpBusyBackgroundImage,_tmpSoonBusyBackgroundImage,_tmpLatestAndroidVersion,_tmpLatestAndroidBuildNumber,_tmpOfferAndroidUpdate,_tmpMainApkUrl,_tmpLegacyApkUrl,_tmpPhilipsApkUrl,_tmpEncryptedPayload,_tmpImpersonationAccount,_tmpIsSettingsLockedDevice,_tmpRefreshIntervalSeconds,_tmpIsDeviceOwner,_tmpDeviceOwnerPayload);
          } else {
            _result = null;
          }
          // A null result is emitted like any other value, so collectors see an empty table as a
          // null Device rather than as a skipped emission.
          return _result;
        } finally {
          // The cursor is closed after every run, even when reading a column throws, so repeated
          // runs of the Flow do not leak cursors.
          _cursor.close();
        }
      }

      // The statement cannot be released after one run because the Flow may query again. It goes
      // back to Room's pool only when this Callable is garbage collected, once nothing refers to
      // the Flow any more.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
