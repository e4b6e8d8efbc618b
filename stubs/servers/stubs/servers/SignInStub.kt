/*
 * An authorization request stores a code in codes, and a token request removes it so that issue()
 * records a new access token in tokens, plus a refresh token for codes. The other grant types go
 * straight to issue(). grant() then looks up those access tokens until they expire, all in memory
 * for the life of the process.
 */
package stubs.servers

import java.net.URLDecoder
import java.net.URLEncoder
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stands in for the sign-in services of Google (accounts.google.com, oauth2.googleapis.com) and
 * Microsoft (login.microsoftonline.com): their OpenID discovery documents (`google-discovery`,
 * `ms-discovery`), their authorization endpoints and their token endpoints (`google-token`,
 * `microsoft-login`). The accounts come from the JSON file `stubs.signin.file`: the signed-in person
 * of each service, the registered app clients with their redirect URIs, the Google service accounts
 * with their public keys and the Microsoft tenants' app registrations with their secrets.
 * Every token it issues is kept here; the calendar stand-ins accept only those ([grant]).
 */
object SignInStub {
    /** What a token stands for: the service it is for, who it acts as, and whether a person signed in (delegated). */
    class Grant(val service: String, val user: JsonObject, val delegated: Boolean, val clientId: String, val expires: Long)

    private class Code(val grant: Grant, val redirectUri: String, val challenge: String?)

    private lateinit var accounts: JsonObject
    private lateinit var base: String
    private val tokens = ConcurrentHashMap<String, Grant>()
    private val refreshTokens = ConcurrentHashMap<String, Grant>()
    private val codes = ConcurrentHashMap<String, Code>()
    private const val LIFETIME = 3599L

    fun start() {
        accounts = Json.parseToJsonElement(StubServers.dataFile("signin", "signin.json").readText()).jsonObject
        val server = StubServers.https("signin", "/") { answer(it) }
        base = "https://127.0.0.1:${server.port}/"
        StubServers.point("google-discovery", base + "google/.well-known/openid-configuration")
        StubServers.point("google-token", base + "google/token")
        StubServers.point("ms-discovery", base + "microsoft/common/v2.0/.well-known/openid-configuration")
        StubServers.point("microsoft-login", base + "microsoft")
    }

