/*
 * Converts LicenseResponse to and from JSON. Every property is nullable and has no default, so
 * reading never fails on absent or null keys and simply leaves them null, while unknown keys are
 * skipped.
 */
package com.galrelin.fishbowl.models.fishbowl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LicenseResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LicenseResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error", "license_code", "config")

  /**
   * This adapter is typed nullable and is shared by the error and license_code keys.
   */
  private val stringAdapter: JsonAdapter<kotlin.String?> =
      moshi.adapter(kotlin.String::class.java, emptySet(), "error")

  /**
   * Nested config objects are handed to the adapter that Moshi supplies for Device.
   */
  private val deviceAdapter: JsonAdapter<Device?> =
      moshi.adapter(Device::class.java, emptySet(), "device")

  override fun fromJson(reader: JsonReader): LicenseResponse {
    var error: kotlin.String? = null
    var licenseCode: kotlin.String? = null
    var device: Device? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> error = stringAdapter.fromJson(reader)
        1 -> licenseCode = stringAdapter.fromJson(reader)
        // A repeated key overwrites the earlier value.
        2 -> device = deviceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LicenseResponse(
        error = error,
        licenseCode = licenseCode,
        device = device,
    )
  }

  /**
   * All three keys are written in a fixed order, and null properties are handed to their adapters
   * as null.
   */
  override fun toJson(writer: JsonWriter, value: LicenseResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value.error)
    writer.name("license_code")
    stringAdapter.toJson(writer, value.licenseCode)
    writer.name("config")
    deviceAdapter.toJson(writer, value.device)
    writer.endObject()
  }

  /**
   * The capacity of 37 is 21 for the prefix, 15 for LicenseResponse and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LicenseResponse").append(')') }
}
