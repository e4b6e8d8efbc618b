package com.galrelin.fishbowl.auth.repository

import com.galrelin.fishbowl.LocalServer
import com.galrelin.fishbowl.TestGraph
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.auth.model.AuthConfig
import com.galrelin.fishbowl.auth.model.GOOGLE_TOKEN_URL
import com.galrelin.fishbowl.auth.model.Result
import com.galrelin.fishbowl.auth.model.TokenType
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.utils.constants.LogLevel
import java.net.URLDecoder
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.RecordedRequest
import org.joda.time.DateTime
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tokens of the app-only (client credentials) and service-account (JWT) flows, and their renewal. */
@RunWith(RobolectricTestRunner::class)
class AuthTokenTest {
    private val app = TestGraph()
    private val appOnly = AuthConfig.MicrosoftGraphAppOnlyAccess(clientSecret = "s3cret", tenantId = "tenant-1", clientId = "client-1")

    @After
    fun close() = app.close()

    private fun tokenAnswer(token: String) =
        LocalServer.enqueue("""{"access_token":"$token","expires_in":3599,"token_type":"Bearer"}""")

    private fun RecordedRequest.form(): Map<String, String> = body.readUtf8().split("&").associate {
        it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
    }

    private fun assertClientCredentials(request: RecordedRequest) {
        assertEquals("POST /microsoft-login/tenant-1/oauth2/v2.0/token", "${request.method} ${request.path}")
        assertEquals(mapOf("grant_type" to "client_credentials", "client_id" to "client-1", "client_secret" to "s3cret",
            "scope" to "https://graph.microsoft.com/.default"), request.form())
    }

    @Test
    fun anAppOnlyTokenIsFetchedWithClientCredentialsAndStored() = runBlocking {
        app.authRepository.saveAuthConfig(appOnly)
        tokenAnswer("graph-token")

        val result = app.authRepository.fetchTokenResult()

        assertClientCredentials(LocalServer.take())
        assertEquals("graph-token", (result as Result.Success).data.accessToken)
        val stored = app.tokenStore.loadToken()!!
        assertEquals("graph-token" to TokenType.MICROSOFT_GRAPH, stored.accessToken to stored.tokenType)
    }

    @Test
    fun aServiceAccountTokenIsFetchedWithASignedJwt() = runBlocking {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val pem = "-----BEGIN PRIVATE KEY-----\n" + Base64.getMimeEncoder().encodeToString(keys.private.encoded) +
            "\n-----END PRIVATE KEY-----\n"
        app.authRepository.saveAuthConfig(AuthConfig.GoogleServiceAccount("kiosk@project.iam.gserviceaccount.com", pem,
            "key-id", GOOGLE_TOKEN_URL, impersonationAccount = "room@example.com"))
        tokenAnswer("google-token")

        assertTrue(app.authRepository.fetchTokenResult() is Result.Success)

        val request = LocalServer.take()
        assertEquals("POST /google-token", "${request.method} ${request.path}")
        val form = request.form()
        assertEquals("urn:ietf:params:oauth:grant-type:jwt-bearer", form["grant_type"])
        val (header, claims, signature) = form.getValue("assertion").split(".")
        val decode = { part: String -> JSONObject(String(Base64.getUrlDecoder().decode(part))) }
        assertEquals("RS256", decode(header).getString("alg"))
        val claim = decode(claims)
        assertEquals(listOf("kiosk@project.iam.gserviceaccount.com", "https://www.googleapis.com/auth/calendar",
            GOOGLE_TOKEN_URL, "room@example.com"), listOf("iss", "scope", "aud", "sub").map { claim.getString(it) })
        assertEquals(3600L, claim.getLong("exp") - claim.getLong("iat"))
        assertTrue(Signature.getInstance("SHA256withRSA").run {
            initVerify(keys.public)
            update("$header.$claims".toByteArray())
            verify(Base64.getUrlDecoder().decode(signature))
        })
        assertEquals(TokenType.GOOGLE, app.tokenStore.loadToken()!!.tokenType)
    }

    @Test
    fun aRefusedTokenRequestStoresNothingAndIsLogged() = runBlocking {
        app.authRepository.saveAuthConfig(appOnly)
        LocalServer.enqueue("""{"error":"invalid_client"}""", 401)

        assertTrue(app.authRepository.fetchTokenResult() is Result.Error)

        assertNull(app.tokenStore.loadToken())
        assertEquals(LogLevel.CRITICAL, app.errorDao.getLatestByMessage("Authentication failed for ${appOnly.name}")!!.logLevel)
    }

    @Test
    fun anExpiredTokenIsRenewedBeforeTheCallThatNeedsIt() = runBlocking {
        app.db.deviceDao().insert(Device(apiKey = "key-1", resourceId = "room@example.com"))
        app.authRepository.saveAuthConfig(appOnly)
        // The repository's own start-up check has found no token before an expired one is stored
        withTimeout(10_000) { while (app.errorDao.getLatestByMessage("No cached token found") == null) delay(20) }
        app.storeToken("old-token", TokenType.MICROSOFT_GRAPH, issuedAt = DateTime().minusHours(2).millis)
        tokenAnswer("new-token")
        LocalServer.enqueue("""{"value":[]}""")

        assertTrue(app.graph.fetchEvents(DateTime(), DateTime().plusHours(1)) is Outcome.Success)

        assertClientCredentials(LocalServer.take())
        assertEquals("Bearer new-token", LocalServer.take().getHeader("Authorization"))
        assertEquals("new-token", app.tokenStore.loadToken()!!.accessToken)
    }
}
