package com.galrelin.fishbowl.auth.model

/** What went wrong in the auth layer, as the repositories report it. */
sealed class DomainError(open val message: String) {
    data class Network(override val message: String) : DomainError(message)
    data class Server(override val message: String) : DomainError(message)
    data class Unauthorized(override val message: String) : DomainError(message)
    data class NotFound(override val message: String) : DomainError(message)
    data class Unknown(override val message: String) : DomainError(message)
}
