package com.galrelin.fishbowl.db;

import androidx.room.RoomOpenHelper;

import com.galrelin.fishbowl.auth.db.AuthConfigDao;
import com.galrelin.fishbowl.auth.db.TokenDao;

import app.auth.dao.AuthConfigRoomDao;
import app.auth.dao.TokenRoomDao;
import app.checkin.CheckInDaoImpl;
import app.checkin.DeviceDaoImpl;
import app.checkin.MissedRecurringEventDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  private volatile DeviceDao _deviceDao;

  private volatile EventDao _eventDao;

  private volatile CheckInDao _checkInDao;

  private volatile ErrorDao _errorDao;

  private volatile AnalyticsDao _analyticsDao;

  private volatile MissedRecurringEventDao _missedRecurringEventDao;

  private volatile TokenDao _tokenDao;

  private volatile AuthConfigDao _authConfigDao;

  @Override
  public AnalyticsDao analyticsDao() {
    if (this._analyticsDao != null) {
      return this._analyticsDao;
    } else {
      synchronized(this) {
        if(this._analyticsDao == null) {
          this._analyticsDao = new AnalyticsDaoImpl(this);
        }
        return this._analyticsDao;
      }
    }
  }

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

  @Override
  protected androidx.room.InvalidationTracker g() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "device","events","checked_in_events","error_items","analytics_items","missed_recurring_events","tokens","auth_configurations");
  }

  @Override
  protected d1.h_2 h(final androidx.room.DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(17) {
      @Override
      public void a(final d1.g_2 db) {
        db.G("CREATE TABLE IF NOT EXISTS `device` (`databaseId` INTEGER NOT NULL, `deviceId` TEXT NOT NULL DEFAULT '', `colorBusyBackground` TEXT NOT NULL, `colorBusyText` TEXT NOT NULL, `colorFreeBackground` TEXT NOT NULL, `colorFreeText` TEXT NOT NULL, `colorSoonBackground` TEXT NOT NULL, `colorSoonText` TEXT NOT NULL, `colorAgendaBackground` TEXT NOT NULL, `colorAgendaText` TEXT NOT NULL, `urlRoomLogo` TEXT NOT NULL, `roomName` TEXT NOT NULL, `pin` TEXT NOT NULL, `allowUse` INTEGER NOT NULL, `allowEnd` INTEGER NOT NULL, `allowExtend` INTEGER NOT NULL, `showEventTitles` INTEGER NOT NULL, `showAttendeeInfo` INTEGER NOT NULL, `showOrganizerInfo` INTEGER NOT NULL, `layoutType` INTEGER NOT NULL, `checkInEnabled` INTEGER NOT NULL, `sleepEnabled` INTEGER NOT NULL, `sleepTime` TEXT NOT NULL, `wakeTime` TEXT NOT NULL, `sleepOnWeekends` INTEGER NOT NULL, `sleepTimezone` TEXT, `agendaDaysAhead` INTEGER NOT NULL, `allowBookInFuture` INTEGER NOT NULL, `analyticsEnabled` INTEGER NOT NULL, `defaultBookingText` TEXT NOT NULL, `freeText` TEXT, `busyText` TEXT, `soonBusyText` TEXT, `checkInPreMinutes` INTEGER NOT NULL, `checkInPostMinutes` INTEGER NOT NULL, `allowBookUntilNext` INTEGER, `linkingCode` INTEGER NOT NULL DEFAULT 0, `apiKey` TEXT NOT NULL DEFAULT '', `companyId` TEXT, `setupCompletedTo` INTEGER NOT NULL DEFAULT 0, `waitingForConfig` INTEGER NOT NULL DEFAULT 1, `soonBusyBeforeMinutes` TEXT NOT NULL DEFAULT '15', `cancelRecurringBookingsAfterXMissedCheckIns` INTEGER NOT NULL DEFAULT 0, `debugLogSyncEnabled` INTEGER NOT NULL DEFAULT 0, `errorAndCriticalLogSyncEnabled` INTEGER NOT NULL DEFAULT 0, `resourceId` TEXT NOT NULL, `calendarType` INTEGER NOT NULL, `ignoreAllDayEvents` INTEGER, `teamupCalendar` TEXT NOT NULL DEFAULT '', `clock_type` INTEGER, `roomDescription` TEXT, `freeBackgroundImage` TEXT, `busyBackgroundImage` TEXT, `soonBusyBackgroundImage` TEXT, `latestAndroidVersion` TEXT NOT NULL DEFAULT '', `latestAndroidBuildNumber` INTEGER NOT NULL DEFAULT 0, `offerAndroidUpdate` INTEGER NOT NULL DEFAULT 0, `mainApkUrl` TEXT, `legacyApkUrl` TEXT, `philipsApkUrl` TEXT, `encryptedPayload` TEXT, `impersonationAccount` TEXT, `isSettingsLockedDevice` INTEGER NOT NULL DEFAULT 0, `refreshIntervalSeconds` INTEGER NOT NULL DEFAULT 0, `isDeviceOwner` INTEGER DEFAULT 0, `deviceOwnerPayload` TEXT, PRIMARY KEY(`databaseId`))");
        db.G("CREATE TABLE IF NOT EXISTS `events` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `start` TEXT NOT NULL, `end` TEXT NOT NULL, `attendees` TEXT NOT NULL, `organizer` TEXT NOT NULL, `isAllDay` INTEGER NOT NULL, `masterEventId` TEXT, PRIMARY KEY(`id`))");
        db.G("CREATE TABLE IF NOT EXISTS `checked_in_events` (`event_id` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`event_id`) REFERENCES `events`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.G("CREATE INDEX IF NOT EXISTS `index_checked_in_events_event_id` ON `checked_in_events` (`event_id`)");
        db.G("CREATE TABLE IF NOT EXISTS `error_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT NOT NULL, `event_id` TEXT DEFAULT null, `series_event_id` TEXT DEFAULT null, `log_level` INTEGER NOT NULL DEFAULT 3, `occurred_on` TEXT NOT NULL, `count` INTEGER NOT NULL, `first_occurred` TEXT NOT NULL DEFAULT '2000-01-01T00:00:00.0000000', `last_occurred` TEXT NOT NULL, `error_block` TEXT NOT NULL, `requestType` TEXT NOT NULL)");
        db.G("CREATE INDEX IF NOT EXISTS `index_error_items_message_error_block` ON `error_items` (`message`, `error_block`)");
        db.G("CREATE TABLE IF NOT EXISTS `analytics_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `bookedMinutes` INTEGER NOT NULL, `bookedCount` INTEGER NOT NULL, `attendeesAverageCount` REAL NOT NULL, `attendeesTotalCount` INTEGER NOT NULL DEFAULT 0, `localBookedCount` INTEGER NOT NULL, `localBookedMinutes` INTEGER NOT NULL, `extendCount` INTEGER NOT NULL, `extendTotalMinutes` INTEGER NOT NULL, `endCount` INTEGER NOT NULL, `endSavedMinutes` INTEGER NOT NULL, `notCheckedInCount` INTEGER NOT NULL, `notCheckedInSavedMinutes` INTEGER NOT NULL, `createdAt` TEXT NOT NULL)");
        db.G("CREATE TABLE IF NOT EXISTS `missed_recurring_events` (`master_event_id` TEXT NOT NULL, `date` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`master_event_id`))");
        db.G("CREATE TABLE IF NOT EXISTS `tokens` (`tokenId` INTEGER NOT NULL, `accessToken` TEXT NOT NULL, `refreshToken` TEXT, `expiresIn` INTEGER NOT NULL, `issuedAt` INTEGER NOT NULL, `tokenType` TEXT NOT NULL, PRIMARY KEY(`tokenId`))");
        db.G("CREATE TABLE IF NOT EXISTS `auth_configurations` (`id` INTEGER NOT NULL, `authConfigId` INTEGER NOT NULL, `name` TEXT NOT NULL, `host` TEXT NOT NULL, `clientId` TEXT NOT NULL, `tokenEndpoint` TEXT NOT NULL, `scope` TEXT NOT NULL, `redirectUri` TEXT NOT NULL, `authorizationEndpoint` TEXT NOT NULL, `clientSecret` TEXT NOT NULL, `tokenType` TEXT NOT NULL, `appClientSecret` TEXT, `tenantId` TEXT, `appClientId` TEXT, `googleClientEmail` TEXT, `googlePrivateKey` TEXT, `googlePrivateKeyId` TEXT, `googleTokenUri` TEXT, `googleImpersonateEmail` TEXT, PRIMARY KEY(`id`))");
        db.G("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.G("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f466b147a4faf4756d0da81260114e2')");
      }

      @Override
      public void b(final d1.g_2 db) {
        db.G("DROP TABLE IF EXISTS `device`");
        db.G("DROP TABLE IF EXISTS `events`");
        db.G("DROP TABLE IF EXISTS `checked_in_events`");
        db.G("DROP TABLE IF EXISTS `error_items`");
        db.G("DROP TABLE IF EXISTS `analytics_items`");
        db.G("DROP TABLE IF EXISTS `missed_recurring_events`");
        db.G("DROP TABLE IF EXISTS `tokens`");
        db.G("DROP TABLE IF EXISTS `auth_configurations`");
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      protected void c(final d1.g_2 db) {
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(final d1.g_2 db) {
        AppDatabase_Impl.this.a = db;
        db.G("PRAGMA foreign_keys = ON");
        AppDatabase_Impl.this.x(db);
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(final d1.g_2 db) {
      }

      @Override
      public void f(final d1.g_2 db) {
        b1.c_2.b(db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult g(final d1.g_2 db) {
        final HashMap<String, b1.f_2.a_2> _columnsDevice = new HashMap<String, b1.f_2.a_2>(66);
        _columnsDevice.put("databaseId", new b1.f_2.a_2("databaseId", "INTEGER", true, 1, null, 1));
        _columnsDevice.put("deviceId", new b1.f_2.a_2("deviceId", "TEXT", true, 0, "''", 1));
        _columnsDevice.put("colorBusyBackground", new b1.f_2.a_2("colorBusyBackground", "TEXT", true, 0, null, 1));
        _columnsDevice.put("colorBusyText", new b1.f_2.a_2("colorBusyText", "TEXT", true, 0, null, 1));
        _columnsDevice.put("colorFreeBackground", new b1.f_2.a_2("colorFreeBackground", "TEXT", true, 0, null, 1));
        _columnsDevice.put("colorFreeText", new b1.f_2.a_2("colorFreeText", "TEXT", true, 0, null, 1));
        _columnsDevice.put("colorSoonBackground", new b1.f_2.a_2("colorSoonBackground", "TEXT", true, 0, null, 1));
        _columnsDevice.put("colorSoonText", new b1.f_2.a_2("colorSoonText", "TEXT", true, 0, null, 1));
        _columnsDevice.put("colorAgendaBackground", new b1.f_2.a_2("colorAgendaBackground", "TEXT", true, 0, null, 1));
        _columnsDevice.put("colorAgendaText", new b1.f_2.a_2("colorAgendaText", "TEXT", true, 0, null, 1));
        _columnsDevice.put("urlRoomLogo", new b1.f_2.a_2("urlRoomLogo", "TEXT", true, 0, null, 1));
        _columnsDevice.put("roomName", new b1.f_2.a_2("roomName", "TEXT", true, 0, null, 1));
        _columnsDevice.put("pin", new b1.f_2.a_2("pin", "TEXT", true, 0, null, 1));
        _columnsDevice.put("allowUse", new b1.f_2.a_2("allowUse", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("allowEnd", new b1.f_2.a_2("allowEnd", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("allowExtend", new b1.f_2.a_2("allowExtend", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("showEventTitles", new b1.f_2.a_2("showEventTitles", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("showAttendeeInfo", new b1.f_2.a_2("showAttendeeInfo", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("showOrganizerInfo", new b1.f_2.a_2("showOrganizerInfo", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("layoutType", new b1.f_2.a_2("layoutType", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("checkInEnabled", new b1.f_2.a_2("checkInEnabled", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("sleepEnabled", new b1.f_2.a_2("sleepEnabled", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("sleepTime", new b1.f_2.a_2("sleepTime", "TEXT", true, 0, null, 1));
        _columnsDevice.put("wakeTime", new b1.f_2.a_2("wakeTime", "TEXT", true, 0, null, 1));
        _columnsDevice.put("sleepOnWeekends", new b1.f_2.a_2("sleepOnWeekends", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("sleepTimezone", new b1.f_2.a_2("sleepTimezone", "TEXT", false, 0, null, 1));
        _columnsDevice.put("agendaDaysAhead", new b1.f_2.a_2("agendaDaysAhead", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("allowBookInFuture", new b1.f_2.a_2("allowBookInFuture", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("analyticsEnabled", new b1.f_2.a_2("analyticsEnabled", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("defaultBookingText", new b1.f_2.a_2("defaultBookingText", "TEXT", true, 0, null, 1));
        _columnsDevice.put("freeText", new b1.f_2.a_2("freeText", "TEXT", false, 0, null, 1));
        _columnsDevice.put("busyText", new b1.f_2.a_2("busyText", "TEXT", false, 0, null, 1));
        _columnsDevice.put("soonBusyText", new b1.f_2.a_2("soonBusyText", "TEXT", false, 0, null, 1));
        _columnsDevice.put("checkInPreMinutes", new b1.f_2.a_2("checkInPreMinutes", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("checkInPostMinutes", new b1.f_2.a_2("checkInPostMinutes", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("allowBookUntilNext", new b1.f_2.a_2("allowBookUntilNext", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("linkingCode", new b1.f_2.a_2("linkingCode", "INTEGER", true, 0, "0", 1));
        _columnsDevice.put("apiKey", new b1.f_2.a_2("apiKey", "TEXT", true, 0, "''", 1));
        _columnsDevice.put("companyId", new b1.f_2.a_2("companyId", "TEXT", false, 0, null, 1));
        _columnsDevice.put("setupCompletedTo", new b1.f_2.a_2("setupCompletedTo", "INTEGER", true, 0, "0", 1));
        _columnsDevice.put("waitingForConfig", new b1.f_2.a_2("waitingForConfig", "INTEGER", true, 0, "1", 1));
        _columnsDevice.put("soonBusyBeforeMinutes", new b1.f_2.a_2("soonBusyBeforeMinutes", "TEXT", true, 0, "'15'", 1));
        _columnsDevice.put("cancelRecurringBookingsAfterXMissedCheckIns", new b1.f_2.a_2("cancelRecurringBookingsAfterXMissedCheckIns", "INTEGER", true, 0, "0", 1));
        _columnsDevice.put("debugLogSyncEnabled", new b1.f_2.a_2("debugLogSyncEnabled", "INTEGER", true, 0, "0", 1));
        _columnsDevice.put("errorAndCriticalLogSyncEnabled", new b1.f_2.a_2("errorAndCriticalLogSyncEnabled", "INTEGER", true, 0, "0", 1));
        _columnsDevice.put("resourceId", new b1.f_2.a_2("resourceId", "TEXT", true, 0, null, 1));
        _columnsDevice.put("calendarType", new b1.f_2.a_2("calendarType", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("ignoreAllDayEvents", new b1.f_2.a_2("ignoreAllDayEvents", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("teamupCalendar", new b1.f_2.a_2("teamupCalendar", "TEXT", true, 0, "''", 1));
        _columnsDevice.put("clock_type", new b1.f_2.a_2("clock_type", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("roomDescription", new b1.f_2.a_2("roomDescription", "TEXT", false, 0, null, 1));
        _columnsDevice.put("freeBackgroundImage", new b1.f_2.a_2("freeBackgroundImage", "TEXT", false, 0, null, 1));
        _columnsDevice.put("busyBackgroundImage", new b1.f_2.a_2("busyBackgroundImage", "TEXT", false, 0, null, 1));
        _columnsDevice.put("soonBusyBackgroundImage", new b1.f_2.a_2("soonBusyBackgroundImage", "TEXT", false, 0, null, 1));
        _columnsDevice.put("latestAndroidVersion", new b1.f_2.a_2("latestAndroidVersion", "TEXT", true, 0, "''", 1));
        _columnsDevice.put("latestAndroidBuildNumber", new b1.f_2.a_2("latestAndroidBuildNumber", "INTEGER", true, 0, "0", 1));
        _columnsDevice.put("offerAndroidUpdate", new b1.f_2.a_2("offerAndroidUpdate", "INTEGER", true, 0, "0", 1));
        _columnsDevice.put("mainApkUrl", new b1.f_2.a_2("mainApkUrl", "TEXT", false, 0, null, 1));
        _columnsDevice.put("legacyApkUrl", new b1.f_2.a_2("legacyApkUrl", "TEXT", false, 0, null, 1));
        _columnsDevice.put("philipsApkUrl", new b1.f_2.a_2("philipsApkUrl", "TEXT", false, 0, null, 1));
        _columnsDevice.put("encryptedPayload", new b1.f_2.a_2("encryptedPayload", "TEXT", false, 0, null, 1));
        _columnsDevice.put("impersonationAccount", new b1.f_2.a_2("impersonationAccount", "TEXT", false, 0, null, 1));
        _columnsDevice.put("isSettingsLockedDevice", new b1.f_2.a_2("isSettingsLockedDevice", "INTEGER", true, 0, "0", 1));
        _columnsDevice.put("refreshIntervalSeconds", new b1.f_2.a_2("refreshIntervalSeconds", "INTEGER", true, 0, "0", 1));
        _columnsDevice.put("isDeviceOwner", new b1.f_2.a_2("isDeviceOwner", "INTEGER", false, 0, "0", 1));
        _columnsDevice.put("deviceOwnerPayload", new b1.f_2.a_2("deviceOwnerPayload", "TEXT", false, 0, null, 1));
        final HashSet<b1.f_2.b_2> _foreignKeysDevice = new HashSet<b1.f_2.b_2>(0);
        final HashSet<b1.f_2.d_2> _indicesDevice = new HashSet<b1.f_2.d_2>(0);
        final b1.f_2 _infoDevice = new b1.f_2("device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        final b1.f_2 _existingDevice = b1.f_2.a(db, "device");
        if (! _infoDevice.equals(_existingDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "device(com.galrelin.fishbowl.models.fishbowl.Device).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        final HashMap<String, b1.f_2.a_2> _columnsEvents = new HashMap<String, b1.f_2.a_2>(8);
        _columnsEvents.put("id", new b1.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsEvents.put("title", new b1.f_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsEvents.put("start", new b1.f_2.a_2("start", "TEXT", true, 0, null, 1));
        _columnsEvents.put("end", new b1.f_2.a_2("end", "TEXT", true, 0, null, 1));
        _columnsEvents.put("attendees", new b1.f_2.a_2("attendees", "TEXT", true, 0, null, 1));
        _columnsEvents.put("organizer", new b1.f_2.a_2("organizer", "TEXT", true, 0, null, 1));
        _columnsEvents.put("isAllDay", new b1.f_2.a_2("isAllDay", "INTEGER", true, 0, null, 1));
        _columnsEvents.put("masterEventId", new b1.f_2.a_2("masterEventId", "TEXT", false, 0, null, 1));
        final HashSet<b1.f_2.b_2> _foreignKeysEvents = new HashSet<b1.f_2.b_2>(0);
        final HashSet<b1.f_2.d_2> _indicesEvents = new HashSet<b1.f_2.d_2>(0);
        final b1.f_2 _infoEvents = new b1.f_2("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final b1.f_2 _existingEvents = b1.f_2.a(db, "events");
        if (! _infoEvents.equals(_existingEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "events(com.galrelin.fishbowl.models.Event).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        final HashMap<String, b1.f_2.a_2> _columnsCheckedInEvents = new HashMap<String, b1.f_2.a_2>(2);
        _columnsCheckedInEvents.put("event_id", new b1.f_2.a_2("event_id", "TEXT", true, 0, null, 1));
        _columnsCheckedInEvents.put("id", new b1.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<b1.f_2.b_2> _foreignKeysCheckedInEvents = new HashSet<b1.f_2.b_2>(1);
        _foreignKeysCheckedInEvents.add(new b1.f_2.b_2("events", "CASCADE", "NO ACTION", Arrays.asList("event_id"), Arrays.asList("id")));
        final HashSet<b1.f_2.d_2> _indicesCheckedInEvents = new HashSet<b1.f_2.d_2>(1);
        _indicesCheckedInEvents.add(new b1.f_2.d_2("index_checked_in_events_event_id", false, Arrays.asList("event_id"), Arrays.asList("ASC")));
        final b1.f_2 _infoCheckedInEvents = new b1.f_2("checked_in_events", _columnsCheckedInEvents, _foreignKeysCheckedInEvents, _indicesCheckedInEvents);
        final b1.f_2 _existingCheckedInEvents = b1.f_2.a(db, "checked_in_events");
        if (! _infoCheckedInEvents.equals(_existingCheckedInEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "checked_in_events(com.galrelin.fishbowl.models.CheckIn).\n"
                  + " Expected:\n" + _infoCheckedInEvents + "\n"
                  + " Found:\n" + _existingCheckedInEvents);
        }
        final HashMap<String, b1.f_2.a_2> _columnsErrorItems = new HashMap<String, b1.f_2.a_2>(11);
        _columnsErrorItems.put("id", new b1.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsErrorItems.put("message", new b1.f_2.a_2("message", "TEXT", true, 0, null, 1));
        _columnsErrorItems.put("event_id", new b1.f_2.a_2("event_id", "TEXT", false, 0, "null", 1));
        _columnsErrorItems.put("series_event_id", new b1.f_2.a_2("series_event_id", "TEXT", false, 0, "null", 1));
        _columnsErrorItems.put("log_level", new b1.f_2.a_2("log_level", "INTEGER", true, 0, "3", 1));
        _columnsErrorItems.put("occurred_on", new b1.f_2.a_2("occurred_on", "TEXT", true, 0, null, 1));
        _columnsErrorItems.put("count", new b1.f_2.a_2("count", "INTEGER", true, 0, null, 1));
        _columnsErrorItems.put("first_occurred", new b1.f_2.a_2("first_occurred", "TEXT", true, 0, "'2000-01-01T00:00:00.0000000'", 1));
        _columnsErrorItems.put("last_occurred", new b1.f_2.a_2("last_occurred", "TEXT", true, 0, null, 1));
        _columnsErrorItems.put("error_block", new b1.f_2.a_2("error_block", "TEXT", true, 0, null, 1));
        _columnsErrorItems.put("requestType", new b1.f_2.a_2("requestType", "TEXT", true, 0, null, 1));
        final HashSet<b1.f_2.b_2> _foreignKeysErrorItems = new HashSet<b1.f_2.b_2>(0);
        final HashSet<b1.f_2.d_2> _indicesErrorItems = new HashSet<b1.f_2.d_2>(1);
        _indicesErrorItems.add(new b1.f_2.d_2("index_error_items_message_error_block", false, Arrays.asList("message","error_block"), Arrays.asList("ASC","ASC")));
        final b1.f_2 _infoErrorItems = new b1.f_2("error_items", _columnsErrorItems, _foreignKeysErrorItems, _indicesErrorItems);
        final b1.f_2 _existingErrorItems = b1.f_2.a(db, "error_items");
        if (! _infoErrorItems.equals(_existingErrorItems)) {
          return new RoomOpenHelper.ValidationResult(false, "error_items(com.galrelin.fishbowl.models.LogItem).\n"
                  + " Expected:\n" + _infoErrorItems + "\n"
                  + " Found:\n" + _existingErrorItems);
        }
        final HashMap<String, b1.f_2.a_2> _columnsAnalyticsItems = new HashMap<String, b1.f_2.a_2>(15);
        _columnsAnalyticsItems.put("id", new b1.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAnalyticsItems.put("date", new b1.f_2.a_2("date", "TEXT", true, 0, null, 1));
        _columnsAnalyticsItems.put("bookedMinutes", new b1.f_2.a_2("bookedMinutes", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsItems.put("bookedCount", new b1.f_2.a_2("bookedCount", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsItems.put("attendeesAverageCount", new b1.f_2.a_2("attendeesAverageCount", "REAL", true, 0, null, 1));
        _columnsAnalyticsItems.put("attendeesTotalCount", new b1.f_2.a_2("attendeesTotalCount", "INTEGER", true, 0, "0", 1));
        _columnsAnalyticsItems.put("localBookedCount", new b1.f_2.a_2("localBookedCount", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsItems.put("localBookedMinutes", new b1.f_2.a_2("localBookedMinutes", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsItems.put("extendCount", new b1.f_2.a_2("extendCount", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsItems.put("extendTotalMinutes", new b1.f_2.a_2("extendTotalMinutes", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsItems.put("endCount", new b1.f_2.a_2("endCount", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsItems.put("endSavedMinutes", new b1.f_2.a_2("endSavedMinutes", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsItems.put("notCheckedInCount", new b1.f_2.a_2("notCheckedInCount", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsItems.put("notCheckedInSavedMinutes", new b1.f_2.a_2("notCheckedInSavedMinutes", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsItems.put("createdAt", new b1.f_2.a_2("createdAt", "TEXT", true, 0, null, 1));
        final HashSet<b1.f_2.b_2> _foreignKeysAnalyticsItems = new HashSet<b1.f_2.b_2>(0);
        final HashSet<b1.f_2.d_2> _indicesAnalyticsItems = new HashSet<b1.f_2.d_2>(0);
        final b1.f_2 _infoAnalyticsItems = new b1.f_2("analytics_items", _columnsAnalyticsItems, _foreignKeysAnalyticsItems, _indicesAnalyticsItems);
        final b1.f_2 _existingAnalyticsItems = b1.f_2.a(db, "analytics_items");
        if (! _infoAnalyticsItems.equals(_existingAnalyticsItems)) {
          return new RoomOpenHelper.ValidationResult(false, "analytics_items(com.galrelin.fishbowl.models.AnalyticsItem).\n"
                  + " Expected:\n" + _infoAnalyticsItems + "\n"
                  + " Found:\n" + _existingAnalyticsItems);
        }
        final HashMap<String, b1.f_2.a_2> _columnsMissedRecurringEvents = new HashMap<String, b1.f_2.a_2>(3);
        _columnsMissedRecurringEvents.put("master_event_id", new b1.f_2.a_2("master_event_id", "TEXT", true, 1, null, 1));
        _columnsMissedRecurringEvents.put("date", new b1.f_2.a_2("date", "TEXT", true, 0, null, 1));
        _columnsMissedRecurringEvents.put("count", new b1.f_2.a_2("count", "INTEGER", true, 0, null, 1));
        final HashSet<b1.f_2.b_2> _foreignKeysMissedRecurringEvents = new HashSet<b1.f_2.b_2>(0);
        final HashSet<b1.f_2.d_2> _indicesMissedRecurringEvents = new HashSet<b1.f_2.d_2>(0);
        final b1.f_2 _infoMissedRecurringEvents = new b1.f_2("missed_recurring_events", _columnsMissedRecurringEvents, _foreignKeysMissedRecurringEvents, _indicesMissedRecurringEvents);
        final b1.f_2 _existingMissedRecurringEvents = b1.f_2.a(db, "missed_recurring_events");
        if (! _infoMissedRecurringEvents.equals(_existingMissedRecurringEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "missed_recurring_events(com.galrelin.fishbowl.models.MissedRecurringEvent).\n"
                  + " Expected:\n" + _infoMissedRecurringEvents + "\n"
                  + " Found:\n" + _existingMissedRecurringEvents);
        }
        final HashMap<String, b1.f_2.a_2> _columnsTokens = new HashMap<String, b1.f_2.a_2>(6);
        _columnsTokens.put("tokenId", new b1.f_2.a_2("tokenId", "INTEGER", true, 1, null, 1));
        _columnsTokens.put("accessToken", new b1.f_2.a_2("accessToken", "TEXT", true, 0, null, 1));
        _columnsTokens.put("refreshToken", new b1.f_2.a_2("refreshToken", "TEXT", false, 0, null, 1));
        _columnsTokens.put("expiresIn", new b1.f_2.a_2("expiresIn", "INTEGER", true, 0, null, 1));
        _columnsTokens.put("issuedAt", new b1.f_2.a_2("issuedAt", "INTEGER", true, 0, null, 1));
        _columnsTokens.put("tokenType", new b1.f_2.a_2("tokenType", "TEXT", true, 0, null, 1));
        final HashSet<b1.f_2.b_2> _foreignKeysTokens = new HashSet<b1.f_2.b_2>(0);
        final HashSet<b1.f_2.d_2> _indicesTokens = new HashSet<b1.f_2.d_2>(0);
        final b1.f_2 _infoTokens = new b1.f_2("tokens", _columnsTokens, _foreignKeysTokens, _indicesTokens);
        final b1.f_2 _existingTokens = b1.f_2.a(db, "tokens");
        if (! _infoTokens.equals(_existingTokens)) {
          return new RoomOpenHelper.ValidationResult(false, "tokens(com.galrelin.fishbowl.auth.model.TokenEntity).\n"
                  + " Expected:\n" + _infoTokens + "\n"
                  + " Found:\n" + _existingTokens);
        }
        final HashMap<String, b1.f_2.a_2> _columnsAuthConfigurations = new HashMap<String, b1.f_2.a_2>(19);
        _columnsAuthConfigurations.put("id", new b1.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAuthConfigurations.put("authConfigId", new b1.f_2.a_2("authConfigId", "INTEGER", true, 0, null, 1));
        _columnsAuthConfigurations.put("name", new b1.f_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsAuthConfigurations.put("host", new b1.f_2.a_2("host", "TEXT", true, 0, null, 1));
        _columnsAuthConfigurations.put("clientId", new b1.f_2.a_2("clientId", "TEXT", true, 0, null, 1));
        _columnsAuthConfigurations.put("tokenEndpoint", new b1.f_2.a_2("tokenEndpoint", "TEXT", true, 0, null, 1));
        _columnsAuthConfigurations.put("scope", new b1.f_2.a_2("scope", "TEXT", true, 0, null, 1));
        _columnsAuthConfigurations.put("redirectUri", new b1.f_2.a_2("redirectUri", "TEXT", true, 0, null, 1));
        _columnsAuthConfigurations.put("authorizationEndpoint", new b1.f_2.a_2("authorizationEndpoint", "TEXT", true, 0, null, 1));
        _columnsAuthConfigurations.put("clientSecret", new b1.f_2.a_2("clientSecret", "TEXT", true, 0, null, 1));
        _columnsAuthConfigurations.put("tokenType", new b1.f_2.a_2("tokenType", "TEXT", true, 0, null, 1));
        _columnsAuthConfigurations.put("appClientSecret", new b1.f_2.a_2("appClientSecret", "TEXT", false, 0, null, 1));
        _columnsAuthConfigurations.put("tenantId", new b1.f_2.a_2("tenantId", "TEXT", false, 0, null, 1));
        _columnsAuthConfigurations.put("appClientId", new b1.f_2.a_2("appClientId", "TEXT", false, 0, null, 1));
        _columnsAuthConfigurations.put("googleClientEmail", new b1.f_2.a_2("googleClientEmail", "TEXT", false, 0, null, 1));
        _columnsAuthConfigurations.put("googlePrivateKey", new b1.f_2.a_2("googlePrivateKey", "TEXT", false, 0, null, 1));
        _columnsAuthConfigurations.put("googlePrivateKeyId", new b1.f_2.a_2("googlePrivateKeyId", "TEXT", false, 0, null, 1));
        _columnsAuthConfigurations.put("googleTokenUri", new b1.f_2.a_2("googleTokenUri", "TEXT", false, 0, null, 1));
        _columnsAuthConfigurations.put("googleImpersonateEmail", new b1.f_2.a_2("googleImpersonateEmail", "TEXT", false, 0, null, 1));
        final HashSet<b1.f_2.b_2> _foreignKeysAuthConfigurations = new HashSet<b1.f_2.b_2>(0);
        final HashSet<b1.f_2.d_2> _indicesAuthConfigurations = new HashSet<b1.f_2.d_2>(0);
        final b1.f_2 _infoAuthConfigurations = new b1.f_2("auth_configurations", _columnsAuthConfigurations, _foreignKeysAuthConfigurations, _indicesAuthConfigurations);
        final b1.f_2 _existingAuthConfigurations = b1.f_2.a(db, "auth_configurations");
        if (! _infoAuthConfigurations.equals(_existingAuthConfigurations)) {
          return new RoomOpenHelper.ValidationResult(false, "auth_configurations(com.galrelin.fishbowl.auth.model.AuthConfigEntity).\n"
                  + " Expected:\n" + _infoAuthConfigurations + "\n"
                  + " Found:\n" + _existingAuthConfigurations);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0f466b147a4faf4756d0da81260114e2", "566cd1d0a66b8db4abad9fb638a2b4e2");
    final d1.h_2.b_2 _sqliteConfig = d1.h_2.b_2.a(configuration.b).c(configuration.c).b(_openCallback).a();
    final d1.h_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<a1.c_2> j(
      final Map<Class<? extends a1.b_2>, a1.b_2> autoMigrationSpecsMap) {
    return Arrays.asList(new Migration2To3(), new Migration3To4(), new Migration4To5(), new Migration5To6(), new Migration6To7(), new Migration7To8(), new Migration8To9(), new Migration9To10(), new Migration10To11(), new Migration11To12(), new Migration12To13(), new Migration13To14(), new Migration14To15(), new Migration15To16(), new Migration16To17());
  }

  @Override
  public Set<Class<? extends a1.b_2>> p() {
    final Set<Class<? extends a1.b_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends a1.b_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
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
