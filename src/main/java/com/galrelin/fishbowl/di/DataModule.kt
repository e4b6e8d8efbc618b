/*
 * Wires the app's repositories, managers and preference DataStore by hand. Each function takes
 * dependencies that are already built and returns a new instance, mostly typed as an interface.
 * Nothing is cached, so every call makes a fresh object, and the caller must keep the result and
 * share it. The parameters fix a build order: the DataStore feeds LocalSettingsRepository, that
 * feeds the error repository, and those feed FishbowlRepository, the data source provider, the
 * recurring-event manager and finally EventRepository. Several factories ask for the concrete
 * ErrorRepository or FishbowlRepository, so the caller must keep those objects under their class
 * types rather than the interface an earlier factory returns.
 */
package com.galrelin.fishbowl.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

import com.squareup.moshi.Moshi
import com.galrelin.fishbowl.api.DataSourceProvider
import com.galrelin.fishbowl.api.RemoteEventDataSourceProvider
import com.galrelin.fishbowl.api.exchange.ExchangeDataSource
import com.galrelin.fishbowl.api.fishbowl.FishbowlDataSource
import com.galrelin.fishbowl.api.google.GoogleDataSource
import com.galrelin.fishbowl.api.microsoft.MsGraphDataSource
import com.galrelin.fishbowl.api.offline.OfflineDataSource
import com.galrelin.fishbowl.api.teamup.TeamUpDataSource
import com.galrelin.fishbowl.auth.api.AuthService
import com.galrelin.fishbowl.auth.api.GoogleModernDataSource
import com.galrelin.fishbowl.auth.api.MsGraphModernDataSource
import com.galrelin.fishbowl.auth.repository.AuthConfigStore
import com.galrelin.fishbowl.auth.repository.AuthRepository
import com.galrelin.fishbowl.auth.repository.IAuthRepository
import com.galrelin.fishbowl.auth.repository.TokenStore
import com.galrelin.fishbowl.db.CheckInDao
import com.galrelin.fishbowl.db.DeviceDao
import com.galrelin.fishbowl.db.ErrorDao
import com.galrelin.fishbowl.db.EventDao
import com.galrelin.fishbowl.db.MissedRecurringEventDao
import com.galrelin.fishbowl.repositories.AnalyticsRepository
import com.galrelin.fishbowl.repositories.CurrentStateManager
import com.galrelin.fishbowl.repositories.DeviceInterface
import com.galrelin.fishbowl.repositories.ErrorRepository
import com.galrelin.fishbowl.repositories.ErrorRepositoryInterface
import com.galrelin.fishbowl.repositories.EventRepository
import com.galrelin.fishbowl.repositories.EventRepositoryInterface
import com.galrelin.fishbowl.repositories.FishbowlRepository
import com.galrelin.fishbowl.repositories.LocalSettingsRepository
import com.galrelin.fishbowl.repositories.RecurringEventManager
import com.galrelin.fishbowl.repositories.TimeInterface
import com.galrelin.fishbowl.repositories.TimeManager
import com.galrelin.fishbowl.repositories.auth.OAuthManager
import com.galrelin.fishbowl.utils.CryptoManager
import com.galrelin.fishbowl.utils.EncryptedPayloadManager
import com.galrelin.fishbowl.utils.KioskManager
import com.galrelin.fishbowl.utils.PowerSavingManager
import com.galrelin.fishbowl.utils.RSAEncryptionHandler
import com.galrelin.fishbowl.utils.SystemProperties

import kotlinx.coroutines.CoroutineScope

import net.openid.appauth.AppAuthConfiguration

import java.io.File

object DataModule {

    /**
     * Resolves the DataStore file inside the app's files directory from this name. A different
     * name would point at a new, empty store and leave the stored settings behind.
     */
    private fun getPreferencesFile(context: Context): File =
        context.preferencesDataStoreFile("com.galrelin.fishbowl.prefs")

    /**
     * Hides AuthRepository behind IAuthRepository. The token and config stores can be the local
     * stores built in DatabaseModule.
     */
    fun createAuthRepository(
        tokenStore: TokenStore,
        authConfigStore: AuthConfigStore,
        authService: AuthService,
        errorRepository: ErrorRepositoryInterface,
        coroutineScope: CoroutineScope
    ): IAuthRepository {
        return AuthRepository(tokenStore, authConfigStore, authService, errorRepository, coroutineScope)
    }

    /**
     * Arguments are passed straight through in constructor order, so a change to the
     * FishbowlRepository constructor must be mirrored here. Only DeviceInterface comes back, so
     * callers that later need FishbowlRepository itself (the data source provider, OAuth and
     * recurring events) must keep the concrete object.
     */
    fun createFishbowlRepository(
        appContext: Context,
        moshi: Moshi,
        system: SystemProperties,
        dataSource: FishbowlDataSource,
        localSettingsRepository: LocalSettingsRepository,
        errorRepository: ErrorRepository,
        coroutineScope: CoroutineScope,
        deviceDao: DeviceDao,
        powerSavingManager: PowerSavingManager,
        rsaEncryptionHandler: RSAEncryptionHandler,
        encryptedPayloadManager: EncryptedPayloadManager,
        kioskManager: KioskManager
    ): DeviceInterface {
        return FishbowlRepository(appContext, moshi, system, dataSource, localSettingsRepository, errorRepository, coroutineScope, deviceDao, powerSavingManager, rsaEncryptionHandler, encryptedPayloadManager, kioskManager)
    }

