package stubs.servers

import java.io.File
import kotlin.random.Random
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/**
 * Stands in for the Fishbowl backend, the maker's device-management server (the `fishbowl` setting),
 * for the paths `FishbowlService` calls. Its devices (objects with the app's `Device` JSON names) are
 * a JSON array in the file `stubs.fishbowl.file`, read on each request and written on each change;
 * logs, analytics and support requests are appended to `fishbowl-posts.jsonl` beside it, uploaded
 * logos kept in `logos/` beside it. `PUT device`, the licence check, is always refused: 401 for a key it
 * doesn't hold, else 402. It prints each JSON body it receives.
 */
object FishbowlStub {
    private val pretty = Json { prettyPrint = true }

    fun start() {
        val devices = StubServers.dataFile("fishbowl", "fishbowl-devices.json")
        val posts = File(devices.absoluteFile.parentFile, "fishbowl-posts.jsonl")
        val logos = File(devices.absoluteFile.parentFile, "logos")
        StubServers.https("fishbowl", "/api/", jsonBodies = true) { request ->
            val path = request.requestUrl!!.encodedPath.removePrefix("/api/")
            when {
                path == "device" && request.method == "POST" -> register(devices, body(request))
                path == "device" && request.method == "GET" -> read(devices).firstOrNull { it.key() == request.requestUrl!!.queryParameter("api_key") }
                    ?.let { data(it) } ?: StubServers.json(401, """{"error":"Invalid API key"}""")
                path == "device" && request.method == "PUT" && read(devices).none { it.key() == body(request)["api_key"]?.jsonPrimitive?.content } ->
                    StubServers.json(401, """{"error":"Invalid API key"}""")
                path == "device" && request.method == "PUT" ->
                    StubServers.json(402, """{"error":"The licence of this device can't be verified."}""")
                path in listOf("device/logs", "device/analytics", "device/support") -> {
                    val kept = buildJsonObject { put("path", JsonPrimitive(path)); put("body", body(request)) }
                    posts.appendText(kept.toString() + "\n")
                    data(kept)
                }
                path == "device/error" -> data(buildJsonObject {
                    put("causes", body(request)["message"] ?: JsonPrimitive(""))
                    put("recommended_action", JsonPrimitive("SUPPORT"))
                    put("recommended_action_text", JsonPrimitive("Submit a support request so that the support team can look into it."))
                    put("recommended_action_link", JsonNull)
                    put("recommended_action_button_text", JsonPrimitive("Submit Support Request"))
                    put("documentation_link", JsonNull)
                })
                path == "device/logos" -> {
                    val boundary = request.getHeader("Content-Type")!!.toMediaType().parameter("boundary")!!
                    var apiKey = "logo"
                    var image: ByteArray? = null
                    MultipartReader(request.body.clone(), boundary).use { reader ->
                        while (true) {
                            val part = reader.nextPart() ?: break
                            val name = part.headers["Content-Disposition"]!!.substringAfter("name=\"").substringBefore('"')
                            if (name == "api_key") apiKey = part.body.readUtf8() else image = part.body.readByteArray()
                        }
                    }
                    logos.mkdirs()
                    File(logos, apiKey).writeBytes(image ?: ByteArray(0))
                    data(buildJsonObject { put("url", JsonPrimitive("https://127.0.0.1:${request.requestUrl!!.port}/api/logos/$apiKey")) })
                }
                path.startsWith("logos/") && request.method == "GET" -> File(logos, path.removePrefix("logos/")).takeIf { it.isFile }
                    ?.let { MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(it.readBytes())) }
                    ?: StubServers.json(404, """{"error":"No such logo"}""")
                else -> StubServers.json(404, """{"error":"Not found"}""")
            }
        }
    }

    /** POST device: a new device with its api key and linking code, waiting for its configuration from the web. */
    private fun register(file: File, body: JsonObject): MockResponse {
        val devices = read(file)
        val codes = devices.mapNotNull { it["linking_code"]?.jsonPrimitive?.content }
        var code: Int
        do code = Random.nextInt(100000, 1000000) while (code.toString() in codes)
        val device = JsonObject(body + mapOf(
            "api_key" to JsonPrimitive(List(32) { "0123456789abcdef"[Random.nextInt(16)] }.joinToString("")),
            "linking_code" to JsonPrimitive(code),
            "waiting_for_configuration_from_web" to JsonPrimitive(true),
        ))
        file.writeText(pretty.encodeToString(JsonElement.serializer(), JsonArray(devices + device)) + "\n")
        return data(device)
    }

    private fun read(file: File): List<JsonObject> = Json.parseToJsonElement(file.readText()).jsonArray.map { it.jsonObject }

    private fun JsonObject.key() = this["api_key"]?.jsonPrimitive?.content

    private fun body(request: RecordedRequest): JsonObject = Json.parseToJsonElement(request.body.clone().readUtf8()).jsonObject

    /** The backend's answers are `{"data": ...}`. */
    private fun data(value: JsonElement) = StubServers.json(200, buildJsonObject { put("data", value) }.toString())
}
