/*
 * Upgrades version 11 to 12 by adding five nullable text columns to auth_configurations, and every
 * existing row starts with NULL in all five.
 */
package com.galrelin.fishbowl.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration11To12 extends Migration {
    public Migration11To12() {
        super(11, 12);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // SQLite's ALTER TABLE adds one column per statement, so each column needs its own
        // execSQL.
        db.execSQL("ALTER TABLE `auth_configurations` ADD COLUMN `googleImpersonateEmail` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `auth_configurations` ADD COLUMN `googlePrivateKeyId` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `auth_configurations` ADD COLUMN `googleClientEmail` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `auth_configurations` ADD COLUMN `googleTokenUri` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `auth_configurations` ADD COLUMN `googlePrivateKey` TEXT DEFAULT NULL");
    }
}
