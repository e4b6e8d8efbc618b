/*
 * Wraps a flow of config entities so that collecting it collects the source and hands every value
 * through MappedAuthConfigCollector for conversion.
 */
package com.galrelin.fishbowl.auth.repository

import com.galrelin.fishbowl.auth.model.AuthConfig
import com.galrelin.fishbowl.auth.model.AuthConfigEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps stored config entities to [AuthConfig], passing null through. */
class AuthRepositorySpecialInlinedMapClosure(
    private val source: Flow<AuthConfigEntity?>,
) : Flow<AuthConfig?> {
    override suspend fun collect(collector: FlowCollector<AuthConfig?>) {
        // No work happens until collect runs, and each call starts a new collection of source.
        source.collect(MappedAuthConfigCollector(collector))
    }
}
