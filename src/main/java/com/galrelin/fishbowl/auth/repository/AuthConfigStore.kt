/*
 * Declares auth config storage as an observable nullable stream plus a suspending save.
 */
package com.galrelin.fishbowl.auth.repository

import com.galrelin.fishbowl.auth.model.AuthConfigEntity
import kotlinx.coroutines.flow.Flow

interface AuthConfigStore {
    val configFlow: Flow<AuthConfigEntity?>

    suspend fun saveConfig(config: AuthConfigEntity)
}
