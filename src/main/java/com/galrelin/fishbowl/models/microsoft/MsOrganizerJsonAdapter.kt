/*
 * Converts a JSON object with one required "emailAddress" member to and from MsOrganizer, handing
 * the nested value to the Moshi adapter for MsEmailAddress. Reading keeps the value in a local
 * while scanning names and builds the object only after the closing brace is consumed; writing
 * emits the same single member.
 */
package com.galrelin.fishbowl.models.microsoft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MsOrganizerJsonAdapter(moshi: Moshi) : JsonAdapter<MsOrganizer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("emailAddress")

  private val emailAddressAdapter: JsonAdapter<MsEmailAddress> =
      moshi.adapter(MsEmailAddress::class.java, emptySet(), "emailAddress")

  override
  fun fromJson(reader: JsonReader): MsOrganizer {
    var emailAddress: MsEmailAddress? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the position of a matched name in options, or -1 for any other name; if
      // "emailAddress" appears twice, the later value wins.
      when (reader.selectName(options)) {
        0 -> {
          emailAddress = emailAddressAdapter.fromJson(reader)
          if (emailAddress == null) {
            throw Util.unexpectedNull("emailAddress", "emailAddress", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key fails here with a missing-property error, while an explicit JSON null has
    // already failed inside the loop with an unexpected-null error.
    return MsOrganizer(
        emailAddress = emailAddress ?: throw Util.missingProperty("emailAddress", "emailAddress", reader)
    )
  }

  override
  fun toJson(writer: JsonWriter, value_: MsOrganizer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("emailAddress")
    emailAddressAdapter.toJson(writer, value_.emailAddress)
    writer.endObject()
  }

  override
  fun toString(): String = "GeneratedJsonAdapter(MsOrganizer)"
}
