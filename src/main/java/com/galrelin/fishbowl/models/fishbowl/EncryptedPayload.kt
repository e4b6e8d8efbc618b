/*
 * Holds optional credential and connection fields for a JSON object whose snake_case keys come
 * from @Json. Every property is nullable and defaults to null, so a missing key leaves it null.
 */
package com.galrelin.fishbowl.models.fishbowl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter pairs this class with EncryptedPayloadJsonAdapter. Key names changed here must
 * also change in that adapter's names array and in its toJson.
 */
@JsonClass(generateAdapter = true)
data class EncryptedPayload(
    @Json(name = "client_id") val clientId: String? = null,
    @Json(name = "tenant_id") val tenantId: String? = null,
    @Json(name = "client_secret") val clientSecret: String? = null,
    @Json(name = "client_email") val clientEmail: String? = null,
    @Json(name = "private_key") val privateKey: String? = null,
    @Json(name = "private_key_id") val privateKeyId: String? = null,
    @Json(name = "token_uri") val tokenUri: String? = null,
    @Json(name = "server_address") val serverAddress: String? = null,
    @Json(name = "username") val username: String? = null,
    @Json(name = "password") val password: String? = null,
    @Json(name = "is_application_impersonator") val isApplicationImpersonator: Boolean? = null,
)
