/*
 * Converts Error to and from JSON, mapping each snake_case key to its property. Reading collects
 * values into nullable locals while walking the object, and builds Error only once the object
 * closes, so keys may arrive in any order. Writing emits all six keys in a fixed order. The
 * options table and the when branches share indices, and the two string adapters are resolved once
 * from the Moshi instance passed in.
 */
package com.galrelin.fishbowl.models.fishbowl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Error>() {
  /**
   * The index of each name here is what selectName returns, so this order must match the when
   * branches in fromJson; for example, recommended_action_link is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("causes", "recommended_action",
      "recommended_action_text", "recommended_action_link", "recommended_action_button_text",
      "documentation_link")

  private val stringAdapter: JsonAdapter<kotlin.String> =
      moshi.adapter(kotlin.String::class.java, emptySet(), "causes")

  private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
      moshi.adapter(kotlin.String::class.java, emptySet(), "recommendedActionLink")

  /**
   * A key that appears twice keeps its last value. A JSON null for any of the four required keys
   * throws at once, while an absent one throws only after endObject.
   */
  override fun fromJson(reader: JsonReader): Error {
    var causes: kotlin.String? = null
    var recommendedAction: kotlin.String? = null
    var recommendedActionText: kotlin.String? = null
    var recommendedActionLink: kotlin.String? = null
    var recommendedActionButtonText: kotlin.String? = null
    var documentationLink: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> causes = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("causes", "causes",
            reader)

        1 -> recommendedAction = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("recommendedAction", "recommended_action", reader)

        2 -> recommendedActionText = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("recommendedActionText", "recommended_action_text", reader)

        // The link fields accept JSON null and stay null when absent.
        3 -> recommendedActionLink = nullableStringAdapter.fromJson(reader)
        4 -> recommendedActionButtonText = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("recommendedActionButtonText", "recommended_action_button_text",
            reader)

        5 -> documentationLink = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are consumed so that the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Error(
        causes = causes ?: throw Util.missingProperty("causes", "causes", reader),
        recommendedAction = recommendedAction ?: throw
            Util.missingProperty("recommendedAction", "recommended_action", reader),
        recommendedActionText = recommendedActionText ?: throw
            Util.missingProperty("recommendedActionText", "recommended_action_text", reader),
        recommendedActionLink = recommendedActionLink,
        recommendedActionButtonText = recommendedActionButtonText ?: throw
            Util.missingProperty("recommendedActionButtonText", "recommended_action_button_text",
            reader),
        documentationLink = documentationLink,
    )
  }

  /**
   * Every property is written, and the null-capable links go through the nullable adapter; a null
   * Error is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: Error?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("causes")
    stringAdapter.toJson(writer, value.causes)
    writer.name("recommended_action")
    stringAdapter.toJson(writer, value.recommendedAction)
    writer.name("recommended_action_text")
    stringAdapter.toJson(writer, value.recommendedActionText)
    writer.name("recommended_action_link")
    nullableStringAdapter.toJson(writer, value.recommendedActionLink)
    writer.name("recommended_action_button_text")
    stringAdapter.toJson(writer, value.recommendedActionButtonText)
    writer.name("documentation_link")
    nullableStringAdapter.toJson(writer, value.documentationLink)
    writer.endObject()
  }

  /**
   * The capacity of 27 is the label length: 21 for the prefix, 5 for Error and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Error").append(')') }
}
