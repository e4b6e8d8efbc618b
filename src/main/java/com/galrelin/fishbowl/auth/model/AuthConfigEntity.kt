/*
 * Holds one authentication configuration record: the OAuth client, host, endpoints, scope and
 * token type, plus optional app-only and Google service-account credentials that stay null unless
 * a provider needs them.
 */
package com.galrelin.fishbowl.auth.model

/**
 * The id defaults to 1, so any record created without an explicit id gets that same value.
 */
data class AuthConfigEntity(
    val id: Long = 1,
    val authConfigId: Int,
    val name: String,
    val host: String,
    val clientId: String,
    val tokenEndpoint: String,
    val scope: String,
    val redirectUri: String,
    val authorizationEndpoint: String,
    val clientSecret: String,
    val tokenType: String,
    val appClientSecret: String? = null,
    val tenantId: String? = null,
    val appClientId: String? = null,
    // Google Service Account fields
    val googleClientEmail: String? = null,
    val googlePrivateKey: String? = null,
    val googlePrivateKeyId: String? = null,
    val googleTokenUri: String? = null,
    val googleImpersonateEmail: String? = null
)