    /** The grant of the request's bearer token if this stand-in issued it for [service] and it has not expired. */
    fun grant(request: RecordedRequest, service: String): Grant? =
        tokens[request.getHeader("Authorization")?.removePrefix("Bearer ") ?: ""]
            ?.takeIf { it.service == service && it.expires > System.currentTimeMillis() / 1000 }

    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath
        val service = if (path.startsWith("/google/")) "google" else "microsoft"
        return when {
            path == "/google/.well-known/openid-configuration" -> discovery("google/", "google/token")
            path == "/microsoft/common/v2.0/.well-known/openid-configuration" ->
                discovery("microsoft/common/oauth2/v2.0/", "microsoft/common/oauth2/v2.0/token")
            // The key set is always empty here, unlike the real services, which publish their
            // signing keys. No ID token is ever issued either.
            path.endsWith("/certs") -> StubServers.json(200, """{"keys":[]}""")
            path.endsWith("/authorize") -> authorize(request, service)
            path == "/google/token" || path.startsWith("/microsoft/") && path.endsWith("/oauth2/v2.0/token") ->
                token(request, service, form(request.body.readUtf8()))
            else -> StubServers.json(404, """{"error":"not_found"}""")
        }
    }

    private fun discovery(authorizePath: String, tokenPath: String): MockResponse = StubServers.json(200, JsonObject(mapOf(
        "issuer" to JsonPrimitive(base + authorizePath.substringBefore("/oauth2")),
        "authorization_endpoint" to JsonPrimitive(base + authorizePath + "authorize"),
        "token_endpoint" to JsonPrimitive(base + tokenPath),
        "jwks_uri" to JsonPrimitive(base + authorizePath + "certs"),
        "response_types_supported" to JsonArray(listOf(JsonPrimitive("code"))),
        "subject_types_supported" to JsonArray(listOf(JsonPrimitive("public"))),
        "id_token_signing_alg_values_supported" to JsonArray(listOf(JsonPrimitive("RS256"))),
        "code_challenge_methods_supported" to JsonArray(listOf(JsonPrimitive("plain"), JsonPrimitive("S256"))),
    )).toString())

    /** The person of the data file signs in and allows the app: back to the app's redirect URI with a code. */
    private fun authorize(request: RecordedRequest, service: String): MockResponse {
        // The sign-in and consent pages are skipped. Every valid request redirects at once with a
        // code, whereas the real services first ask the person to sign in.
        val url = request.requestUrl!!
        val clientId = url.queryParameter("client_id") ?: ""
        val redirectUri = url.queryParameter("redirect_uri") ?: ""
        val client = section(service)["clients"]!!.jsonArray.map { it.jsonObject }.firstOrNull { it.string("client_id") == clientId }
            ?: return page(400, "invalid_client: The OAuth client $clientId was not found.")
        if (client["redirect_uris"]!!.jsonArray.none { it.jsonPrimitive.content == redirectUri })
            return page(400, "redirect_uri_mismatch: $redirectUri is not registered for $clientId.")
        if (url.queryParameter("response_type") != "code") return page(400, "unsupported_response_type")
        val code = UUID.randomUUID().toString()
        codes[code] = Code(Grant(service, section(service)["user"]!!.jsonObject, true, clientId, 0), redirectUri,
            url.queryParameter("code_challenge")?.let { (url.queryParameter("code_challenge_method") ?: "plain") + ":" + it })
        val answer = listOfNotNull("code" to code, url.queryParameter("state")?.let { "state" to it }, url.queryParameter("scope")?.let { "scope" to it })
            .joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
        return MockResponse().setResponseCode(302).setHeader("Location", redirectUri + (if ('?' in redirectUri) "&" else "?") + answer)
    }

    private fun token(request: RecordedRequest, service: String, form: Map<String, String>): MockResponse = when (form["grant_type"]) {
        "authorization_code" -> {
            // No client secret is checked when a code is exchanged, unlike the real services,
            // which require one from confidential clients.
            val code = codes.remove(form["code"] ?: "")
            when {
                code == null || code.grant.service != service -> refusal("invalid_grant", "The code is unknown or was used before.")
                code.grant.clientId != form["client_id"] || code.redirectUri != form["redirect_uri"] ->
                    refusal("invalid_grant", "The client or the redirect URI differ from the authorization request.")
                code.challenge != null && code.challenge != challenge(code.challenge.substringBefore(':'), form["code_verifier"] ?: "") ->
                    refusal("invalid_grant", "The code verifier does not match the code challenge.")
                else -> issue(code.grant, refresh = true)
            }
        }
        "refresh_token" -> refreshTokens[form["refresh_token"] ?: ""]?.takeIf { it.service == service && it.clientId == form["client_id"] }
            ?.let { issue(it, refresh = false) } ?: refusal("invalid_grant", "The refresh token is unknown.")
        "urn:ietf:params:oauth:grant-type:jwt-bearer" -> if (service != "google") refusal("unsupported_grant_type", "") else serviceAccount(form["assertion"] ?: "")
        "client_credentials" -> if (service != "microsoft") refusal("unsupported_grant_type", "") else appOnly(request.requestUrl!!.pathSegments[1], form)
        else -> refusal("unsupported_grant_type", "The grant type ${form["grant_type"]} is not supported.")
    }

    /** A Google service account's signed JWT: its issuer must be a service account of the data file, its signature its key's. */
    private fun serviceAccount(assertion: String): MockResponse {
        val parts = assertion.split(".")
        if (parts.size != 3) return refusal("invalid_grant", "Invalid JWT.")
        val decode = { part: String -> Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(part))).jsonObject }
        val claims = runCatching { decode(parts[1]) }.getOrElse { return refusal("invalid_grant", "Invalid JWT.") }
        val account = section("google")["service_accounts"]!!.jsonArray.map { it.jsonObject }
            .firstOrNull { it.string("client_email") == claims.string("iss") } ?: return refusal("invalid_grant", "Invalid JWT: unknown issuer.", 401)
        val now = System.currentTimeMillis() / 1000
        val verified = Signature.getInstance("SHA256withRSA").run {
            initVerify(KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(pem(account.string("public_key")!!))))
            update("${parts[0]}.${parts[1]}".toByteArray())
            runCatching { verify(Base64.getUrlDecoder().decode(parts[2])) }.getOrDefault(false)
        }
        return when {
            decode(parts[0]).string("alg") != "RS256" || !verified -> refusal("invalid_grant", "Invalid JWT Signature.")
            claims.string("aud") != base + "google/token" -> refusal("invalid_grant", "Invalid JWT: the audience is not ${base}google/token.")
            // Only expired or future-dated assertions are refused here. The real Google service
            // also refuses an exp more than an hour after iat, and an assertion without a scope
            // claim.
            claims["exp"]!!.jsonPrimitive.long < now || claims["iat"]!!.jsonPrimitive.long > now + 300 ->
                refusal("invalid_grant", "Invalid JWT: Token must be a short-lived token and in a reasonable timeframe.")
            else -> {
                val email = claims.string("sub") ?: claims.string("iss")!!
                issue(Grant("google", JsonObject(mapOf("email" to JsonPrimitive(email), "name" to JsonPrimitive(email))), false, claims.string("iss")!!, 0), refresh = false)
            }
        }
    }

    /** A Microsoft app registration's client credentials, checked against the tenant's apps in the data file. */
    private fun appOnly(tenant: String, form: Map<String, String>): MockResponse {
        val apps = section("microsoft")["apps"]!!.jsonArray.map { it.jsonObject }.filter { it.string("tenant") == tenant }
        if (apps.isEmpty()) return refusal("invalid_request", "AADSTS90002: Tenant '$tenant' not found.")
        val app = apps.firstOrNull { it.string("client_id") == form["client_id"] }
            ?: return refusal("unauthorized_client", "AADSTS700016: Application with identifier '${form["client_id"]}' was not found in the directory '$tenant'.")
        if (app.string("client_secret") != form["client_secret"]) return refusal("invalid_client", "AADSTS7000215: Invalid client secret provided.", 401)
        if (form["scope"] != "https://graph.microsoft.com/.default") return refusal("invalid_scope", "AADSTS1002012: The provided value for scope ${form["scope"]} is not valid.")
        return issue(Grant("microsoft", app, false, app.string("client_id")!!, 0), refresh = false)
    }

    private fun issue(grant: Grant, refresh: Boolean): MockResponse {
        val token = UUID.randomUUID().toString()
        tokens[token] = Grant(grant.service, grant.user, grant.delegated, grant.clientId, System.currentTimeMillis() / 1000 + LIFETIME)
        val fields = mutableMapOf("access_token" to JsonPrimitive(token), "token_type" to JsonPrimitive("Bearer"), "expires_in" to JsonPrimitive(LIFETIME))
        // A refresh returns only a new access token, and the old refresh token stays valid with no
        // expiry. Microsoft's service also returns a new refresh token.
        if (refresh) fields["refresh_token"] = JsonPrimitive(UUID.randomUUID().toString().also { refreshTokens[it] = grant })
        return StubServers.json(200, JsonObject(fields).toString())
    }

    private fun challenge(method: String, verifier: String): String = method + ":" + if (method == "S256")
        Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
    else verifier

    private fun section(service: String) = accounts[service]!!.jsonObject

    private fun refusal(error: String, description: String, code: Int = 400) =
        StubServers.json(code, JsonObject(mapOf("error" to JsonPrimitive(error), "error_description" to JsonPrimitive(description))).toString())

    private fun page(code: Int, text: String) = MockResponse().setResponseCode(code).setHeader("Content-Type", "text/plain").setBody(text)

    private fun form(body: String): Map<String, String> = body.split("&").filter { "=" in it }
        .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    private fun pem(text: String): ByteArray =
        Base64.getDecoder().decode(text.replace("\\n", "\n").replace(Regex("-----[A-Z ]+-----"), "").replace(Regex("\\s"), ""))

}
