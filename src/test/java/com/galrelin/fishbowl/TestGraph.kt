package com.galrelin.fishbowl

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreImpl
import com.galrelin.fishbowl.api.fishbowl.FishbowlDataSource
import com.galrelin.fishbowl.api.teamup.TeamUpDataSource
import com.galrelin.fishbowl.auth.api.GoogleModernDataSource
import com.galrelin.fishbowl.auth.api.MsGraphModernDataSource
import com.galrelin.fishbowl.auth.model.TokenEntity
import com.galrelin.fishbowl.auth.model.TokenType
import com.galrelin.fishbowl.db.AppDatabase
import com.galrelin.fishbowl.di.AppModule
import com.galrelin.fishbowl.di.DataModule
import com.galrelin.fishbowl.di.DatabaseModule
import com.galrelin.fishbowl.di.DispatcherModule
import com.galrelin.fishbowl.di.NetworkModule
import com.galrelin.fishbowl.repositories.ErrorRepository
import com.galrelin.fishbowl.repositories.FishbowlRepository
import com.galrelin.fishbowl.ui.until
import com.galrelin.fishbowl.utils.AndroidManager
import com.galrelin.fishbowl.utils.EncryptedPayloadManager
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.robolectric.RuntimeEnvironment
import stubs.servers.StubServers

/**
 * One HTTPS server on this machine for the whole run. Every base URL of the app points at it under
 * a path of its own ("/fishbowl/", "/teamup/", ...), and the JDK trust store that the app's and
 * Ktor's clients use trusts its certificate. Set before any app class reads a URL.
 */
object LocalServer {
    val server = MockWebServer()

    init {
        // The name must match the host in server.url(), or the hostname check fails the handshake.
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()
        // Trusted here, before any app client is built in a test.
        StubServers.trust(certificate.certificate)
        // false: the server answers HTTPS directly, not as a tunnelling proxy.
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        // Started before the URLs are made: server.url needs the bound port.
        server.start()
        // Two of these are set again below without the trailing slash, so those lines must follow
        // the loop.
        val names = listOf("fishbowl", "teamup", "google", "graph", "qbic", "mimo", "philips", "microsoft-login",
            "google-token", "ms-discovery", "google-discovery")
        names.forEach { System.setProperty("fishbowl.$it.url", server.url("/$it/").toString()) }
        // The token URLs get the tenant path or nothing appended
        System.setProperty("fishbowl.microsoft-login.url", server.url("/microsoft-login").toString())
        System.setProperty("fishbowl.google-token.url", server.url("/google-token").toString())
    }

    /** A fresh answer queue; requests left over by an earlier test are dropped. */
    fun reset() {
        // Also drops a dispatcher a test installed, such as StartTest's fixed 503 answer.
        server.dispatcher = QueueDispatcher()
        // A zero wait returns null once no recorded request is left.
        while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) Unit
    }

    fun enqueue(body: String, code: Int = 200) =
        server.enqueue(MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body))

    /**
     * Waits up to 10 s; a request that never comes fails the test rather than giving null.
     */
    fun take(): RecordedRequest = server.takeRequest(10, TimeUnit.SECONDS) ?: throw AssertionError("no request came")
}

/** The app's singletons, made by the di modules and joined as DaggerAppComponent joins them. */
class TestGraph(val context: Context = RuntimeEnvironment.getApplication()) {
    init {
        // Runs before the properties below, which are set in the order written.
        LocalServer.reset()
    }

    val scope: CoroutineScope = DispatcherModule.createSupervisedScope()
    val moshi = AppModule.provideAppInfo()
    val db: AppDatabase = DatabaseModule.provideAppDatabase(context)
    val dataStore = DataModule.createDataStore(context)
    val crypto = AppModule.provideCryptoManager()
    val settings = DataModule.createLocalSettingsRepository(dataStore, scope, crypto)
    val errorDao = DatabaseModule.provideErrorDao(db)
    val errorRepository = ErrorRepository(settings, errorDao)
    /**
     * Two error repositories: fishbowl gets errorRepository, the auth and calendar sources get
     * errors.
     */
    val errors = DataModule.createErrorRepository(settings, errorDao)
    val tokenStore = DatabaseModule.provideTokenStore(DatabaseModule.provideTokenDao(db))

