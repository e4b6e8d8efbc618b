/*
 * Models the four ways of getting tokens as a sealed class. Each subtype fixes its authType id and
 * display name and supplies tokenUrl, while clientId, clientSecret and scope stay null unless a
 * subtype overrides them.
 */
package com.galrelin.fishbowl.auth.model

/**
 * How the app gets its tokens; [authType] is the id stored in [AuthConfigEntity.authConfigId].
 * Only the GoogleServiceAccount (2) and MicrosoftGraphAppOnlyAccess (4) types request tokens directly.
 */
sealed class AuthConfig(val authType: Int, val name: String) {
    abstract val tokenUrl: String
    /**
     * These open defaults are null, and toEntity turns a null into an empty string.
     */
    open val clientId: String? get() = null
    open val clientSecret: String? get() = null
    open val scope: String? get() = null

    data class Google(
        override val clientId: String,
        val redirectUri: String,
        override val scope: String,
        override val tokenUrl: String = GOOGLE_TOKEN_URL,
    ) : AuthConfig(1, "Google")

    /**
     * Holds no clientId or clientSecret, so both base properties stay null for this type.
     */
    data class GoogleServiceAccount(
        val clientEmail: String,
        val privateKey: String,
        val privateKeyId: String,
        val tokenUri: String,
        val impersonationAccount: String,
    ) : AuthConfig(2, "Google Service Account") {
        /**
         * The token URL is the configured tokenUri, with no fixed default.
         */
        override val tokenUrl: String get() = tokenUri
        /**
         * Scope is a constant instead of a constructor field, so toAuthConfig never reads a stored
         * scope back for this type.
         */
        override val scope: String get() = GOOGLE_SERVICE_ACCOUNT_SCOPE
    }

    data class MicrosoftGraphDelegateAccess(
        override val clientId: String,
        val redirectUri: String,
        override val scope: String,
        override val tokenUrl: String = "$MICROSOFT_LOGIN_URL/common/oauth2/v2.0/token",
    ) : AuthConfig(3, "Microsoft Graph")

    data class MicrosoftGraphAppOnlyAccess(
        override val clientSecret: String,
        val tenantId: String,
        override val clientId: String,
    ) : AuthConfig(4, "Microsoft Graph App-Only") {
        /**
         * Derived from tenantId: tenant "t1" gives MICROSOFT_LOGIN_URL followed by
         * /t1/oauth2/v2.0/token.
         */
        override val tokenUrl: String get() = "$MICROSOFT_LOGIN_URL/$tenantId/oauth2/v2.0/token"
        /**
         * Scope is fixed here, like the service account's scope.
         */
        override val scope: String get() = MICROSOFT_APP_ONLY_SCOPE
    }
}
