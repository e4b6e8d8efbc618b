// Stand-in for Conscrypt (org.conscrypt): its JVM build ships no native library for every machine
// this app is built and tested on. Only the member the app calls; it hands on to the platform's TLS.
package org.conscrypt

import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object Conscrypt {
    /** The platform's default trust manager, trusting the system's certificate authorities. */
    @JvmStatic
    fun getDefaultX509TrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }
}
