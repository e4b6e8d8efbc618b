/*
 * Converts an EventsEnvelope to and from a JSON object whose "events" key holds an array of
 * TeamUpEvent. Moshi supplies the list adapter, the read loop skips other keys, and a null or
 * missing events value throws.
 */
package com.galrelin.fishbowl.api.teamup

import com.galrelin.fishbowl.models.teamup.TeamUpEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class EventsEnvelopeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventsEnvelope>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    /**
     * The parameterized type makes Moshi return a List adapter that delegates each element to the
     * TeamUpEvent adapter.
     */
    private val eventsAdapter: JsonAdapter<List<TeamUpEvent>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        TeamUpEvent::class.java), emptySet(), "events")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("EventsEnvelope").append(')')
    }

    override fun fromJson(reader: JsonReader): EventsEnvelope {
        var events: List<TeamUpEvent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted as an empty list; only a JSON null throws here, and a
                // repeated key keeps the last list.
                0 -> events = eventsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events",
                        "events", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Events is still null here only if the key never appeared, which gives a missing-property
        // error rather than the null error above.
        return EventsEnvelope(events =
                events ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventsEnvelope?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        eventsAdapter.toJson(writer, value_.events)
        writer.endObject()
    }
}
