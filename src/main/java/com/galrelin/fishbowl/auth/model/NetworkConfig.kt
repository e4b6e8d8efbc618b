/*
 * Bundles HTTP client settings: the base URL, a logging switch, three timeouts that each default
 * to 60_000, extra headers, and the endpoint names treated as unauthenticated.
 */
package com.galrelin.fishbowl.auth.model

data class NetworkConfig(
    val baseUrl: String,
    val enableLogging: Boolean = true,
    val requestTimeout: Long = 60_000L,
    val connectTimeout: Long = 60_000L,
    val socketTimeout: Long = 60_000L,
    val headers: Map<String, String> = emptyMap(),
    val unauthenticatedEndpoints: List<String> = listOf("token", "login", "register", "forgot-password"),
)
