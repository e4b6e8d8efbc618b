/*
 * Reads and writes GoogleUser as a JSON object keyed name, given_name, family_name, picture and
 * email. fromJson matches each key against a fixed options table and keeps the values in locals.
 * It then builds the object through the primary constructor, or through a reflective constructor
 * that fills defaults from a bitmask when some defaulted keys were absent. That constructor is
 * looked up once and cached in a volatile field shared by all calls. toJson writes all five keys
 * in a fixed order.
 */
package com.galrelin.fishbowl.models.google

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoogleUserJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleUser>() {
    /**
     * Index order here matches the when branches in fromJson: 0 is name and 4 is email.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "given_name", "family_name", "picture", "email")

    private val fullNameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "fullName")

    /**
     * Nullable-string adapter, also used for family_name, so either value may be stored as null.
     */
    private val firstNameAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "firstName")

    /**
     * Cache for the defaults-aware constructor; two threads racing only repeat the lookup and both
     * find the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GoogleUser>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("GoogleUser").append(')')
    }

    override fun fromJson(reader: JsonReader): GoogleUser {
        var result: GoogleUser?
        reader.beginObject()
        var fullName: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var picture: String? = null
        var email: String? = null
        // One bit per defaulted parameter: bit 0 fullName, bit 1 firstName, bit 2 lastName; a bit
        // still set means that key was absent and its default applies.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    fullName =
                        fullNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName", "name", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // A JSON null clears the bit too, so firstName becomes null rather than the
                    // empty-string default.
                    firstName = firstNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    lastName = firstNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    picture =
                        fullNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picture", "picture", reader)
                }
                4 -> {
                    email = fullNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                }
            }
        }
        reader.endObject()
        // Every parameter with a default value was read, so the primary constructor can be used.
        if (mask0 == 0xfffffff8.toInt()) {
            // Example: reading all three keys clears bits 0 to 2 of -1, giving 0xFFFFFFF8;
            // fullName cannot be null here because a null name was rejected when read.
            result = GoogleUser(fullName as String, firstName, lastName, picture ?: throw Util.missingProperty(
                "picture", "picture", reader),
                email ?: throw Util.missingProperty("email", "email", reader)
            )
        }
        else {
            // Example: only name present leaves 0xFFFFFFF9, so bits 1 and 2 make this constructor
            // use "" for firstName and lastName.
            val localConstructor: Constructor<GoogleUser> = constructorRef ?: GoogleUser::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            result = localConstructor.newInstance(fullName, firstName, lastName,
                picture ?: throw Util.missingProperty("picture", "picture", reader),
                email ?: throw Util.missingProperty("email", "email", reader), mask0,
                null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: GoogleUser?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        fullNameAdapter.toJson(writer, value_.fullName)
        writer.name("given_name")
        firstNameAdapter.toJson(writer, value_.firstName)
        writer.name("family_name")
        firstNameAdapter.toJson(writer, value_.lastName)
        writer.name("picture")
        fullNameAdapter.toJson(writer, value_.picture)
        writer.name("email")
        fullNameAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
