/*
 * Holds one aggregated log entry: message, optional event ids, level, day of occurrence, repeat
 * count, first and last occurrence times, a time block and request kind. Defaults let callers
 * build it from a message and date alone. The block defaults to a value derived from lastOccurred
 * with the argument 30, so passing only lastOccurred moves the block with it.
 */
package com.galrelin.fishbowl.models

import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.defaultErrorBlock
import com.galrelin.fishbowl.utils.models.RequestType
import org.joda.time.DateTime
import org.joda.time.LocalDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class LogItem(
    val id: Long = 0,
    val message: String,
    @Json(name = "event_id")
    val eventId: String? = null,
    @Json(name = "series_event_id")
    val seriesEventId: String? = null,
    @Json(name = "log_level")
    val logLevel: LogLevel = LogLevel.DEBUG,
    @Json(name = "occurred_on")
    val occurredOn: LocalDate,
    val count: Int = 0,
    @Json(name = "first_occurred")
    val firstOccurred: DateTime = DateTime(),
    @Json(name = "last_occurred")
    val lastOccurred: DateTime = DateTime(),
    @Json(name = "error_block")
    val block: DateTime = lastOccurred.defaultErrorBlock(30),
    @Json(name = "request_type")
    val requestType: RequestType = RequestType.UNKNOWN
) {
    /**
     * Short log form; for example, message Timeout with count 3 prints as "Timeout (3) : "
     * followed by the block time.
     */
    override fun toString(): String {
        return "$message ($count) : $block"
    }

    fun toMap(moshi: Moshi): MutableMap<String, Any> {
        // Goes through the Moshi adapter for LogItem, so the map is keyed by the snake_case JSON
        // names; the cast expects the adapter to write an object.
        return moshi.adapter(LogItem::class.java).toJsonValue(this) as MutableMap<String, Any>
    }
}
