/*
 * Reads and writes GoogleAttendee as a JSON object with displayName, resource, email and
 * responseStatus. fromJson collects the fields into nullable locals and records in a bit mask
 * whether responseStatus appeared. After the object closes it calls the plain constructor when
 * responseStatus was read, or Kotlin's default-argument constructor when it was not, so the empty
 * default applies. That reflective constructor is looked up once and cached in a volatile field
 * shared across calls. toJson writes all four keys, including nulls for the optional ones.
 */
package com.galrelin.fishbowl.models.google

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
class GoogleAttendeeJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleAttendee>() {
    /**
     * selectName returns indexes in this order: 0 for displayName, 1 for resource, 2 for email, 3
     * for responseStatus.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayName",
            "resource",
            "email",
            "responseStatus")
    private val displayNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "displayName")
    private val resourceAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType, emptySet(), "isResource")
    private val emailAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "email")

    @Volatile
    private var constructorRef: Constructor<GoogleAttendee>? = null

    override fun fromJson(reader: JsonReader): GoogleAttendee {
        var displayName: String? = null
        var isResource: Boolean? = null
        var email: String? = null
        var responseStatus: String? = null
        // Bit 3 cleared means responseStatus was present and its default is not needed
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // displayName and resource may be null or absent, and only email is required.
                0 -> displayName = displayNameAdapter.fromJson(reader)
                1 -> isResource = resourceAdapter.fromJson(reader)
                2 -> email = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)
                3 -> {
                    responseStatus = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responseStatus", "responseStatus", reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -9 has every bit set except the one worth 8. For example, a body with displayName, email
        // and responseStatus gives -1 and not 8, which is -9.
        if (mask0 == -9) {
            return GoogleAttendee(displayName,
                    isResource,
                    email ?: throw Util.missingProperty("email", "email", reader),
                    responseStatus as String
                    )
        } else {
            // This constructor takes the four properties plus an Int mask, where a set bit tells
            // Kotlin to use that parameter's default, and a marker argument passed as null.
            // Threads that race may each look it up, which only repeats the same lookup.
            val localConstructor: Constructor<GoogleAttendee> = this.constructorRef ?:
                GoogleAttendee::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaObjectType, String::class.java, String::class.java,Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(displayName,
                isResource,
                email ?: throw Util.missingProperty("email", "email", reader),
                responseStatus,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GoogleAttendee?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        displayNameAdapter.toJson(writer, value_.displayName)
        writer.name("resource")
        resourceAdapter.toJson(writer, value_.isResource)
        writer.name("email")
        emailAdapter.toJson(writer, value_.email)
        writer.name("responseStatus")
        emailAdapter.toJson(writer, value_.responseStatus)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GoogleAttendee)"
    }
}
