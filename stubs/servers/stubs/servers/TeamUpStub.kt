/*
 * Serves each calendar of the data file by its key in the first path segment. Each request checks
 * the password, then picks the event named by the third segment. All requests run one at a time
 * under a lock on this object.
 */
package stubs.servers

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stands in for the TeamUp calendar API (the `teamup` setting), the members `TeamUpService` calls:
 * sub-calendars, events between two dates, and getting, creating, updating and deleting an event.
 * Its calendars are kept in memory, loaded at start from the JSON file `stubs.teamup.file`; an event's
 * `start` and `end` there are ISO times or minutes from the stand-in's start (`"-30m"`, `"+90m"`).
 */
object TeamUpStub {
    private class Event(val id: String, var title: String, var start: OffsetDateTime, var end: OffsetDateTime,
        val subcalendars: List<Int>, val who: String, var version: Int = 1)

    private class Calendar(val password: String, val subcalendars: JsonArray, val events: MutableList<Event>)

    private val zone = ZoneId.systemDefault()
    private val calendars = mutableMapOf<String, Calendar>()
    private var lastId = 0

    fun start() {
        val file = StubServers.dataFile("teamup", "teamup-calendars.json")
        Json.parseToJsonElement(file.readText()).jsonObject["calendars"]!!.jsonArray.map { it.jsonObject }.forEach { c ->
            calendars[c.string("key")!!] = Calendar(c.string("password") ?: "", c["subcalendars"]!!.jsonArray,
                c["events"]!!.jsonArray.map { it.jsonObject }.mapTo(mutableListOf()) { e ->
                    Event(e.string("id")!!, e.string("title") ?: "", time(e.string("start")!!), time(e.string("end")!!),
                        e["subcalendar_ids"]!!.jsonArray.map { it.jsonPrimitive.int }, e.string("who") ?: "")
                })
        }
        StubServers.https("teamup", "/") { synchronized(this) { answer(it) } }
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val segments = url.pathSegments
        val calendar = calendars[segments[0]] ?: return error(404, "calendar_not_found", "Calendar not found.")
        // Only the password is checked here. The Teamup-Token API key header, which the real API
        // requires, is not checked.
        if (calendar.password.isNotEmpty() && request.getHeader("Teamup-Password") != calendar.password)
            return error(401, "no_permission", "The calendar's password is missing or wrong.")
        val event = segments.getOrNull(2)?.let { id -> calendar.events.firstOrNull { it.id == id } ?: return error(404, "event_not_found", "Event not found.") }
        return when {
            segments[1] == "subcalendars" -> ok(buildJsonObject { put("subcalendars", JsonArray(calendar.subcalendars.map { s ->
                JsonObject(mapOf("readonly" to JsonPrimitive(false)) + s.jsonObject) })) })
            event == null && request.method == "GET" -> {
                val from = LocalDate.parse(url.queryParameter("startDate") ?: LocalDate.now(zone).toString()).atStartOfDay(zone).toOffsetDateTime()
                val to = LocalDate.parse(url.queryParameter("endDate") ?: from.toLocalDate().toString()).plusDays(1).atStartOfDay(zone).toOffsetDateTime()
                val asked = url.queryParameterValues("subcalendarId[]").mapNotNull { it?.toIntOrNull() }
                ok(buildJsonObject { put("events", JsonArray(calendar.events.filter { e ->
                    e.end > from && e.start < to && (asked.isEmpty() || e.subcalendars.any { it in asked })
                }.sortedBy { it.start }.map { it.json() })) })
            }
            event == null && request.method == "POST" -> {
                val body = body(request)
                val subcalendars = body["subcalendar_ids"]?.jsonArray?.map { it.jsonPrimitive.int } ?: listOf(body.string("subcalendar_id")!!.toInt())
                val created = Event("booked-${++lastId}", body.string("title") ?: "", time(body.string("start_dt")!!), time(body.string("end_dt")!!),
                    subcalendars, body.string("who") ?: "")
                calendar.events += created
                ok(buildJsonObject { put("event", created.json()) }, 201)
            }
            event == null -> error(405, "method_not_allowed", "Method not allowed.")
            request.method == "GET" -> ok(buildJsonObject { put("event", event.json()) })
            // Only the title, start and end are updated here. The real API also changes the
            // sub-calendars, who, location and notes that are sent.
            request.method == "PUT" -> {
                val body = body(request)
                body.string("title")?.let { event.title = it }
                body.string("start_dt")?.let { event.start = time(it) }
                body.string("end_dt")?.let { event.end = time(it) }
                event.version++
                ok(buildJsonObject { put("event", event.json()) })
            }
            request.method == "DELETE" -> {
                calendar.events.remove(event)
                MockResponse().setResponseCode(200)
            }
            else -> error(405, "method_not_allowed", "Method not allowed.")
        }
    }

    /** An ISO time, or minutes from the stand-in's start (`"+90m"`). */
    private fun time(value: String): OffsetDateTime =
        StubServers.minutesFromStart(value)?.atZone(zone)?.toOffsetDateTime() ?: OffsetDateTime.parse(value).atZoneSameInstant(zone).toOffsetDateTime()

    private fun Event.json() = buildJsonObject {
        put("id", JsonPrimitive(id))
        put("series_id", JsonNull)
        put("subcalendar_id", JsonPrimitive(subcalendars.first()))
        put("subcalendar_ids", JsonArray(subcalendars.map { JsonPrimitive(it) }))
        put("all_day", JsonPrimitive(false))
        put("rrule", JsonPrimitive(""))
        put("title", JsonPrimitive(title))
        put("who", JsonPrimitive(who))
        put("location", JsonPrimitive(""))
        put("notes", JsonPrimitive(""))
        put("version", JsonPrimitive(version.toString()))
        put("readonly", JsonPrimitive(false))
        put("start_dt", JsonPrimitive(ISO_OFFSET_DATE_TIME.format(start.truncatedTo(ChronoUnit.SECONDS))))
        put("end_dt", JsonPrimitive(ISO_OFFSET_DATE_TIME.format(end.truncatedTo(ChronoUnit.SECONDS))))
    }


    private fun body(request: RecordedRequest) = Json.parseToJsonElement(request.body.clone().readUtf8()).jsonObject

    private fun ok(body: JsonObject, code: Int = 200) = StubServers.json(code, body.toString())

    /** TeamUp's error answer: `{"error": {"id", "title", "message"}}`. */
    private fun error(code: Int, id: String, message: String) = StubServers.json(code,
        buildJsonObject { put("error", buildJsonObject { put("id", JsonPrimitive(id)); put("title", JsonPrimitive(message)); put("message", JsonPrimitive(message)) }) }.toString())
}
