/*
 * Serializable token record whose JSON keys use snake_case through @SerialName. When the object is
 * built or decoded without issuedAt, that field takes the current epoch milliseconds.
 */
package com.galrelin.fishbowl.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import kotlinx.datetime.Clock

/**
 * Missing token_id and refresh_token decode to 0 and null.
 */
@Serializable
data class TokenEntity(
    @SerialName("token_id")
    val tokenId: Int = 0,
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("refresh_token")
    val refreshToken: String? = null,
    @SerialName("expires_in")
    val expiresIn: Int,
    @SerialName("issued_at")
    val issuedAt: Long = Clock.System.now().toEpochMilliseconds(),
    @SerialName("token_type")
    val tokenType: TokenType
)
