/*
 * Room migration from 7 to 8 that renames the device column logSyncEnabled to debugLogSyncEnabled
 * and adds errorAndCriticalLogSyncEnabled. It does this by rebuilding the table: create
 * _new_device with the version-8 columns, copy the rows across, drop the old table, rename the new
 * one, and finally call the DeviceLogMigration spec's onPostMigrate. The steps must run in this
 * order, since dropping before the copy loses the data and renaming before the drop clashes with
 * the existing name.
 */
package com.galrelin.fishbowl.db;

class Migration7To8 extends androidx.room.migration.Migration {
    private final androidx.room.migration.AutoMigrationSpec deviceMigration;

    public Migration7To8() {
        // Declares the version pair that Room matches when opening a version-7 database.
        super(7, 8);
        // The spec is instantiated only so that its onPostMigrate hook can be called once the
        // table swap is done.
        deviceMigration = new AppDatabase.DeviceLogMigration();
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The new table lists 50 columns; logSyncEnabled is not among them, so it disappears with
        // the old table. NOT NULL columns without a default here must receive a value from every
        // copied row. errorAndCriticalLogSyncEnabled is filled by nobody, so its DEFAULT 0 applies
        // to existing devices. Room checks the final schema after migrating, so column names,
        // types, nullability and defaults need to match what the later migrations and entities
        // expect.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_device` (`databaseId` INTEGER NOT NULL, " +
                "`deviceId` TEXT NOT NULL DEFAULT '', `colorBusyBackground` TEXT NOT NULL, " +
                "`colorBusyText` TEXT NOT NULL, `colorFreeBackground` TEXT NOT NULL, " +
                "`colorFreeText` TEXT NOT NULL, `colorSoonBackground` TEXT NOT NULL, " +
                "`colorSoonText` TEXT NOT NULL, `colorAgendaBackground` TEXT NOT NULL, " +
                "`colorAgendaText` TEXT NOT NULL, `urlRoomLogo` TEXT NOT NULL, " +
                "`roomName` TEXT NOT NULL, `pin` TEXT NOT NULL, `allowUse` INTEGER NOT NULL, " +
                "`allowEnd` INTEGER NOT NULL, `allowExtend` INTEGER NOT NULL, " +
                "`showEventTitles` INTEGER NOT NULL, `showAttendeeInfo` INTEGER NOT NULL, " +
                "`showOrganizerInfo` INTEGER NOT NULL, `layoutType` INTEGER NOT NULL, " +
                "`checkInEnabled` INTEGER NOT NULL, `sleepEnabled` INTEGER NOT NULL, " +
                "`sleepTime` TEXT NOT NULL, `wakeTime` TEXT NOT NULL, " +
                "`sleepOnWeekends` INTEGER NOT NULL, `sleepTimezone` TEXT, " +
                "`agendaDaysAhead` INTEGER NOT NULL, `allowBookInFuture` INTEGER NOT NULL, " +
                "`analyticsEnabled` INTEGER NOT NULL, `defaultBookingText` TEXT NOT NULL, " +
                "`freeText` TEXT, `busyText` TEXT, `soonBusyText` TEXT, " +
                "`checkInPreMinutes` INTEGER NOT NULL, `checkInPostMinutes` INTEGER NOT NULL, " +
                "`allowBookUntilNext` INTEGER, `linkingCode` INTEGER NOT NULL DEFAULT 0, " +
                "`apiKey` TEXT NOT NULL DEFAULT '', `companyId` TEXT, " +
                "`setupCompletedTo` INTEGER NOT NULL DEFAULT 0, " +
                "`waitingForConfig` INTEGER NOT NULL DEFAULT 1, " +
                "`soonBusyBeforeMinutes` TEXT NOT NULL DEFAULT '15', " +
                "`cancelRecurringBookingsAfterXMissedCheckIns` INTEGER NOT NULL DEFAULT 0, " +
                "`debugLogSyncEnabled` INTEGER NOT NULL DEFAULT 0, " +
                "`errorAndCriticalLogSyncEnabled` INTEGER NOT NULL DEFAULT 0, " +
                "`resourceId` TEXT NOT NULL, `calendarType` INTEGER NOT NULL, " +
                "`ignoreAllDayEvents` INTEGER, `teamupCalendar` TEXT NOT NULL DEFAULT '', " +
                "`clock_type` INTEGER, PRIMARY KEY(`databaseId`))");

