package com.galrelin.fishbowl.models

import org.joda.time.LocalDate
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissedRecurringEvent(
    val masterEventId: String,
    val dateFirstAdded: LocalDate = LocalDate(),
    val count: Int = 1
)
