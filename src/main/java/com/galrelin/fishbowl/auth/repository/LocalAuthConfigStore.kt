/*
 * Backs AuthConfigStore with AuthConfigDao: saving upserts the entity, and the config stream is
 * the DAO's observe flow.
 */
package com.galrelin.fishbowl.auth.repository

import com.galrelin.fishbowl.auth.db.AuthConfigDao
import com.galrelin.fishbowl.auth.model.AuthConfigEntity
import kotlinx.coroutines.flow.Flow

class LocalAuthConfigStore(
    private val dao: AuthConfigDao,
) : AuthConfigStore {
    override suspend fun saveConfig(config: AuthConfigEntity) {
        dao.upsert(config)
    }

    /**
     * Read once when the store is built, so every caller gets this same flow object.
     */
    override val configFlow: Flow<AuthConfigEntity?> = dao.observe()
}
