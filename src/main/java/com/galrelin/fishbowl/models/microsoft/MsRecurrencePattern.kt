package com.galrelin.fishbowl.models.microsoft

import com.squareup.moshi.JsonClass

/**
 * A representation of a Microsoft Graph Recurrence Pattern.
 */
@JsonClass(generateAdapter = true)
data class MsRecurrencePattern(
    val type: String,
    val interval: Int,
    val month: Int,
    val dayOfMonth: Int,
    val daysOfWeek: List<String>? = emptyList(),
    val firstDayOfWeek: String,
    val index: String
)
