/*
 * Converts Attendee to and from a JSON object with a single "name" key. fromJson skips unknown
 * keys and rejects an explicit null name with unexpectedNull. It rejects an object without a name
 * with missingProperty. It always builds a plain Attendee, so a subclass instance that is written
 * out reads back as the base class.
 */
package com.galrelin.fishbowl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttendeeJsonAdapter(moshi: Moshi) : JsonAdapter<Attendee>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The capacity 30 is exactly the length of "GeneratedJsonAdapter(Attendee)".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Attendee").append(')')
    }

    override fun fromJson(reader: JsonReader): Attendee {
        reader.beginObject()
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
            }
        }
        reader.endObject()
        return Attendee(
            name = name ?: throw Util.missingProperty(
                "name", "name", reader)
        )
    }

    /**
     * A null Attendee throws; wrap the adapter with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value: Attendee?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
