/*
 * Reads and writes MissedRecurringEvent as a JSON object with the keys masterEventId,
 * dateFirstAdded and count. fromJson puts fields into locals, skips unknown keys, and uses a bit
 * mask to record which of the two defaulted parameters, dateFirstAdded and count, were present.
 * Only when both were does it call the constructor directly; otherwise it uses the cached
 * default-argument constructor. masterEventId is required, and the read fails when it is absent or
 * null.
 */
package com.galrelin.fishbowl.models

import org.joda.time.LocalDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class MissedRecurringEventJsonAdapter(moshi: Moshi) :
        JsonAdapter<MissedRecurringEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("masterEventId", "dateFirstAdded",
            "count")

    /**
     * No null is accepted for any of the three fields; an explicit JSON null throws instead of
     * falling back to a default.
     */
    private val masterEventIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "masterEventId")

    private val dateFirstAddedAdapter: JsonAdapter<LocalDate> =
            moshi.adapter(LocalDate::class.java, emptySet(), "dateFirstAdded")

    private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    @Volatile
    private var constructorCache: Constructor<MissedRecurringEvent>? = null

    override fun fromJson(reader: JsonReader): MissedRecurringEvent? {
        var masterEventId: String? = null
        var dateFirstAdded: LocalDate? = null
        // count starts at 0 so a non-null int reaches the primitive parameter of the reflective
        // constructor, even when the mask tells it to use the default.
        var count: Int? = 0
        // Bit 2 marks dateFirstAdded and bit 4 marks count; masterEventId has no bit because it
        // has no default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    masterEventId = masterEventIdAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("masterEventId", "masterEventId", reader)
                }
                1 -> {
                    dateFirstAdded = dateFirstAddedAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("dateFirstAdded", "dateFirstAdded", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
                            reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -7 is -1 with bits 2 and 4 cleared, meaning both defaulted fields were read, so the cast
        // and !! cannot fail.
        if (mask == -7) {
            return MissedRecurringEvent(
                    masterEventId ?: throw Util.missingProperty("masterEventId", "masterEventId",
                            reader),
                    dateFirstAdded as LocalDate,
                    count!!
            )
        }

        // The parameters are String, LocalDate and int, then the mask and the marker; the
        // constructor is looked up once and reused.
        val constructorLocal = constructorCache ?:
                MissedRecurringEvent::class.java.getDeclaredConstructor(
                String::class.java,
                LocalDate::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
        ).also { constructorCache = it }
        // For example, an object holding only masterEventId keeps mask at -1, so both
        // dateFirstAdded and count take their defaults.
        return constructorLocal.newInstance(
                masterEventId ?: throw Util.missingProperty("masterEventId", "masterEventId", reader),
                dateFirstAdded,
                count,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: MissedRecurringEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All three keys are written, so output read back takes the direct-constructor path.
        writer.beginObject()
        writer.name("masterEventId")
        masterEventIdAdapter.toJson(writer, value_.masterEventId)

        writer.name("dateFirstAdded")
        dateFirstAddedAdapter.toJson(writer, value_.dateFirstAdded)

        writer.name("count")
        countAdapter.toJson(writer, value_.count)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"MissedRecurringEvent"})"
}
