/*
 * Reads and writes Envelope<T> as an object holding one items key, using the adapter for T that is
 * looked up from the type argument Moshi passes in. fromJson keeps the last items value seen,
 * skips every other key, and builds the envelope once the object ends. toJson writes only items.
 */
package com.galrelin.fishbowl.models.google

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

@Suppress("unused", "DEPRECATION")
class EnvelopeJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Envelope<T>>() {
    init {
        // Envelope has exactly one type parameter, so any other count of types means the adapter
        // was requested for the wrong type.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("items")
    private val itemsAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "items")

    override fun fromJson(reader: JsonReader): Envelope<T> {
        var items: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for items throws here, while a missing items key throws only
                // after the whole object is read.
                0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                        "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Envelope(
                items = items ?: throw Util.missingProperty("items", "items", reader))
    }

    override fun toJson(writer: JsonWriter, value_: Envelope<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Envelope)"
    }
}
