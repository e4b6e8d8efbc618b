package com.galrelin.fishbowl.models.microsoft

import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MsRecurrence(
    val pattern: MsRecurrencePattern,
    val range: MsRecurrenceRange
)
