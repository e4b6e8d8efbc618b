/*
 * Maps a calendar event from JSON into the shared Event model, deriving the Event fields from the
 * raw ones at construction. Any sensitivity other than "normal", including null, turns the title
 * and organizer into "Private" and the attendees into an empty list.
 */
package com.galrelin.fishbowl.models.microsoft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.galrelin.fishbowl.models.Event
import org.joda.time.DateTime as DateTimeValue

@JsonClass(generateAdapter = true)
data class MsEvent(
    @Json(name = "id")
    override val id: String,

    @Json(name = "subject")
    val subject: String?,

    @Json(name = "start")
    val startDate: MsDate,

    @Json(name = "isAllDay")
    override val isAllDay: Boolean = false,

    @Json(name = "end")
    val endDate: MsDate,

    @Json(name = "organizer")
    val msOrganizer: MsOrganizer?,

    @Json(name = "attendees")
    val attendeeList: List<MsAttendee>,

    @Json(name = "sensitivity")
    val sensitivity: String? = Sensitivity.NORMAL,

    @Json(name = "seriesMasterId")
    override val masterEventId: String? = null,

    val recurrence: MsRecurrence? = null,

    val body: MsBody? = null,
) : Event(
    id = id,
    title = if (sensitivity != Sensitivity.NORMAL) "Private" else subject ?: "",
    start = when {
        /**
         * All-day events keep only the year, month and day of the parsed value, rebuilt at
         * midnight by the five-argument DateTime constructor, which uses the default time zone.
         */
        isAllDay -> DateTimeValue(
            startDate.parsedDateTime.year,
            startDate.parsedDateTime.monthOfYear,
            startDate.parsedDateTime.dayOfMonth,
            0,
            0,
        )
        else -> startDate.parsedDateTime
    },
    end = when {
        isAllDay -> DateTimeValue(
            endDate.parsedDateTime.year,
            endDate.parsedDateTime.monthOfYear,
            endDate.parsedDateTime.dayOfMonth,
            0,
            0,
        )
        else -> endDate.parsedDateTime
    },
    attendees = attendeeList.takeIf { sensitivity == Sensitivity.NORMAL }
        ?: emptyList<MsAttendee>(),
    isAllDay = isAllDay,
    masterEventId = masterEventId,
    organizer = if (sensitivity == Sensitivity.NORMAL) {
        // For normal events the organizer's name is used, or an empty string when there is no
        // organizer.
        msOrganizer?.emailAddress?.name ?: ""
    } else "Private",
) {
    companion object {
        object Sensitivity {
            const val NORMAL = "normal"
        }
    }
}
