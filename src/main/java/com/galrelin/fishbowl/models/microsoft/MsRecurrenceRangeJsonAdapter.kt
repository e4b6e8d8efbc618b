/*
 * Maps MsRecurrenceRange to and from a JSON object whose five members, four strings plus the
 * integer numberOfOccurrences, are all required and must not be null. Reading accepts them in any
 * order, skips unknown names and builds the object only after the closing brace; writing emits all
 * five in a fixed order.
 */
package com.galrelin.fishbowl.models.microsoft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MsRecurrenceRangeJsonAdapter(moshi: Moshi) : JsonAdapter<MsRecurrenceRange>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("type", "startDate", "endDate", "recurrenceTimeZone",
      "numberOfOccurrences")

  /**
   * Used for all four String members, not only "type"; intAdapter serves numberOfOccurrences
   * alone.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "numberOfOccurrences")

  override
  fun fromJson(reader: JsonReader): MsRecurrenceRange {
    var type: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var recurrenceTimeZone: String? = null
    var numberOfOccurrences: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch rejects an explicit JSON null at once with an error naming the member, so a
      // null never reaches the constructor; a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        1 -> {
          startDate = stringAdapter.fromJson(reader)
          if (startDate == null) {
            throw Util.unexpectedNull("startDate", "startDate", reader)
          }
        }
        2 -> {
          endDate = stringAdapter.fromJson(reader)
          if (endDate == null) {
            throw Util.unexpectedNull("endDate", "endDate", reader)
          }
        }
        3 -> {
          recurrenceTimeZone = stringAdapter.fromJson(reader)
          if (recurrenceTimeZone == null) {
            throw Util.unexpectedNull("recurrenceTimeZone", "recurrenceTimeZone", reader)
          }
        }
        4 -> {
          // Moshi's Int adapter reads a JSON number and rejects a non-integral value such as 2.5
          // with an error rather than rounding it.
          numberOfOccurrences = intAdapter.fromJson(reader)
          if (numberOfOccurrences == null) {
            throw Util.unexpectedNull("numberOfOccurrences", "numberOfOccurrences", reader)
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
    // A member missing from the JSON throws a missing-property error here. The checks run in
    // parameter order, so only the first absent member is reported.
    return MsRecurrenceRange(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
        recurrenceTimeZone = recurrenceTimeZone ?: throw Util.missingProperty("recurrenceTimeZone", "recurrenceTimeZone", reader),
        numberOfOccurrences = numberOfOccurrences ?: throw Util.missingProperty("numberOfOccurrences", "numberOfOccurrences", reader)
    )
  }

  override
  fun toJson(writer: JsonWriter, value_: MsRecurrenceRange?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("startDate")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    stringAdapter.toJson(writer, value_.endDate)
    writer.name("recurrenceTimeZone")
    stringAdapter.toJson(writer, value_.recurrenceTimeZone)
    writer.name("numberOfOccurrences")
    intAdapter.toJson(writer, value_.numberOfOccurrences)
    writer.endObject()
  }

  override
  fun toString(): String = "GeneratedJsonAdapter(MsRecurrenceRange)"
}
