/*
 * Provides singleton bindings: an OkHttpClient restricted to the modern and compatible TLS specs,
 * wrapped around a socket factory built on the injected Conscrypt provider when that setup
 * succeeds, and the exchange data source exposed as the auth interface.
 */
package com.galrelin.fishbowl.di

import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient

import com.galrelin.fishbowl.api.exchange.ExchangeAuthInterface
import com.galrelin.fishbowl.api.exchange.ExchangeDataSource
import com.galrelin.fishbowl.utils.ssl.InternalSSLSocketFactory

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.security.Provider

import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

import org.conscrypt.Conscrypt

@Module
@InstallIn(SingletonComponent::class)
object ReleaseModule {


    @Provides
    @Singleton
    fun provideHttpClient(conscrypt: Provider): OkHttpClient {
        // Cleartext connections are refused because only these two TLS specs are listed.
        val build = OkHttpClient.Builder().connectionSpecs(
            listOf(
                ConnectionSpec.MODERN_TLS,
                ConnectionSpec.COMPATIBLE_TLS,
            )
        )
        try {
            // Conscrypt 기본 트러스트 매니저로 TLS 소켓 팩토리를 구성한다. 실패 시 기본 설정을 그대로 사용한다.
            val x509TrustManager = Conscrypt.getDefaultX509TrustManager()
            val sslContext = SSLContext.getInstance("TLS", conscrypt)
            // Null key managers and a null random source mean no client certificate and the
            // default SecureRandom.
            sslContext.init(null, arrayOf<TrustManager>(x509TrustManager), null)
            val socketFactory = sslContext.socketFactory
            val internalSSLSocketFactory: InternalSSLSocketFactory =
                InternalSSLSocketFactory(socketFactory)
            // OkHttp needs the same trust manager the context was initialized with, for
            // certificate chain handling.
            build.sslSocketFactory(internalSSLSocketFactory, x509TrustManager)
        } catch (e: Exception) {
            // On any failure the builder keeps its default socket factory, so the client is still
            // built with the specs above.
            e.printStackTrace()
        }
        return build.build()
    }

    /**
     * Returns the injected data source itself, so both types resolve to one object.
     */
    @Provides
    @Singleton
    fun provideExchangeAuth(
        exchangeDataSource: ExchangeDataSource,
    ): ExchangeAuthInterface = exchangeDataSource

}
