package com.galrelin.fishbowl.auth.repository

import com.galrelin.fishbowl.auth.db.TokenDao
import com.galrelin.fishbowl.auth.model.TokenEntity

class LocalTokenStore(
    private val tokenDao: TokenDao,
) : TokenStore {
    override suspend fun saveToken(token: TokenEntity) {
        tokenDao.insert(token)
    }

    override suspend fun clearToken() {
        tokenDao.clear()
    }

    override suspend fun loadToken(): TokenEntity? {
        return tokenDao.load()
    }
}
