/*
 * Converts MsBody to and from a JSON object holding contentType and content strings, with one
 * non-null String adapter shared by both.
 */
package com.galrelin.fishbowl.models.microsoft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MsBodyJsonAdapter(moshi: Moshi) : JsonAdapter<MsBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contentType", "content")

    private val contentTypeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "contentType")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("MsBody").append(')')
    }

    /**
     * Values are collected in any key order, and MsBody is built only after the object ends.
     */
    override fun fromJson(reader: JsonReader): MsBody {
        var result: Any? = null
        reader.beginObject()
        var contentType: String? = null
        var content: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null contentType fails at once with an error naming the property and JSON key,
                // rather than being stored.
                0 -> {
                    contentType = contentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contentType", "contentType", reader)
                }
                1 -> {
                    content = contentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                }
            }
        }
        reader.endObject()
        // Both keys must appear; contentType is checked first, so a body missing both reports
        // contentType.
        result = MsBody(contentType ?: throw Util.missingProperty("contentType", "contentType", reader),
            content ?: throw Util.missingProperty("content", "content", reader))
        return result
    }

    override fun toJson(writer: JsonWriter, value_: MsBody?) {
        // Writing a null MsBody throws; nullSafe() wraps this adapter to write JSON null instead.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are always written contentType then content, whatever order they were read in.
        writer.name("contentType")
        contentTypeAdapter.toJson(writer, value_.contentType)
        writer.name("content")
        contentTypeAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
