/*
 * Converts Event to and from a JSON object with eight keys. Seven properties are required: an
 * explicit null fails inside the read loop, and a missing key fails after it through
 * missingProperty. masterEventId alone is optional and nullable, and only it has a mask bit. If it
 * was absent, the cached Kotlin defaults constructor supplies its default; otherwise the primary
 * constructor is called. toJson writes all eight keys in a fixed order.
 */
package com.galrelin.fishbowl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

class EventJsonAdapter(moshi: Moshi) : JsonAdapter<Event>() {
    /**
     * The list order defines the selectName indices. masterEventId sits at index 7, matching bit
     * 0x80 and the constant -129, so moving it requires changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "start",
        "end",
        "attendees",
        "organizer",
        "isAllDay",
        "masterEventId")

    /**
     * Shared by id, title and organizer.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(
        DateTime::class.java, emptySet(), "start")

    /**
     * Built from the parameterized type List<Attendee>, so Moshi reads each element as an
     * Attendee.
     */
    private val attendeesAdapter: JsonAdapter<List<Attendee>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, Attendee::class.java), emptySet(), "attendees")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "isAllDay")

    /**
     * Same String type as stringAdapter but declared nullable, so masterEventId can hold an
     * explicit JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "masterEventId")

    @Volatile
    private var constructorRef: Constructor<Event>? = null

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Event").append(')')
    }

    override fun fromJson(reader: JsonReader): Event {
        reader.beginObject()
        // Bit 7 is cleared once masterEventId has been read
        var mask = -1
        // Required properties start as null so that a missing key can be detected after the loop.
        var id: String? = null
        var title: String? = null
        var start: DateTime? = null
        var end: DateTime? = null
        var attendees: List<Attendee>? = null
        var organizer: String? = null
        var isAllDay: Boolean? = null
        var masterEventId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for a required property fails here; a missing key fails later.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                2 -> start = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start",
                    "start", reader)
                3 -> end = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end",
                    reader)
                4 -> attendees = attendeesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "attendees", "attendees", reader)
                5 -> organizer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("organizer",
                    "organizer", reader)
                6 -> isAllDay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAllDay",
                    "isAllDay", reader)
                7 -> {
                    // An explicit null is kept and still clears bit 7, so it counts as present and
                    // overrides the default.
                    masterEventId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // -129 is -1 with only bit 7 cleared. The other seven properties carry no bits, so each is
        // still checked here.
        if (mask == -129) {
            return Event(id = id ?: throw Util.missingProperty("id", "id", reader), title = title ?:
            throw Util.missingProperty("title", "title", reader), start = start ?: throw
            Util.missingProperty("start", "start", reader), end = end ?: throw Util.missingProperty("end", "end",
                reader), attendees = attendees ?: throw Util.missingProperty("attendees", "attendees",
                reader), organizer = organizer ?: throw Util.missingProperty("organizer", "organizer",
                reader), isAllDay = isAllDay ?: throw Util.missingProperty("isAllDay", "isAllDay", reader),
                masterEventId = masterEventId
            )
        }
        // masterEventId was absent: the synthetic constructor applies its default
        val localConstructor: Constructor<Event> = this.constructorRef
            ?: Event::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                DateTime::class.java, DateTime::class.java, List::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // This path only means masterEventId was absent, so the required properties are checked
        // again. Bit 7, left set in mask, makes masterEventId take its declared default, and the
        // trailing null fills the marker.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            start ?: throw Util.missingProperty("start", "start", reader),
            end ?: throw Util.missingProperty("end", "end", reader),
            attendees ?: throw Util.missingProperty("attendees", "attendees", reader),
            organizer ?: throw Util.missingProperty("organizer", "organizer", reader),
            isAllDay ?: throw Util.missingProperty("isAllDay", "isAllDay", reader),
            masterEventId,
            mask,
            null
        )
    }

    /**
     * A null Event throws; wrap the adapter with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value: Event?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("start")
        dateTimeAdapter.toJson(writer, value.start)
        writer.name("end")
        dateTimeAdapter.toJson(writer, value.end)
        writer.name("attendees")
        attendeesAdapter.toJson(writer, value.attendees)
        writer.name("organizer")
        stringAdapter.toJson(writer, value.organizer)
        writer.name("isAllDay")
        booleanAdapter.toJson(writer, value.isAllDay)
        writer.name("masterEventId")
        nullableStringAdapter.toJson(writer, value.masterEventId)
        writer.endObject()
    }
}
