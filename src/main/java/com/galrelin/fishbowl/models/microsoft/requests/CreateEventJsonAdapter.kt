/*
 * Converts CreateEvent to and from a JSON object keyed subject, start and end. fromJson gathers
 * the three values while scanning keys and skips unknown keys. It builds the event after the
 * object closes, so key order in the input does not matter. toJson writes the keys in that fixed
 * order.
 */
package com.galrelin.fishbowl.models.microsoft.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.galrelin.fishbowl.models.microsoft.MsDate

class CreateEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subject", "start", "end")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * One MsDate adapter from Moshi serves both start and end.
   */
  private val msDateAdapter: JsonAdapter<MsDate> = moshi.adapter(MsDate::class.java, emptySet(),
      "startDate")

  override fun fromJson(reader: JsonReader): CreateEvent {
    var title: String? = null
    var startDate: MsDate? = null
    var endDate: MsDate? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is subject, 1 is start, 2 is end and -1 is any other key. An explicit null for any
      // of the three throws at once, naming both the property and its JSON key.
      when (reader.selectName(this.options)) {
        0 -> title = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("title", "subject", reader)
        1 -> startDate = msDateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("startDate", "start", reader)
        2 -> endDate = msDateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("endDate", "end", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and missingProperty reports it only after
    // the whole object has been read.
    return CreateEvent(
        title = title ?: throw Util.missingProperty("title", "subject", reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "start", reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "end", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subject")
    stringAdapter.toJson(writer, value_.title)
    writer.name("start")
    msDateAdapter.toJson(writer, value_.startDate)
    writer.name("end")
    msDateAdapter.toJson(writer, value_.endDate)
    writer.endObject()
  }

  override fun toString(): String {
    // 33 is 21 prefix characters plus 11 for CreateEvent plus 1 closing parenthesis.
    return StringBuilder(33)
        .append("GeneratedJsonAdapter(").append("CreateEvent").append(')')
        .toString()
  }
}
