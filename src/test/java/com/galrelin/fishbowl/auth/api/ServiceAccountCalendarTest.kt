package com.galrelin.fishbowl.auth.api

import com.galrelin.fishbowl.LocalServer
import com.galrelin.fishbowl.TestGraph
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.auth.model.TokenType
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.Permission
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.repositories.GoogleModernRepository
import com.galrelin.fishbowl.repositories.MsGraphModernRepository
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.DateTimeZone.UTC
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Google Calendar (service account) and Microsoft Graph (app-only) calendars of the device's room,
 * read and written with the token that the auth repository holds.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceAccountCalendarTest {
    private val app = TestGraph()
    private val nine = DateTime(2026, 3, 2, 9, 0, UTC)
    private val room = "room@example.com"

    @Before
    fun linkedRoom() = runBlocking {
        app.db.deviceDao().insert(Device(apiKey = "key-1", resourceId = room))
        app.storeToken("service-token", TokenType.GOOGLE)
    }

    @After
    fun close() = app.close()

    private fun take(method: String, path: String): RecordedRequest = LocalServer.take().also {
        assertEquals("$method $path", "${it.method} ${it.requestUrl!!.encodedPath}")
        assertEquals("Bearer service-token", it.getHeader("Authorization"))
    }

    private fun RecordedRequest.json() = JSONObject(body.readUtf8())

    private fun googleEvent(id: String, attendee: String = "accepted") = """{"id":"$id","summary":"Review",
        "start":{"dateTime":"2026-03-02T10:00:00+01:00"},"end":{"dateTime":"2026-03-02T11:00:00+01:00"},
        "organizer":{"email":"ann@example.com","displayName":"Ann"},
        "attendees":[{"email":"$room","resource":true,"responseStatus":"$attendee"}]}"""

    private fun graphEvent(id: String) = """{"id":"$id","subject":"Planning","isAllDay":false,
        "start":{"dateTime":"2026-03-02T09:00:00.0000000","timeZone":"UTC"},
        "end":{"dateTime":"2026-03-02T10:00:00.0000000","timeZone":"UTC"},
        "organizer":{"emailAddress":{"name":"Ann","address":"ann@example.com"}},
        "attendees":[{"emailAddress":{"name":"Bob","address":"bob@example.com"}}],"sensitivity":"normal"}"""

    private fun event(id: String, allDay: Boolean = false) = Event(id, "Planning", nine, nine.plusHours(1), emptyList(), "", allDay)

    private val googleEvents = "/google/calendar/v3/calendars/$room/events"
    private val graphEvents = "/graph/v1.0/users/$room/events"

    @Test
    fun googleEventsOfTheRoomAreFetchedWithoutThoseTheRoomDeclined() = runBlocking {
        LocalServer.enqueue("""{"items":[${googleEvent("g1")},${googleEvent("g2", attendee = "declined")}]}""")

        val events = (app.google.fetchEvents(nine, nine.plusHours(8)) as Outcome.Success).value

        val url = take("GET", googleEvents).requestUrl!!
        assertEquals(listOf("true", "2026-03-02T09:00:00Z", "2026-03-02T17:00:00Z"),
            listOf("singleEvents", "timeMin", "timeMax").map { url.queryParameter(it) })
        assertEquals(listOf("g1"), events.map { it.id })
        assertEquals(nine.millis, events[0].start.millis)
        assertEquals("Ann", events[0].organizer)
    }

    @Test
    fun aGoogleEventIsCreated() = runBlocking {
        LocalServer.enqueue(googleEvent("g3"))

        val outcome = app.google.createEvent(nine, nine.plusMinutes(30), "Local Booking")

        val body = take("POST", googleEvents).json()
        assertEquals("Local Booking", body.getString("summary"))
        assertEquals("2026-03-02T09:30:00Z", body.getJSONObject("end").getString("dateTime"))
        assertEquals("g3", (outcome as Outcome.Success).value.id)
    }

    @Test
    fun aGoogleEventIsExtended() = runBlocking {
        LocalServer.enqueue(googleEvent("g1"))

        assertTrue(app.google.extendEvent("g1", nine.plusMinutes(90)) is Outcome.Success)

        val body = take("PATCH", "$googleEvents/g1").json()
        assertEquals("2026-03-02T10:30:00Z", body.getJSONObject("end").getString("dateTime"))
    }

    @Test
    fun aGoogleEventIsEndedNowAndAnAllDayOneToday() = runBlocking {
        LocalServer.enqueue(googleEvent("g1"))
        LocalServer.enqueue(googleEvent("g2"))

        assertTrue(app.google.endEvent(event("g1")) is Outcome.Success)
        assertTrue(app.google.endEvent(event("g2", allDay = true)) is Outcome.Success)

        val end = DateTime.parse(take("PATCH", "$googleEvents/g1").json().getJSONObject("end").getString("dateTime"))
        assertTrue(Math.abs(end.millis - System.currentTimeMillis()) < 60_000)
        val allDayEnd = take("PATCH", "$googleEvents/g2").json().getJSONObject("end")
        assertEquals(DateTime().toLocalDate().toString(), allDayEnd.getString("date"))
    }

    @Test
    fun theGoogleRoomListComesWithEachRoomsAccess() = runBlocking {
        LocalServer.enqueue("""{"items":[{"id":"board@example.com","summary":"Board room","accessRole":"writer"},
            {"id":"hall@example.com","summary":"Hall","accessRole":"freeBusyReader"}]}""")

        val rooms = (GoogleModernRepository(app.google).fetchRooms() as Outcome.Success).value

        take("GET", "/google/calendar/v3/users/me/calendarList")
        assertEquals(listOf("Board room" to Permission.WRITE_ACCESS, "Hall" to Permission.READ_ONLY),
            rooms.map { it.name to it.permission })
    }

    @Test
    fun graphEventsOfTheRoomAreFetchedBetweenUtcTimes() = runBlocking {
        LocalServer.enqueue("""{"value":[${graphEvent("m1")}]}""")

        val events = (app.graph.fetchEvents(nine, nine.plusHours(8)) as Outcome.Success).value

        val url = take("GET", "/graph/v1.0/users/$room/calendarView").requestUrl!!
        assertEquals(listOf("100", "2026-03-02T09:00:00", "2026-03-02T17:00:00"),
            listOf("\$top", "startDateTime", "endDateTime").map { url.queryParameter(it) })
        assertEquals(listOf("m1" to "Planning"), events.map { it.id to it.title })
        assertEquals(listOf("Ann", "Bob"), listOf(events[0].organizer, events[0].attendees[0].name))
    }

    @Test
    fun aGraphEventIsCreated() = runBlocking {
        LocalServer.enqueue(graphEvent("m2"), 201)

        val outcome = app.graph.createEvent(nine, nine.plusMinutes(30), "Local Booking")

        val body = take("POST", graphEvents).json()
        assertEquals("Local Booking", body.getString("subject"))
        assertEquals("""{"dateTime":"2026-03-02T09:00:00","timeZone":"UTC"}""", body.getJSONObject("start").toString())
        assertEquals("m2", (outcome as Outcome.Success).value.id)
    }

    @Test
    fun aGraphEventIsExtended() = runBlocking {
        LocalServer.enqueue(graphEvent("m1"))

        val berlin = nine.plusMinutes(90).withZone(DateTimeZone.forOffsetHours(1))
        assertTrue(app.graph.extendEvent("m1", berlin) is Outcome.Success)

        val end = take("PATCH", "$graphEvents/m1").json().getJSONObject("end")
        assertEquals("""{"dateTime":"2026-03-02T10:30:00","timeZone":"UTC"}""", end.toString())
    }

    @Test
    fun aGraphEventIsEndedNowAndAnAllDayOneDeleted() = runBlocking<Unit> {
        LocalServer.enqueue(graphEvent("m1"))
        LocalServer.server.enqueue(MockResponse().setResponseCode(204))

        assertTrue(app.graph.endEvent(event("m1")) is Outcome.Success)
        assertEquals("m2", (app.graph.endEvent(event("m2", allDay = true)) as Outcome.Success).value.id)

        val end = take("PATCH", "$graphEvents/m1").json().getJSONObject("end")
        assertEquals("UTC", end.getString("timeZone"))
        assertTrue(Math.abs(DateTime(end.getString("dateTime"), UTC).millis - System.currentTimeMillis()) < 60_000)
        take("DELETE", "$graphEvents/m2")
    }

    @Test
    fun aGraphRoomIsCheckedByReadingItsCalendar() = runBlocking<Unit> {
        LocalServer.enqueue("""{"value":[]}""")

        val outcome = MsGraphModernRepository(app.graph).fetchRoomEvents("board@example.com")

        assertEquals(Outcome.success(emptyList<Event>()), outcome)
        take("GET", "/graph/v1.0/users/board@example.com/calendarView")
    }

    @Test
    fun graphsErrorMessageIsHandedOnWithItsCode() = runBlocking {
        LocalServer.enqueue("""{"error":{"code":"ErrorItemNotFound","message":"The specified object was not found in the store."}}""", 404)

        assertEquals(Outcome.failure<Event>("The specified object was not found in the store.", 404),
            app.graph.extendEvent("gone", nine))
    }
}
