/*
 * Reads and writes GoogleEvent JSON with Moshi, one field at a time. fromJson matches each name
 * against a fixed option list, hands the value to a nested adapter, and records in a bit mask
 * which defaulted parameters actually appeared. The mask then picks between the primary
 * constructor and Kotlin's defaults constructor, which is looked up by reflection once and cached.
 * toJson writes the raw fields back under their JSON names.
 */
package com.galrelin.fishbowl.models.google

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoogleEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoogleEvent>() {
    /**
     * Index order here is the order of the when branches in fromJson, so inserting a name shifts
     * every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "summary",
            "start", "end", "organizer", "attendees", "visibility", "recurringEventId",
            "recurrence", "description")

    /**
     * The same String adapter serves id and summary, and callers turn a JSON null from it into an
     * error.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "id")

    private val startDateAdapter: JsonAdapter<GoogleDate> =
            moshi.adapter(GoogleDate::class.java, emptySet< Annotation>(), "startDate")

    private val organizerAdapter: JsonAdapter<GoogleOrganizer> =
            moshi.adapter(GoogleOrganizer::class.java, emptySet<Annotation>(),
            "googleOrganizer")

    private val attendeesAdapter: JsonAdapter<List<GoogleAttendee>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, GoogleAttendee::class.java),
            emptySet<Annotation>(), "googleAttendees")

    /**
     * Used for visibility, recurringEventId and description, where a JSON null is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet<Annotation>(), "sensitivity")

    private val recurrenceAdapter2: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet<Annotation>(), "recurrence")

    @Volatile
    private var constructorCache: Constructor<GoogleEvent>? = null

    override fun fromJson(reader: JsonReader): GoogleEvent {
        var id: String? = null
        var subject: String? = null
        var startDate2: GoogleDate? = null
        var endDate2: GoogleDate? = null
        var organizer2: GoogleOrganizer? = null
        var attendees2: List<GoogleAttendee>? = null
        var sensitivity: String? = null
        var recurringEventId: String? = null
        var recurrence: List<String>? = null
        var description: String? = null
        // Starts with every bit set, and reading subject, organizer, visibility or description
        // clears bit 1, 4, 6 or 9.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside the options list are skipped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> {
                    subject = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject",
                            "summary", reader)
                    // Clearing the bit marks subject as supplied, so the constructor will not
                    // substitute the empty-string default.
                    mask0 = mask0 and 2.inv()
                }
                2 -> startDate2 = startDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
                        "start", reader)
                3 -> endDate2 = startDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate",
                        "end", reader)
                4 -> {
                    organizer2 = organizerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    attendees2 = attendeesAdapter.fromJson(reader)
                }
                6 -> {
                    sensitivity = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the event keeps null rather
                    // than the "default" visibility.
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    recurringEventId = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    recurrence = recurrenceAdapter2.fromJson(reader)
                }
                9 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was read, so no defaults are needed
        if (mask0 == -595) {
            // Reaching here means mask0 is -1 with bits 1, 4, 6 and 9 cleared (2 + 16 + 64 + 512 =
            // 594), and subject is non-null because a JSON null for it would already have thrown.
            return GoogleEvent(id ?: throw Util.missingProperty("id", "id", reader),
                    subject as String,
                    startDate2 ?: throw Util.missingProperty("startDate", "start", reader),
                    endDate2 ?: throw Util.missingProperty("endDate", "end", reader),
                    organizer2, attendees2, sensitivity, recurringEventId, recurrence, description)
        } else {
            // Any absent defaulted field lands here. For example, a missing visibility leaves bit
            // 6 set, so mask0 is -531 and the defaults constructor fills sensitivity with
            // "default". The constructor's signature is the ten parameters plus the int mask and a
            // marker argument.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorCache
                    ?: GoogleEvent::class.java.getDeclaredConstructor(String::class.java, 
                    String::class.java, GoogleDate::class.java, GoogleDate::class.java,
                    GoogleOrganizer::class.java, List::class.java, String::class.java,
                    String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType!!, 
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { 
                        this.constructorCache = it }
            // Required id, start and end are still checked here, so a missing one throws even when
            // defaults are used, and the trailing null fills the marker slot.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    subject, 
                    startDate2 ?: throw Util.missingProperty("startDate", "start", reader),
                    endDate2 ?: throw Util.missingProperty("endDate", "end", reader),
                    organizer2, attendees2, sensitivity, recurringEventId, recurrence, description,
                    mask0, null)
        }
    }

    /**
     * Writes every stored field, including the subject, organizer and attendees of a private
     * event, not the masked values that Event exposes.
     */
    override fun toJson(writer: JsonWriter, value_: GoogleEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value_.id)
        writer.name("summary")
        this.idAdapter.toJson(writer, value_.subject)
        writer.name("start")
        this.startDateAdapter.toJson(writer, value_.startDate)
        writer.name("end")
        this.startDateAdapter.toJson(writer, value_.endDate)
        writer.name("organizer")
        this.organizerAdapter.toJson(writer, value_.googleOrganizer)
        writer.name("attendees")
        this.attendeesAdapter.toJson(writer, value_.googleAttendees)
        writer.name("visibility")
        this.nullableStringAdapter.toJson(writer, value_.sensitivity)
        writer.name("recurringEventId")
        this.nullableStringAdapter.toJson(writer, value_.recurringEventId)
        writer.name("recurrence")
        this.recurrenceAdapter2.toJson(writer, value_.recurrence)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the exact length: 21 characters of "GeneratedJsonAdapter(", 11 of "GoogleEvent"
        // and the closing parenthesis.
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("GoogleEvent").append(')').toString()
    }
}
