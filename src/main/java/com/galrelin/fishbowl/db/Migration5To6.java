/*
 * Upgrades version 5 to 6 by adding cancelRecurringBookingsAfterXMissedCheckIns to device (0 on
 * existing rows), a nullable masterEventId to events, and the new missed_recurring_events table.
 */
package com.galrelin.fishbowl.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration5To6 extends Migration {
    public Migration5To6() {
        super(5, 6);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `device` ADD COLUMN `cancelRecurringBookingsAfterXMissedCheckIns` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `events` ADD COLUMN `masterEventId` TEXT DEFAULT NULL");
        // master_event_id alone is the primary key, so the table holds at most one date and count
        // per master event.
        db.execSQL("CREATE TABLE IF NOT EXISTS `missed_recurring_events` (`master_event_id` TEXT NOT NULL, `date` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`master_event_id`))");
    }
}
