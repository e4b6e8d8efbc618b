/*
 * Holds a recurrence's pattern and range, read and written by MsRecurrenceJsonAdapter.
 */
package com.galrelin.fishbowl.models.microsoft

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MsRecurrence(
    val pattern: MsRecurrencePattern,
    val range: MsRecurrenceRange
)
