/*
 * Upgrades version 3 to 4 by rebuilding analytics_items in place and replacing the configuration
 * table with a new device table, then calling the configuration-to-device auto-migration spec's
 * post-migration step. Both rebuilds follow SQLite's create, copy, drop, rename sequence, because
 * ALTER TABLE cannot change the constraints or defaults of existing columns. Within each rebuild
 * the order is fixed: rows are copied before the old table is dropped, and the old analytics_items
 * must be gone before the copy can take its name.
 */
package com.galrelin.fishbowl.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration3To4 extends Migration {
    /**
     * Created only so that its onPostMigrate hook can be called at the end of migrate.
     */
    private final AutoMigrationSpec configToDeviceAutoMigration = new AppDatabase.ConfigToDeviceAutoMigration();

    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // attendeesTotalCount is declared with DEFAULT 0 and left out of the copy below, so every
        // carried-over row gets 0 there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_analytics_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `bookedMinutes` INTEGER NOT NULL, `bookedCount` INTEGER NOT NULL, `attendeesAverageCount` REAL NOT NULL, `attendeesTotalCount` INTEGER NOT NULL DEFAULT 0, `localBookedCount` INTEGER NOT NULL, `localBookedMinutes` INTEGER NOT NULL, `extendCount` INTEGER NOT NULL, `extendTotalMinutes` INTEGER NOT NULL, `endCount` INTEGER NOT NULL, `endSavedMinutes` INTEGER NOT NULL, `notCheckedInCount` INTEGER NOT NULL, `notCheckedInSavedMinutes` INTEGER NOT NULL, `createdAt` TEXT NOT NULL)");
        // The column lists on both sides must line up pairwise; id is copied as well, so existing
        // row ids survive the rebuild.
        db.execSQL("INSERT INTO `_new_analytics_items` (`date`,`extendCount`,`localBookedCount`,`bookedMinutes`,`notCheckedInCount`,`bookedCount`,`localBookedMinutes`,`notCheckedInSavedMinutes`,`createdAt`,`attendeesAverageCount`,`extendTotalMinutes`,`endCount`,`id`,`endSavedMinutes`) SELECT `date`,`extendCount`,`localBookedCount`,`bookedMinutes`,`notCheckedInCount`,`bookedCount`,`localBookedMinutes`,`notCheckedInSavedMinutes`,`createdAt`,`attendeesAverageCount`,`extendTotalMinutes`,`endCount`,`id`,`endSavedMinutes` FROM `analytics_items`");
        db.execSQL("DROP TABLE `analytics_items`");
        db.execSQL("ALTER TABLE `_new_analytics_items` RENAME TO `analytics_items`");
        // Columns that have defaults here and no source in configuration take those defaults on
        // copied rows: deviceId, apiKey and teamupCalendar become empty strings, linkingCode and
        // setupCompletedTo become 0, and waitingForConfig becomes 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_device` (`databaseId` INTEGER NOT NULL, `deviceId` TEXT NOT NULL DEFAULT '', `colorBusyBackground` TEXT NOT NULL, `colorBusyText` TEXT NOT NULL, `colorFreeBackground` TEXT NOT NULL, `colorFreeText` TEXT NOT NULL, `colorSoonBackground` TEXT NOT NULL, `colorSoonText` TEXT NOT NULL, `colorAgendaBackground` TEXT NOT NULL, `colorAgendaText` TEXT NOT NULL, `urlRoomLogo` TEXT NOT NULL, `roomName` TEXT NOT NULL, `pin` TEXT NOT NULL, `allowUse` INTEGER NOT NULL, `allowEnd` INTEGER NOT NULL, `allowExtend` INTEGER NOT NULL, `showEventTitles` INTEGER NOT NULL, `showAttendeeInfo` INTEGER NOT NULL, `showOrganizerInfo` INTEGER NOT NULL, `layoutType` INTEGER NOT NULL, `checkInEnabled` INTEGER NOT NULL, `sleepEnabled` INTEGER NOT NULL, `sleepTime` TEXT NOT NULL, `wakeTime` TEXT NOT NULL, `sleepOnWeekends` INTEGER NOT NULL, `sleepTimezone` TEXT, `agendaDaysAhead` INTEGER NOT NULL, `allowBookInFuture` INTEGER NOT NULL, `analyticsEnabled` INTEGER NOT NULL, `defaultBookingText` TEXT NOT NULL, `freeText` TEXT, `busyText` TEXT, `soonBusyText` TEXT, `checkInPreMinutes` INTEGER NOT NULL, `checkInPostMinutes` INTEGER NOT NULL, `allowBookUntilNext` INTEGER, `linkingCode` INTEGER NOT NULL DEFAULT 0, `apiKey` TEXT NOT NULL DEFAULT '', `companyId` TEXT, `setupCompletedTo` INTEGER NOT NULL DEFAULT 0, `waitingForConfig` INTEGER NOT NULL DEFAULT 1, `resourceId` TEXT NOT NULL, `calendarType` INTEGER NOT NULL, `ignoreAllDayEvents` INTEGER, `teamupCalendar` TEXT NOT NULL DEFAULT '', `clock_type` INTEGER, PRIMARY KEY(`databaseId`))");
        // The old id column feeds databaseId, the new primary key; every other source column keeps
        // its name.
        db.execSQL("INSERT INTO `_new_device` (`colorFreeBackground`,`resourceId`,`allowEnd`,`checkInPreMinutes`,`allowBookInFuture`,`allowBookUntilNext`,`checkInPostMinutes`,`colorFreeText`,`pin`,`defaultBookingText`,`layoutType`,`colorBusyText`,`databaseId`,`agendaDaysAhead`,`showAttendeeInfo`,`analyticsEnabled`,`ignoreAllDayEvents`,`colorAgendaText`,`calendarType`,`wakeTime`,`sleepEnabled`,`colorBusyBackground`,`soonBusyText`,`showEventTitles`,`showOrganizerInfo`,`urlRoomLogo`,`roomName`,`allowUse`,`checkInEnabled`,`colorAgendaBackground`,`sleepOnWeekends`,`clock_type`,`freeText`,`sleepTime`,`allowExtend`,`colorSoonBackground`,`busyText`,`colorSoonText`) SELECT `colorFreeBackground`,`resourceId`,`allowEnd`,`checkInPreMinutes`,`allowBookInFuture`,`allowBookUntilNext`,`checkInPostMinutes`,`colorFreeText`,`pin`,`defaultBookingText`,`layoutType`,`colorBusyText`,`id`,`agendaDaysAhead`,`showAttendeeInfo`,`analyticsEnabled`,`ignoreAllDayEvents`,`colorAgendaText`,`calendarType`,`wakeTime`,`sleepEnabled`,`colorBusyBackground`,`soonBusyText`,`showEventTitles`,`showOrganizerInfo`,`urlRoomLogo`,`roomName`,`allowUse`,`checkInEnabled`,`colorAgendaBackground`,`sleepOnWeekends`,`clock_type`,`freeText`,`sleepTime`,`allowExtend`,`colorSoonBackground`,`busyText`,`colorSoonText` FROM `configuration`");
        // configuration is dropped only after its rows are copied, so from here its data lives
        // only in device.
        db.execSQL("DROP TABLE `configuration`");
        db.execSQL("ALTER TABLE `_new_device` RENAME TO `device`");
        // Let the auto-migration spec finish up after the tables are rebuilt.
        this.configToDeviceAutoMigration.onPostMigrate(db);
    }
}
