/*
 * Upgrades version 2 to 3 by adding a nullable soonBusyText column to configuration; existing rows
 * start with NULL.
 */
package com.galrelin.fishbowl.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration2To3 extends Migration {
    public Migration2To3() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `configuration` ADD COLUMN `soonBusyText` TEXT DEFAULT NULL");
    }
}
