/*
 * Keeps the app's authentication state in a StateFlow and keeps it in step with the stored token
 * and auth config. Construction launches initAuthState in the given scope. That moves the state
 * from Initializing to Loading, then settles on Authenticated or Unauthenticated based on the
 * cached token. fetchTokenResult and refreshAccessToken each read the current config from the
 * config store's flow, call AuthService, save the token on success and set the state.
 * saveAuthConfig and clearToken discard the token and reset the state to Unauthenticated.
 */
package com.galrelin.fishbowl.auth.repository

import com.galrelin.fishbowl.auth.api.AuthService
import com.galrelin.fishbowl.auth.mapping.toAuthConfig
import com.galrelin.fishbowl.auth.mapping.toEntity
import com.galrelin.fishbowl.auth.mapping.toResult
import com.galrelin.fishbowl.auth.mapping.toTokenEntity
import com.galrelin.fishbowl.auth.model.ApiResponse
import com.galrelin.fishbowl.auth.model.AuthConfig
import com.galrelin.fishbowl.auth.model.AuthState
import com.galrelin.fishbowl.auth.model.DomainError
import com.galrelin.fishbowl.auth.model.Result
import com.galrelin.fishbowl.auth.model.TokenEntity
import com.galrelin.fishbowl.auth.model.isExpired
import com.galrelin.fishbowl.repositories.ErrorRepositoryInterface
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.models.RequestType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The scope is not stored and is used only to launch initialisation, so construction returns
 * before any token has been checked.
 */
class AuthRepository(
    private val tokenStore: TokenStore,
    private val authConfigStore: AuthConfigStore,
    private val authService: AuthService,
    private val errorRepository: ErrorRepositoryInterface,
    scope: CoroutineScope
) : IAuthRepository {

    /**
     * Each collection, including each first() call below, reads from the store's flow and converts
     * the stored entity, giving null when no config is saved.
     */
    private val authConfigFlow = authConfigStore.configFlow.map { it?.toAuthConfig() }

    /**
     * Stays Initializing only until the launched coroutine sets Loading; authState below is the
     * read-only view.
     */
    private val mutableAuthState = MutableStateFlow<AuthState>(AuthState.Initializing)
    private val authState = mutableAuthState.asStateFlow()
    
    init {
        scope.launch {
            initAuthState()
        }
    }
    
    private suspend fun initAuthState() {
        mutableAuthState.value = AuthState.Loading
        
        val cachedToken = fetchToken()
        mutableAuthState.value = when {
            cachedToken == null -> {
                errorRepository.addLog("No cached token found", RequestType.AUTH, level = LogLevel.DEBUG)
                AuthState.Unauthenticated
            }
            // A cached token that has not expired is accepted without any network call.
            !cachedToken.isExpired() -> {
                AuthState.Authenticated
            }
            cachedToken.refreshToken != null -> {
                // refreshAccessToken already sets the state and, on failure, clears the stored
                // token; the value chosen here then overwrites that state with the same result.
                when(refreshAccessToken(refreshToken = cachedToken.refreshToken!!)) {
                    is Result.Success -> AuthState.Authenticated
                    is Result.Error -> AuthState.Unauthenticated
                }
            }
            else -> {
                // The config is read once; with no saved config authType is null and the else
                // branch gives Unauthenticated.
                when(observeAuthConfig().first()?.authType) {
                    // only these auth types request a new token directly
                    2, 4 -> {
                        // fetchTokenResult returns an error without a network call if the config
                        // has gone missing.
                        when(fetchTokenResult()) {
                            is Result.Success -> AuthState.Authenticated
                            is Result.Error -> AuthState.Unauthenticated
                        }
                    }
                    else -> {
                        AuthState.Unauthenticated
                    }
                }
            }
        }
    }

    private suspend fun saveToken(token: TokenEntity) {
        tokenStore.saveToken(token)
    }

    private fun setAuthState(newState: AuthState) {
        mutableAuthState.value = newState
    }

    override suspend fun fetchToken(): TokenEntity? {
        return tokenStore.loadToken()
    }

    override suspend fun saveAuthConfig(authConfig: AuthConfig) {
        authConfigStore.saveConfig(authConfig.toEntity())
        // Any token obtained under the previous config is discarded. clearToken sets
        // Unauthenticated itself, so the next line repeats that value.
        clearToken()
        mutableAuthState.value = AuthState.Unauthenticated
        errorRepository.addLog("Auth config switched to: ${authConfig.name}", RequestType.AUTH, level = LogLevel.DEBUG)
    }

    override fun observeAuthConfig(): Flow<AuthConfig?> {
        return authConfigFlow
    }

    override suspend fun fetchTokenResult(): Result<TokenEntity> {
        // The current config snapshot is used both for the request and for converting the response
        // into a TokenEntity.
        val authConfig = observeAuthConfig().first() ?: return Result.Error(DomainError.NotFound("Authentication Configuration not found"))
        val response = authService.requestToken(authConfig).map { it.toTokenEntity(authConfig) }
        when (response) {
            is ApiResponse.Success -> {
                saveToken(response.data)
                mutableAuthState.value = AuthState.Authenticated
                errorRepository.addLog("Authentication successful for ${authConfig.name}", RequestType.AUTH, level = LogLevel.DEBUG)
            }
            else -> {
                mutableAuthState.value = AuthState.Unauthenticated
                errorRepository.addLog("Authentication failed for ${authConfig.name}", RequestType.AUTH, level = LogLevel.CRITICAL)
            }
        }
        return response.toResult()
    }

    suspend fun clearToken() {
        tokenStore.clearToken()
        setAuthState(AuthState.Unauthenticated)
    }

    suspend fun refreshAccessToken(refreshToken: String): Result<TokenEntity> {
        val authConfig = observeAuthConfig().first() ?: return Result.Error(DomainError.NotFound("Authentication Configuration not found"))
        val response = authService.refreshToken(authConfig, refreshToken).map { it.toTokenEntity(authConfig) }
        when (response) {
            is ApiResponse.Success -> {
                saveToken(response.data)
                mutableAuthState.value = AuthState.Authenticated
                errorRepository.addLog("Token refresh successful", RequestType.AUTH, level = LogLevel.DEBUG)
            }
            else -> {
                // Removing the stored token means a later initialisation finds no cached token and
                // reports Unauthenticated instead of retrying the same refresh token.
                clearToken()
                mutableAuthState.value = AuthState.Unauthenticated
                errorRepository.addLog("Token refresh failed, clearing token", RequestType.AUTH, level = LogLevel.CRITICAL)
            }
        }
        return response.toResult()
    }
}
