/*
 * Maps a JSON object with address and name keys to MsBetaRoom and back, using one String adapter
 * for both fields.
 */
package com.galrelin.fishbowl.models.microsoft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MsBetaRoomJsonAdapter(moshi: Moshi) : JsonAdapter<MsBetaRoom>() {
    /**
     * Position 0 is address, stored as id; position 1 is name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "name")

    private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("MsBetaRoom").append(')')
    }

    override fun fromJson(reader: JsonReader): MsBetaRoom {
        var result: Any? = null
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for keys outside the options, and those are skipped whole, so
            // key order and extra keys do not matter.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "address", reader)
                }
                1 -> {
                    name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
            }
        }
        reader.endObject()
        // Both keys are required: for example {"name":"A"} alone throws a missing-property error
        // for id that names the JSON key address.
        result = MsBetaRoom(id ?: throw Util.missingProperty("id", "address", reader),
            name ?: throw Util.missingProperty("name", "name", reader))
        return result
    }

    override fun toJson(writer: JsonWriter, value_: MsBetaRoom?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Writes id back under address, so reading and then writing keeps the original key names.
        writer.name("address")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        idAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
