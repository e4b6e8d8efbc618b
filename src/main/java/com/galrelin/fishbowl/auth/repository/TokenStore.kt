/*
 * Declares token persistence as suspending save, clear and load, where load may return null.
 */
package com.galrelin.fishbowl.auth.repository

import com.galrelin.fishbowl.auth.model.TokenEntity

interface TokenStore {
    suspend fun saveToken(token: TokenEntity)

    suspend fun clearToken()

    suspend fun loadToken(): TokenEntity?
}
