/*
 * Reads and writes MsUser as a JSON object with five keys. fromJson scans keys into nullable
 * locals and fails on a null or absent displayName, mail or userPrincipalName. A bit mask records
 * which of the optional givenName and surname appeared. With both present it calls MsUser
 * directly; otherwise it calls Kotlin's defaults constructor, looked up once by reflection and
 * cached, so omitted fields get their declared defaults. toJson writes all five keys in a fixed
 * order.
 */
package com.galrelin.fishbowl.models.microsoft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MsUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MsUser>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("displayName", "givenName", "mail", "surname", "userPrincipalName")

  /**
   * Both adapter fields are plain String adapters: this one also handles mail and
   * userPrincipalName, and givenNameAdapter also handles surname.
   */
  private val displayNameAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "displayName")

  private val givenNameAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "givenName")

  /**
   * Set by the first call that needs defaults and reused afterwards; volatile so that a
   * constructor stored by one thread is seen by others.
   */
  @Volatile
  private var constructorCache: Constructor<MsUser>? = null

  override fun fromJson(reader: JsonReader): MsUser {
    // A cleared bit marks an optional parameter that was present in the JSON.
    var mask = -1
    var displayName: String? = null
    var givenName: String? = null
    var mail: String? = null
    var surname: String? = null
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> displayName = displayNameAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayName", "displayName", reader)
        1 -> {
          givenName = givenNameAdapter.fromJson(reader)
          // Bit 1 (value 2) matches givenName's place as the second parameter. An explicit JSON
          // null also clears it, so givenName becomes null rather than the default.
          mask = mask and 2.inv()
        }
        2 -> mail = displayNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mail", "mail",
            reader)

        3 -> {
          surname = givenNameAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> email = displayNameAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("email", "userPrincipalName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both optional bits cleared the mask is -1 and not 2 and not 8, which is -11. If only
    // givenName appeared the mask is -3, so bit 3 stays set and the constructor below fills in
    // surname's default.
    if (mask == -11) {
      return MsUser(
          displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
              reader),
          givenName = givenName,
          mail = mail ?: throw Util.missingProperty("mail", "mail", reader),
          surname = surname,
          email = email ?: throw Util.missingProperty("email", "userPrincipalName", reader)
      )
    }
    // Some optional values are missing, so the defaults constructor fills them in.
    val constructor: Constructor<MsUser> = this.constructorCache
        ?: MsUser::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
    // Arguments follow the defaults constructor's layout: the five values, then the mask whose set
    // bits select defaults, then null for the marker parameter. Required values are checked before
    // the call.
    return constructor.newInstance(
        displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
        givenName,
        mail ?: throw Util.missingProperty("mail", "mail", reader),
        surname,
        email ?: throw Util.missingProperty("email", "userPrincipalName", reader),
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MsUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    displayNameAdapter.toJson(writer, value_.displayName)
    writer.name("givenName")
    givenNameAdapter.toJson(writer, value_.givenName)
    writer.name("mail")
    displayNameAdapter.toJson(writer, value_.mail)
    writer.name("surname")
    givenNameAdapter.toJson(writer, value_.surname)
    writer.name("userPrincipalName")
    displayNameAdapter.toJson(writer, value_.email)
    writer.endObject()
  }

  /**
   * 28 is the exact length of GeneratedJsonAdapter(MsUser).
   */
  override fun toString(): String {
    return StringBuilder(28)
        .append("GeneratedJsonAdapter(").append("MsUser").append(')')
        .toString()
  }
}
