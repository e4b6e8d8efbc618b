/*
 * Upgrades version 10 to 11 by adding a nullable encryptedPayload text column to device; existing
 * rows hold NULL.
 */
package com.galrelin.fishbowl.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration10To11 extends Migration {
    public Migration10To11() {
        super(10, 11);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `device` ADD COLUMN `encryptedPayload` TEXT DEFAULT NULL");
    }
}
