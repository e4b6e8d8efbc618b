package stubs.servers

import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

/**
 * The stand-in servers that a run from the start talks to (see the README): each listens on
 * 127.0.0.1 and prints every request it gets with its answer's status, prefixed by its name.
 * HTTPS ones use a certificate made at start that this JVM trusts. [startAll] points each
 * `fishbowl.<name>.url` at its stand-in unless the command line gave one.
 */
object StubServers {
    private val certificate = HeldCertificate.Builder()
        .addSubjectAlternativeName("localhost").addSubjectAlternativeName("127.0.0.1").build()
    private val loopback: InetAddress = InetAddress.getByName("127.0.0.1")

    /** The stand-ins' start, to the minute: their data files give times as minutes from it. */
    val started: Instant = Instant.now().truncatedTo(ChronoUnit.MINUTES)

    /** [value] as minutes from the stand-ins' start (`"-30m"`, `"+90m"`), or null where it is not in that form. */
    fun minutesFromStart(value: String): Instant? =
        if (value.endsWith("m") && (value.startsWith("+") || value.startsWith("-"))) started.plus(value.removeSuffix("m").toLong(), ChronoUnit.MINUTES)
        else null

    /** Where a stand-in's data file is: the setting `stubs.<name>.file`, else a fresh copy of `stubs/data/<example>`. */
    fun dataFile(name: String, example: String): File = System.getProperty("stubs.$name.file")?.let(::File)
        ?: File("target/stub-data/$example").also { File("stubs/data/$example").copyTo(it, overwrite = true) }

    /** Starts every stand-in (before the app reads any URL). */
    fun startAll() {
        trust(certificate.certificate)
        FishbowlStub.start()
        TeamUpStub.start()
        LedStubs.start()
        SignInStub.start()
        GoogleCalendarStub.start()
        GraphStub.start()
        ExchangeStub.start()
    }

    /**
     * An HTTPS server on 127.0.0.1 ([port], else a free one) whose answers come from [answer]; `fishbowl.<name>.url` points at [path] on it.
     * With [jsonBodies] it prints each JSON request body too.
     */
    fun https(name: String, path: String = "/", port: Int = 0, jsonBodies: Boolean = false, answer: (RecordedRequest) -> MockResponse): MockWebServer =
        serve(name, path, true, answer, port, jsonBodies)

    /** A plain HTTP server on 127.0.0.1, printing each request's body too. */
    fun http(name: String, path: String = "/", answer: (RecordedRequest) -> MockResponse): MockWebServer =
        serve(name, path, false, answer)

    /** Sets `fishbowl.<name>.url` to [url] unless the command line gave one. */
    fun point(name: String, url: String) {
        if (System.getProperty("fishbowl.$name.url") == null) System.setProperty("fishbowl.$name.url", url)
        println("$name: stand-in at ${System.getProperty("fishbowl.$name.url")}")
    }

    private fun serve(name: String, path: String, secure: Boolean, answer: (RecordedRequest) -> MockResponse, port: Int = 0, jsonBodies: Boolean = false): MockWebServer {
        val server = MockWebServer()
        if (secure) server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val response = runCatching { answer(request) }.getOrElse {
                    it.printStackTrace()
                    json(500, """{"error":"${it.message}"}""")
                }
                val json = jsonBodies && request.getHeader("Content-Type")?.contains("json") == true
                val body = if (secure && !json) "" else " " + request.body.clone().readUtf8()
                println("$name: ${request.method} ${request.path}$body -> ${response.status.substringAfter(' ')}")
                return response
            }
        }
        server.start(loopback, port)
        point(name, (if (secure) "https" else "http") + "://127.0.0.1:${server.port}$path")
        return server
    }

    /** A JSON answer. */
    fun json(code: Int, body: String): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body)

    /** The JVM's trust store holds [certificate] (the stand-ins'), as the real hosts' would be trusted. */
    fun trust(certificate: X509Certificate) {
        val password = "stubs"
        val store = File.createTempFile("stubs-trust", ".p12").apply { deleteOnExit() }
        KeyStore.getInstance("PKCS12").run {
            load(null, null)
            setCertificateEntry("stubs", certificate)
            store.outputStream().use { store(it, password.toCharArray()) }
        }
        System.setProperty("javax.net.ssl.trustStore", store.path)
        System.setProperty("javax.net.ssl.trustStorePassword", password)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    }
}

/** A text member of a stand-in's JSON, null where it is missing or null. */
fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
