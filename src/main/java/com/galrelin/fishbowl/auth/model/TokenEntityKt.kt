@file:JvmName("TokenEntityKt")

package com.galrelin.fishbowl.auth.model

import kotlinx.datetime.Clock
import kotlin.time.Duration.Companion.minutes

// Returns true when there is no token or the current time has reached its expiry minus the buffer.
fun TokenEntity?.isExpired(bufferInMillis: Long = 5.minutes.inWholeMilliseconds): Boolean {
    if (this == null) return true

    val now = Clock.System.now().toEpochMilliseconds()
    val expiryTime = issuedAt + (expiresIn * 1000) - bufferInMillis

    return now >= expiryTime
}

fun TokenEntity?.isValid(): Boolean = !isExpired()
