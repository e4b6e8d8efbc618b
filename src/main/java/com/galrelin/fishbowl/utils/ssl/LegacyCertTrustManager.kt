package com.galrelin.fishbowl.utils.ssl

import android.content.Context
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The trust manager for devices older than Lollipop, where Conscrypt's default one is not used:
 * the platform's own, built from the device's CA store.
 */
object LegacyCertTrustManager {

    fun createTrustManager(context: Context): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }
}
