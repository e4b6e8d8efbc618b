/*
 * Converts MsRecurrencePattern to and from a JSON object with seven members. All except
 * "daysOfWeek" are required and must not be null; "daysOfWeek" may be null, or absent, in which
 * case the class's own default applies. Reading collects values in locals and records in a bit
 * mask whether daysOfWeek was seen. It then calls the constructor directly, or calls a reflective
 * defaults constructor that is looked up once and cached. Writing emits every member in a fixed
 * order, daysOfWeek included.
 */
package com.galrelin.fishbowl.models.microsoft

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MsRecurrencePatternJsonAdapter(moshi: Moshi) :
    JsonAdapter<MsRecurrencePattern>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("type", "interval", "month", "dayOfMonth", "daysOfWeek",
      "firstDayOfWeek", "index")

  /**
   * Shared by every String member (type, firstDayOfWeek and index), not only "type".
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  /**
   * Shared by the three Int members: interval, month and dayOfMonth.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "interval")

  private val daysOfWeekAdapter: JsonAdapter<List<String>> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java,
          String::class.java), emptySet(), "daysOfWeek")

  /**
   * Holds the defaults constructor after its first reflective lookup, so later reads skip
   * getDeclaredConstructor; volatile so a value stored by one thread is visible to others.
   */
  @Volatile
  private var cachedConstructor: Constructor<MsRecurrencePattern>? = null

  override
  fun fromJson(reader: JsonReader): MsRecurrencePattern {
    // All bits set means every defaulted parameter still takes its default; bit 4 (0x10) stands
    // for daysOfWeek, the fifth constructor parameter.
    var mask0 = -1
    var type: String? = null
    var interval: Int? = null
    var month: Int? = null
    var dayOfMonth: Int? = null
    var daysOfWeek: List<String>? = null
    var firstDayOfWeek: String? = null
    var index: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        1 -> {
          interval = intAdapter.fromJson(reader)
          if (interval == null) {
            throw Util.unexpectedNull("interval", "interval", reader)
          }
        }
        2 -> {
          month = intAdapter.fromJson(reader)
          if (month == null) {
            throw Util.unexpectedNull("month", "month", reader)
          }
        }
        3 -> {
          dayOfMonth = intAdapter.fromJson(reader)
          if (dayOfMonth == null) {
            throw Util.unexpectedNull("dayOfMonth", "dayOfMonth", reader)
          }
        }
        4 -> {
          // There is no null check here: an explicit JSON null is kept as null and still counts as
          // set.
          daysOfWeek = daysOfWeekAdapter.fromJson(reader)
          // Marks the defaulted daysOfWeek parameter as explicitly set.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          firstDayOfWeek = stringAdapter.fromJson(reader)
          if (firstDayOfWeek == null) {
            throw Util.unexpectedNull("firstDayOfWeek", "firstDayOfWeek", reader)
          }
        }
        6 -> {
          index = stringAdapter.fromJson(reader)
          if (index == null) {
            throw Util.unexpectedNull("index", "index", reader)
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
    // Example: with daysOfWeek present, -1 and 0xffffffef leaves 0xffffffef, so the direct call
    // runs. Without it the mask stays -1, and the else branch lets the defaults constructor supply
    // daysOfWeek.
    if (mask0 == 0xffffffef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MsRecurrencePattern(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          interval = interval ?: throw Util.missingProperty("interval", "interval", reader),
          month = month ?: throw Util.missingProperty("month", "month", reader),
          dayOfMonth = dayOfMonth ?: throw Util.missingProperty("dayOfMonth", "dayOfMonth", reader),
          daysOfWeek = daysOfWeek,
          firstDayOfWeek = firstDayOfWeek ?: throw Util.missingProperty("firstDayOfWeek", "firstDayOfWeek", reader),
          index = index ?: throw Util.missingProperty("index", "index", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (arguments contain a number of masks and a DefaultConstructorMarker)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.cachedConstructor ?: MsRecurrencePattern::class.java.getDeclaredConstructor(
          String::class.java,
          Int::class.java,
          Int::class.java,
          Int::class.java,
          List::class.java,
          String::class.java,
          String::class.java,
          Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also {
        this.cachedConstructor = it
      }
      // The arguments follow the declared parameter order. After them come the mask, whose set bit
      // 4 selects the default for daysOfWeek, and null for the marker parameter. A missing
      // required member throws a missing-property error while the arguments are evaluated, before
      // the constructor runs.
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          interval ?: throw Util.missingProperty("interval", "interval", reader),
          month ?: throw Util.missingProperty("month", "month", reader),
          dayOfMonth ?: throw Util.missingProperty("dayOfMonth", "dayOfMonth", reader),
          daysOfWeek,
          firstDayOfWeek ?: throw Util.missingProperty("firstDayOfWeek", "firstDayOfWeek", reader),
          index ?: throw Util.missingProperty("index", "index", reader),
          mask0,
          null
      )
    }
  }

  override
  fun toJson(writer: JsonWriter, value_: MsRecurrencePattern?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("interval")
    intAdapter.toJson(writer, value_.interval)
    writer.name("month")
    intAdapter.toJson(writer, value_.month)
    writer.name("dayOfMonth")
    intAdapter.toJson(writer, value_.dayOfMonth)
    writer.name("daysOfWeek")
    // A null list is passed through to the list adapter rather than skipped here.
    daysOfWeekAdapter.toJson(writer, value_.daysOfWeek)
    writer.name("firstDayOfWeek")
    stringAdapter.toJson(writer, value_.firstDayOfWeek)
    writer.name("index")
    stringAdapter.toJson(writer, value_.index)
    writer.endObject()
  }

  override
  fun toString(): String = "GeneratedJsonAdapter(MsRecurrencePattern)"
}
