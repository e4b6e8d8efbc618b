/*
 * Converts a LogoResponse to and from a JSON object with one string field, url, handing the string
 * itself to an adapter obtained from Moshi. Reading skips other names and fails when url is absent
 * or null.
 */
package com.galrelin.fishbowl.models.fishbowl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LogoResponse>() {
  /**
   * selectName returns 0 for url and -1 for any unmatched name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<kotlin.String> =
      moshi.adapter(kotlin.String::class.java, emptySet(), "url")

  override fun fromJson(reader: JsonReader): LogoResponse {
    var url: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here rather than leaving url unset.
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws when the object ended without any url name.
    return LogoResponse(
        url = url ?: throw Util.missingProperty("url", "url", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: LogoResponse?) {
    // A null value is rejected instead of written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LogoResponse").append(')') }
}
