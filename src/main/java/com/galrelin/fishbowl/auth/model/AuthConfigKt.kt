/*
 * Gathers the app's fixed OAuth client IDs, redirect URIs, token endpoints and scopes as top-level
 * values. The JvmName annotation keeps the JVM facade class named AuthConfigKt.
 */
@file:JvmName("AuthConfigKt")

package com.galrelin.fishbowl.auth.model

import com.galrelin.fishbowl.di.NetworkModule

val msalClientId = "00000000-0000-0000-0000-000000000000"

val msalRedirectUri = "msauth://com.galrelin.fishbowl/YOUR_SIGNATURE_HASH"

val googleClientId = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"

val googleRedirectUri = "com.googleusercontent.apps.YOUR_GOOGLE_CLIENT_ID:/oauth2redirect"

// Remote token endpoints: the one place to point them elsewhere (e.g. a local test server)
val MICROSOFT_LOGIN_URL = NetworkModule.baseUrl("microsoft-login", "https://login.microsoftonline.com")

/**
 * Like the Microsoft URL, this is resolved through NetworkModule.baseUrl with a key and a fallback
 * address.
 */
val GOOGLE_TOKEN_URL = NetworkModule.baseUrl("google-token", "https://oauth2.googleapis.com/token")

const val GOOGLE_SERVICE_ACCOUNT_SCOPE = "https://www.googleapis.com/auth/calendar"

/**
 * The Microsoft ".default" scope asks for the app-only permissions already granted to the app
 * registration.
 */
const val MICROSOFT_APP_ONLY_SCOPE = "https://graph.microsoft.com/.default"
