/*
 * Declares the auth repository contract: fetching a token either as nullable or wrapped in Result,
 * plus saving and observing the auth config.
 */
package com.galrelin.fishbowl.auth.repository

import com.galrelin.fishbowl.auth.model.AuthConfig
import com.galrelin.fishbowl.auth.model.Result
import com.galrelin.fishbowl.auth.model.TokenEntity
import kotlinx.coroutines.flow.Flow

interface IAuthRepository {
    suspend fun fetchToken(): TokenEntity?
    suspend fun saveAuthConfig(authConfig: AuthConfig)
    fun observeAuthConfig(): Flow<AuthConfig?>
    suspend fun fetchTokenResult(): Result<TokenEntity>
}
