/*
 * Hands out the AppDatabase from AppDatabase.getInstance, pulls each DAO from a database passed
 * in, and wraps the two auth DAOs in local token and config stores. Build order follows the
 * parameters: database first, then DAOs, then stores.
 */
package com.galrelin.fishbowl.di

import android.content.Context

import com.galrelin.fishbowl.auth.db.AuthConfigDao
import com.galrelin.fishbowl.auth.db.TokenDao
import com.galrelin.fishbowl.auth.repository.AuthConfigStore
import com.galrelin.fishbowl.auth.repository.LocalAuthConfigStore
import com.galrelin.fishbowl.auth.repository.LocalTokenStore
import com.galrelin.fishbowl.auth.repository.TokenStore
import com.galrelin.fishbowl.db.AnalyticsDao
import com.galrelin.fishbowl.db.AppDatabase
import com.galrelin.fishbowl.db.CheckInDao
import com.galrelin.fishbowl.db.DeviceDao
import com.galrelin.fishbowl.db.ErrorDao
import com.galrelin.fishbowl.db.EventDao
import com.galrelin.fishbowl.db.MissedRecurringEventDao

object DatabaseModule {

    /**
     * Delegates to getInstance, so whether repeated calls share one database is decided there.
     */
    fun provideAppDatabase(appContext: Context): AppDatabase {
        return AppDatabase.getInstance(appContext)
    }

    fun provideEventDao(db: AppDatabase): EventDao {
        return db.eventDao()
    }

    fun provideCheckInDao(db: AppDatabase): CheckInDao {
        return db.checkInDao()
    }

    fun provideMissedRecurringEventDao(db: AppDatabase): MissedRecurringEventDao {
        return db.missedRecurringEventDao()
    }

    fun provideDeviceDao(db: AppDatabase): DeviceDao {
        return db.deviceDao()
    }

    fun provideAnalyticsDao(db: AppDatabase): AnalyticsDao {
        return db.analyticsDao()
    }

    fun provideErrorDao(db: AppDatabase): ErrorDao {
        return db.errorDao()
    }

    fun provideAuthConfigDao(db: AppDatabase): AuthConfigDao {
        return db.authConfigDao()
    }

    fun provideTokenDao(db: AppDatabase): TokenDao {
        return db.tokenDao()
    }

    /**
     * Both auth stores are returned as interfaces, so callers see AuthConfigStore and TokenStore,
     * not the DAO-backed classes.
     */
    fun provideAuthConfigStore(authConfigDao: AuthConfigDao): AuthConfigStore {
        return LocalAuthConfigStore(authConfigDao)
    }

    fun provideTokenStore(tokenDao: TokenDao): TokenStore {
        return LocalTokenStore(tokenDao)
    }
}
