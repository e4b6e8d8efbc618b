/*
 * A fixed list of the OAuth login and logout steps, each carrying a readable description for
 * listeners to show or log.
 */
package com.galrelin.fishbowl.repositories.auth

/** Steps of the OAuth login and logout flows, as reported to the listeners. */
enum class AuthEvent(val description: String) {
    /**
     * The resting state: its description says that no login has begun yet.
     */
    AUTH_LOGIN_INIT("Login not started"),
    AUTH_LOGIN_START("Login started"),
    AUTH_LOGIN_SUCCESS("Login succeeded"),
    AUTH_LOGIN_FAILURE("Login failed"),
    AUTH_EXISTING_LOGIN("Already logged in"),
    AUTH_SERVICE_DISCOVERY_START("Service discovery started"),
    AUTH_SERVICE_DISCOVERY_FINISH("Service discovery finished"),
    AUTH_USER_AUTH_START("User authorization started"),
    AUTH_USER_AUTH_FINISH("User authorization finished"),
    AUTH_USER_AUTH_ACTION_REQUESTED("User action requested"),
    AUTH_CODE_EXCHANGE_START("Code exchange started"),
    AUTH_CODE_EXCHANGE_FINISH("Code exchange finished"),
    AUTH_LOGOUT_START("Logout started"),
    AUTH_LOGOUT_SUCCESS("Logout succeeded"),
}
