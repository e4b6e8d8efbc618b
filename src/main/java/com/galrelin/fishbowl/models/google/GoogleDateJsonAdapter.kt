/*
 * Reads and writes GoogleDate as a JSON object with date, dateTime and timeZone, all through one
 * nullable String adapter. Every property has a default, so fromJson clears one mask bit per key
 * it sees. Once the object closes, it calls the plain constructor only when all three keys
 * appeared. Otherwise it calls Kotlin's default-argument constructor, found once by reflection and
 * cached, so absent keys take their null defaults. toJson always writes all three keys, with null
 * for unset ones.
 */
package com.galrelin.fishbowl.models.google

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
class GoogleDateJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleDate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("date",
        "dateTime",
        "timeZone")
    /**
     * Because the adapter is nullable, any key may hold an explicit null, and that key still
     * counts as present in the mask.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "date")

    @Volatile
    private var constructorRef: Constructor<GoogleDate>? = null

    override fun fromJson(reader: JsonReader): GoogleDate {
        var date: String? = null
        var dateTime: String? = null
        var timeZone: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    date = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    dateTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    timeZone = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the bits worth 1, 2 and 4 cleared. A body with only dateTime and timeZone
        // leaves -7 and takes the default path.
        if (mask0 == -8) {
            return GoogleDate(date,
                dateTime,
                timeZone)
        } else {
            val localConstructor: Constructor<GoogleDate> = this.constructorRef ?:
            GoogleDate::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bits still set in mask0 tell the constructor which arguments to replace with their
            // defaults, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(date,
                dateTime,
                timeZone,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GoogleDate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("dateTime")
        stringAdapter.toJson(writer, value_.dateTime)
        writer.name("timeZone")
        stringAdapter.toJson(writer, value_.timeZone)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GoogleDate)"
    }
}