    /**
     * Takes the scope first but passes it last, so this factory's parameter order differs from the
     * constructor's.
     */
    fun createCurrentStateManager(
        coroutineScope: CoroutineScope,
        localSettingsRepository: LocalSettingsRepository,
        errorRepository: ErrorRepositoryInterface
    ): CurrentStateManager {
        return CurrentStateManager(localSettingsRepository, errorRepository, coroutineScope)
    }

    /**
     * Needs only the settings repository and the error DAO, so it can be built early and handed to
     * the other factories.
     */
    fun createErrorRepository(
        localSettingsRepository: LocalSettingsRepository,
        errorDao: ErrorDao
    ): ErrorRepositoryInterface {
        return ErrorRepository(localSettingsRepository, errorDao)
    }

    /**
     * The constructor expects the two modern sources right after the MsGraph source, before the
     * older Google source, which is not the order of these parameters. Keep that mapping when
     * either side changes.
     */
    fun createDataSourceProvider(
        localSettingsRepository: LocalSettingsRepository,
        fishbowlRepository: FishbowlRepository,
        msGraphDataSource: MsGraphDataSource,
        googleDataSource: GoogleDataSource,
        exchangeDataSource: ExchangeDataSource,
        teamUpDataSource: TeamUpDataSource,
        offlineDataSource: OfflineDataSource,
        msGraphModernDataSource: MsGraphModernDataSource,
        googleModernDataSource: GoogleModernDataSource
    ): DataSourceProvider {
        return RemoteEventDataSourceProvider(
            localSettingsRepository,
            fishbowlRepository,
            msGraphDataSource,
            msGraphModernDataSource,
            googleModernDataSource,
            googleDataSource,
            exchangeDataSource,
            teamUpDataSource,
            offlineDataSource
        )
    }

    /**
     * Sits last in the chain: the data source provider, device interface, recurring-event manager
     * and current-state manager must all exist before this is called.
     */
    fun createEventRepository(
        dataSourceProvider: DataSourceProvider,
        localSettingsRepository: LocalSettingsRepository,
        deviceInterface: DeviceInterface,
        errorRepository: ErrorRepository,
        recurringEventManager: RecurringEventManager,
        analyticsRepository: AnalyticsRepository,
        currentStateManager: CurrentStateManager,
        eventDao: EventDao,
        checkInDao: CheckInDao,
        coroutineScope: CoroutineScope,
    ): EventRepositoryInterface {
        return EventRepository(
            dataSourceProvider,
            localSettingsRepository,
            deviceInterface,
            errorRepository,
            recurringEventManager,
            analyticsRepository,
            currentStateManager,
            eventDao,
            checkInDao,
            coroutineScope
        )
    }

    /**
     * Hands the AppAuth configuration through unchanged. This factory also requires the concrete
     * FishbowlRepository rather than DeviceInterface.
     */
    fun createOAuthManager(
        appContext: Context,
        localSettingsRepository: LocalSettingsRepository,
        fishbowlRepository: FishbowlRepository,
        coroutineScope: CoroutineScope,
        appAuthConfiguration: AppAuthConfiguration
    ): OAuthManager {
        return OAuthManager(appContext, localSettingsRepository, fishbowlRepository, coroutineScope, appAuthConfiguration)
    }

    fun createRecurringEventManager(
        dao: MissedRecurringEventDao,
        fishbowlRepository: FishbowlRepository,
        errorRepository: ErrorRepository,
        coroutineScope: CoroutineScope
    ): RecurringEventManager {
        return RecurringEventManager(dao, fishbowlRepository, errorRepository, coroutineScope)
    }

    /**
     * Sits near the root of the graph, needing only the DataStore, a scope and the crypto manager,
     * so it must be built before most other factories.
     */
    fun createLocalSettingsRepository(
        dataStore: DataStore<Preferences>,
        coroutineScope: CoroutineScope,
        cryptoManager: CryptoManager
    ): LocalSettingsRepository {
        return LocalSettingsRepository(dataStore, coroutineScope, cryptoManager)
    }

    /**
     * Returns TimeManager behind TimeInterface, built with only the given scope.
     */
    fun createTimeInterface(coroutineScope: CoroutineScope): TimeInterface {
        return TimeManager(coroutineScope)
    }

    // Migrates the old shared preferences of the same name into the DataStore.
    fun createDataStore(appContext: Context): DataStore<Preferences> {
        // DataStore calls produceFile lazily and runs the migration before the first data is
        // served. Two DataStores active on the same file in one process make DataStore throw, so
        // this should be called once and its result shared.
        return PreferenceDataStoreFactory.create(
            migrations = listOf(
                SharedPreferencesMigration(
                    appContext,
                    "com.galrelin.fishbowl.prefs"
                )
            ),
            produceFile = { getPreferencesFile(appContext) }
        )
    }
}
