/*
 * Reads and writes CreateEvent as a JSON object with the keys summary, start and end, handing the
 * string to Moshi's String adapter and both dates to one shared GoogleDate adapter. fromJson fills
 * three nullable locals as names arrive in any order, then builds the event only after the object
 * closes. A missing key therefore fails at the end, while an explicit null fails at once. toJson
 * writes the same three keys in a fixed order.
 */
package com.galrelin.fishbowl.models.google

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class CreateEventJsonAdapter(moshi: Moshi) : JsonAdapter<CreateEvent>() {
    /**
     * The order here sets the indexes selectName returns: 0 for summary, 1 for start, 2 for end,
     * and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("summary",
            "start",
            "end")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")
    private val googleDateAdapter: JsonAdapter<GoogleDate> = moshi.adapter(GoogleDate::class.java,
            emptySet(), "startDate")

    override fun fromJson(reader: JsonReader): CreateEvent {
        var title: String? = null
        var startDate: GoogleDate? = null
        var endDate: GoogleDate? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "summary", reader)
                1 -> startDate = googleDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
                        "start", reader)
                2 -> endDate = googleDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate",
                        "end", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field is checked on its own, so the error names the first of title, start or end
        // that never appeared.
        return CreateEvent(
                title = title ?: throw Util.missingProperty("title", "summary", reader),
                startDate = startDate ?: throw Util.missingProperty("startDate", "start", reader),
                endDate = endDate ?: throw Util.missingProperty("endDate", "end", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CreateEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("summary")
        stringAdapter.toJson(writer, value_.title)
        writer.name("start")
        googleDateAdapter.toJson(writer, value_.startDate)
        writer.name("end")
        googleDateAdapter.toJson(writer, value_.endDate)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CreateEvent)"
    }
}
