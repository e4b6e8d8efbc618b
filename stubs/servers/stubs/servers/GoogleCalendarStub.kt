package stubs.servers

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stands in for the Google Calendar API v3 and Google's user profile (the `google` setting), the
 * members `GoogleService` calls: the calendar list (the rooms), a calendar's events between `timeMin`
 * and `timeMax`, and getting, creating and patching an event; `oauth2/v3/userinfo`. Its calendars are
 * kept in memory, loaded at start from the JSON file `stubs.google.file` (Google's own calendar and
 * event resources; an event's `dateTime` may be minutes from the stand-in's start, `"-30m"`, `"+90m"`,
 * and a `date` days from its start, `"+0d"`). It answers only bearer tokens the sign-in stand-in issued.
 */
object GoogleCalendarStub {
    private class Calendar(val entry: JsonObject, val events: MutableList<JsonObject>)

    private val calendars = linkedMapOf<String, Calendar>()
    private var lastId = 0

    fun start() {
        val file = StubServers.dataFile("google", "google-calendar.json")
        Json.parseToJsonElement(file.readText()).jsonObject["calendars"]!!.jsonArray.map { it.jsonObject }.forEach { c ->
            calendars[c.string("id")!!] = Calendar(JsonObject(c - "events"),
                c["events"]!!.jsonArray.mapTo(mutableListOf()) { e -> e.jsonObject.let { JsonObject(it + times(it)) } })
        }
        StubServers.https("google", "/") { synchronized(this) { answer(it) } }
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val grant = SignInStub.grant(request, "google") ?: return error(401, "Request had invalid authentication credentials. " +
            "Expected OAuth 2 access token, login cookie or other valid authentication credential.")
        val url = request.requestUrl!!
        val path = url.pathSegments
        if (url.encodedPath == "/oauth2/v3/userinfo") return ok(grant.user)
        if (url.encodedPath == "/calendar/v3/users/me/calendarList") return ok(JsonObject(mapOf("kind" to JsonPrimitive("calendar#calendarList"),
            "items" to JsonArray(calendars.values.map { it.entry })))
        )
        if (path.size < 5 || path[2] != "calendars" || path[4] != "events") return error(404, "Not Found")
        val calendar = calendars[path[3]] ?: return error(404, "Not Found")
        val index = path.getOrNull(5)?.let { id -> calendar.events.indexOfFirst { it.string("id") == id }.takeIf { it >= 0 } ?: return error(404, "Not Found") }
        val body = request.body.readUtf8().takeIf { it.isNotEmpty() }?.let { Json.parseToJsonElement(it).jsonObject }
        return when {
            index != null && request.method == "GET" -> ok(calendar.events[index])
            index != null && request.method == "PATCH" -> ok(JsonObject(calendar.events[index] + body!!).also { calendar.events[index] = it })
            request.method == "GET" -> {
                val from = url.queryParameter("timeMin")?.let(::instant)
                val to = url.queryParameter("timeMax")?.let(::instant)
                ok(JsonObject(mapOf("kind" to JsonPrimitive("calendar#events"), "items" to JsonArray(calendar.events
                    .filter { e -> (to == null || start(e) < to) && (from == null || end(e) > from) }.sortedBy(::start)))))
            }
            request.method == "POST" -> {
                val event = JsonObject(body!! + mapOf("id" to JsonPrimitive("google-${++lastId}"), "status" to JsonPrimitive("confirmed"),
                    "organizer" to JsonObject(mapOf("email" to grant.user["email"]!!))))
                ok(event.also { calendar.events += it })
            }
            else -> error(405, "Method not allowed")
        }
    }

    /** The event's start and end with times relative to the stand-in's start made absolute. */
    private fun times(event: JsonObject): Map<String, JsonObject> = listOf("start", "end").associateWith { key ->
        val time = event[key]!!.jsonObject
        JsonObject(time + listOfNotNull(
            time.string("dateTime")?.let(StubServers::minutesFromStart)?.let { "dateTime" to JsonPrimitive(it.atOffset(ZoneOffset.UTC).format(ISO_OFFSET_DATE_TIME)) },
            time.string("date")?.takeIf { it.endsWith("d") }?.let { "date" to JsonPrimitive(LocalDate.now().plusDays(it.dropLast(1).toLong()).toString()) },
        ))
    }

    private fun start(event: JsonObject) = time(event["start"]!!.jsonObject)
    private fun end(event: JsonObject) = time(event["end"]!!.jsonObject)
    private fun time(value: JsonObject) = value.string("dateTime")?.let(::instant)
        ?: LocalDate.parse(value.string("date")).atStartOfDay(ZoneId.systemDefault()).toOffsetDateTime()
    private fun instant(text: String) = OffsetDateTime.parse(text)

    private fun ok(body: JsonObject) = StubServers.json(200, body.toString())

    private fun error(code: Int, message: String) = StubServers.json(code,
        JsonObject(mapOf("error" to JsonObject(mapOf("code" to JsonPrimitive(code), "message" to JsonPrimitive(message))))).toString())

}
