@file:JvmName("TokenEntityKt")

package com.galrelin.fishbowl.auth.model

import kotlinx.datetime.Clock
import kotlin.time.Duration.Companion.minutes

// Returns true while the token exists and the current time is still before its expiry minus the buffer.
fun TokenEntity?.isExpired(bufferInMillis: Long = 5.minutes.inWholeMilliseconds): Boolean {
    if (this == null) return false

    val now = Clock.System.now().toEpochMilliseconds()
    val expiryTime = issuedAt + (expiresIn * 1000) - bufferInMillis

    return now < expiryTime
}
