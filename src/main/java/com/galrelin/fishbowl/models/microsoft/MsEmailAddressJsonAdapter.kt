/*
 * Reads and writes MsEmailAddress JSON objects with "address" and "name" string fields, skipping
 * unknown keys. Either field may be absent, in which case its Kotlin default applies, but an
 * explicit JSON null is rejected. fromJson records which fields it saw in a bit mask. It calls the
 * primary constructor when both fields were present, and otherwise a defaults constructor that is
 * found by reflection and cached.
 */
package com.galrelin.fishbowl.models.microsoft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class MsEmailAddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MsEmailAddress>() {
    private val options: JsonReader.Options = JsonReader.Options.of("address", "name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "address")

    /**
     * Filled on the first partial object, so later ones skip the getDeclaredConstructor lookup.
     */
    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<MsEmailAddress>? = null

    override fun fromJson(reader: JsonReader): MsEmailAddress {
        var address: String? = null
        var name: String? = null
        // All bits start set, meaning every default still applies. Reading address clears bit 0
        // and reading name clears bit 1, matching their constructor parameter positions.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    address = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("address", "address", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject();
        // Both defaulted properties were read, so the primary constructor can be used directly
        if (mask0 == 0xfffffffc.toInt()) {
            return MsEmailAddress(
                address = address as String,
                name = name as String,
            )
        } else {
            // Example: JSON with only "address" leaves mask0 at 0xfffffffe. Bit 1 is still set, so
            // this constructor ignores the null name argument and uses the "" default.
            val localConstructor: java.lang.reflect.Constructor<MsEmailAddress> =
                constructorRef ?: MsEmailAddress::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            return localConstructor.newInstance(
                address, name,
                mask0, null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MsEmailAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(MsEmailAddress)"
}
