/*
 * Builds the app's HTTP stack by hand, with no injection framework in the shown code. One base
 * OkHttpClient with a custom TLS setup is made first. Each per-backend Retrofit derives its own
 * client from it with `newBuilder()`, adding interceptors, timeouts or cleartext as that backend
 * needs, and then a service proxy is created from that Retrofit. The hardware source is picked
 * from the device model string, and the Ktor token client feeds `TokenApi` and then `AuthService`,
 * so callers must build these in dependency order.
 */
package com.galrelin.fishbowl.di

import android.content.Context
import android.os.Build
import coil.ImageLoader
import com.squareup.moshi.Moshi
import com.galrelin.fishbowl.api.BearerTokenInterceptor
import com.galrelin.fishbowl.api.exchange.ExchangeAuthInterface
import com.galrelin.fishbowl.api.exchange.ExchangeDataSource
import com.galrelin.fishbowl.api.fishbowl.FishbowlEnvelopeConverter
import com.galrelin.fishbowl.api.fishbowl.FishbowlService
import com.galrelin.fishbowl.api.google.GoogleEnvelopeConverter
import com.galrelin.fishbowl.api.google.GoogleService
import com.galrelin.fishbowl.api.led.DefaultHardwareSource
import com.galrelin.fishbowl.api.led.HardwareInterface
import com.galrelin.fishbowl.api.led.MimoService
import com.galrelin.fishbowl.api.led.MimoSource
import com.galrelin.fishbowl.api.led.PhilipsSource
import com.galrelin.fishbowl.api.led.QbicService
import com.galrelin.fishbowl.api.led.QbicSource
import com.galrelin.fishbowl.api.microsoft.GraphEnvelopeConverter
import com.galrelin.fishbowl.api.microsoft.MicrosoftGraphService
import com.galrelin.fishbowl.api.teamup.TeamUpInterceptor
import com.galrelin.fishbowl.api.teamup.TeamUpService
import com.galrelin.fishbowl.auth.api.AuthService
import com.galrelin.fishbowl.auth.api.HttpClientFactory
import com.galrelin.fishbowl.auth.api.KtorAuthService
import com.galrelin.fishbowl.auth.api.TokenApi
import com.galrelin.fishbowl.auth.model.NetworkConfig
import com.galrelin.fishbowl.repositories.DeviceInterface
import com.galrelin.fishbowl.repositories.ErrorRepositoryInterface
import com.galrelin.fishbowl.utils.SystemProperties
import com.galrelin.fishbowl.utils.ssl.InternalSSLSocketFactory
import com.galrelin.fishbowl.utils.ssl.LegacyCertTrustManager
import io.ktor.client.HttpClient
import java.security.Provider
import java.time.Duration
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import kotlinx.coroutines.CoroutineScope
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import org.conscrypt.Conscrypt
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object NetworkModule {

    /** A base URL: the system property `fishbowl.<name>.url` where set (a run or test points it at this machine), else [default]. */
    fun baseUrl(name: String, default: String): String = System.getProperty("fishbowl.$name.url") ?: default

    /**
     * Each `provide*Service` creates the proxy from whatever Retrofit it is given, so base URL,
     * interceptors and converters come entirely from passing the matching `provide*Retrofit`
     * result.
     */
    fun provideFishbowlService(retrofit: Retrofit) = retrofit.create(FishbowlService::class.java)

    fun provideTeamUpService(retrofit: Retrofit) = retrofit.create(TeamUpService::class.java)

    fun provideGoogleService(retrofit: Retrofit) = retrofit.create(GoogleService::class.java)

    fun provideMicrosoftGraphService(retrofit: Retrofit) = retrofit.create(MicrosoftGraphService::class.java)

    fun provideQbicService(retrofit: Retrofit) = retrofit.create(QbicService::class.java)

    fun provideMimoService(retrofit: Retrofit) = retrofit.create(MimoService::class.java)

    fun provideOkHttpClient(
        conscrypt: Provider,
        context: Context
    ): OkHttpClient {
        // OkHttp tries these specs in list order, so a handshake falls back to the compatible
        // cipher set only after the modern one fails.
        val cs =
            arrayListOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS)

        val okHttpClientBuilder = OkHttpClient.Builder().connectionSpecs(cs)

        try {
            // use the legacy trust manager on old devices and Conscrypt's default one otherwise,
            // then build an sslsocketfactory from it.
            val trustManager = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                LegacyCertTrustManager.createTrustManager(context)
            } else {
                Conscrypt.getDefaultX509TrustManager()
            }

            // initialize this sslcontext with our trust manager.
            val sslSocketFactory = SSLContext.getInstance("TLS", conscrypt).apply {
                init(null, arrayOf<TrustManager>(trustManager), null)
            }.socketFactory

            // OkHttp's two-argument overload needs the same X509 trust manager that initialized
            // the context, so it can clean certificate chains.
            okHttpClientBuilder.sslSocketFactory(InternalSSLSocketFactory(sslSocketFactory), trustManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return okHttpClientBuilder.build()
    }

    /**
     * Image loading gets its own client with the same TLS setup rather than reusing the base
     * client, so a change to the TLS steps has to be made in both methods.
     */
    fun provideImageLoader(
        appContext: Context,
        conscrypt: Provider
    ): ImageLoader {
        val cs =
            arrayListOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS)

        val okHttpClientBuilder = OkHttpClient.Builder().connectionSpecs(cs)

        try {
            // use the legacy trust manager on old devices and Conscrypt's default one otherwise,
            // then build an sslsocketfactory from it.
            val trustManager = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                LegacyCertTrustManager.createTrustManager(appContext)
            } else {
                Conscrypt.getDefaultX509TrustManager()
            }

            // initialize this sslcontext with our trust manager.
            val sslSocketFactory = SSLContext.getInstance("TLS", conscrypt).apply {
                init(null, arrayOf<TrustManager>(trustManager), null)
            }.socketFactory

            okHttpClientBuilder.sslSocketFactory(InternalSSLSocketFactory(sslSocketFactory), trustManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val okHttpClient = okHttpClientBuilder.build()
        return ImageLoader.Builder(appContext).okHttpClient(okHttpClient).build()
    }

    /**
     * Retrofit asks converter factories in the order they are added, so the envelope converter
     * gets the first chance at each type and Moshi handles whatever it declines.
     */
    fun provideFishbowlRetrofit(okHttpClient: OkHttpClient, moshi: Moshi) = Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(baseUrl("fishbowl", "https://fishbowlmeetings.com/api/"))
        .addConverterFactory(FishbowlEnvelopeConverter)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    fun provideTeamUpRetrofit(
        okHttpClient: OkHttpClient, moshi: Moshi,
        teamUpInterceptor: TeamUpInterceptor
    ): Retrofit {
        // `newBuilder()` shares the base client's connection pool and dispatcher, but the
        // interceptor is added only to this copy.
        val okHttpClientBuilder = okHttpClient.newBuilder().addInterceptor(teamUpInterceptor)
        return Retrofit.Builder()
            .client(okHttpClientBuilder.build())
            .baseUrl(baseUrl("teamup", "https://api.teamup.com/"))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    fun provideGoogleRetrofit(
        okHttpClient: OkHttpClient, moshi: Moshi,
        bearerTokenInterceptor: BearerTokenInterceptor
    ): Retrofit {
        val okHttpClientBuilder = okHttpClient.newBuilder().addInterceptor(bearerTokenInterceptor)
        return Retrofit.Builder()
            .client(okHttpClientBuilder.build())
            .baseUrl(baseUrl("google", "https://www.googleapis.com/"))
            .addConverterFactory(GoogleEnvelopeConverter)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    fun provideMicrosoftGraphRetrofit(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
        bearerTokenInterceptor: BearerTokenInterceptor
    ): Retrofit {
        // Only the Graph client sets 30-second connect, read and write timeouts; the other clients
        // keep OkHttp's defaults because the base client sets none.
        val okHttpClientBuilder = okHttpClient.newBuilder().connectTimeout(
            Duration.ofSeconds(30)
        ).readTimeout(
            Duration.ofSeconds(30)
        ).writeTimeout(Duration.ofSeconds(30))
            .addInterceptor(bearerTokenInterceptor)

        return Retrofit.Builder()
            .client(okHttpClientBuilder.build())
            .baseUrl(baseUrl("graph", "https://graph.microsoft.com/"))
            .addConverterFactory(GraphEnvelopeConverter)
            .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
            .build()
    }

    fun provideQbicRetrofit(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
    ): Retrofit {
        // Adding `CLEARTEXT` to the inherited specs lets this client use the plain `http` loopback
        // URL; without it OkHttp refuses non-TLS connections.
        return Retrofit.Builder()
            .client(okHttpClient.newBuilder().connectionSpecs(okHttpClient.connectionSpecs + ConnectionSpec.CLEARTEXT).build())
            .baseUrl(baseUrl("qbic", "http://127.0.0.1:8080/"))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    fun provideMimoRetrofit(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
    ): Retrofit {
        // Same setup as the previous method, with its own property name and port.
        return Retrofit.Builder()
            .client(okHttpClient.newBuilder().connectionSpecs(okHttpClient.connectionSpecs + ConnectionSpec.CLEARTEXT).build())
            .baseUrl(baseUrl("mimo", "http://127.0.0.1:8081/"))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    fun provideHardwareInterface(
        context: Context,
        qbicService: QbicService,
        mimoService: MimoService,
        systemProperties: SystemProperties,
        coroutineScope: CoroutineScope,
        errorRepository: ErrorRepositoryInterface,
        deviceRepository: DeviceInterface
    ): HardwareInterface {
        // The checks run in order and the first substring match wins, so a model string holding
        // more than one marker gets the earliest branch.
        return if (systemProperties.model.contains("TD-1050")) {
            QbicSource(qbicService)
        } else if (systemProperties.model.contains("10HPQ")) {
            MimoSource(mimoService)
        } else if (systemProperties.model.contains("10BDL")) {
            PhilipsSource(context, coroutineScope, errorRepository, deviceRepository)
        } else {
            // Any unmatched model falls through to the default source, and this line logs that
            // choice.
            timber.log.Timber.i("No external LEDs connected")
            DefaultHardwareSource()
        }
    }

    /**
     * Each call returns a new instance, so clients share an interceptor only if the caller passes
     * them the same object.
     */
    fun provideTeamUpInterceptor(): TeamUpInterceptor =
        TeamUpInterceptor()

    fun provideBearerTokenInterceptor(): BearerTokenInterceptor =
        BearerTokenInterceptor()

    /**
     * Returns the data source itself, exposing it under the narrower auth interface.
     */
    fun provideExchangeAuthInterface(exchangeDataSource: ExchangeDataSource): ExchangeAuthInterface =
        exchangeDataSource


    fun provideTokenApi(tokenClient: HttpClient): TokenApi =
        TokenApi(tokenClient)

    /**
     * The Ktor token client is separate from the OkHttp stack above and does not get its TLS
     * setup.
     */
    fun provideTokenClient(): HttpClient =
        HttpClientFactory.createClient(
            NetworkConfig("")
        )

    fun provideAuthService(tokenApi: TokenApi): AuthService =
        KtorAuthService(tokenApi)
}
