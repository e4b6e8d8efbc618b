/*
 * Extracts the readable message from a DomainError by matching its Network, Server, Unauthorized,
 * NotFound and Unknown cases, with no else branch.
 */
@file:JvmName("DomainErrorKt")

package com.galrelin.fishbowl.auth.model

fun DomainError.errorMessage(): String {
    return  when (this) {
            is DomainError.Network -> message
            is DomainError.Server -> message
            is DomainError.Unauthorized -> message
            is DomainError.NotFound -> message
            is DomainError.Unknown -> message
        }
}
