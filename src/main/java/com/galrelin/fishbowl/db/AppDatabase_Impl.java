/*
 * Implements the app's Room database with eight tables, schema version 17, and one lazily created
 * DAO object per table group. Room calls createOpenHelper while the database is built. Its
 * delegate then creates the tables in a new file, or checks an existing file against the expected
 * schema, and hands control to migrations when the stored version is older. Each time a connection
 * opens, it records the connection, turns on foreign keys and starts invalidation tracking before
 * user callbacks run. clearAllTables, the invalidation tracker and the create and drop statements
 * each repeat the same eight table names.
 */
package com.galrelin.fishbowl.db;

import androidx.room.RoomOpenHelper;

import com.galrelin.fishbowl.auth.db.AuthConfigDao;
import com.galrelin.fishbowl.auth.db.TokenDao;

import app.auth.dao.AuthConfigRoomDao;
import app.auth.dao.TokenRoomDao;
import app.checkin.CheckInDaoImpl;
import app.checkin.DeviceDaoImpl;
import app.checkin.MissedRecurringEventDao_Impl;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database handed out by Room. Each DAO getter builds its implementation once, passing
 * this database so the DAO runs its statements through it. All eight getters lock on this same
 * object, so they only block one another while a DAO is being created for the first time.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * The cached DAO fields are volatile so that a thread reading a non-null reference on the
   * unlocked fast path also sees a fully constructed object. Without volatile, that path could see
   * a partly published instance. Each field stays null until its getter first runs, and nothing in
   * this class resets it.
   */
  private volatile DeviceDao _deviceDao;

  private volatile EventDao _eventDao;

  private volatile CheckInDao _checkInDao;

  private volatile ErrorDao _errorDao;

  private volatile AnalyticsDao _analyticsDao;

  private volatile MissedRecurringEventDao _missedRecurringEventDao;

  /**
   * The token and auth-configuration DAO interfaces come from the auth package. Their
   * implementations, TokenRoomDao and AuthConfigRoomDao, are built in the getters below and named
   * again in getRequiredTypeConverters.
   */
  private volatile TokenDao _tokenDao;

  private volatile AuthConfigDao _authConfigDao;

  /**
   * Returns the single AnalyticsDao for this database, using double-checked locking. Once the
   * field is set, calls return it without taking the lock.
   */
  @Override
  public AnalyticsDao analyticsDao() {
    // Unlocked first check. After the first creation, every later call ends here.
    if (this._analyticsDao != null) {
      return this._analyticsDao;
    } else {
      // Slow path, taken only while the field still reads null. It locks on the database object
      // that all the other getters also use.
      synchronized(this) {
        // Second check under the lock. Another thread may have created the DAO while this one was
        // waiting. Without this check, two instances could be built, and callers would end up
        // holding different objects.
        if(this._analyticsDao == null) {
          this._analyticsDao = new AnalyticsDaoImpl(this);
        }
        return this._analyticsDao;
      }
    }
  }

  /**
   * Same double-checked pattern as analyticsDao(). The implementation built here is
   * AuthConfigRoomDao, which must match the class named for AuthConfigDao in the type-converter
   * map.
   */
  @Override
  public AuthConfigDao authConfigDao() {
    if (this._authConfigDao != null) {
      return this._authConfigDao;
    } else {
      synchronized(this) {
        if(this._authConfigDao == null) {
          this._authConfigDao = new AuthConfigRoomDao(this);
        }
        return this._authConfigDao;
      }
    }
  }

  /**
   * Same double-checked pattern. It builds CheckInDaoImpl, the class whose converters are
   * registered for CheckInDao further down.
   */
  @Override
  public CheckInDao checkInDao() {
    if (this._checkInDao != null) {
      return this._checkInDao;
    } else {
      synchronized(this) {
        if(this._checkInDao == null) {
          this._checkInDao = new CheckInDaoImpl(this);
        }
        return this._checkInDao;
      }
    }
  }

  /**
   * Same double-checked pattern. It builds DeviceDaoImpl for the single-row-keyed device table.
   */
  @Override
  public DeviceDao deviceDao() {
    if (this._deviceDao != null) {
      return this._deviceDao;
    } else {
      synchronized(this) {
        if(this._deviceDao == null) {
          this._deviceDao = new DeviceDaoImpl(this);
        }
        return this._deviceDao;
      }
    }
  }

  /**
   * Same double-checked pattern. It builds ErrorDaoImpl for the error_items table.
   */
  @Override
  public ErrorDao errorDao() {
    if (this._errorDao != null) {
      return this._errorDao;
    } else {
      synchronized(this) {
        if(this._errorDao == null) {
          this._errorDao = new ErrorDaoImpl(this);
        }
        return this._errorDao;
      }
    }
  }

  /**
   * Same double-checked pattern. It builds EventDaoImpl for the events table that
   * checked_in_events refers to.
   */
  @Override
  public EventDao eventDao() {
    if (this._eventDao != null) {
      return this._eventDao;
    } else {
      synchronized(this) {
        if(this._eventDao == null) {
          this._eventDao = new EventDaoImpl(this);
        }
        return this._eventDao;
      }
    }
  }

  /**
   * Same double-checked pattern. It builds MissedRecurringEventDao_Impl, the class whose
   * converters are registered under MissedRecurringEventDao.
   */
  @Override
  public MissedRecurringEventDao missedRecurringEventDao() {
    if (this._missedRecurringEventDao != null) {
      return this._missedRecurringEventDao;
    } else {
      synchronized(this) {
        if(this._missedRecurringEventDao == null) {
          this._missedRecurringEventDao = new MissedRecurringEventDao_Impl(this);
        }
        return this._missedRecurringEventDao;
      }
    }
  }

  /**
   * Same double-checked pattern. It builds TokenRoomDao for the tokens table.
   */
  @Override
  public TokenDao tokenDao() {
    if (this._tokenDao != null) {
      return this._tokenDao;
    } else {
      synchronized(this) {
        if(this._tokenDao == null) {
          this._tokenDao = new TokenRoomDao(this);
        }
        return this._tokenDao;
      }
    }
  }

  /**
   * Deletes every row from all eight tables in one transaction, then shrinks the file. It fails
   * fast when called on the main thread, unless the database was built to allow main-thread
   * queries.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // The writable connection is taken before the transaction starts, so the finally block can
    // checkpoint and vacuum on that same connection even when a delete throws.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // This list must name every entity table. A table added to the schema but left out here
      // would keep its rows after a clear.
      for (String _table : new String[] {"device", "events", "checked_in_events", "error_items", "analytics_items", "missed_recurring_events", "tokens", "auth_configurations"}) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      // Marks the transaction as successful. Without this line, endTransaction would roll back all
      // the deletes.
      super.setTransactionSuccessful();
    } finally {
      // Commits, or rolls back if a delete threw. The statements after it still run in either
      // case.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file, so VACUUM works on the
      // current contents. The cursor is closed at once because its rows are not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already held an outer
      // transaction, the nested end above leaves inTransaction true and the vacuum is skipped. In
      // that case the deletes become visible only when the outer transaction commits.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * The tracker watches these eight tables and notifies observers of queries on them when rows
   * change. Both maps are empty because the schema has no FTS shadow tables and no views. The
   * table names must match the CREATE statements exactly.
   */
  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "device","events","checked_in_events","error_items","analytics_items","missed_recurring_events","tokens","auth_configurations");
  }

  /**
   * Builds the open helper that creates, validates, drops or migrates the schema. The first string
   * is the identity hash that createAllTables stores in room_master_table, and the second is
   * Room's legacy hash. On open, Room compares the stored value with these to decide whether the
   * file matches this schema.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final androidx.room.DatabaseConfiguration configuration) {
    // Version 17 is the schema version. A new file gets createAllTables followed by onCreate. A
    // file at a lower version runs migrations first and then onValidateSchema, and onOpen runs in
    // every case.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(17) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Single table whose primary key is databaseId. Each DEFAULT clause here must match the
        // default text given in onValidateSchema character for character. For example, DEFAULT
        // '15' on soonBusyBeforeMinutes pairs with "'15'", and DEFAULT '' pairs with "''". A
        // mismatch makes validation fail on a later open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `device` (`databaseId` INTEGER NOT NULL, `deviceId` TEXT NOT NULL DEFAULT '', `colorBusyBackground` TEXT NOT NULL, `colorBusyText` TEXT NOT NULL, `colorFreeBackground` TEXT NOT NULL, `colorFreeText` TEXT NOT NULL, `colorSoonBackground` TEXT NOT NULL, `colorSoonText` TEXT NOT NULL, `colorAgendaBackground` TEXT NOT NULL, `colorAgendaText` TEXT NOT NULL, `urlRoomLogo` TEXT NOT NULL, `roomName` TEXT NOT NULL, `pin` TEXT NOT NULL, `allowUse` INTEGER NOT NULL, `allowEnd` INTEGER NOT NULL, `allowExtend` INTEGER NOT NULL, `showEventTitles` INTEGER NOT NULL, `showAttendeeInfo` INTEGER NOT NULL, `showOrganizerInfo` INTEGER NOT NULL, `layoutType` INTEGER NOT NULL, `checkInEnabled` INTEGER NOT NULL, `sleepEnabled` INTEGER NOT NULL, `sleepTime` TEXT NOT NULL, `wakeTime` TEXT NOT NULL, `sleepOnWeekends` INTEGER NOT NULL, `sleepTimezone` TEXT, `agendaDaysAhead` INTEGER NOT NULL, `allowBookInFuture` INTEGER NOT NULL, `analyticsEnabled` INTEGER NOT NULL, `defaultBookingText` TEXT NOT NULL, `freeText` TEXT, `busyText` TEXT, `soonBusyText` TEXT, `checkInPreMinutes` INTEGER NOT NULL, `checkInPostMinutes` INTEGER NOT NULL, `allowBookUntilNext` INTEGER, `linkingCode` INTEGER NOT NULL DEFAULT 0, `apiKey` TEXT NOT NULL DEFAULT '', `companyId` TEXT, `setupCompletedTo` INTEGER NOT NULL DEFAULT 0, `waitingForConfig` INTEGER NOT NULL DEFAULT 1, `soonBusyBeforeMinutes` TEXT NOT NULL DEFAULT '15', `cancelRecurringBookingsAfterXMissedCheckIns` INTEGER NOT NULL DEFAULT 0, `debugLogSyncEnabled` INTEGER NOT NULL DEFAULT 0, `errorAndCriticalLogSyncEnabled` INTEGER NOT NULL DEFAULT 0, `resourceId` TEXT NOT NULL, `calendarType` INTEGER NOT NULL, `ignoreAllDayEvents` INTEGER, `teamupCalendar` TEXT NOT NULL DEFAULT '', `clock_type` INTEGER, `roomDescription` TEXT, `freeBackgroundImage` TEXT, `busyBackgroundImage` TEXT, `soonBusyBackgroundImage` TEXT, `latestAndroidVersion` TEXT NOT NULL DEFAULT '', `latestAndroidBuildNumber` INTEGER NOT NULL DEFAULT 0, `offerAndroidUpdate` INTEGER NOT NULL DEFAULT 0, `mainApkUrl` TEXT, `legacyApkUrl` TEXT, `philipsApkUrl` TEXT, `encryptedPayload` TEXT, `impersonationAccount` TEXT, `isSettingsLockedDevice` INTEGER NOT NULL DEFAULT 0, `refreshIntervalSeconds` INTEGER NOT NULL DEFAULT 0, `isDeviceOwner` INTEGER DEFAULT 0, `deviceOwnerPayload` TEXT, PRIMARY KEY(`databaseId`))");
        // Events are keyed by a text id. checked_in_events points at this id, so deleting an event
        // also removes its check-ins while foreign keys are on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `start` TEXT NOT NULL, `end` TEXT NOT NULL, `attendees` TEXT NOT NULL, `organizer` TEXT NOT NULL, `isAllDay` INTEGER NOT NULL, `masterEventId` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `checked_in_events` (`event_id` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`event_id`) REFERENCES `events`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // SQLite does not index child key columns by itself. Without this index, every cascade
        // from events and every lookup by event_id would scan the whole table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_checked_in_events_event_id` ON `checked_in_events` (`event_id`)");
        // event_id and series_event_id carry a literal DEFAULT null, so the validation below
        // expects the default text "null" rather than no default. log_level defaults to 3, and
        // first_occurred falls back to a fixed timestamp string.
        db.execSQL("CREATE TABLE IF NOT EXISTS `error_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT NOT NULL, `event_id` TEXT DEFAULT null, `series_event_id` TEXT DEFAULT null, `log_level` INTEGER NOT NULL DEFAULT 3, `occurred_on` TEXT NOT NULL, `count` INTEGER NOT NULL, `first_occurred` TEXT NOT NULL DEFAULT '2000-01-01T00:00:00.0000000', `last_occurred` TEXT NOT NULL, `error_block` TEXT NOT NULL, `requestType` TEXT NOT NULL)");
        // The index is not unique, so repeated message and error_block pairs are allowed. Because
        // message is the leading column, the index also serves lookups that filter on message
        // alone.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_error_items_message_error_block` ON `error_items` (`message`, `error_block`)");
        // attendeesAverageCount is the only REAL column. attendeesTotalCount is the only column
        // here with a default (0), so inserts that omit it still satisfy NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `analytics_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `bookedMinutes` INTEGER NOT NULL, `bookedCount` INTEGER NOT NULL, `attendeesAverageCount` REAL NOT NULL, `attendeesTotalCount` INTEGER NOT NULL DEFAULT 0, `localBookedCount` INTEGER NOT NULL, `localBookedMinutes` INTEGER NOT NULL, `extendCount` INTEGER NOT NULL, `extendTotalMinutes` INTEGER NOT NULL, `endCount` INTEGER NOT NULL, `endSavedMinutes` INTEGER NOT NULL, `notCheckedInCount` INTEGER NOT NULL, `notCheckedInSavedMinutes` INTEGER NOT NULL, `createdAt` TEXT NOT NULL)");
        // master_event_id is the primary key, so the table holds at most one row per recurring
        // series, with its date and count.
        db.execSQL("CREATE TABLE IF NOT EXISTS `missed_recurring_events` (`master_event_id` TEXT NOT NULL, `date` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`master_event_id`))");
        // tokenId is a plain INTEGER primary key without AUTOINCREMENT. A caller that supplies an
        // id chooses which row it writes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tokens` (`tokenId` INTEGER NOT NULL, `accessToken` TEXT NOT NULL, `refreshToken` TEXT, `expiresIn` INTEGER NOT NULL, `issuedAt` INTEGER NOT NULL, `tokenType` TEXT NOT NULL, PRIMARY KEY(`tokenId`))");
        // Keyed by id, with authConfigId kept as a separate NOT NULL column. The trailing nullable
        // columns allow rows that leave those fields unset.
        db.execSQL("CREATE TABLE IF NOT EXISTS `auth_configurations` (`id` INTEGER NOT NULL, `authConfigId` INTEGER NOT NULL, `name` TEXT NOT NULL, `host` TEXT NOT NULL, `clientId` TEXT NOT NULL, `tokenEndpoint` TEXT NOT NULL, `scope` TEXT NOT NULL, `redirectUri` TEXT NOT NULL, `authorizationEndpoint` TEXT NOT NULL, `clientSecret` TEXT NOT NULL, `tokenType` TEXT NOT NULL, `appClientSecret` TEXT, `tenantId` TEXT, `appClientId` TEXT, `googleClientEmail` TEXT, `googlePrivateKey` TEXT, `googlePrivateKeyId` TEXT, `googleTokenUri` TEXT, `googleImpersonateEmail` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds the schema identity hash that Room reads back on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under a fixed id. The hash literal must equal the
        // first hash passed to RoomOpenHelper below, or the next open will judge the schema to
        // have changed.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f466b147a4faf4756d0da81260114e2')");
      }

      // Used when Room falls back to a destructive migration. It removes every table, and then
      // each registered callback learns that the data is gone.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // IF EXISTS lets this run on a file where some tables are already missing, without
        // throwing.
        db.execSQL("DROP TABLE IF EXISTS `device`");
        db.execSQL("DROP TABLE IF EXISTS `events`");
        db.execSQL("DROP TABLE IF EXISTS `checked_in_events`");
        db.execSQL("DROP TABLE IF EXISTS `error_items`");
        db.execSQL("DROP TABLE IF EXISTS `analytics_items`");
        db.execSQL("DROP TABLE IF EXISTS `missed_recurring_events`");
        db.execSQL("DROP TABLE IF EXISTS `tokens`");
        db.execSQL("DROP TABLE IF EXISTS `auth_configurations`");
        // mCallbacks is null when no callbacks were registered, so the loop runs only when there
        // is a list.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs only after createAllTables has built a new file, and forwards that event to each
      // registered callback in list order.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs every time a connection is opened, after any creation or migration.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stores the connection first, so the base class has it before the tracker or any callback
        // uses the database.
        AppDatabase_Impl.this.mDatabase = db;
        // SQLite leaves foreign keys off for each new connection and does not keep this setting in
        // the file. Turning it on here, on every open, is what makes the ON DELETE CASCADE from
        // events work.
        db.execSQL("PRAGMA foreign_keys = ON");
        // The tracker is set up before callbacks run, so it is ready if a callback reads or writes
        // the tables.
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // No work is needed before migrations run.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      // Removes Room's FTS content-sync triggers after a migration. This schema declares no FTS
      // tables, matching the empty shadow-table map given to the tracker.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks each table in turn by building the expected description, reading the actual one
      // with TableInfo.read and comparing the two. The first mismatch returns a failure that names
      // the table and its entity class and shows both descriptions, and later tables are not
      // checked. Only when all eight match does it report the schema as valid.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The capacity of 66 is the column count. The Column arguments are name, declared type,
        // NOT NULL flag, position in the primary key (0 meaning not part of it), default SQL text
        // or null, and the origin flag. For example, databaseId gets true and 1, meaning NOT NULL
        // and first primary-key column.
        final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(66);
        _columnsDevice.put("databaseId", new TableInfo.Column("databaseId", "INTEGER", true, 1, null, 1));
        // "''" is the SQL text of an empty-string default. It must match DEFAULT '' in the CREATE
        // statement exactly.
        _columnsDevice.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, "''", 1));
        _columnsDevice.put("colorBusyBackground", new TableInfo.Column("colorBusyBackground", "TEXT", true, 0, null, 1));
        _columnsDevice.put("colorBusyText", new TableInfo.Column("colorBusyText", "TEXT", true, 0, null, 1));
        _columnsDevice.put("colorFreeBackground", new TableInfo.Column("colorFreeBackground", "TEXT", true, 0, null, 1));
        _columnsDevice.put("colorFreeText", new TableInfo.Column("colorFreeText", "TEXT", true, 0, null, 1));
        _columnsDevice.put("colorSoonBackground", new TableInfo.Column("colorSoonBackground", "TEXT", true, 0, null, 1));
        _columnsDevice.put("colorSoonText", new TableInfo.Column("colorSoonText", "TEXT", true, 0, null, 1));
        _columnsDevice.put("colorAgendaBackground", new TableInfo.Column("colorAgendaBackground", "TEXT", true, 0, null, 1));
        _columnsDevice.put("colorAgendaText", new TableInfo.Column("colorAgendaText", "TEXT", true, 0, null, 1));
        _columnsDevice.put("urlRoomLogo", new TableInfo.Column("urlRoomLogo", "TEXT", true, 0, null, 1));
        _columnsDevice.put("roomName", new TableInfo.Column("roomName", "TEXT", true, 0, null, 1));
        _columnsDevice.put("pin", new TableInfo.Column("pin", "TEXT", true, 0, null, 1));
        _columnsDevice.put("allowUse", new TableInfo.Column("allowUse", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("allowEnd", new TableInfo.Column("allowEnd", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("allowExtend", new TableInfo.Column("allowExtend", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("showEventTitles", new TableInfo.Column("showEventTitles", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("showAttendeeInfo", new TableInfo.Column("showAttendeeInfo", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("showOrganizerInfo", new TableInfo.Column("showOrganizerInfo", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("layoutType", new TableInfo.Column("layoutType", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("checkInEnabled", new TableInfo.Column("checkInEnabled", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("sleepEnabled", new TableInfo.Column("sleepEnabled", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("sleepTime", new TableInfo.Column("sleepTime", "TEXT", true, 0, null, 1));
        _columnsDevice.put("wakeTime", new TableInfo.Column("wakeTime", "TEXT", true, 0, null, 1));
        _columnsDevice.put("sleepOnWeekends", new TableInfo.Column("sleepOnWeekends", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("sleepTimezone", new TableInfo.Column("sleepTimezone", "TEXT", false, 0, null, 1));
        _columnsDevice.put("agendaDaysAhead", new TableInfo.Column("agendaDaysAhead", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("allowBookInFuture", new TableInfo.Column("allowBookInFuture", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("analyticsEnabled", new TableInfo.Column("analyticsEnabled", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("defaultBookingText", new TableInfo.Column("defaultBookingText", "TEXT", true, 0, null, 1));
        _columnsDevice.put("freeText", new TableInfo.Column("freeText", "TEXT", false, 0, null, 1));
        _columnsDevice.put("busyText", new TableInfo.Column("busyText", "TEXT", false, 0, null, 1));
        _columnsDevice.put("soonBusyText", new TableInfo.Column("soonBusyText", "TEXT", false, 0, null, 1));
        _columnsDevice.put("checkInPreMinutes", new TableInfo.Column("checkInPreMinutes", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("checkInPostMinutes", new TableInfo.Column("checkInPostMinutes", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("allowBookUntilNext", new TableInfo.Column("allowBookUntilNext", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("linkingCode", new TableInfo.Column("linkingCode", "INTEGER", true, 0, "0", 1));
        _columnsDevice.put("apiKey", new TableInfo.Column("apiKey", "TEXT", true, 0, "''", 1));
        _columnsDevice.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, 1));
        _columnsDevice.put("setupCompletedTo", new TableInfo.Column("setupCompletedTo", "INTEGER", true, 0, "0", 1));
        _columnsDevice.put("waitingForConfig", new TableInfo.Column("waitingForConfig", "INTEGER", true, 0, "1", 1));
        // The default is the quoted text '15' because the column is TEXT, mirroring DEFAULT '15'
        // above.
        _columnsDevice.put("soonBusyBeforeMinutes", new TableInfo.Column("soonBusyBeforeMinutes", "TEXT", true, 0, "'15'", 1));
        _columnsDevice.put("cancelRecurringBookingsAfterXMissedCheckIns", new TableInfo.Column("cancelRecurringBookingsAfterXMissedCheckIns", "INTEGER", true, 0, "0", 1));
        _columnsDevice.put("debugLogSyncEnabled", new TableInfo.Column("debugLogSyncEnabled", "INTEGER", true, 0, "0", 1));
        _columnsDevice.put("errorAndCriticalLogSyncEnabled", new TableInfo.Column("errorAndCriticalLogSyncEnabled", "INTEGER", true, 0, "0", 1));
        _columnsDevice.put("resourceId", new TableInfo.Column("resourceId", "TEXT", true, 0, null, 1));
        _columnsDevice.put("calendarType", new TableInfo.Column("calendarType", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("ignoreAllDayEvents", new TableInfo.Column("ignoreAllDayEvents", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("teamupCalendar", new TableInfo.Column("teamupCalendar", "TEXT", true, 0, "''", 1));
        _columnsDevice.put("clock_type", new TableInfo.Column("clock_type", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("roomDescription", new TableInfo.Column("roomDescription", "TEXT", false, 0, null, 1));
        _columnsDevice.put("freeBackgroundImage", new TableInfo.Column("freeBackgroundImage", "TEXT", false, 0, null, 1));
        _columnsDevice.put("busyBackgroundImage", new TableInfo.Column("busyBackgroundImage", "TEXT", false, 0, null, 1));
        _columnsDevice.put("soonBusyBackgroundImage", new TableInfo.Column("soonBusyBackgroundImage", "TEXT", false, 0, null, 1));
        _columnsDevice.put("latestAndroidVersion", new TableInfo.Column("latestAndroidVersion", "TEXT", true, 0, "''", 1));
        _columnsDevice.put("latestAndroidBuildNumber", new TableInfo.Column("latestAndroidBuildNumber", "INTEGER", true, 0, "0", 1));
        _columnsDevice.put("offerAndroidUpdate", new TableInfo.Column("offerAndroidUpdate", "INTEGER", true, 0, "0", 1));
        _columnsDevice.put("mainApkUrl", new TableInfo.Column("mainApkUrl", "TEXT", false, 0, null, 1));
        _columnsDevice.put("legacyApkUrl", new TableInfo.Column("legacyApkUrl", "TEXT", false, 0, null, 1));
        _columnsDevice.put("philipsApkUrl", new TableInfo.Column("philipsApkUrl", "TEXT", false, 0, null, 1));
        _columnsDevice.put("encryptedPayload", new TableInfo.Column("encryptedPayload", "TEXT", false, 0, null, 1));
        _columnsDevice.put("impersonationAccount", new TableInfo.Column("impersonationAccount", "TEXT", false, 0, null, 1));
        _columnsDevice.put("isSettingsLockedDevice", new TableInfo.Column("isSettingsLockedDevice", "INTEGER", true, 0, "0", 1));
        _columnsDevice.put("refreshIntervalSeconds", new TableInfo.Column("refreshIntervalSeconds", "INTEGER", true, 0, "0", 1));
        // The column is nullable yet has default "0", which mirrors `INTEGER DEFAULT 0` without
        // NOT NULL in the CREATE statement.
        _columnsDevice.put("isDeviceOwner", new TableInfo.Column("isDeviceOwner", "INTEGER", false, 0, "0", 1));
        _columnsDevice.put("deviceOwnerPayload", new TableInfo.Column("deviceOwnerPayload", "TEXT", false, 0, null, 1));
        // The device table has no foreign keys and no indices. An index added to its entity but
        // not listed here would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevice = new TableInfo("device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        final TableInfo _existingDevice = TableInfo.read(db, "device");
        // equals compares the table name, the columns, the foreign keys and the indices. Any
        // difference, such as a changed default or a nullability flip, makes this branch return a
        // failure.
        if (! _infoDevice.equals(_existingDevice)) {
          // Room raises this message as an error when opening the database, so the entity class
          // name and both descriptions reach the developer.
          return new RoomOpenHelper.ValidationResult(false, "device(com.galrelin.fishbowl.models.fishbowl.Device).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        // The events table has eight columns and a text primary key, with masterEventId as the
        // only nullable column.
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(8);
        _columnsEvents.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsEvents.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsEvents.put("start", new TableInfo.Column("start", "TEXT", true, 0, null, 1));
        _columnsEvents.put("end", new TableInfo.Column("end", "TEXT", true, 0, null, 1));
        _columnsEvents.put("attendees", new TableInfo.Column("attendees", "TEXT", true, 0, null, 1));
        _columnsEvents.put("organizer", new TableInfo.Column("organizer", "TEXT", true, 0, null, 1));
        _columnsEvents.put("isAllDay", new TableInfo.Column("isAllDay", "INTEGER", true, 0, null, 1));
        _columnsEvents.put("masterEventId", new TableInfo.Column("masterEventId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final TableInfo _existingEvents = TableInfo.read(db, "events");
        if (! _infoEvents.equals(_existingEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "events(com.galrelin.fishbowl.models.Event).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsCheckedInEvents = new HashMap<String, TableInfo.Column>(2);
        _columnsCheckedInEvents.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 0, null, 1));
        _columnsCheckedInEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckedInEvents = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action, local
        // columns and referenced columns. CASCADE and NO ACTION therefore mirror ON DELETE CASCADE
        // ON UPDATE NO ACTION in the CREATE statement.
        _foreignKeysCheckedInEvents.add(new TableInfo.ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("event_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCheckedInEvents = new HashSet<TableInfo.Index>(1);
        // The Index arguments are name, unique flag, columns and sort orders, paired by position.
        // This one is non-unique on event_id, ascending.
        _indicesCheckedInEvents.add(new TableInfo.Index("index_checked_in_events_event_id", false, Arrays.asList("event_id"), Arrays.asList("ASC")));
        final TableInfo _infoCheckedInEvents = new TableInfo("checked_in_events", _columnsCheckedInEvents, _foreignKeysCheckedInEvents, _indicesCheckedInEvents);
        final TableInfo _existingCheckedInEvents = TableInfo.read(db, "checked_in_events");
        if (! _infoCheckedInEvents.equals(_existingCheckedInEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "checked_in_events(com.galrelin.fishbowl.models.CheckIn).\n"
                  + " Expected:\n" + _infoCheckedInEvents + "\n"
                  + " Found:\n" + _existingCheckedInEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsErrorItems = new HashMap<String, TableInfo.Column>(11);
        _columnsErrorItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsErrorItems.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        // The default is the text "null" because the CREATE statement spells out DEFAULT null.
        // Leaving it as a Java null would count as a mismatch.
        _columnsErrorItems.put("event_id", new TableInfo.Column("event_id", "TEXT", false, 0, "null", 1));
        _columnsErrorItems.put("series_event_id", new TableInfo.Column("series_event_id", "TEXT", false, 0, "null", 1));
        _columnsErrorItems.put("log_level", new TableInfo.Column("log_level", "INTEGER", true, 0, "3", 1));
        _columnsErrorItems.put("occurred_on", new TableInfo.Column("occurred_on", "TEXT", true, 0, null, 1));
        _columnsErrorItems.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        // This default string must stay identical to the one in the CREATE statement, including
        // its quotes and its fractional digits.
        _columnsErrorItems.put("first_occurred", new TableInfo.Column("first_occurred", "TEXT", true, 0, "'2000-01-01T00:00:00.0000000'", 1));
        _columnsErrorItems.put("last_occurred", new TableInfo.Column("last_occurred", "TEXT", true, 0, null, 1));
        _columnsErrorItems.put("error_block", new TableInfo.Column("error_block", "TEXT", true, 0, null, 1));
        _columnsErrorItems.put("requestType", new TableInfo.Column("requestType", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysErrorItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesErrorItems = new HashSet<TableInfo.Index>(1);
        // Two columns take two ASC entries. The index lists must have the same length and order as
        // the CREATE INDEX column list.
        _indicesErrorItems.add(new TableInfo.Index("index_error_items_message_error_block", false, Arrays.asList("message","error_block"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoErrorItems = new TableInfo("error_items", _columnsErrorItems, _foreignKeysErrorItems, _indicesErrorItems);
        final TableInfo _existingErrorItems = TableInfo.read(db, "error_items");
        if (! _infoErrorItems.equals(_existingErrorItems)) {
          return new RoomOpenHelper.ValidationResult(false, "error_items(com.galrelin.fishbowl.models.LogItem).\n"
                  + " Expected:\n" + _infoErrorItems + "\n"
                  + " Found:\n" + _existingErrorItems);
        }
        final HashMap<String, TableInfo.Column> _columnsAnalyticsItems = new HashMap<String, TableInfo.Column>(15);
        _columnsAnalyticsItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAnalyticsItems.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsAnalyticsItems.put("bookedMinutes", new TableInfo.Column("bookedMinutes", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsItems.put("bookedCount", new TableInfo.Column("bookedCount", "INTEGER", true, 0, null, 1));
        // REAL must match the declared affinity exactly. Storing this field as INTEGER in the
        // entity would fail validation.
        _columnsAnalyticsItems.put("attendeesAverageCount", new TableInfo.Column("attendeesAverageCount", "REAL", true, 0, null, 1));
        _columnsAnalyticsItems.put("attendeesTotalCount", new TableInfo.Column("attendeesTotalCount", "INTEGER", true, 0, "0", 1));
        _columnsAnalyticsItems.put("localBookedCount", new TableInfo.Column("localBookedCount", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsItems.put("localBookedMinutes", new TableInfo.Column("localBookedMinutes", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsItems.put("extendCount", new TableInfo.Column("extendCount", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsItems.put("extendTotalMinutes", new TableInfo.Column("extendTotalMinutes", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsItems.put("endCount", new TableInfo.Column("endCount", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsItems.put("endSavedMinutes", new TableInfo.Column("endSavedMinutes", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsItems.put("notCheckedInCount", new TableInfo.Column("notCheckedInCount", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsItems.put("notCheckedInSavedMinutes", new TableInfo.Column("notCheckedInSavedMinutes", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsItems.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnalyticsItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnalyticsItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnalyticsItems = new TableInfo("analytics_items", _columnsAnalyticsItems, _foreignKeysAnalyticsItems, _indicesAnalyticsItems);
        final TableInfo _existingAnalyticsItems = TableInfo.read(db, "analytics_items");
        if (! _infoAnalyticsItems.equals(_existingAnalyticsItems)) {
          return new RoomOpenHelper.ValidationResult(false, "analytics_items(com.galrelin.fishbowl.models.AnalyticsItem).\n"
                  + " Expected:\n" + _infoAnalyticsItems + "\n"
                  + " Found:\n" + _existingAnalyticsItems);
        }
        final HashMap<String, TableInfo.Column> _columnsMissedRecurringEvents = new HashMap<String, TableInfo.Column>(3);
        // master_event_id is marked as the first and only primary-key column, matching PRIMARY
        // KEY(`master_event_id`).
        _columnsMissedRecurringEvents.put("master_event_id", new TableInfo.Column("master_event_id", "TEXT", true, 1, null, 1));
        _columnsMissedRecurringEvents.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsMissedRecurringEvents.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMissedRecurringEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMissedRecurringEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMissedRecurringEvents = new TableInfo("missed_recurring_events", _columnsMissedRecurringEvents, _foreignKeysMissedRecurringEvents, _indicesMissedRecurringEvents);
        final TableInfo _existingMissedRecurringEvents = TableInfo.read(db, "missed_recurring_events");
        if (! _infoMissedRecurringEvents.equals(_existingMissedRecurringEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "missed_recurring_events(com.galrelin.fishbowl.models.MissedRecurringEvent).\n"
                  + " Expected:\n" + _infoMissedRecurringEvents + "\n"
                  + " Found:\n" + _existingMissedRecurringEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsTokens = new HashMap<String, TableInfo.Column>(6);
        // tokenId is marked as primary-key position 1. refreshToken is the only nullable column in
        // this table.
        _columnsTokens.put("tokenId", new TableInfo.Column("tokenId", "INTEGER", true, 1, null, 1));
        _columnsTokens.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, 1));
        _columnsTokens.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", false, 0, null, 1));
        _columnsTokens.put("expiresIn", new TableInfo.Column("expiresIn", "INTEGER", true, 0, null, 1));
        _columnsTokens.put("issuedAt", new TableInfo.Column("issuedAt", "INTEGER", true, 0, null, 1));
        _columnsTokens.put("tokenType", new TableInfo.Column("tokenType", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTokens = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTokens = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTokens = new TableInfo("tokens", _columnsTokens, _foreignKeysTokens, _indicesTokens);
        final TableInfo _existingTokens = TableInfo.read(db, "tokens");
        if (! _infoTokens.equals(_existingTokens)) {
          return new RoomOpenHelper.ValidationResult(false, "tokens(com.galrelin.fishbowl.auth.model.TokenEntity).\n"
                  + " Expected:\n" + _infoTokens + "\n"
                  + " Found:\n" + _existingTokens);
        }
        // The auth_configurations table has 19 columns: eleven NOT NULL ones, including the key,
        // followed by eight nullable ones.
        final HashMap<String, TableInfo.Column> _columnsAuthConfigurations = new HashMap<String, TableInfo.Column>(19);
        _columnsAuthConfigurations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAuthConfigurations.put("authConfigId", new TableInfo.Column("authConfigId", "INTEGER", true, 0, null, 1));
        _columnsAuthConfigurations.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsAuthConfigurations.put("host", new TableInfo.Column("host", "TEXT", true, 0, null, 1));
        _columnsAuthConfigurations.put("clientId", new TableInfo.Column("clientId", "TEXT", true, 0, null, 1));
        _columnsAuthConfigurations.put("tokenEndpoint", new TableInfo.Column("tokenEndpoint", "TEXT", true, 0, null, 1));
        _columnsAuthConfigurations.put("scope", new TableInfo.Column("scope", "TEXT", true, 0, null, 1));
        _columnsAuthConfigurations.put("redirectUri", new TableInfo.Column("redirectUri", "TEXT", true, 0, null, 1));
        _columnsAuthConfigurations.put("authorizationEndpoint", new TableInfo.Column("authorizationEndpoint", "TEXT", true, 0, null, 1));
        _columnsAuthConfigurations.put("clientSecret", new TableInfo.Column("clientSecret", "TEXT", true, 0, null, 1));
        _columnsAuthConfigurations.put("tokenType", new TableInfo.Column("tokenType", "TEXT", true, 0, null, 1));
        _columnsAuthConfigurations.put("appClientSecret", new TableInfo.Column("appClientSecret", "TEXT", false, 0, null, 1));
        _columnsAuthConfigurations.put("tenantId", new TableInfo.Column("tenantId", "TEXT", false, 0, null, 1));
        _columnsAuthConfigurations.put("appClientId", new TableInfo.Column("appClientId", "TEXT", false, 0, null, 1));
        _columnsAuthConfigurations.put("googleClientEmail", new TableInfo.Column("googleClientEmail", "TEXT", false, 0, null, 1));
        _columnsAuthConfigurations.put("googlePrivateKey", new TableInfo.Column("googlePrivateKey", "TEXT", false, 0, null, 1));
        _columnsAuthConfigurations.put("googlePrivateKeyId", new TableInfo.Column("googlePrivateKeyId", "TEXT", false, 0, null, 1));
        _columnsAuthConfigurations.put("googleTokenUri", new TableInfo.Column("googleTokenUri", "TEXT", false, 0, null, 1));
        _columnsAuthConfigurations.put("googleImpersonateEmail", new TableInfo.Column("googleImpersonateEmail", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthConfigurations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthConfigurations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthConfigurations = new TableInfo("auth_configurations", _columnsAuthConfigurations, _foreignKeysAuthConfigurations, _indicesAuthConfigurations);
        final TableInfo _existingAuthConfigurations = TableInfo.read(db, "auth_configurations");
        if (! _infoAuthConfigurations.equals(_existingAuthConfigurations)) {
          return new RoomOpenHelper.ValidationResult(false, "auth_configurations(com.galrelin.fishbowl.auth.model.AuthConfigEntity).\n"
                  + " Expected:\n" + _infoAuthConfigurations + "\n"
                  + " Found:\n" + _existingAuthConfigurations);
        }
        // Reached only when all eight tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0f466b147a4faf4756d0da81260114e2", "566cd1d0a66b8db4abad9fb638a2b4e2");
    // Passes the context, the database name from the builder configuration and the open callback
    // into the helper configuration. In SQLite open helpers, a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory supplied at build time decides which concrete SQLite open helper wraps the
    // callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns fifteen migration steps, each moving up one version, from 2To3 through 16To17. Room
   * chains them, so a file at version 14 runs 14To15, 15To16 and 16To17 in that order. The spec
   * map is not used because none of these steps needs a spec.
   */
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new Migration2To3(), new Migration3To4(), new Migration4To5(), new Migration5To6(), new Migration6To7(), new Migration7To8(), new Migration8To9(), new Migration9To10(), new Migration10To11(), new Migration11To12(), new Migration12To13(), new Migration13To14(), new Migration14To15(), new Migration15To16(), new Migration16To17());
  }

  /**
   * No AutoMigrationSpec classes are required, which is consistent with getAutoMigrations ignoring
   * its spec map.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation declares. Room checks at
   * build time that every listed converter was provided.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each key must pair with the same implementation class its getter builds; DeviceDao, for
    // example, pairs with DeviceDaoImpl here and in deviceDao().
    _typeConvertersMap.put(DeviceDao.class, DeviceDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CheckInDao.class, CheckInDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ErrorDao.class, ErrorDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AnalyticsDao.class, AnalyticsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MissedRecurringEventDao.class, MissedRecurringEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TokenDao.class, TokenRoomDao.getRequiredConverters());
    _typeConvertersMap.put(AuthConfigDao.class, AuthConfigRoomDao.getRequiredConverters());
    return _typeConvertersMap;
  }
}
