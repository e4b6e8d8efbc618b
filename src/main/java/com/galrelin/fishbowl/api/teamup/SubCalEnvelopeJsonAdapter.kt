/*
 * Converts a SubCalEnvelope to and from a JSON object whose "subcalendars" key holds an array of
 * TeamUpRoom. The Kotlin property is rooms, so key matching and writing use the JSON name while
 * error messages cite both names.
 */
package com.galrelin.fishbowl.api.teamup

import com.galrelin.fishbowl.models.teamup.TeamUpRoom
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SubCalEnvelopeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubCalEnvelope>() {
    /**
     * Matching is on the JSON name, so a payload keyed "rooms" would be skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subcalendars")

    private val roomsAdapter: JsonAdapter<List<TeamUpRoom>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        TeamUpRoom::class.java), emptySet(), "rooms")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SubCalEnvelope").append(')')
    }

    override fun fromJson(reader: JsonReader): SubCalEnvelope {
        var rooms: List<TeamUpRoom>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null array throws, with the error naming both the property rooms and the JSON
                // key subcalendars.
                0 -> rooms = roomsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rooms",
                        "subcalendars", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only an absent key leaves rooms null at this point, giving a missing-property error
        // instead.
        return SubCalEnvelope(rooms =
                rooms ?: throw Util.missingProperty("rooms", "subcalendars", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubCalEnvelope?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Written under the JSON name, so toJson output parses back through fromJson.
        writer.name("subcalendars")
        roomsAdapter.toJson(writer, value_.rooms)
        writer.endObject()
    }
}
