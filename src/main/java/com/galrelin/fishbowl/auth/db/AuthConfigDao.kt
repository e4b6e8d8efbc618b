/*
 * Upserts the auth configuration and observes it as a Flow of a nullable entity.
 */
package com.galrelin.fishbowl.auth.db

import com.galrelin.fishbowl.auth.model.AuthConfigEntity
import kotlinx.coroutines.flow.Flow

interface AuthConfigDao {
    suspend fun upsert(config: AuthConfigEntity)

    fun observe(): Flow<AuthConfigEntity?>
}
