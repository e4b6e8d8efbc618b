package com.galrelin.fishbowl.db

import android.content.Context
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.galrelin.fishbowl.models.Attendee
import com.galrelin.fishbowl.models.CheckIn
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.LogItem
import com.galrelin.fishbowl.models.MissedRecurringEvent
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.utils.models.ServerType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.getInstance(context)

    @After
    fun close() {
        db.openHelper.close()
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun event(id: String, start: DateTime, minutes: Int, master: String? = null) =
        Event(id, "Stand-up", start, start.plusMinutes(minutes), listOf(Attendee("Ann")), "Bob", false, master)

    @Test
    fun deviceAndEventsAreStoredAndReadBack() = runBlocking {
        db.deviceDao().insert(Device(roomName = "Board room", calendarType = ServerType.Teamup))
        val device = db.deviceDao().observeDevice().first()
        assertEquals("Board room", device.roomName)
        assertEquals(ServerType.Teamup, device.calendarType)

        val start = DateTime().withMillisOfSecond(0)
        db.eventDao().insertEvent(event("e1", start, 30))
        db.eventDao().upsertAllEvents(listOf(event("e1", start, 45), event("e2", start.plusHours(1), 15)))
        val events = db.eventDao().getAllEvents().first()
        assertEquals(listOf("e1", "e2"), events.map { it.id })
        assertEquals(45, events[0].durationMinutes)
        assertEquals(listOf("Ann"), events[0].attendees.map { it.name })
        assertEquals(start.millis, db.eventDao().getEventById("e2").first().start.minusHours(1).millis)
    }

    @Test
    fun aCheckedInEventIsNoLongerOfferedForCheckIn() = runBlocking {
        val now = DateTime()
        db.eventDao().insertEvent(event("running", now.minusMinutes(5), 30))
        db.eventDao().insertEvent(event("later", now.plusMinutes(10), 30))
        assertEquals("running", db.checkInDao().getCurrentEvent(now)!!.event.id)
        assertEquals("later", db.checkInDao().getEventBetween(now.plusMinutes(15), now)!!.event.id)

        db.checkInDao().insert(CheckIn("running"))
        assertNull(db.checkInDao().getCurrentEvent(now))
    }

    @Test
    fun aRepeatedLogIsCountedWhileItsBlockLasts() = runBlocking {
        val log = LogItem(message = "Fetch failed", occurredOn = LocalDate())
        db.errorDao().insertOrUpdate(log)
        db.errorDao().insertOrUpdate(log)
        assertEquals(1, db.errorDao().getLatestItem()!!.count)

        db.errorDao().insertOrUpdate(LogItem(message = "Other", occurredOn = LocalDate(), block = DateTime().minusDays(1)))
        db.errorDao().insertOrUpdate(LogItem(message = "Other", occurredOn = LocalDate()))
        assertEquals(3L, db.errorDao().getLatestId())
    }

    @Test
    fun analyticsCountersAddUpPerDay() = runBlocking {
        val day = LocalDate().toString()
        db.analyticsDao().addExtendCountsInTransaction(day, 15, 1)
        db.analyticsDao().addExtendCountsInTransaction(day, 30, 1)
        val item = db.analyticsDao().findByDate(day)!!
        assertEquals(2, item.extendCount)
        assertEquals(45, item.extendTotalMinutes)
    }

    @Test
    fun missedCheckInsAreCountedUntilACheckIn() = runBlocking {
        val dao = db.missedRecurringEventDao()
        dao.insert(MissedRecurringEvent("series"))
        dao.incrementCount("series")
        assertEquals(2, dao.getBySeriesId("series")!!.count)
        dao.recordCheckIn("series")
        assertNull(dao.getBySeriesId("series"))
    }

    @Test
    fun version16IsMigratedKeepingItsLogs() = runBlocking {
        db.errorDao().insert(LogItem(message = "Kept", occurredOn = LocalDate()))
        db.openHelper.writableDatabase.apply {
            execSQL("DROP INDEX `index_error_items_message_error_block`")
            version = 16
        }
        db.openHelper.close()

        val reopened = Room.databaseBuilder(context, AppDatabase::class.java, AppDatabase.DATABASE_NAME).build()
        try {
            assertEquals("Kept", reopened.errorDao().getLatestItem()!!.message)
            val sqlite = reopened.openHelper.readableDatabase
            assertEquals(17, sqlite.version)
            sqlite.query("PRAGMA index_list(`error_items`)").use { assertNotNull(if (it.count == 1) it else null) }
        } finally {
            reopened.openHelper.close()
        }
    }
}
