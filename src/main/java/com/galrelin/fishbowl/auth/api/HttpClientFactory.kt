/*
 * Builds a new Ktor client from a NetworkConfig on each call, with the OkHttp engine, JSON bodies
 * through kotlinx serialization, and timeouts, base URL and headers taken from the config.
 */
package com.galrelin.fishbowl.auth.api

import com.galrelin.fishbowl.auth.model.NetworkConfig
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/** Builds the Ktor client (OkHttp engine, kotlinx-serialization JSON) for the auth endpoints. */
object HttpClientFactory {
    fun createClient(config: NetworkConfig): HttpClient = HttpClient(OkHttp) {
        // With expectSuccess set, a non-2xx response throws a Ktor response exception instead of
        // being returned, so callers see HTTP failures as exceptions.
        expectSuccess = true
        install(ContentNegotiation) {
            // ignoreUnknownKeys lets responses carry fields that the target classes don't declare.
            json(Json { ignoreUnknownKeys = true })
        }
        install(HttpTimeout) {
            requestTimeoutMillis = config.requestTimeout
            connectTimeoutMillis = config.connectTimeout
            socketTimeoutMillis = config.socketTimeout
        }
        defaultRequest {
            // An empty base URL leaves request URLs as each caller gives them.
            if (config.baseUrl.isNotEmpty()) url(config.baseUrl)
            config.headers.forEach { (name, value) -> headers.append(name, value) }
        }
    }
}
