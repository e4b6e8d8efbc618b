/*
 * Upgrades version 4 to 5 by adding soonBusyBeforeMinutes to device as NOT NULL text, so existing
 * rows receive the string '15'.
 */
package com.galrelin.fishbowl.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration4To5 extends Migration {
    public Migration4To5() {
        super(4, 5);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `device` ADD COLUMN `soonBusyBeforeMinutes` TEXT NOT NULL DEFAULT '15'");
    }
}
