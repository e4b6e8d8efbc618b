/*
 * Converts LicenseRequest to and from JSON. fromJson reads keys in any order into nullable locals
 * and records in a bit mask which optional keys appeared. After the object closes, it checks that
 * the six required values are present and chooses one of two construction paths depending on the
 * mask. The reflective constructor used by the defaults path is looked up on first use and cached
 * in constructorRef. toJson writes all nine keys in a fixed order.
 */
package com.galrelin.fishbowl.models.fishbowl

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LicenseRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LicenseRequest>() {
  /**
   * selectName returns the position in this list, and both the when branches and the mask bits
   * rely on it: license_code is 6, name is 7 and email is 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("battery_percentage",
      "is_charging", "android_version", "device_id", "resource_id", "calendar_type",
      "license_code", "name", "email")

  private val floatAdapter: JsonAdapter<kotlin.Float> =
      moshi.adapter(kotlin.Float::class.javaPrimitiveType!!, emptySet(), "batteryPercentage")

  private val booleanAdapter: JsonAdapter<kotlin.Boolean> =
      moshi.adapter(kotlin.Boolean::class.javaPrimitiveType!!, emptySet(), "isCharging")

  private val stringAdapter: JsonAdapter<kotlin.String> =
      moshi.adapter(kotlin.String::class.java, emptySet(), "version")

  private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
      moshi.adapter(kotlin.String::class.java, emptySet(), "licenseCode")

  @Volatile
  private var constructorRef: Constructor<LicenseRequest>? = null

  /**
   * A duplicated key keeps its last value. A JSON null for a required key throws at once, while a
   * missing required key throws only after endObject.
   */
  override fun fromJson(reader: JsonReader): LicenseRequest {
    // Each bit still set marks an optional parameter that was absent from the JSON
    var mask0 = -1
    var batteryPercentage: kotlin.Float? = null
    var isCharging: kotlin.Boolean? = null
    var version: kotlin.String? = null
    var deviceId: kotlin.String? = null
    var calendarId: kotlin.String? = null
    var serverType: kotlin.String? = null
    var licenseCode: kotlin.String? = null
    var name: kotlin.String? = null
    var email: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> batteryPercentage = floatAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("batteryPercentage", "battery_percentage", reader)

        1 -> isCharging = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isCharging", "is_charging", reader)

        2 -> version = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("version", "android_version", reader)

        3 -> deviceId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deviceId", "device_id", reader)

        4 -> calendarId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("calendarId", "resource_id", reader)

        5 -> serverType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("serverType", "calendar_type", reader)

        6 -> {
          licenseCode = nullableStringAdapter.fromJson(reader)
          // Bit 6 (0x40) matches parameter index 6; clearing it marks licenseCode as present even
          // when its value is null.
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed, name and value, so that the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -449 is -1 with bits 0x40, 0x80 and 0x100 cleared (448 = 0x1C0), so this holds only when all
    // three optional keys appeared, whether or not their values were null.
    if (mask0 == -449) {
      // All optional parameters were present, so the primary constructor is used directly
      return LicenseRequest(
          batteryPercentage = batteryPercentage ?: throw
              Util.missingProperty("batteryPercentage", "battery_percentage", reader),
          isCharging = isCharging ?: throw Util.missingProperty("isCharging", "is_charging", reader),
          version = version ?: throw Util.missingProperty("version", "android_version", reader),
          deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
          calendarId = calendarId ?: throw Util.missingProperty("calendarId", "resource_id", reader),
          serverType = serverType ?: throw Util.missingProperty("serverType", "calendar_type", reader),
          licenseCode = licenseCode,
          name = name,
          email = email,
      )
    } else {
      // Some optional parameters were absent, so the synthetic defaults constructor is used
      val localConstructor: Constructor<LicenseRequest> = this.constructorRef ?:
          LicenseRequest::class.java.getDeclaredConstructor(kotlin.Float::class.javaPrimitiveType,
          kotlin.Boolean::class.javaPrimitiveType, kotlin.String::class.java,
          kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java,
          kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java,
          kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Storing the constructor here spares later calls the reflective lookup.
          this.constructorRef = it }
      // The arguments follow the constructor's parameter order, then the mask, whose set bits make
      // Kotlin substitute the declared default (null here) for licenseCode, name or email, then
      // null for the marker parameter. For example, if only email was absent, the mask is -1 - 64
      // - 128 = -193, so bit 8 stays set and email gets its default.
      return localConstructor.newInstance(
          batteryPercentage ?: throw
              Util.missingProperty("batteryPercentage", "battery_percentage", reader),
          isCharging ?: throw Util.missingProperty("isCharging", "is_charging", reader),
          version ?: throw Util.missingProperty("version", "android_version", reader),
          deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
          calendarId ?: throw Util.missingProperty("calendarId", "resource_id", reader),
          serverType ?: throw Util.missingProperty("serverType", "calendar_type", reader),
          licenseCode,
          name,
          email,
          mask0,
          null,
      )
    }
  }

  /**
   * Null optional properties are passed to the nullable adapter, and a null LicenseRequest is
   * rejected with NullPointerException.
   */
  override fun toJson(writer: JsonWriter, value: LicenseRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("battery_percentage")
    floatAdapter.toJson(writer, value.batteryPercentage)
    writer.name("is_charging")
    booleanAdapter.toJson(writer, value.isCharging)
    writer.name("android_version")
    stringAdapter.toJson(writer, value.version)
    writer.name("device_id")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("resource_id")
    stringAdapter.toJson(writer, value.calendarId)
    writer.name("calendar_type")
    stringAdapter.toJson(writer, value.serverType)
    writer.name("license_code")
    nullableStringAdapter.toJson(writer, value.licenseCode)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.endObject()
  }

  /**
   * The capacity of 36 is 21 for the prefix, 14 for LicenseRequest and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LicenseRequest").append(')') }
}
