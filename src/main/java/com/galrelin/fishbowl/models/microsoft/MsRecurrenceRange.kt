package com.galrelin.fishbowl.models.microsoft

import com.squareup.moshi.JsonClass

/**
 * A representation of a Microsoft Graph Recurrence Range.
 */
@JsonClass(generateAdapter = true)
data class MsRecurrenceRange(
    val type: String,
    val startDate: String,
    val endDate: String,
    val recurrenceTimeZone: String,
    val numberOfOccurrences: Int
)
