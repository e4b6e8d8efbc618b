package com.galrelin.fishbowl.models.fishbowl

import com.squareup.moshi.Json as g_2
import com.squareup.moshi.JsonClass as i_2

@i_2(generateAdapter = true)
data class EncryptedPayload(
    @g_2(name = "client_id") val clientId: String? = null,
    @g_2(name = "tenant_id") val tenantId: String? = null,
    @g_2(name = "client_secret") val clientSecret: String? = null,
    @g_2(name = "client_email") val clientEmail: String? = null,
    @g_2(name = "private_key") val privateKey: String? = null,
    @g_2(name = "private_key_id") val privateKeyId: String? = null,
    @g_2(name = "token_uri") val tokenUri: String? = null,
    @g_2(name = "server_address") val serverAddress: String? = null,
    @g_2(name = "username") val username: String? = null,
    @g_2(name = "password") val password: String? = null,
    @g_2(name = "is_application_impersonator") val isApplicationImpersonator: Boolean? = null,
)
