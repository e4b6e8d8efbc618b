/*
 * Checks the TeamUp data source's fetch, create, end and error handling against LocalServer.
 * Before each test the device row supplies the calendar key and sub-calendar, and the settings
 * supply the password. Each test queues a canned reply, calls the source and takes the recorded
 * request. assertSentWithKeys checks the method, the path under the calendar key and both auth
 * headers.
 */
package com.galrelin.fishbowl.api.teamup

import com.galrelin.fishbowl.LocalServer
import com.galrelin.fishbowl.TestGraph
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.fishbowl.Device
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeZone.UTC
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A TeamUp room: the calendar key and sub-calendar come from the device, the password from the settings. */
@RunWith(RobolectricTestRunner::class)
class TeamUpDataSourceTest {
    private val app = TestGraph()
    /**
     * A fixed instant at 09:00 UTC; the day bounds and durations are taken from it, so the results
     * do not depend on the clock.
     */
    private val nine = DateTime(2026, 3, 2, 9, 0, UTC)

    @Before
    fun room() = runBlocking {
        // resourceId is stored as "123.0", but the requests below must carry "123", so the source
        // sends the sub-calendar as a whole number.
        app.db.deviceDao().insert(Device(apiKey = "key-1", teamupCalendar = "ksCal", resourceId = "123.0"))
        app.settings.saveApiKey("secret")
    }

    @After
    fun close() = app.close()

    /**
     * One event as TeamUp returns it; subcalendar_id 123 matches the device's room, and who lists
     * the attendees separated by commas.
     */
    private fun event(id: String, start: String, end: String) = """{"id":"$id","title":"Stand-up","start_dt":"$start",
        "end_dt":"$end","who":"Ann, Bob","subcalendar_id":123,"all_day":false,"rrule":"","location":"","notes":null,
        "version":"v1","readonly":false}"""

    /**
     * Takes the next request that LocalServer recorded and returns it after the checks, so callers
     * can also read its URL or body.
     */
    private fun assertSentWithKeys(method: String, path: String) = LocalServer.take().also {
        assertEquals("$method /teamup/ksCal/$path", "${it.method} ${it.requestUrl!!.encodedPath}")
        assertEquals("YOUR_TEAMUP_API_KEY" to "secret", it.getHeader("Teamup-Token") to it.getHeader("Teamup-Password"))
    }

    @Test
    fun theRoomsEventsOfADayAreFetchedWithoutThoseAlreadyOver() = runBlocking {
        // e0 ends at 23:00 UTC the day before, so it is over and must be dropped; e1 starts at
        // 10:00+01:00, which is 09:00 UTC, the same instant as nine.
        LocalServer.enqueue("""{"events":[${event("e0", "2026-03-01T22:00:00+00:00", "2026-03-01T23:00:00+00:00")},
            ${event("e1", "2026-03-02T10:00:00+01:00", "2026-03-02T11:00:00+01:00")}]}""")

        val outcome = app.teamUp.fetchEvents(nine.withTimeAtStartOfDay(), nine.withTime(23, 59, 0, 0))

        val url = assertSentWithKeys("GET", "events").requestUrl!!
        // Only the date part of both bounds is sent, and the sub-calendar goes as an array
        // parameter.
        assertEquals(listOf("2026-03-02", "2026-03-02", "123"),
            listOf("startDate", "endDate", "subcalendarId[]").map { url.queryParameter(it) })
        val events = (outcome as Outcome.Success).value
        assertEquals(listOf("e1"), events.map { it.id })
        // Compared in millis, so only the instant counts and not the offset written in e1's
        // string.
        assertEquals(nine.millis, events[0].start.millis)
        // "Ann, Bob" is split at the comma and trimmed into two attendees.
        assertEquals(listOf("Ann", "Bob"), events[0].attendees.map { it.name })
    }

    @Test
    fun anEventIsCreatedInTheRoom() = runBlocking {
        LocalServer.enqueue("""{"event":${event("e9", "2026-03-02T09:00:00Z", "2026-03-02T09:30:00Z")}}""")

        val outcome = app.teamUp.createEvent(nine, nine.plusMinutes(30), "Local Booking")

        val body = JSONObject(assertSentWithKeys("POST", "events").body.readUtf8())
        // Both subcalendar_id and the one-element subcalendar_ids array come from the device's
        // resourceId.
        assertEquals(listOf("Local Booking", "2026-03-02T09:00:00Z", "2026-03-02T09:30:00Z", "123", "[\"123\"]"),
            listOf("title", "start_dt", "end_dt", "subcalendar_id", "subcalendar_ids").map { body.get(it).toString() })
        assertEquals("e9", (outcome as Outcome.Success).value.id)
    }

    @Test
    fun anAllDayEventIsEndedByDeletingIt() = runBlocking {
        LocalServer.enqueue("", 204)
        // The last argument marks the event as all-day, which is the case where the event is ended
        // by a DELETE.
        val allDay = Event("e3", "Stand-up", nine.withTimeAtStartOfDay(), nine.withTime(23, 59, 0, 0), emptyList(), "Ann", true)

        // The closure is called directly with the calendar key and password and returns the raw
        // Retrofit response.
        val response = TeamUpDataSourceEndEventResultClosure(app.teamUp, "ksCal", allDay, "secret")()

        assertSentWithKeys("DELETE", "events/e3")
        // Matches the 204 with an empty body queued above.
        assertEquals(204, response.code())
    }

    @Test
    fun teamUpsErrorMessageIsHandedOn() = runBlocking {
        LocalServer.enqueue("""{"error":{"id":"calendar_not_found","message":"Calendar not found."}}""", 404)

        // The message nested under error in TeamUp's 404 body becomes the failure text.
        assertEquals(Outcome.failure<Any>("Calendar not found."), app.teamUp.fetchEvents(nine, nine.plusHours(1)))
    }
}
