package com.galrelin.fishbowl.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import com.galrelin.fishbowl.auth.db.AuthConfigDao
import com.galrelin.fishbowl.auth.db.TokenDao

/** The app's Room database, version 17; [AppDatabase_Impl] holds its schema and migrations. */
abstract class AppDatabase : RoomDatabase() {
    abstract fun deviceDao(): DeviceDao
    abstract fun eventDao(): EventDao
    abstract fun checkInDao(): CheckInDao
    abstract fun errorDao(): ErrorDao
    abstract fun analyticsDao(): AnalyticsDao
    abstract fun missedRecurringEventDao(): MissedRecurringEventDao
    abstract fun tokenDao(): TokenDao
    abstract fun authConfigDao(): AuthConfigDao

    /** Step 3 to 4: the configuration table became the device table. */
    class ConfigToDeviceAutoMigration : AutoMigrationSpec

    /** Step 6 to 7: the log's first occurrence column. */
    class LogItemFirstOccurredDefaultToBlock : AutoMigrationSpec

    /** Step 7 to 8: log sync became debug log sync. */
    class DeviceLogMigration : AutoMigrationSpec

    companion object {
        const val DATABASE_NAME = "fishbowl_database"

        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): AppDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
                .build().also { instance = it }
        }
    }
}
