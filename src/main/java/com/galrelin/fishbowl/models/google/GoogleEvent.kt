/*
 * Turns a decoded Google Calendar event into the app's shared Event, hiding the title, organizer
 * and attendee list whenever visibility is "private" or "confidential".
 */
package com.galrelin.fishbowl.models.google

import com.galrelin.fishbowl.models.Event
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Event fields are computed once, at construction: a private or confidential event gets the
 * title "Private" and no attendees, and otherwise the organizer falls back from display name to
 * email to an empty string.
 */
@JsonClass(generateAdapter = true)
data class GoogleEvent(
    @Json(name = "id") override val id: String,
    @Json(name = "summary") val subject: String = "",
    @Json(name = "start") val startDate: GoogleDate,
    @Json(name = "end") val endDate: GoogleDate,
    @Json(name = "organizer") val googleOrganizer: GoogleOrganizer? = null,
    @Json(name = "attendees") val googleAttendees: List<GoogleAttendee>?,
    @Json(name = "visibility") val sensitivity: String? = "default",
    val recurringEventId: String?,
    val recurrence: List<String>?,
    val description: String? = null
) : Event(
        id = id,
        title = if (sensitivity == "private" || sensitivity == "confidential") "Private" else subject,
        start = startDate.toDateTime(),
        end = endDate.toDateTime(),
        attendees = if (sensitivity == "private" || sensitivity == "confidential" || googleAttendees == null) listOf<GoogleAttendee>() else googleAttendees,
        organizer = if (sensitivity == "private" || sensitivity == "confidential") "Private" else googleOrganizer?.displayName ?: googleOrganizer?.email ?: "",
        isAllDay = startDate.isAllDay,
        masterEventId = recurringEventId,
    )
