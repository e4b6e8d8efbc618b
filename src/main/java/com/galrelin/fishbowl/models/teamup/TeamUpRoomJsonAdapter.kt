/*
 * Reads and writes TeamUpRoom as a JSON object with the keys id, name and readonly through Moshi.
 * fromJson gathers each key into a local and skips unknown keys. It then calls the constructor
 * directly, since no property has a default. toJson writes the same three keys back.
 */
package com.galrelin.fishbowl.models.teamup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

public class TeamUpRoomJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamUpRoom>() {
    /**
     * Indexes 0, 1 and 2 select the branches in fromJson, so this order must stay in step with
     * them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "readonly")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "numericId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "readonly")

    override fun fromJson(reader: JsonReader): TeamUpRoom {
        reader.beginObject()
        var numericId: Int? = null
        var name: String? = null
        var readonly: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for any of the three keys fails here; a key that never
                // appears fails at construction through missingProperty.
                0 -> numericId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numericId", "id",
                    reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> readonly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readonly",
                    "readonly", reader)
            }
        }
        reader.endObject()
        return TeamUpRoom(
            numericId = numericId ?: throw Util.missingProperty("numericId", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            readonly = readonly ?: throw Util.missingProperty("readonly", "readonly", reader)
        )
    }

    /**
     * Null rooms are rejected. Otherwise numericId is written under id as a number, not as the
     * string form that the Room id getter returns.
     */
    override fun toJson(writer: JsonWriter, value_: TeamUpRoom?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value_.numericId)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("readonly")
        this.booleanAdapter.toJson(writer, value_.readonly)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TeamUpRoom)"
    }
}
