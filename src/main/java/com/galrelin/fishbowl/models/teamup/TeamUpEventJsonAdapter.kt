/*
 * Reads and writes TeamUpEvent as a JSON object with Moshi, using the snake_case keys from the
 * model's @Json names. fromJson collects each known key into a local, skips unknown keys and
 * rejects explicit nulls for non-nullable fields. It then builds the event through the primary
 * constructor when all three defaulted keys appeared. Otherwise it uses the synthetic defaults
 * constructor, found by reflection and cached in constructorRef. toJson emits every property in a
 * fixed order.
 */
package com.galrelin.fishbowl.models.teamup

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

public class TeamUpEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamUpEvent>() {
    /**
     * The when branches in fromJson depend on this key order: index 0 is "id" and index 14 is
     * "series_id".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "start_dt", "end_dt",
        "who", "subcalendar_id", "all_day", "rrule", "location", "notes", "version", "readonly",
        "redit", "ristart_dt", "series_id")

    /**
     * Shared by every non-null string property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Used for both all_day and readonly.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "allDay")

    /**
     * Shared by notes, redit, ristart_dt and series_id, the properties that accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "notes")

    @Volatile
    private var constructorRef: Constructor<TeamUpEvent>? = null

    override fun fromJson(reader: JsonReader): TeamUpEvent {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var who: String? = null
        var subCalId: String? = null
        var allDay: Boolean? = null
        var rRule: String? = null
        var location: String? = null
        var notes: String? = null
        var version: String? = null
        var readOnly: Boolean? = null
        var redit: String? = null
        var riStartDate: String? = null
        var seriesId: String? = null
        // Bit n stands for constructor parameter n (0-based), and a set bit means the parameter
        // takes its default. Starting at -1 sets every bit. Only bits 12, 13 and 14 (redit,
        // ristart_dt, series_id) are ever cleared, each when its key is read, even if the value is
        // null.
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed name and value together, so the reader stays on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A present but null value for a required property fails here at once, while an
                // absent one fails later through missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                2 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
                    "start_dt", reader)
                3 -> endDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate",
                    "end_dt", reader)
                4 -> who = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("who",
                    "who", reader)
                5 -> subCalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subCalId",
                    "subcalendar_id", reader)
                6 -> allDay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allDay",
                    "all_day", reader)
                7 -> rRule = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rRule",
                    "rrule", reader)
                8 -> location = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
                    "location", reader)
                // notes is nullable but has no default, so reading it leaves the mask unchanged.
                9 -> notes = nullableStringAdapter.fromJson(reader)
                10 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                    "version", reader)
                11 -> readOnly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readOnly",
                    "readonly", reader)
                12 -> {
                    redit = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    riStartDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    seriesId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
            }
        }
        reader.endObject()
        // All three defaulted properties were read, so the primary constructor applies
        if (mask == 0xffff8fff.toInt()) {
            // Example: reading all three defaulted keys clears 0x1000, 0x2000 and 0x4000 from -1,
            // leaving 0xffff8fff, so this branch runs. Without series_id the mask is 0xffffcfff
            // and the else branch runs. Missing required properties throw before any construction.
            return TeamUpEvent(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                startDate = startDate ?: throw Util.missingProperty("startDate",
                    "start_dt", reader),
                endDate = endDate ?: throw Util.missingProperty("endDate", "end_dt",
                    reader),
                who = who ?: throw Util.missingProperty("who", "who", reader),
                subCalId = subCalId ?: throw Util.missingProperty("subCalId", "subcalendar_id",
                    reader),
                allDay = allDay ?: throw Util.missingProperty("allDay", "all_day",
                    reader),
                rRule = rRule ?: throw Util.missingProperty("rRule", "rrule",
                    reader),
                location = location ?: throw Util.missingProperty("location", "location",
                    reader),
                notes = notes,
                version = version ?: throw Util.missingProperty("version", "version",
                    reader),
                readOnly = readOnly ?: throw Util.missingProperty("readOnly", "readonly",
                    reader),
                redit = redit,
                riStartDate = riStartDate,
                seriesId = seriesId
            )
        } else {
            // The Java signature is the 15 properties in declaration order, then the Int mask,
            // then the marker type. allDay and readOnly use primitive boolean, so reflection
            // unboxes their values.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: TeamUpEvent::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // Parameters whose mask bit is still set receive their declared default null whatever
            // value is passed, and the trailing null fills the marker parameter.
            return constructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader), // 1 id
                title ?: throw Util.missingProperty("title", "title", reader), // 2 title
                startDate ?: throw Util.missingProperty("startDate", "start_dt", reader), // 3 startDate
                endDate ?: throw Util.missingProperty("endDate", "end_dt", reader), // 4 endDate
                who ?: throw Util.missingProperty("who", "who", reader), // 5 who
                subCalId ?: throw Util.missingProperty("subCalId", "subcalendar_id", reader), // 6 subCalId
                allDay ?: throw Util.missingProperty("allDay", "all_day", reader), // 7 allDay
                rRule ?: throw Util.missingProperty("rRule", "rrule", reader), // 8 rRule
                location ?: throw Util.missingProperty("location", "location", reader), // 9 location
                notes, // 10 notes
                version ?: throw Util.missingProperty("version", "version", reader), // 11 version
                readOnly ?: throw Util.missingProperty("readOnly", "readonly", reader), // 12 readOnly
                redit, // 13 redit = null
                riStartDate, // 14 riStartDate = null
                seriesId, // 15 seriesId = null
                mask, // 16 Mask bits
                null
            )
        }
    }

    /**
     * Writes every property, including the three defaulted ones, under its JSON key; a null event
     * is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TeamUpEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("start_dt")
        this.stringAdapter.toJson(writer, value_.startDate)
        writer.name("end_dt")
        this.stringAdapter.toJson(writer, value_.endDate)
        writer.name("who")
        this.stringAdapter.toJson(writer, value_.who)
        writer.name("subcalendar_id")
        this.stringAdapter.toJson(writer, value_.subCalId)
        writer.name("all_day")
        this.booleanAdapter.toJson(writer, value_.allDay)
        writer.name("rrule")
        this.stringAdapter.toJson(writer, value_.rRule)
        writer.name("location")
        this.stringAdapter.toJson(writer, value_.location)
        writer.name("notes")
        this.nullableStringAdapter.toJson(writer, value_.notes)
        writer.name("version")
        this.stringAdapter.toJson(writer, value_.version)
        writer.name("readonly")
        this.booleanAdapter.toJson(writer, value_.readOnly)
        writer.name("redit")
        this.nullableStringAdapter.toJson(writer, value_.redit)
        writer.name("ristart_dt")
        this.nullableStringAdapter.toJson(writer, value_.riStartDate)
        writer.name("series_id")
        this.nullableStringAdapter.toJson(writer, value_.seriesId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TeamUpEvent)"
    }
}
