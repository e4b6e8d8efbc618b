/*
 * Upgrades version 12 to 13 by adding a nullable impersonationAccount text column to device;
 * existing rows hold NULL.
 */
package com.galrelin.fishbowl.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration12To13 extends Migration {
    public Migration12To13() {
        super(12, 13);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `device` ADD COLUMN `impersonationAccount` TEXT DEFAULT NULL");
    }
}
