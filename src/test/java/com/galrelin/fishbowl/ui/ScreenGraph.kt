package com.galrelin.fishbowl.ui

import android.os.Looper
import androidx.lifecycle.LiveData
import com.galrelin.fishbowl.TestGraph
import com.galrelin.fishbowl.api.RemoteEventDataSourceProvider
import com.galrelin.fishbowl.api.exchange.ExchangeDataSource
import com.galrelin.fishbowl.api.google.GoogleDataSource
import com.galrelin.fishbowl.api.microsoft.MsGraphDataSource
import com.galrelin.fishbowl.api.offline.OfflineDataSource
import com.galrelin.fishbowl.di.ClockFormatModule
import com.galrelin.fishbowl.di.DataModule
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.repositories.AnalyticsRepository
import com.galrelin.fishbowl.repositories.CheckInRepository
import com.galrelin.fishbowl.repositories.EventRepository
import com.galrelin.fishbowl.utils.constants.Formatters
import com.galrelin.fishbowl.utils.models.ServerType
import factory.OAuthConfigFactory
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.robolectric.Shadows.shadowOf

/**
 * The event side of the app over [TestGraph], joined as DaggerAppComponent joins it: the device's
 * calendar (TeamUp, "ksCal", sub-calendar 123) is reached through the app's data-source provider.
 */
class ScreenGraph(device: Device = teamUpRoom()) {
    val app = TestGraph()
    val eventDao = app.db.eventDao()
    val checkInDao = app.db.checkInDao()
    val missedDao = app.db.missedRecurringEventDao()
    val clock = ClockFormatModule.provideClockFormat(app.context)

    /**
     * The device row and the API key are stored before any lazy repository below is first built.
     */
    init {
        runBlocking {
            app.db.deviceDao().insert(device)
            app.settings.saveApiKey("secret")
        }
    }

    /**
     * This is lazy, so it is built at first use: after init has stored the device, and only in
     * tests that reach it.
     */
    private val sources by lazy {
        val oAuth = DataModule.createOAuthManager(app.context, app.settings, app.fishbowl, app.scope,
            OAuthConfigFactory.provideOAuthConfig(null, app.context))
        DataModule.createDataSourceProvider(app.settings, app.fishbowl,
            MsGraphDataSource(oAuth, app.graph.service, app.bearer, app.fishbowl),
            GoogleDataSource(oAuth, app.google.service, app.bearer, app.fishbowl),
            ExchangeDataSource(app.scope, app.settings, app.fishbowl, app.crypto), app.teamUp, OfflineDataSource(eventDao),
            app.graph, app.google) as RemoteEventDataSourceProvider
    }
    /**
     * One instance per graph: events and checkIns share this recurring-event manager.
     */
    val recurring by lazy { DataModule.createRecurringEventManager(missedDao, app.fishbowl, app.errorRepository, app.scope) }
    val analytics by lazy {
        AnalyticsRepository(app.moshi, sources, app.settings, app.fishbowlDataSource, app.scope, app.db.analyticsDao(),
            app.db.deviceDao())
    }
    val state by lazy { DataModule.createCurrentStateManager(app.scope, app.settings, app.errors) }
    val time by lazy { DataModule.createTimeInterface(app.scope) }
    /**
     * This shares sources with analytics, and shares the recurring manager and state with the rest
     * of the graph.
     */
    val events by lazy {
        DataModule.createEventRepository(sources, app.settings, app.fishbowl, app.errorRepository, recurring, analytics,
            state, eventDao, checkInDao, app.scope) as EventRepository
    }
    val checkIns by lazy { CheckInRepository(checkInDao, app.db.deviceDao(), recurring, app.errors, app.scope) }

    fun store(vararg stored: Event) = runBlocking { stored.forEach { eventDao.insertEvent(it) } }

    fun stored(): List<Event> = runBlocking { eventDao.getAllEvents().first() }

    /**
     * This runs the main looper until the check-ins LiveData gives its first value.
     */
    fun checkedIn(): List<String> = checkInDao.getAllCheckIns().await().map { it.eventId }

    /**
     * Today's row is keyed by the ISO date (yyyy-MM-dd) in the default time zone, so a run across
     * midnight looks up the new day.
     */
    fun todaysFigures() = runBlocking { app.db.analyticsDao().findByDate(LocalDate().toString()) }

    fun close() = app.close()

    companion object {
        fun teamUpRoom() = Device(apiKey = "key-1", teamupCalendar = "ksCal", resourceId = "123.0",
            calendarType = ServerType.Teamup)

        // The meeting has no attendees and "Ann" as organiser. It is stored as given, with no
        // server involved.
        fun meeting(id: String, start: DateTime, end: DateTime, title: String = "Stand-up", series: String? = null,
                    allDay: Boolean = false) = Event(id, title, start, end, emptyList(), "Ann", allDay, series)

        /** TeamUp's JSON of an event. */
        fun teamUpJson(id: String, start: DateTime, end: DateTime) =
            """{"event":{"id":"$id","title":"Stand-up","start_dt":"${Formatters.isoFormat.print(start)}",
            "end_dt":"${Formatters.isoFormat.print(end)}","who":"Ann","subcalendar_id":123,"all_day":false,"rrule":"",
            "location":"","notes":null,"version":"v1","readonly":false}}"""

        /** Now, to the whole minute. */
        fun minute(): DateTime = DateTime().withSecondOfMinute(0).withMillisOfSecond(0)
    }
}

/** Lets [seconds] of the main looper's time pass. */
fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** Starts observing; the values it takes from now on. */
fun <T> LiveData<T>.record(): List<T> = mutableListOf<T>().also { seen -> observeForever { seen += it } }

/** The first value from now on that [accept] takes. */
fun <T> LiveData<T>.await(accept: (T) -> Boolean = { true }): T {
    // observeForever hands over the current value at once if one is set, so a value already held
    // counts as "from now on". The observer is never removed.
    val seen = record()
    until { seen.any(accept) }
    // This is the earliest accepted value, even if later values also pass.
    return seen.first(accept)
}
