/*
 * Converts between AuthConfig subtypes and their stored AuthConfigEntity rows; on the way back the
 * numeric authConfigId picks the subtype, and any id outside 1 to 4 gives null. It also derives
 * each config's TokenType, which toEntity stores by name and toTokenEntity stamps on new tokens,
 * and it folds ApiResponse failures into Result errors.
 */
package com.galrelin.fishbowl.auth.mapping

import com.galrelin.fishbowl.auth.model.ApiResponse
import com.galrelin.fishbowl.auth.model.AuthConfig
import com.galrelin.fishbowl.auth.model.AuthConfigEntity
import com.galrelin.fishbowl.auth.model.DomainError
import com.galrelin.fishbowl.auth.model.Result
import com.galrelin.fishbowl.auth.model.TokenEntity
import com.galrelin.fishbowl.auth.model.TokenResponse
import com.galrelin.fishbowl.auth.model.TokenType

// Conversions between the auth API, the stored entities and the domain results.

fun AuthConfigEntity.toAuthConfig(): AuthConfig? = when (authConfigId) {
    // Id 1 rebuilds a Google config from the shared columns, with tokenEndpoint becoming tokenUrl.
    1 -> AuthConfig.Google(clientId = clientId, redirectUri = redirectUri, scope = scope, tokenUrl = tokenEndpoint)
    // Service-account fields live in nullable columns, and a missing one becomes an empty string
    // instead of failing the mapping.
    2 -> AuthConfig.GoogleServiceAccount(
        clientEmail = googleClientEmail.orEmpty(),
        privateKey = googlePrivateKey.orEmpty(),
        privateKeyId = googlePrivateKeyId.orEmpty(),
        tokenUri = googleTokenUri.orEmpty(),
        impersonationAccount = googleImpersonateEmail.orEmpty()
    )
    // Id 3 reads the same shared columns as id 1.
    3 -> AuthConfig.MicrosoftGraphDelegateAccess(clientId = clientId, redirectUri = redirectUri, scope = scope, tokenUrl = tokenEndpoint)
    // App-only prefers the app-specific columns and falls back to the shared ones when they are
    // null; for example, a row with appClientId null and clientId "abc" yields clientId "abc".
    4 -> AuthConfig.MicrosoftGraphAppOnlyAccess(
        clientSecret = appClientSecret ?: clientSecret,
        tenantId = tenantId.orEmpty(),
        clientId = appClientId ?: clientId
    )
    else -> null
}

/**
 * Fills the shared columns from the base properties, then the when below adds the subtype-only
 * columns by copy; host and authorizationEndpoint are always written empty.
 */
fun AuthConfig.toEntity(): AuthConfigEntity {
    // Null clientId, scope or clientSecret from the open base properties are stored as empty
    // strings, so a Google service account row has an empty clientId and clientSecret.
    val entity = AuthConfigEntity(
        authConfigId = authType,
        name = name,
        host = "",
        clientId = clientId.orEmpty(),
        tokenEndpoint = tokenUrl,
        scope = scope.orEmpty(),
        redirectUri = "",
        authorizationEndpoint = "",
        clientSecret = clientSecret.orEmpty(),
        tokenType = tokenType().name
    )
    // The when is exhaustive over the sealed class, so adding an AuthConfig subtype fails to
    // compile until it is handled here, in tokenType and in toAuthConfig's id list.
    return when (this) {
        is AuthConfig.Google -> entity.copy(redirectUri = redirectUri)
        is AuthConfig.GoogleServiceAccount -> entity.copy(
            googleClientEmail = clientEmail,
            googlePrivateKey = privateKey,
            googlePrivateKeyId = privateKeyId,
            googleTokenUri = tokenUri,
            googleImpersonateEmail = impersonationAccount
        )
        is AuthConfig.MicrosoftGraphDelegateAccess -> entity.copy(redirectUri = redirectUri)
        is AuthConfig.MicrosoftGraphAppOnlyAccess -> entity.copy(
            appClientId = clientId,
            appClientSecret = clientSecret,
            tenantId = tenantId
        )
    }
}

/**
 * Both Google types share TokenType.GOOGLE and both Microsoft Graph types share MICROSOFT_GRAPH.
 */
fun AuthConfig.tokenType(): TokenType = when (this) {
    is AuthConfig.Google, is AuthConfig.GoogleServiceAccount -> TokenType.GOOGLE
    is AuthConfig.MicrosoftGraphDelegateAccess, is AuthConfig.MicrosoftGraphAppOnlyAccess -> TokenType.MICROSOFT_GRAPH
}

/**
 * Token fields are copied unchanged; the token type comes from the config, not from the response.
 */
fun TokenResponse.toTokenEntity(authConfig: AuthConfig): TokenEntity = TokenEntity(
    accessToken = accessToken,
    refreshToken = refreshToken,
    expiresIn = expiresIn,
    issuedAt = issuedAt,
    tokenType = authConfig.tokenType()
)

/**
 * Success data passes through unchanged, and any error becomes DomainError.Unknown carrying the
 * exception message, or "Unknown error" when that message is null.
 */
fun <T> ApiResponse<T>.toResult(): Result<T> = when (this) {
    is ApiResponse.Success -> Result.Success(data)
    is ApiResponse.Error -> Result.Error(DomainError.Unknown(exception.message ?: "Unknown error"))
}
