package com.galrelin.fishbowl.auth.api

import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Signs the RS256 JWT assertion that a Google service account exchanges for an access token. */
object GoogleServiceAccountJwtGenerator {
    private const val LIFETIME_SECONDS = 3600L

    fun createSignedJwt(
        serviceAccountEmail: String,
        privateKeyPem: String,
        scope: String,
        subjectEmail: String?,
        audience: String,
        nowSeconds: Long = System.currentTimeMillis() / 1000
    ): String {
        val header = buildJsonObject {
            put("alg", "RS256")
            put("typ", "JWT")
        }
        val claims = buildJsonObject {
            put("iss", serviceAccountEmail)
            put("scope", scope)
            put("aud", audience)
            put("iat", nowSeconds)
            put("exp", nowSeconds + LIFETIME_SECONDS)
            if (!subjectEmail.isNullOrBlank()) put("sub", subjectEmail)
        }
        val signingInput = encode(header.toString().toByteArray()) + "." + encode(claims.toString().toByteArray())
        val signature = Signature.getInstance("SHA256withRSA").run {
            initSign(KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(decodePem(privateKeyPem))))
            update(signingInput.toByteArray())
            sign()
        }
        return signingInput + "." + encode(signature)
    }

    // The key may come with literal "\n" sequences when copied out of the JSON key file
    private fun decodePem(pem: String): ByteArray = Base64.getDecoder().decode(
        pem.replace("\\n", "\n")
            .replace("-----BEGIN PRIVATE KEY-----", "")
            .replace("-----END PRIVATE KEY-----", "")
            .replace(Regex("\\s"), "")
    )

    private fun encode(bytes: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
}
