/*
 * Reads and writes MsEvent JSON objects, delegating each nested value to an adapter obtained from
 * the given Moshi instance. fromJson scans the object once into local variables, ignoring unknown
 * keys, and rejects a null or absent id, start, end or attendees. The five properties with Kotlin
 * defaults are tracked in a bit mask. When all five were present the primary constructor is
 * called; otherwise the synthetic defaults constructor is looked up once by reflection, cached,
 * and passed the mask so it fills in the missing defaults. toJson writes all eleven fields back
 * under their JSON names.
 */
package com.galrelin.fishbowl.models.microsoft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class MsEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MsEvent>() {
    /**
     * Index n here selects branch n in fromJson. Those branches clear mask bits by constructor
     * parameter position, which for this class follows the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "subject",
        "start",
        "isAllDay",
        "end",
        "organizer",
        "attendees",
        "sensitivity",
        "seriesMasterId",
        "recurrence",
        "body"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by subject, sensitivity and seriesMasterId, which accept JSON null, unlike the fields
     * read through stringAdapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "subject")

    private val msDateAdapter: JsonAdapter<MsDate> =
        moshi.adapter(MsDate::class.java, emptySet(), "startDate")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(), "isAllDay"
        )

    private val msOrganizerAdapter: JsonAdapter<MsOrganizer?> =
        moshi.adapter(
            MsOrganizer::class.java,
            emptySet(), "msOrganizer"
        )

    private val attendeeListAdapter: JsonAdapter<List<MsAttendee>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MsAttendee::class.java
            ),
            emptySet(), "attendeeList"
        )

    private val recurrenceAdapter: JsonAdapter<MsRecurrence?> =
        moshi.adapter(
            MsRecurrence::class.java,
            emptySet(), "recurrence"
        )

    private val bodyAdapter: JsonAdapter<MsBody?> =
        moshi.adapter(MsBody::class.java, emptySet(), "body")

    /**
     * Volatile so a constructor cached by one thread is seen by others. A race at most repeats the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<MsEvent>? = null

    override fun fromJson(reader: JsonReader): MsEvent {
        var id: String? = null
        var subject: String? = null
        var startDate: MsDate? = null
        // A primitive local needs a starting value. If the key is absent its bit stays set, and
        // the defaults constructor supplies the class default instead.
        var isAllDay = false
        var endDate: MsDate? = null
        var msOrganizer: MsOrganizer? = null
        var attendeeList: List<MsAttendee>? = null
        var sensitivity: String? = null
        var masterEventId: String? = null
        var recurrence: MsRecurrence? = null
        var body: MsBody? = null
        // All 32 bits start set, and reading a defaulted property clears the bit at its
        // constructor parameter position: isAllDay 3 (0x8), sensitivity 7 (0x80), seriesMasterId 8
        // (0x100), recurrence 9 (0x200), body 10 (0x400). Clearing all five gives ~0x788, which is
        // 0xfffff877.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                // Subject has no mask bit because it has no Kotlin default, so an absent subject
                // simply stays null.
                1 -> subject = nullableStringAdapter.fromJson(reader)
                2 -> startDate = msDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startDate", "start", reader)
                3 -> {
                    isAllDay = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isAllDay", "isAllDay",
                            reader
                        )
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    endDate = msDateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("endDate", "end", reader)
                }
                5 -> msOrganizer = msOrganizerAdapter.fromJson(reader)
                6 -> {
                    attendeeList =
                        attendeeListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "attendeeList", "attendees",
                                reader
                            )
                }
                7 -> {
                    sensitivity = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // sensitivity reaches MsEvent as null rather than the "normal" default.
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    masterEventId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    recurrence = recurrenceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    body = bodyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
            }
        }
        reader.endObject();
        // Every defaulted property was read, so the primary constructor can be used directly
        return if (mask0 == 0xfffff877.toInt()) {
            // Required properties are checked here rather than in the loop, so a missing id,
            // start, end or attendees fails only after the whole object is consumed.
            MsEvent(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                subject = subject,
                startDate = startDate ?: throw Util.missingProperty(
                    "startDate", "start",
                    reader
                ),
                isAllDay = isAllDay,
                endDate = endDate ?: throw Util.missingProperty("endDate", "end", reader),
                msOrganizer = msOrganizer,
                attendeeList = attendeeList ?: throw Util.missingProperty(
                    "attendeeList", "attendees",
                    reader
                ),
                sensitivity = sensitivity,
                masterEventId = masterEventId,
                recurrence = recurrence,
                body = body,
            )
        } else {
            // Example: JSON lacking only "body" ends with mask0 at 0xfffffc77. Bit 10 is still
            // set, so this constructor substitutes body's default of null.
            val localConstructor: java.lang.reflect.Constructor<MsEvent> = constructorRef ?:
            MsEvent::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                MsDate::class.java,
                Boolean::class.javaPrimitiveType,
                MsDate::class.java,
                MsOrganizer::class.java, List::class.java,
                String::class.java,
                String::class.java, MsRecurrence::class.java, MsBody::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Arguments are positional and must follow MsEvent's parameter order exactly, then the
            // mask, then null for the marker parameter.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                subject,
                startDate ?: throw Util.missingProperty("startDate", "start", reader),
                isAllDay,
                endDate ?: throw Util.missingProperty("endDate", "end", reader),
                msOrganizer,
                attendeeList ?: throw Util.missingProperty("attendeeList", "attendees", reader),
                sensitivity,
                masterEventId,
                recurrence,
                body,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MsEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("subject")
        nullableStringAdapter.toJson(writer, value_.subject)
        writer.name("start")
        msDateAdapter.toJson(writer, value_.startDate)
        writer.name("isAllDay")
        booleanAdapter.toJson(writer, value_.isAllDay)
        writer.name("end")
        msDateAdapter.toJson(writer, value_.endDate)
        writer.name("organizer")
        msOrganizerAdapter.toJson(writer, value_.msOrganizer)
        writer.name("attendees")
        attendeeListAdapter.toJson(writer, value_.attendeeList)
        writer.name("sensitivity")
        nullableStringAdapter.toJson(writer, value_.sensitivity)
        writer.name("seriesMasterId")
        nullableStringAdapter.toJson(writer, value_.masterEventId)
        writer.name("recurrence")
        recurrenceAdapter.toJson(writer, value_.recurrence)
        writer.name("body")
        bodyAdapter.toJson(writer, value_.body)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(MsEvent)"
}
