/*
 * Converts MsAttendee to and from a JSON object with a single emailAddress key, handing the nested
 * object to the MsEmailAddress adapter obtained from Moshi.
 */
package com.galrelin.fishbowl.models.microsoft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MsAttendeeJsonAdapter(moshi: Moshi) : JsonAdapter<MsAttendee>() {
    private val options: JsonReader.Options = JsonReader.Options.of("emailAddress")

    private val emailAddressAdapter: JsonAdapter<MsEmailAddress> = moshi.adapter<MsEmailAddress>(MsEmailAddress::class.java, emptySet(), "emailAddress")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("MsAttendee").append(')')
    }

    override fun fromJson(reader: JsonReader): MsAttendee {
        var result: Any? = null
        reader.beginObject()
        var emailAddress: MsEmailAddress? = null
        while (reader.hasNext()) {
            // Keys outside the options table are skipped, name and value, so extra fields in the
            // payload do not fail the read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null is rejected here and a missing key after endObject, so both
                    // cases throw a JsonDataException.
                    emailAddress = emailAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailAddress", "emailAddress", reader)
                }
            }
        }
        reader.endObject()
        // Building MsAttendee also passes the address's name to Attendee.
        result = MsAttendee(emailAddress ?: throw Util.missingProperty("emailAddress", "emailAddress", reader))
        return result
    }

    override fun toJson(writer: JsonWriter, value_: MsAttendee?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("emailAddress")
        emailAddressAdapter.toJson(writer, value_.emailAddress)
        writer.endObject()
    }
}
