/*
 * Reads and writes an EventEnvelope as a JSON object whose one recognized key, "event", holds a
 * TeamUpEvent handled by an adapter obtained from Moshi. Reading skips unrecognized keys and
 * throws if event is absent or null, and writing emits just that key.
 */
package com.galrelin.fishbowl.api.teamup

import com.galrelin.fishbowl.models.teamup.TeamUpEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EventEnvelopeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventEnvelope>() {
    /**
     * selectName gives 0 when the next name is "event" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event")

    private val eventAdapter: JsonAdapter<TeamUpEvent> = moshi.adapter(TeamUpEvent::class.java,
        emptySet(), "event")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("EventEnvelope").append(')')
    }

    override fun fromJson(reader: JsonReader): EventEnvelope {
        var event: TeamUpEvent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws instead of being stored, and a repeated key
                // overwrites the earlier value.
                0 -> event = eventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event",
                        "event",
                        reader)
                -1 -> {
                    // Unrecognized keys are consumed together with their values, so extra fields
                    // in the payload don't fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventEnvelope(event =
                event ?: throw Util.missingProperty("event", "event", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventEnvelope?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        eventAdapter.toJson(writer, value_.event)
        writer.endObject()
    }
}
