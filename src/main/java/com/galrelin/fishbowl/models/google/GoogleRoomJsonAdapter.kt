/*
 * Reads and writes GoogleRoom JSON with Moshi. All three fields are required strings read through
 * one shared String adapter, and unknown names are skipped.
 */
package com.galrelin.fishbowl.models.google

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoogleRoomJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoogleRoom>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "summary",
            "accessRole")

    /**
     * One adapter serves id, summary and accessRole in both directions, since all three are plain
     * strings.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "id")

    override fun fromJson(reader: JsonReader): GoogleRoom {
        var id: String? = null
        var name: String? = null
        var accessRole: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any of the three throws at once, naming both the Kotlin property
                // and its JSON key, such as name and summary.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "summary",
                        reader)
                2 -> accessRole = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessRole",
                        "accessRole", reader)
            }
        }
        reader.endObject()
        // Fields may arrive in any order, and a missing one throws only here, after the object is
        // fully consumed.
        return GoogleRoom(id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "summary", reader),
                accessRole ?: throw Util.missingProperty("accessRole", "accessRole", reader))
    }

    /**
     * Writes summary from name, so the output uses the same keys fromJson accepts, and permission
     * and description are derived and not written.
     */
    override fun toJson(writer: JsonWriter, value_: GoogleRoom?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value_.id)
        writer.name("summary")
        this.idAdapter.toJson(writer, value_.name)
        writer.name("accessRole")
        this.idAdapter.toJson(writer, value_.accessRole)
        writer.endObject()
    }

    override fun toString(): String {
        // 32 equals 21 prefix characters, 10 of "GoogleRoom" and one parenthesis.
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("GoogleRoom").append(')').toString()
    }
}
