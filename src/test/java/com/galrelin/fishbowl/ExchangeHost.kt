package com.galrelin.fishbowl

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * The host for the app's Exchange client: ews-java-api runs on httpclient 4.4, whose `org.apache.http`
 * classes android-all would shadow with Android's old ones; this runner loads that package from the
 * classpath instead (the pom puts httpclient ahead of android-all there).
 */
open class ExchangeHost(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * Starts from the parent's configuration for each method, so Robolectric's own settings stay
     * and only these exclusions are added.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod?): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("org.apache.http.")
            // Robolectric tells sandboxes apart by the classes left out, not the packages: one named makes this host a sandbox of its own
            .doNotAcquireClass("org.apache.http.conn.ssl.AllowAllHostnameVerifier").build()
}
