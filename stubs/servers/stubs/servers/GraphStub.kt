package stubs.servers

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stands in for Microsoft Graph (the `graph` setting), the members `MicrosoftGraphService` calls:
 * `v1.0/me`, `beta/me/findRooms`, a room's `calendarView` between `startDateTime` and `endDateTime`,
 * and getting, creating, patching and deleting a room's event. Its rooms and their events are kept in
 * memory, loaded at start from the JSON file `stubs.graph.file` (Graph's own event resources; an
 * event's `dateTime` may be minutes from the stand-in's start, `"-30m"`, `"+90m"`). It answers only
 * bearer tokens the sign-in stand-in issued; `me` needs a person's (delegated) token, as in Graph.
 */
object GraphStub {
    private class Room(val entry: JsonObject, val events: MutableList<JsonObject>)

    private val format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS")
    private val rooms = linkedMapOf<String, Room>()
    private var lastId = 0

    fun start() {
        val file = StubServers.dataFile("graph", "graph-calendar.json")
        Json.parseToJsonElement(file.readText()).jsonObject["rooms"]!!.jsonArray.map { it.jsonObject }.forEach { r ->
            rooms[r.string("address")!!.lowercase()] = Room(JsonObject(r - "events"),
                r["events"]!!.jsonArray.mapTo(mutableListOf()) { e -> e.jsonObject.let { JsonObject(it + times(it)) } })
        }
        StubServers.https("graph", "/") { synchronized(this) { answer(it) } }
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val grant = SignInStub.grant(request, "microsoft") ?: return error(401, "InvalidAuthenticationToken", "Access token is empty or invalid.")
        val url = request.requestUrl!!
        val path = url.pathSegments
        if (url.encodedPath == "/v1.0/me" || url.encodedPath == "/beta/me/findRooms") {
            if (!grant.delegated) return error(400, "BadRequest", "/me request is only valid with delegated authentication flow.")
            return if (path[0] == "beta") ok(JsonObject(mapOf("value" to JsonArray(rooms.values.map { it.entry })))) else ok(grant.user)
        }
        if (path.size < 4 || path[1] != "users" || path[3] !in setOf("calendarView", "events")) return error(400, "BadRequest", "Resource not found for the segment '${path.last()}'.")
        val room = rooms[path[2].lowercase()] ?: return error(404, "ResourceNotFound", "Resource could not be discovered.")
        val index = path.getOrNull(4)?.let { id -> room.events.indexOfFirst { it.string("id") == id }.takeIf { it >= 0 }
            ?: return error(404, "ErrorItemNotFound", "The specified object was not found in the store.") }
        val body = request.body.readUtf8().takeIf { it.isNotEmpty() }?.let { Json.parseToJsonElement(it).jsonObject }
        return when {
            path[3] == "calendarView" -> {
                val from = url.queryParameter("startDateTime")?.let(::utc)
                val to = url.queryParameter("endDateTime")?.let(::utc)
                val top = url.queryParameter("\$top")?.toInt() ?: 10
                if (from == null || to == null) return error(400, "ErrorInvalidParameter", "This request requires a time window specified by the query string parameters StartDateTime and EndDateTime.")
                // Only the first $top events are returned and no @odata.nextLink is added, so
                // later ones cannot be fetched, while Graph pages on through nextLink.
                ok(JsonObject(mapOf("value" to JsonArray(room.events.filter { e -> start(e) < to && end(e) > from }.sortedBy(::start).take(top)))))
            }
            index != null && request.method == "GET" -> ok(room.events[index])
            index != null && request.method == "PATCH" -> ok(JsonObject(room.events[index] + body!!).also { room.events[index] = it })
            index != null && request.method == "DELETE" -> MockResponse().setResponseCode(204).also { room.events.removeAt(index) }
            request.method == "POST" -> {
                val mailbox = JsonObject(mapOf("emailAddress" to JsonObject(mapOf("name" to room.entry["name"]!!, "address" to room.entry["address"]!!))))
                val event = JsonObject(mapOf("id" to JsonPrimitive("graph-${++lastId}"), "isAllDay" to JsonPrimitive(false),
                    "sensitivity" to JsonPrimitive("normal"), "organizer" to mailbox, "attendees" to JsonArray(emptyList())) + body!!)
                StubServers.json(201, event.also { room.events += it }.toString())
            }
            else -> error(405, "ErrorInvalidRequest", "The OData request is not supported.")
        }
    }

    /** The event's start and end with times relative to the stand-in's start made absolute (UTC, as Graph answers). */
    private fun times(event: JsonObject): Map<String, JsonObject> = listOf("start", "end").associateWith { key ->
        val time = event[key]!!.jsonObject
        val relative = StubServers.minutesFromStart(time.string("dateTime")!!) ?: return@associateWith time
        JsonObject(mapOf("dateTime" to JsonPrimitive(LocalDateTime.ofInstant(relative, ZoneOffset.UTC).format(format)), "timeZone" to JsonPrimitive("UTC")))
    }

    private fun start(event: JsonObject) = time(event["start"]!!.jsonObject)
    private fun end(event: JsonObject) = time(event["end"]!!.jsonObject)
    private fun time(value: JsonObject): LocalDateTime =
        LocalDateTime.parse(value.string("dateTime")).atZone(ZoneId.of(value.string("timeZone") ?: "UTC")).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime()
    /**
     * Only times with no offset or ending in Z parse here; Graph also accepts an explicit offset
     * such as +02:00.
     */
    private fun utc(text: String) = LocalDateTime.parse(text.removeSuffix("Z"))

    private fun ok(body: JsonObject) = StubServers.json(200, body.toString())

    private fun error(code: Int, name: String, message: String) = StubServers.json(code,
        JsonObject(mapOf("error" to JsonObject(mapOf("code" to JsonPrimitive(name), "message" to JsonPrimitive(message))))).toString())

}
