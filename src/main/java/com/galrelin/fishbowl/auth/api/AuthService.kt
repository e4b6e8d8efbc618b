/*
 * Declares a suspending contract for obtaining a token and renewing one, both returning a
 * TokenResponse wrapped in ApiResponse.
 */
package com.galrelin.fishbowl.auth.api

import com.galrelin.fishbowl.auth.model.ApiResponse
import com.galrelin.fishbowl.auth.model.AuthConfig
import com.galrelin.fishbowl.auth.model.TokenResponse

interface AuthService {
    suspend fun requestToken(authConfig: AuthConfig): ApiResponse<TokenResponse>
    /**
     * The refresh token is passed separately from the AuthConfig.
     */
    suspend fun refreshToken(authConfig: AuthConfig, refreshToken: String): ApiResponse<TokenResponse>

}
