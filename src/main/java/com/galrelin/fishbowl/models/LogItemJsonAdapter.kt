/*
 * Reads and writes LogItem as a JSON object keyed by snake_case names. fromJson stores each known
 * field in a local and skips unknown names. It also tracks in a bit mask which defaulted
 * constructor parameters were present. When all of them were, it calls the constructor directly;
 * otherwise it calls the Kotlin default-argument constructor by reflection, so absent fields get
 * their declared defaults. That constructor is looked up once and kept in constructorCache. toJson
 * writes every property in a fixed order, and each value goes through a per-type adapter taken
 * from the Moshi instance at construction.
 */
package com.galrelin.fishbowl.models

import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.models.RequestType
import org.joda.time.DateTime
import org.joda.time.LocalDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class LogItemJsonAdapter(moshi: Moshi) : JsonAdapter<LogItem>() {
    /**
     * Order matters: selectName returns an index into this list, and the branches in fromJson rely
     * on those indices 0 to 10, which also match LogItem's constructor parameter positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "message", "event_id",
            "series_event_id", "log_level", "occurred_on", "count", "first_occurred", "last_occurred",
            "error_block", "request_type")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    /**
     * Shared by eventId and seriesEventId because both are nullable strings; it is the only
     * adapter whose null result is accepted rather than rejected.
     */
    private val eventIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "eventId")

    private val logLevelAdapter: JsonAdapter<LogLevel> = moshi.adapter(LogLevel::class.java,
            emptySet(), "logLevel")

    private val occurredOnAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
            emptySet(), "occurredOn")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    /**
     * This one DateTime adapter serves firstOccurred, lastOccurred and the error block.
     */
    private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java,
            emptySet(), "firstOccurred")

    private val requestTypeAdapter: JsonAdapter<RequestType> = moshi.adapter(RequestType::class.java,
            emptySet(), "requestType")

    /**
     * Filled lazily with the default-argument constructor. It is volatile so other threads see it
     * once set, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<LogItem>? = null

    override fun fromJson(reader: JsonReader): LogItem? {
        // id and count start at 0 instead of null because they feed primitive parameters of the
        // reflective constructor, where the mask bit, not this value, decides whether the default
        // is used.
        var id: Long? = 0L
        var message: String? = null
        var eventId: String? = null
        var seriesEventId: String? = null
        var logLevel: LogLevel? = null
        var occurredOn: LocalDate? = null
        var count: Int? = 0
        var firstOccurred: DateTime? = null
        var lastOccurred: DateTime? = null
        var errorBlock: DateTime? = null
        var requestType: RequestType? = null
        // Bit i is cleared when parameter i is read from JSON, and -1 starts with every parameter
        // marked absent. message and occurredOn clear no bit because they have no default and are
        // checked separately.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected for every field except the two event ids;
                    // only a missing key falls back to a default.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)
                }
                2 -> {
                    eventId = eventIdAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    seriesEventId = eventIdAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    logLevel = logLevelAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("logLevel", "log_level", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    occurredOn = occurredOnAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("occurredOn", "occurred_on", reader)
                }
                6 -> {
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    firstOccurred = dateTimeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("firstOccurred", "first_occurred", reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    lastOccurred = dateTimeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("lastOccurred", "last_occurred", reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    errorBlock = dateTimeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("block", "error_block", reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    requestType = requestTypeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("requestType", "request_type", reader)
                    mask = mask and 1024.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -2014 is -1 with bits 1, 4, 8, 16, 64, 128, 256, 512 and 1024 cleared (sum 2013). It
        // means all nine defaulted fields were present, so the casts and !! below cannot fail and
        // no reflection is needed.
        if (mask == -2014) {
            return LogItem(
                    id!!,
                    message ?: throw Util.missingProperty("message", "message", reader),
                    eventId,
                    seriesEventId,
                    logLevel as LogLevel,
                    occurredOn ?: throw Util.missingProperty("occurredOn", "occurred_on", reader),
                    count!!,
                    firstOccurred as DateTime,
                    lastOccurred as DateTime,
                    errorBlock as DateTime,
                    requestType as RequestType
            )
        }

        // The parameters mirror LogItem's eleven, followed by the int mask and a marker argument,
        // which is the signature Kotlin gives the constructor that fills in defaults.
        val constructorLocal = constructorCache ?: LogItem::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                LogLevel::class.java,
                LocalDate::class.java,
                Int::class.javaPrimitiveType,
                DateTime::class.java,
                DateTime::class.java,
                DateTime::class.java,
                RequestType::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
        ).also { constructorCache = it }
        // Example: JSON with only message and occurred_on leaves mask at -1, so every other field
        // takes its declared default, including the block computed from the default lastOccurred.
        return constructorLocal.newInstance(
                id,
                message ?: throw Util.missingProperty("message", "message", reader),
                eventId,
                seriesEventId,
                logLevel,
                occurredOn ?: throw Util.missingProperty("occurredOn", "occurred_on", reader),
                count,
                firstOccurred,
                lastOccurred,
                errorBlock,
                requestType,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: LogItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written in parameter order, including block under error_block, so
        // reading the output back keeps the stored block instead of recomputing it from
        // lastOccurred.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)

        writer.name("message")
        messageAdapter.toJson(writer, value_.message)

        writer.name("event_id")
        eventIdAdapter.toJson(writer, value_.eventId)

        writer.name("series_event_id")
        eventIdAdapter.toJson(writer, value_.seriesEventId)

        writer.name("log_level")
        logLevelAdapter.toJson(writer, value_.logLevel)

        writer.name("occurred_on")
        occurredOnAdapter.toJson(writer, value_.occurredOn)

        writer.name("count")
        intAdapter.toJson(writer, value_.count)

        writer.name("first_occurred")
        dateTimeAdapter.toJson(writer, value_.firstOccurred)

        writer.name("last_occurred")
        dateTimeAdapter.toJson(writer, value_.lastOccurred)

        writer.name("error_block")
        dateTimeAdapter.toJson(writer, value_.block)

        writer.name("request_type")
        requestTypeAdapter.toJson(writer, value_.requestType)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"LogItem"})"
}
