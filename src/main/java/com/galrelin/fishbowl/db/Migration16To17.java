/*
 * Upgrades version 16 to 17 by rebuilding error_items: it creates the new layout, copies every
 * column of each row across, drops the old table, renames the copy into its place and recreates
 * the message and error_block index.
 */
package com.galrelin.fishbowl.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration16To17 extends Migration {
    public Migration16To17() {
        super(16, 17);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // The defaults here only reach rows inserted later without those columns, because the copy
        // below supplies all eleven columns from the old rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_error_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT NOT NULL, `event_id` TEXT DEFAULT null, `series_event_id` TEXT DEFAULT null, `log_level` INTEGER NOT NULL DEFAULT 3, `occurred_on` TEXT NOT NULL, `count` INTEGER NOT NULL, `first_occurred` TEXT NOT NULL DEFAULT '2000-01-01T00:00:00.0000000', `last_occurred` TEXT NOT NULL, `error_block` TEXT NOT NULL, `requestType` TEXT NOT NULL)");
        db.execSQL("INSERT INTO `_new_error_items` (`series_event_id`,`event_id`,`error_block`,`occurred_on`,`requestType`,`first_occurred`,`log_level`,`count`,`id`,`message`,`last_occurred`) SELECT `series_event_id`,`event_id`,`error_block`,`occurred_on`,`requestType`,`first_occurred`,`log_level`,`count`,`id`,`message`,`last_occurred` FROM `error_items`");
        db.execSQL("DROP TABLE `error_items`");
        db.execSQL("ALTER TABLE `_new_error_items` RENAME TO `error_items`");
        // Dropping the old table also dropped its indexes, so the index is created again on the
        // renamed table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_error_items_message_error_block` ON `error_items` (`message`, `error_block`)");
    }
}
