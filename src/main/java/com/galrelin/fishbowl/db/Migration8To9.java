/*
 * Room migration from 8 to 9 that extends the device table in place with ALTER TABLE ADD COLUMN,
 * so existing rows keep their data and take each new column's default.
 */
package com.galrelin.fishbowl.db;

/**
 * Ten new columns are added to the device table in database version 9
 */
class Migration8To9 extends androidx.room.migration.Migration {
    public Migration8To9() {
        // Declares the version pair that Room matches when opening a version-8 database.
        super(8, 9);
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Nullable columns like this one are NULL on existing rows.
        db.execSQL("ALTER TABLE `device` ADD COLUMN `legacyApkUrl` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `device` ADD COLUMN `mainApkUrl` TEXT DEFAULT NULL");
        // A NOT NULL column needs a default to be added to a table that already has rows; existing
        // devices get an empty string here.
        db.execSQL("ALTER TABLE `device` ADD COLUMN `latestAndroidVersion` TEXT NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE `device` ADD COLUMN `soonBusyBackgroundImage` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `device` ADD COLUMN `freeBackgroundImage` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `device` ADD COLUMN `busyBackgroundImage` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `device` ADD COLUMN `roomDescription` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `device` ADD COLUMN `philipsApkUrl` TEXT DEFAULT NULL");
        // Existing devices get build number 0, and offerAndroidUpdate below also starts at 0.
        db.execSQL("ALTER TABLE `device` ADD COLUMN `latestAndroidBuildNumber` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `device` ADD COLUMN `offerAndroidUpdate` INTEGER NOT NULL DEFAULT 0");
    }
}
