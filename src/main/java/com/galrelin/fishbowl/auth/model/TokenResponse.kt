/*
 * Holds a decoded token endpoint reply; refreshToken may be absent, and issuedAt falls back to the
 * current epoch milliseconds when the object is built.
 */
package com.galrelin.fishbowl.auth.model

import kotlinx.datetime.Clock
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenResponse(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("refresh_token")
    val refreshToken: String? = null,
    @SerialName("expires_in")
    val expiresIn: Int,
    @SerialName("issued_at")
    val issuedAt: Long = Clock.System.now().toEpochMilliseconds(),
)
