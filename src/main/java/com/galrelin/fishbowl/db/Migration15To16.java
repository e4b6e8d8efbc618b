/*
 * Upgrades version 15 to 16 by adding two columns to device: a nullable deviceOwnerPayload text,
 * and an isDeviceOwner integer that existing rows receive as 0 while it still allows NULL.
 */
package com.galrelin.fishbowl.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration15To16 extends Migration {
    public Migration15To16() {
        super(15, 16);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `device` ADD COLUMN `deviceOwnerPayload` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `device` ADD COLUMN `isDeviceOwner` INTEGER DEFAULT 0");
    }
}
