/*
 * Sits between an entity flow and an AuthConfig collector, converting each emitted value with
 * toAuthConfig before handing it downstream.
 */
package com.galrelin.fishbowl.auth.repository

import com.galrelin.fishbowl.auth.mapping.toAuthConfig
import com.galrelin.fishbowl.auth.model.AuthConfig
import com.galrelin.fishbowl.auth.model.AuthConfigEntity
import kotlinx.coroutines.flow.FlowCollector

class MappedAuthConfigCollector(
    private val downstream: FlowCollector<AuthConfig?>,
) : FlowCollector<AuthConfigEntity?> {
    override suspend fun emit(value: AuthConfigEntity?) {
        // The safe call skips the mapper for null, so a null from the source reaches downstream as
        // null.
        downstream.emit(value?.toAuthConfig())
    }
}
