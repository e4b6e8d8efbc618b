/*
 * Converts a JSON object with string fields "dateTime" and "timeZone" to and from MsDate. Reading
 * walks the object once and skips unknown keys. A field that is null fails at once, and a field
 * that is absent fails after the object is consumed, so every MsDate returned has both strings
 * set. Writing emits both fields in that order.
 */
package com.galrelin.fishbowl.models.microsoft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class MsDateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MsDate>() {
    /**
     * selectName returns 0 for "dateTime" and 1 for "timeZone", matching the when branches in
     * fromJson, so this order must stay in step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dateTime", "timeZone")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "dateTime")

    override fun fromJson(reader: JsonReader): MsDate {
        var dateTime: String? = null
        var timeZone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key gives -1, and both its name and value must be skipped so the
                    // reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> dateTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dateTime", "dateTime", reader)
                1 -> timeZone = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timeZone", "timeZone", reader)
            }
        }
        reader.endObject();
        return MsDate(
            dateTime = dateTime ?: throw Util.missingProperty("dateTime", "dateTime", reader),
            timeZone = timeZone ?: throw Util.missingProperty("timeZone", "timeZone", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MsDate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dateTime")
        stringAdapter.toJson(writer, value_.dateTime)
        writer.name("timeZone")
        stringAdapter.toJson(writer, value_.timeZone)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(MsDate)"
}
