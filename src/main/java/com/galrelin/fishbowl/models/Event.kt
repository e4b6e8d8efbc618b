/*
 * Models a calendar event, with a Moshi-generated JSON adapter. It turns its Joda start and end
 * times into display strings, a day/hour/minute split and a week-view event. The today and
 * tomorrow checks compare start against the current clock, so labels change with when they are
 * called.
 */
package com.galrelin.fishbowl.models

import android.content.Context
import com.alamkanak.weekview.WeekViewEvent as CalendarEvent
import com.squareup.moshi.JsonClass
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.utils.models.Duration
import org.joda.time.Period
import org.joda.time.PeriodType
import java.text.DateFormat
import kotlin.math.abs
import org.joda.time.DateTime
import org.joda.time.Minutes
import org.joda.time.format.DateTimeFormat

@JsonClass(generateAdapter = true)
open class Event(
    open val id: String,
    open val title: String,
    open val start: DateTime,
    open val end: DateTime,
    open val attendees: List<Attendee>,
    open val organizer: String,
    open val isAllDay: Boolean,
    open val masterEventId: String? = null
) {
    fun getWeekdayName(context: Context): String {
        // Pattern EEEE prints the full weekday name of start, such as Monday.
        val formatter = DateTimeFormat.forPattern("EEEE")
        val weekday = formatter.print(start)
        return weekday
    }

    // Returns a label for today or tomorrow, otherwise the date in medium format
    fun getDisplayDate(context: Context): String {
        return when {
            isToday() -> context.getString(R.string.today)
            isTomorrow() -> context.getString(R.string.tomorrow)
            else -> DateFormat.getDateInstance(DateFormat.MEDIUM).format(start.toDate())
        }
    }

    /**
     * Counts whole minutes from start to end. The count is negative when end comes before start.
     */
    val durationMinutes: Int
        get() = Minutes.minutesBetween(start, end).minutes

    val duration: Duration
        get() {
            // Zeroing seconds and millis makes the span count whole clock minutes. The abs below
            // turns a reversed range positive.
            val startDay = start.withMillisOfSecond(0).withSecondOfMinute(0)
            val endDay = end.withMillisOfSecond(0).withSecondOfMinute(0)
            val today = DateTime().withHourOfDay(0).withMinuteOfHour(0)

            val minutes = abs(Period(startDay, endDay, PeriodType.minutes()).minutes.toInt())
            // Example: 1570 minutes gives 1 day, then 130 minutes remain, which split into 2 hours
            // and 10 minutes.
            val days = minutes / (24 * 60)
            val hours = (minutes % (24 * 60)) / 60
            val remainingMinutes = minutes % 60

            return Duration(remainingMinutes.toLong(), hours.toLong(), days.toLong())
        }

    fun getAttendeeCount(): String {
        return attendees.size.toString()
    }

    override fun toString(): String {
        // Gives, for example, "Standup : 30minutes".
        return "$title : $durationMinutes" + "minutes"
    }

    fun isToday(): Boolean {
        return start.toLocalDate() == DateTime().toLocalDate()
    }

    fun isTomorrow(): Boolean {
        return start.toLocalDate() == DateTime().plusDays(1).toLocalDate()
    }

    fun toCalendarEvent(): CalendarEvent {
        // The numeric id is the string id's hashCode, so different ids can collide.
        return CalendarEvent(id.hashCode().toLong(), title, start.toGregorianCalendar(), end.toGregorianCalendar())
    }
}
