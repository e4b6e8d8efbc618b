/*
 * Converts DeviceOwnerPayload to and from a JSON object, reading keys through a fixed options
 * table and one shared adapter per value type. fromJson records which keys it saw in a bit mask.
 * When all three keys appear, it calls the plain constructor. Otherwise it calls the Kotlin
 * defaults constructor, which it finds by reflection once and then caches. toJson writes all three
 * keys in a fixed order. The names array, the when branches and the mask bits must stay in the
 * same order, or values land in the wrong property.
 */
package com.galrelin.fishbowl.models.fishbowl

import kotlin.collections.emptySet as S_2_d
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceOwnerPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceOwnerPayload>() {
    /**
     * Built from names, so selectName returns 0, 1 and 2 for kiosk_enabled, home_launcher_enabled
     * and ntp_server.
     */
    private val options: JsonReader.Options
    private val booleanAdapter: JsonAdapter<Boolean>
    private val stringAdapter: JsonAdapter<String>

    /**
     * Filled on the first object that lacks a key. If two threads race here, each just looks up
     * the same constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<DeviceOwnerPayload>? = null

    init {
        val names = arrayOf("kiosk_enabled", "home_launcher_enabled", "ntp_server")
        options = JsonReader.Options.of(*names)
        val booleanClass = Boolean::class.javaObjectType
        val annotationIsNullableFalse = S_2_d<Annotation>()
        // One Boolean adapter serves both kioskEnabled and homeLauncherEnabled; the label passed
        // names only the first of them.
        booleanAdapter = moshi.adapter(booleanClass, annotationIsNullableFalse, "kioskEnabled")
        val stringClass = String::class.java
        val annotationIsNullableTrue = S_2_d<Annotation>()
        stringAdapter = moshi.adapter(stringClass, annotationIsNullableTrue, "ntpServer")
    }

    override fun fromJson(reader: JsonReader): DeviceOwnerPayload {
        reader.beginObject()
        // All bits start set, and each key seen clears its own bit (0 kiosk, 1 home launcher, 2
        // ntp). A bit still set tells the defaults constructor to use that property's default.
        var mask0 = -1
        var kioskEnabled: Boolean? = null
        var homeLauncherEnabled: Boolean? = null
        var ntpServer: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options table are consumed with their values and ignored,
                    // so extra fields never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    kioskEnabled = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    homeLauncherEnabled = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    ntpServer = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // With all three keys present, only the three low bits are cleared, giving 0xfffffff8. For
        // example, if only ntp_server is present, the mask is 0xfffffffb, so bits 0 and 1 make
        // kioskEnabled false and homeLauncherEnabled null.
        return if (mask0 == 0xfffffff8.toInt()) {
            DeviceOwnerPayload(
                kioskEnabled = kioskEnabled,
                homeLauncherEnabled = homeLauncherEnabled,
                ntpServer = ntpServer
            )
        } else {
            val localConstructor = cachedConstructor
            val constructor = localConstructor
                ?: DeviceOwnerPayload::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            // Argument order matches the lookup above: the three values, then the mask, then null
            // for the marker parameter.
            constructor.newInstance(
                kioskEnabled, homeLauncherEnabled, ntpServer, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeviceOwnerPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kiosk_enabled")
        booleanAdapter.toJson(writer, value_.kioskEnabled)
        writer.name("home_launcher_enabled")
        booleanAdapter.toJson(writer, value_.homeLauncherEnabled)
        writer.name("ntp_server")
        stringAdapter.toJson(writer, value_.ntpServer)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 40 is the exact length of "GeneratedJsonAdapter(DeviceOwnerPayload)".
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("DeviceOwnerPayload").append(')')
        }
    }
}
