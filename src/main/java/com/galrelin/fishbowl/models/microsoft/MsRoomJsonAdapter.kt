/*
 * Converts MsRoom to and from a JSON object whose displayName key holds the name and whose
 * userPrincipalName key holds the resourceIdentifier. Both values go through one String adapter
 * from the supplied Moshi. fromJson gathers them while scanning keys and builds the room only
 * after the object closes, so key order does not matter. toJson writes both keys in a fixed order.
 */
package com.galrelin.fishbowl.models.microsoft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MsRoomJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MsRoom>() {
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "userPrincipalName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  override fun fromJson(reader: JsonReader): MsRoom {
    var name: String? = null
    var resourceIdentifier: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's position in options (0 for displayName, 1 for
      // userPrincipalName) or -1 for any other key; a repeated key overwrites the earlier value.
      when (reader.selectName(this.options)) {
        0 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "displayName", reader)
        1 -> resourceIdentifier = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("resourceIdentifier", "userPrincipalName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit JSON null has already failed during the scan; a key that never appeared fails
    // here.
    return MsRoom(
        name = name ?: throw Util.missingProperty("name", "displayName", reader),
        resourceIdentifier = resourceIdentifier ?:
            throw Util.missingProperty("resourceIdentifier", "userPrincipalName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MsRoom?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.name)
    writer.name("userPrincipalName")
    stringAdapter.toJson(writer, value_.resourceIdentifier)
    writer.endObject()
  }

  override fun toString(): String {
    // 28 is the exact result length: 21 prefix characters, 6 for MsRoom and 1 for the parenthesis.
    return StringBuilder(28)
        .append("GeneratedJsonAdapter(").append("MsRoom").append(')')
        .toString()
  }
}
