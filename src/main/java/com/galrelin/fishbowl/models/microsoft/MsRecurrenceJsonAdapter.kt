/*
 * Reads and writes MsRecurrence as a JSON object with two required members, "pattern" and "range",
 * each delegated to the Moshi adapter for its nested type. fromJson accepts the members in any
 * order and ignores unknown names, but builds the result only after the object ends, so both must
 * have appeared; toJson writes pattern before range.
 */
package com.galrelin.fishbowl.models.microsoft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MsRecurrenceJsonAdapter(moshi: Moshi) : JsonAdapter<MsRecurrence>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pattern", "range")

  private val patternAdapter: JsonAdapter<MsRecurrencePattern> =
      moshi.adapter(MsRecurrencePattern::class.java, emptySet(), "pattern")

  private val rangeAdapter: JsonAdapter<MsRecurrenceRange> =
      moshi.adapter(MsRecurrenceRange::class.java, emptySet(), "range")

  override
  fun fromJson(reader: JsonReader): MsRecurrence {
    var pattern: MsRecurrencePattern? = null
    var range: MsRecurrenceRange? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "pattern" and 1 is "range", following the order given to Options.of; reordering
      // that list means renumbering these branches.
      when (reader.selectName(options)) {
        0 -> {
          pattern = patternAdapter.fromJson(reader)
          if (pattern == null) {
            throw Util.unexpectedNull("pattern", "pattern", reader)
          }
        }
        1 -> {
          range = rangeAdapter.fromJson(reader)
          if (range == null) {
            throw Util.unexpectedNull("range", "range", reader)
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
    return MsRecurrence(
        pattern = pattern ?: throw Util.missingProperty("pattern", "pattern", reader),
        range = range ?: throw Util.missingProperty("range", "range", reader)
    )
  }

  override
  fun toJson(writer: JsonWriter, value_: MsRecurrence?) {
    // Only non-null values are accepted; callers that may pass null wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pattern")
    patternAdapter.toJson(writer, value_.pattern)
    writer.name("range")
    rangeAdapter.toJson(writer, value_.range)
    writer.endObject()
  }

  override
  fun toString(): String = "GeneratedJsonAdapter(MsRecurrence)"
}
