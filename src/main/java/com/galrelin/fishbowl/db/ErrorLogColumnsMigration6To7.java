package com.galrelin.fishbowl.db;

class ErrorLogColumnsMigration6To7 extends a1.c_2 {
    private final a1.b_2 logItemMigration;

    public ErrorLogColumnsMigration6To7() {
        super(6, 7);
        logItemMigration = new AppDatabase.LogItemFirstOccurredDefaultToBlock();
    }

    @Override
    public void a(d1.g_2 db) {
        // add columns to error_items
        db.G("ALTER TABLE `error_items` ADD COLUMN `series_event_id` TEXT DEFAULT null");
        db.G("ALTER TABLE `error_items` ADD COLUMN `event_id` TEXT DEFAULT null");
        db.G("ALTER TABLE `error_items` ADD COLUMN `first_occurred` TEXT NOT NULL DEFAULT '2000-01-01T00:00:00.0000000'");
        db.G("ALTER TABLE `error_items` ADD COLUMN `log_level` INTEGER NOT NULL DEFAULT 3");
        db.G("ALTER TABLE `device` ADD COLUMN `logSyncEnabled` INTEGER NOT NULL DEFAULT 0");
        logItemMigration.a(db);
    }
}
