@file:JvmName("AuthConfigKt")

package com.galrelin.fishbowl.auth.model

val msalClientId = "00000000-0000-0000-0000-000000000000"

val msalRedirectUri = "msauth://com.galrelin.fishbowl/YOUR_SIGNATURE_HASH"

val googleClientId = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"

val googleRedirectUri = "com.googleusercontent.apps.YOUR_GOOGLE_CLIENT_ID:/oauth2redirect"
