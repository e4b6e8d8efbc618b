package com.galrelin.fishbowl.models

import d7.LocalDate
import p3.JsonClass

@JsonClass(generateAdapter = true)
data class MissedRecurringEvent(
    val masterEventId: String,
    val dateFirstAdded: LocalDate = LocalDate(),
    val count: Int = 1
)