    /**
     * Lazy: clients are built only when a test first uses them.
     */
    private val okHttp by lazy { NetworkModule.provideOkHttpClient(SSLContext.getDefault().provider, context) }
    val bearer = NetworkModule.provideBearerTokenInterceptor()
    val fishbowlDataSource by lazy {
        FishbowlDataSource(NetworkModule.provideFishbowlService(NetworkModule.provideFishbowlRetrofit(okHttp, moshi)))
    }
    val authRepository by lazy {
        val authService = NetworkModule.provideAuthService(NetworkModule.provideTokenApi(NetworkModule.provideTokenClient()))
        DataModule.createAuthRepository(tokenStore, DatabaseModule.provideAuthConfigStore(DatabaseModule.provideAuthConfigDao(db)),
            authService, errors, scope)
    }
    val fishbowl by lazy {
        val rsa = AppModule.provideRsaEncryptionHandler(context)
        DataModule.createFishbowlRepository(context, moshi, AppModule.provideSystemProperties(context), fishbowlDataSource,
            settings, errorRepository, scope, DatabaseModule.provideDeviceDao(db),
            AppModule.providePowerSavingManager(context, scope, errorRepository, AndroidManager(context)), rsa,
            EncryptedPayloadManager(rsa, moshi, authRepository, crypto, errors, settings),
            AppModule.provideKioskManager(context, errors)) as FishbowlRepository
    }
    val teamUp by lazy {
        val service = NetworkModule.provideTeamUpService(
            NetworkModule.provideTeamUpRetrofit(okHttp, moshi, NetworkModule.provideTeamUpInterceptor()))
        TeamUpDataSource(service, scope, settings, fishbowl)
    }
    val google by lazy {
        val service = NetworkModule.provideGoogleService(NetworkModule.provideGoogleRetrofit(okHttp, moshi, bearer))
        GoogleModernDataSource(authRepository, service, bearer, fishbowl, scope, errors)
    }
    val graph by lazy {
        val service = NetworkModule.provideMicrosoftGraphService(NetworkModule.provideMicrosoftGraphRetrofit(okHttp, moshi, bearer))
        MsGraphModernDataSource(authRepository, service, bearer, fishbowl, scope, errors)
    }

    /** A stored token that is valid for an hour. */
    suspend fun storeToken(token: String, type: TokenType, issuedAt: Long = System.currentTimeMillis()) =
        tokenStore.saveToken(TokenEntity(accessToken = token, expiresIn = 3600, issuedAt = issuedAt, tokenType = type))

    fun close() {
        // Scope first, so no coroutine of the app still writes while the store and database close.
        scope.cancel()
        dataStore.end()
        db.openHelper.close()
        // Nulled so the next getInstance opens a new database instead of this closed one.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}

/**
 * Ends a DataStore as the end of the process would, so that a new one may open its file. The main looper runs
 * meanwhile: a write still under way ends only when the update it hands to the main thread has run.
 */
fun DataStore<*>.end() {
    var store: Any = this@end
    // Follows the first DataStore-typed field of each wrapper down to the DataStoreImpl; a wrapper
    // without one makes first() throw.
    while (store !is DataStoreImpl<*>) {
        store = store.javaClass.declaredFields.first { DataStore::class.java.isAssignableFrom(it.type) }
            .apply { isAccessible = true }.get(store)
    }
    // Waiting on completion, not just cancel, lets a write under way finish before the file is
    // reused.
    val job = (DataStoreImpl::class.java.getDeclaredField("scope").apply { isAccessible = true }.get(store) as CoroutineScope).coroutineContext.job
    job.cancel()
    until { job.isCompleted }
}
