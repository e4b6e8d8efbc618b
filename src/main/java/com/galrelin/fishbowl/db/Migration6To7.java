/*
 * Room migration from version 6 to 7 that adds four log columns and the device log-sync flag with
 * ALTER TABLE, then runs the LogItemFirstOccurredDefaultToBlock spec's post-migrate hook on the
 * same database.
 */
package com.galrelin.fishbowl.db;

class Migration6To7 extends androidx.room.migration.Migration {
    private final androidx.room.migration.AutoMigrationSpec logItemMigration;

    public Migration6To7() {
        super(6, 7);
        logItemMigration = new AppDatabase.LogItemFirstOccurredDefaultToBlock();
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // add columns to error_items
        db.execSQL("ALTER TABLE `error_items` ADD COLUMN `series_event_id` TEXT DEFAULT null");
        db.execSQL("ALTER TABLE `error_items` ADD COLUMN `event_id` TEXT DEFAULT null");
        // A NOT NULL column can only be added to a table with rows if it has a default, so every
        // existing log gets this fixed first_occurred text.
        db.execSQL("ALTER TABLE `error_items` ADD COLUMN `first_occurred` TEXT NOT NULL DEFAULT '2000-01-01T00:00:00.0000000'");
        // Existing logs get log level 3.
        db.execSQL("ALTER TABLE `error_items` ADD COLUMN `log_level` INTEGER NOT NULL DEFAULT 3");
        // The existing device row gets 0 for the new flag.
        db.execSQL("ALTER TABLE `device` ADD COLUMN `logSyncEnabled` INTEGER NOT NULL DEFAULT 0");
        // Runs after all the columns exist.
        logItemMigration.onPostMigrate(db);
    }
}
