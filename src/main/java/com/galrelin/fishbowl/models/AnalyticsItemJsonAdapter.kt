/*
 * Converts AnalyticsItem to and from a JSON object whose fifteen snake_case keys map onto its
 * properties. fromJson accepts keys in any order through the options table, skips unknown keys and
 * rejects explicit nulls. It records each property it saw by clearing one bit of a mask. When
 * every bit is cleared it calls the primary constructor. Otherwise it looks up, caches and invokes
 * the Kotlin defaults constructor, passing the mask so that absent properties take their declared
 * defaults. toJson always writes all fifteen keys in one fixed order, through four per-type
 * adapters.
 */
package com.galrelin.fishbowl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.LocalDate

class AnalyticsItemJsonAdapter(moshi: Moshi) : JsonAdapter<AnalyticsItem>() {
    /**
     * A key's position in this list is the index selectName returns, and also its bit number in
     * fromJson's mask (index i clears bit 1 shl i). The keys, the when branches and the bit
     * constants must therefore stay in the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "date",
            "booked_minutes",
            "booked_count",
            "attendees_average_count",
            "attendees_total_count",
            "local_booked_count",
            "local_booked_minutes",
            "extend_count",
            "extend_total_minutes",
            "end_count",
            "end_saved_minutes",
            "not_checked_in_count",
            "not_checked_in_saved_minutes",
            "created_at"
        )

    /**
     * One adapter is held per value type and reused by every property of that type; the name
     * argument is just the first property that uses it.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "id"
    )

    /**
     * Serves both date and created_at.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(
        LocalDate::class.java,
        emptySet(),
        "date"
    )

    /**
     * Serves all eleven Int properties, not only bookedMinutes.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "bookedMinutes"
    )

    /**
     * Serves only attendees_average_count.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "attendeesAverageCount"
    )

    @Volatile
    private var constructorRef: Constructor<AnalyticsItem>? = null

    /**
     * The capacity 35 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AnalyticsItem").append(')')
    }

    override fun fromJson(reader: JsonReader): AnalyticsItem {
        reader.beginObject()
        // Numeric locals start at zero and the two dates at null. Any of these still unchanged at
        // the end belong to absent properties whose bits remain set, so the defaults constructor
        // replaces them.
        var id: Long? = 0L
        var date: LocalDate? = null
        var bookedMinutes: Int? = 0
        var bookedCount: Int? = 0
        var attendeesAverageCount: Double? = 0.0
        var attendeesTotalCount: Int? = 0
        var localBookedCount: Int? = 0
        var localBookedMinutes: Int? = 0
        var extendCount: Int? = 0
        var extendTotalMinutes: Int? = 0
        var endCount: Int? = 0
        var endSavedMinutes: Int? = 0
        var notCheckedInCount: Int? = 0
        var notCheckedInSavedMinutes: Int? = 0
        var createdAt: LocalDate? = null
        // One bit per property; a cleared bit means the property was read
        var mask = -1

        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for a
            // key that is not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key and its whole value, nested objects included, are discarded,
                    // so extra fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any property is rejected here with a JsonDataException from
                    // unexpectedNull, even though an absent key is accepted.
                    id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    // Clears bit 0; for example, after reading only id the mask is -2.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    date = localDateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("date", "date", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    bookedMinutes = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "bookedMinutes",
                            "booked_minutes",
                            reader
                        )
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    bookedCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "bookedCount",
                            "booked_count",
                            reader
                        )
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    attendeesAverageCount = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "attendeesAverageCount",
                            "attendees_average_count",
                            reader
                        )
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    attendeesTotalCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "attendeesTotalCount",
                            "attendees_total_count",
                            reader
                        )
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    localBookedCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "localBookedCount",
                            "local_booked_count",
                            reader
                        )
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    localBookedMinutes = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "localBookedMinutes",
                            "local_booked_minutes",
                            reader
                        )
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    extendCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "extendCount",
                            "extend_count",
                            reader
                        )
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    extendTotalMinutes = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "extendTotalMinutes",
                            "extend_total_minutes",
                            reader
                        )
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    endCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "endCount",
                            "end_count",
                            reader
                        )
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    endSavedMinutes = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "endSavedMinutes",
                            "end_saved_minutes",
                            reader
                        )
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    notCheckedInCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "notCheckedInCount",
                            "not_checked_in_count",
                            reader
                        )
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    notCheckedInSavedMinutes = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "notCheckedInSavedMinutes",
                            "not_checked_in_saved_minutes",
                            reader
                        )
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    createdAt = localDateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "createdAt",
                            "created_at",
                            reader
                        )
                    mask = mask and 0x4000.inv()
                }
            }
        }
        // endObject expects the reader to sit at the object's end, which is why the loop consumes
        // every name and value, known or not.
        reader.endObject()
        // All 15 properties were present: call the primary constructor directly
        if (mask == -32768) {
            // -32768 is -1 with bits 0 through 14 all cleared, so the casts cannot fail: each
            // cleared bit means its branch stored a non-null value. If only created_at is missing,
            // bit 0x4000 stays set, the mask is -16384, and control goes to the reflective path
            // below.
            return AnalyticsItem(
                id = id as Long,
                date = date as LocalDate,
                bookedMinutes = bookedMinutes as Int,
                bookedCount = bookedCount as Int,
                attendeesAverageCount = attendeesAverageCount as Double,
                attendeesTotalCount = attendeesTotalCount as Int,
                localBookedCount = localBookedCount as Int,
                localBookedMinutes = localBookedMinutes as Int,
                extendCount = extendCount as Int,
                extendTotalMinutes = extendTotalMinutes as Int,
                endCount = endCount as Int,
                endSavedMinutes = endSavedMinutes as Int,
                notCheckedInCount = notCheckedInCount as Int,
                notCheckedInSavedMinutes = notCheckedInSavedMinutes as Int,
                createdAt = createdAt as LocalDate
            )
        }
        // Some properties were absent: the synthetic constructor fills in their defaults
        val localConstructor: Constructor<AnalyticsItem> = this.constructorRef
            ?: AnalyticsItem::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                LocalDate::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                LocalDate::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The reflected parameters are the fifteen property types in declaration order, then the
        // Int mask, then the DefaultConstructorMarker. newInstance passes values in that order,
        // with null for the marker. Each set bit makes the constructor use that property's
        // declared default instead of the passed value. Adding, removing or reordering a property
        // means updating options, bit constants, this parameter list and these arguments together,
        // or the lookup or the call fails at runtime.
        return localConstructor.newInstance(
            id,
            date,
            bookedMinutes,
            bookedCount,
            attendeesAverageCount,
            attendeesTotalCount,
            localBookedCount,
            localBookedMinutes,
            extendCount,
            extendTotalMinutes,
            endCount,
            endSavedMinutes,
            notCheckedInCount,
            notCheckedInSavedMinutes,
            createdAt,
            mask,
            null
        )
    }

    /**
     * A null AnalyticsItem is refused here; wrap this adapter with nullSafe() to write nulls.
     */
    override fun toJson(writer: JsonWriter, value: AnalyticsItem?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every property is written in the options order, whatever order it was read in, so
        // defaults applied during fromJson also appear in the output.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("date")
        localDateAdapter.toJson(writer, value.date)
        writer.name("booked_minutes")
        intAdapter.toJson(writer, value.bookedMinutes)
        writer.name("booked_count")
        intAdapter.toJson(writer, value.bookedCount)
        writer.name("attendees_average_count")
        doubleAdapter.toJson(writer, value.attendeesAverageCount)
        writer.name("attendees_total_count")
        intAdapter.toJson(writer, value.attendeesTotalCount)
        writer.name("local_booked_count")
        intAdapter.toJson(writer, value.localBookedCount)
        writer.name("local_booked_minutes")
        intAdapter.toJson(writer, value.localBookedMinutes)
        writer.name("extend_count")
        intAdapter.toJson(writer, value.extendCount)
        writer.name("extend_total_minutes")
        intAdapter.toJson(writer, value.extendTotalMinutes)
        writer.name("end_count")
        intAdapter.toJson(writer, value.endCount)
        writer.name("end_saved_minutes")
        intAdapter.toJson(writer, value.endSavedMinutes)
        writer.name("not_checked_in_count")
        intAdapter.toJson(writer, value.notCheckedInCount)
        writer.name("not_checked_in_saved_minutes")
        intAdapter.toJson(writer, value.notCheckedInSavedMinutes)
        writer.name("created_at")
        localDateAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }
}
