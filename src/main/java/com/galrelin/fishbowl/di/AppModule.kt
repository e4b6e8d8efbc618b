/*
 * Plain factory functions for the app-wide services: each call builds a new instance, so one
 * shared copy exists only if the caller keeps the first result. provideAppInfo is the one provider
 * with setup of its own. It registers the JodaAdapters object with Moshi, whose annotated methods
 * then convert Joda dates and ServerType for every model that Moshi reads or writes.
 */
package com.galrelin.fishbowl.di

import android.content.Context
import com.galrelin.fishbowl.network.NetworkStatusTracker
import com.galrelin.fishbowl.repositories.ErrorRepository
import com.galrelin.fishbowl.repositories.ErrorRepositoryInterface
import com.galrelin.fishbowl.utils.AndroidManager
import com.galrelin.fishbowl.utils.CryptoManager
import com.galrelin.fishbowl.utils.KioskManager
import com.galrelin.fishbowl.utils.PowerSavingManager
import com.galrelin.fishbowl.utils.RSAEncryptionHandler
import com.galrelin.fishbowl.utils.SystemProperties
import com.galrelin.fishbowl.utils.models.ServerType
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import kotlinx.coroutines.CoroutineScope
import org.joda.time.DateTime
import org.joda.time.LocalDate

/** The app-wide singletons that the other modules do not make. */
object AppModule {

    /** Moshi for the app's models: Joda dates travel as ISO-8601 strings, calendar types as their numbers. */
    fun provideAppInfo(): Moshi = Moshi.Builder().add(JodaAdapters).build()

    fun provideCryptoManager(): CryptoManager = CryptoManager()

    fun provideKioskManager(context: Context, errorRepository: ErrorRepositoryInterface): KioskManager =
        KioskManager(context, errorRepository)

    fun provideNetworkStatusTracker(context: Context): NetworkStatusTracker = NetworkStatusTracker(context)

    /**
     * Takes the concrete ErrorRepository, unlike provideKioskManager, which takes the interface,
     * and passes the scope named dispatcher straight through.
     */
    fun providePowerSavingManager(
        context: Context,
        dispatcher: CoroutineScope,
        errorRepository: ErrorRepository,
        androidManager: AndroidManager
    ): PowerSavingManager = PowerSavingManager(context, dispatcher, errorRepository, androidManager)

    fun provideRsaEncryptionHandler(context: Context): RSAEncryptionHandler = RSAEncryptionHandler(context)

    fun provideSystemProperties(context: Context): SystemProperties = SystemProperties(context)

    object JodaAdapters {
        @ToJson
        fun dateTimeToJson(value: DateTime): String = value.toString()

        // A string Joda cannot parse throws IllegalArgumentException, which fails the whole Moshi
        // read.
        @FromJson
        fun dateTimeFromJson(value: String): DateTime = DateTime(value)

        @ToJson
        fun localDateToJson(value: LocalDate): String = value.toString()

        @FromJson
        fun localDateFromJson(value: String): LocalDate = LocalDate.parse(value)

        @ToJson fun serverTypeToJson(value: ServerType): Int = value.value
        @FromJson fun serverTypeFromJson(value: Int): ServerType = ServerType.fromValue(value)
    }
}
