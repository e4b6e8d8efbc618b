/*
 * Holds one analytics record, deserialized by a Moshi-generated adapter from snake_case JSON keys.
 * Every field has a default, so keys missing from the JSON keep those defaults, and both dates
 * default to the current Joda date. `toMap` turns the record back into a key/value map through the
 * same adapter.
 */
package com.galrelin.fishbowl.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.joda.time.LocalDate as l

@JsonClass(generateAdapter = true)
data class AnalyticsItem constructor(
    @Json(name = "id")
    val id: Long = 0L,
    @Json(name = "date")
    val date: l = l(),
    @Json(name = "booked_minutes")
    var bookedMinutes: Int = 0,
    @Json(name = "booked_count")
    var bookedCount: Int = 0,
    @Json(name = "attendees_average_count")
    var attendeesAverageCount: Double = 0.0,
    @Json(name = "attendees_total_count")
    var attendeesTotalCount: Int = 0,
    @Json(name = "local_booked_count")
    val localBookedCount: Int = 0,
    @Json(name = "local_booked_minutes")
    val localBookedMinutes: Int = 0,
    @Json(name = "extend_count")
    val extendCount: Int = 0,
    @Json(name = "extend_total_minutes")
    val extendTotalMinutes: Int = 0,
    @Json(name = "end_count")
    val endCount: Int = 0,
    @Json(name = "end_saved_minutes")
    val endSavedMinutes: Int = 0,
    @Json(name = "not_checked_in_count")
    val notCheckedInCount: Int = 0,
    @Json(name = "not_checked_in_saved_minutes")
    val notCheckedInSavedMinutes: Int = 0,
    @Json(name = "created_at")
    val createdAt: l = l(),
) {
    fun toMap(moshi: Moshi): MutableMap<String, Any> {
        return moshi.adapter(AnalyticsItem::class.java).toJsonValue(this) as MutableMap<String, Any>
    }
}
