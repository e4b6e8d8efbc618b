/*
 * Unwraps and wraps the value field of an Envelope, passing the payload to an adapter for the
 * single type argument given at construction.
 */
package com.galrelin.fishbowl.models.microsoft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class EnvelopeJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Envelope<T>>() {
    /**
     * Moshi supplies the resolved type arguments; Envelope has one type parameter, so any other
     * count fails at once.
     */
    init {
        require(types.size == 1) {
            "${"TypeVariable mismatch: Expecting 1 type for generic type variables" +
                    " [T], but received ${types.size}"}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val itemsAdapter: JsonAdapter<T> = moshi.adapter<T>(types[0], emptySet(), "items")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Envelope").append(')')
    }

    override fun fromJson(reader: JsonReader): Envelope<T> {
        var result: Any? = null
        reader.beginObject()
        var items: T? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null under value is rejected here, and a missing key after endObject,
                    // so items is never null in a built Envelope.
                    items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "value", reader)
                }
            }
        }
        reader.endObject()
        result = Envelope<T>(items ?: throw Util.missingProperty("items", "value", reader))
        return result
    }

    override fun toJson(writer: JsonWriter, value_: Envelope<T>?) {
        // Null envelopes are refused; callers that need nulls must wrap this adapter with
        // nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("value")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