        // INSERT … SELECT matches columns by position, not by name, so the two lists must stay in
        // the same order. Both lists hold 49 columns. The 14th target, debugLogSyncEnabled, takes
        // the 14th source, logSyncEnabled, and this positional pairing is the rename. Every other
        // pair has the same name. errorAndCriticalLogSyncEnabled has no source and keeps its
        // default. Adding a column to one list without the matching one in the other either fails
        // the statement or shifts values into the wrong columns.
        db.execSQL("INSERT INTO `_new_device` (`colorFreeBackground`,`resourceId`,`apiKey`,`checkInPreMinutes`," +
                "`allowBookInFuture`,`deviceId`,`teamupCalendar`,`checkInPostMinutes`,`colorFreeText`,`pin`," +
                "`colorBusyText`,`agendaDaysAhead`,`analyticsEnabled`,`debugLogSyncEnabled`,`colorAgendaText`,`wakeTime`," +
                "`soonBusyText`,`urlRoomLogo`,`roomName`,`companyId`,`clock_type`,`linkingCode`,`colorSoonBackground`," +
                "`busyText`,`allowEnd`,`allowBookUntilNext`,`soonBusyBeforeMinutes`,`defaultBookingText`,`layoutType`," +
                "`cancelRecurringBookingsAfterXMissedCheckIns`,`databaseId`,`showAttendeeInfo`,`ignoreAllDayEvents`," +
                "`calendarType`,`sleepEnabled`,`waitingForConfig`,`colorBusyBackground`,`showEventTitles`,`showOrganizerInfo`," +
                "`allowUse`,`checkInEnabled`,`colorAgendaBackground`,`sleepOnWeekends`,`freeText`,`sleepTime`," +
                "`allowExtend`,`sleepTimezone`,`setupCompletedTo`,`colorSoonText`) SELECT `colorFreeBackground`," +
                "`resourceId`,`apiKey`,`checkInPreMinutes`,`allowBookInFuture`,`deviceId`,`teamupCalendar`,`checkInPostMinutes`," +
                "`colorFreeText`,`pin`,`colorBusyText`,`agendaDaysAhead`,`analyticsEnabled`,`logSyncEnabled`,`colorAgendaText`," +
                "`wakeTime`,`soonBusyText`,`urlRoomLogo`,`roomName`,`companyId`,`clock_type`,`linkingCode`,`colorSoonBackground`," +
                "`busyText`,`allowEnd`,`allowBookUntilNext`,`soonBusyBeforeMinutes`,`defaultBookingText`,`layoutType`," +
                "`cancelRecurringBookingsAfterXMissedCheckIns`,`databaseId`,`showAttendeeInfo`,`ignoreAllDayEvents`," +
                "`calendarType`,`sleepEnabled`,`waitingForConfig`,`colorBusyBackground`,`showEventTitles`,`showOrganizerInfo`," +
                "`allowUse`,`checkInEnabled`,`colorAgendaBackground`,`sleepOnWeekends`,`freeText`,`sleepTime`,`allowExtend`," +
                "`sleepTimezone`,`setupCompletedTo`,`colorSoonText` FROM `device`");

        // Dropped only after the copy, since the old rows exist nowhere else until then.
        db.execSQL("DROP TABLE `device`");

        // The rename gives the rebuilt table the name that later migrations, such as the ALTERs in
        // 8 to 9, work on.
        db.execSQL("ALTER TABLE `_new_device` RENAME TO `device`");
        // Called last, so the hook sees the final device table.
        deviceMigration.onPostMigrate(db);
    }
}
