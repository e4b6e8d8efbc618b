/*
 * Upgrades version 14 to 15 by adding refreshIntervalSeconds to device; being NOT NULL, it needs
 * its default, so existing rows get 0.
 */
package com.galrelin.fishbowl.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration14To15 extends Migration {
    public Migration14To15() {
        super(14, 15);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `device` ADD COLUMN `refreshIntervalSeconds` INTEGER NOT NULL DEFAULT 0");
    }
}
