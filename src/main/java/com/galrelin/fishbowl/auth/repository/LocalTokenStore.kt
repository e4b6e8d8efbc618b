/*
 * Implements TokenStore by passing each call to TokenDao: save upserts, clear calls deleteAll, and
 * load returns the DAO's token or null.
 */
package com.galrelin.fishbowl.auth.repository

import com.galrelin.fishbowl.auth.db.TokenDao
import com.galrelin.fishbowl.auth.model.TokenEntity

class LocalTokenStore(
    private val tokenDao: TokenDao,
) : TokenStore {
    override suspend fun saveToken(token: TokenEntity) {
        tokenDao.upsert(token)
    }

    override suspend fun clearToken() {
        tokenDao.deleteAll()
    }

    override suspend fun loadToken(): TokenEntity? {
        return tokenDao.getToken()
    }
}
