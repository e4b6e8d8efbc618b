package com.galrelin.fishbowl.auth.api

import io.ktor.client.HttpClient

/** Holds the Ktor client that talks to the token endpoints. */
class TokenApi(val httpClient: HttpClient)
