/*
 * Upgrades version 13 to 14 by adding isSettingsLockedDevice to device; the column is NOT NULL, so
 * SQLite requires the default, and existing rows get 0.
 */
package com.galrelin.fishbowl.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration13To14 extends Migration {
    public Migration13To14() {
        super(13, 14);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `device` ADD COLUMN `isSettingsLockedDevice` INTEGER NOT NULL DEFAULT 0");
    }
}
