/*
 * Reads and writes GoogleOrganizer JSON with Moshi. fromJson walks the object's names, keeps email
 * and displayName, skips anything else, and builds the organizer once the object is closed, while
 * toJson writes both fields back.
 */
package com.galrelin.fishbowl.models.google

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoogleOrganizerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoogleOrganizer>() {
    /**
     * Index 0 is email and 1 is displayName, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "displayName")

    private val emailAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "email")

    private val displayNameAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet<Annotation>(), "displayName")

    override fun fromJson(reader: JsonReader): GoogleOrganizer {
        var email: String? = null
        var displayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null email fails at once, while a missing email fails only after the
                // whole object is read.
                0 -> email = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
                        reader)
                1 -> {
                    // displayName may be absent or null, in which case GoogleEvent falls back to
                    // the email.
                    displayName = displayNameAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return GoogleOrganizer(email ?: throw Util.missingProperty("email", "email", reader),
                displayName)
    }

    override fun toJson(writer: JsonWriter, value_: GoogleOrganizer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        emailAdapter.toJson(writer, value_.email)
        writer.name("displayName")
        displayNameAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is 21 characters of the prefix, 15 of the class name and one parenthesis.
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("GoogleOrganizer").append(')').toString()
    }
}
