/*
 * Moshi adapter for FishbowlEnvelope in the style of Moshi codegen. It reads and writes an object
 * whose only handled key is data and hands the payload to an adapter built for the single type
 * argument.
 */
package com.galrelin.fishbowl.api.fishbowl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class FishbowlEnvelopeJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<FishbowlEnvelope<T>>() {
    init {
        // FishbowlEnvelope has exactly one type parameter, so exactly one Type must be supplied.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * selectName returns 0 for "data" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<T> = moshi.adapter<T>(
        types[0],
        emptySet(),
        "data"
    )

    override fun fromJson(reader: JsonReader): FishbowlEnvelope<T> {
        var data: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for data fails here instead of being stored.
                    data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_",
                        "data",
                        reader
                    )
                }

                else -> {
                    // Unknown keys are dropped by skipping both the name and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If data never appeared, missingProperty is thrown. If data appears twice, the last value
        // wins.
        return FishbowlEnvelope(
            data = if (data != null) {
                data
            } else {
                throw Util.missingProperty(
                    "data_",
                    "data",
                    reader
                )
            },
        )
    }

    override fun toJson(writer: JsonWriter, value: FishbowlEnvelope<T>?) {
        // Null envelopes are rejected; callers must use nullSafe() to write nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 38) {
        append("GeneratedJsonAdapter(")
        append("FishbowlEnvelope")
        append(')')
    }
}
