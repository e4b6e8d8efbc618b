/*
 * Converts EncryptedPayload to and from a JSON object with eleven known keys. Ten string keys
 * share one String adapter, and one Boolean adapter handles is_application_impersonator. fromJson
 * clears one bit of a mask per key it reads. When all eleven keys appear, it builds the object
 * directly; otherwise it passes the mask to the Kotlin defaults constructor, which it finds by
 * reflection and caches. toJson writes every key in the same fixed order as the names array. The
 * position of a name in that array is also its when branch and its mask bit.
 */
package com.galrelin.fishbowl.models.fishbowl

import kotlin.collections.emptySet as S_2_d
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EncryptedPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EncryptedPayload>() {
    /**
     * Index i returned by selectName is the i-th entry of names, from 0 for client_id to 10 for
     * is_application_impersonator.
     */
    private val options: JsonReader.Options
    /**
     * Shared by all ten string properties; the "clientId" label passed at creation names only the
     * first of them.
     */
    private val stringAdapter: JsonAdapter<String>
    private val booleanAdapter: JsonAdapter<Boolean>

    /**
     * Left null until an object arrives with some key missing. Threads that race here each resolve
     * the same constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<EncryptedPayload>? = null

    init {
        // Reordering or inserting a name shifts the when branches and mask bits after it, so all
        // three must change together.
        val names = arrayOf(
            "client_id",
            "tenant_id",
            "client_secret",
            "client_email",
            "private_key",
            "private_key_id",
            "token_uri",
            "server_address",
            "username",
            "password",
            "is_application_impersonator"
        )
        options = JsonReader.Options.of(*names)
        val stringClass = String::class.java
        val annotationIsNullableTrue = S_2_d<Annotation>()
        stringAdapter = moshi.adapter(stringClass, annotationIsNullableTrue, "clientId")
        val booleanClass = Boolean::class.javaObjectType
        booleanAdapter = moshi.adapter(booleanClass, S_2_d<Annotation>(), "isApplicationImpersonator")
    }

    override fun fromJson(reader: JsonReader): EncryptedPayload {
        reader.beginObject()
        // Starts with every bit set; a bit left set after the loop marks a property the
        // constructor must default.
        var mask0 = -1
        var clientId: String? = null
        var tenantId: String? = null
        var clientSecret: String? = null
        var clientEmail: String? = null
        var privateKey: String? = null
        var privateKeyId: String? = null
        var tokenUri: String? = null
        var serverAddress: String? = null
        var username: String? = null
        var password: String? = null
        var isApplicationImpersonator: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    clientId = stringAdapter.fromJson(reader)
                    // -0x2 equals the inverse of 1 and clears bit 0. Each later branch clears the
                    // next bit, ending with -0x401 for bit 10. A repeated key overwrites the
                    // value, and its bit is already clear.
                    mask0 = mask0 and -0x2
                }

                1 -> {
                    tenantId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x3
                }

                2 -> {
                    clientSecret = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x5
                }

                3 -> {
                    clientEmail = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x9
                }

                4 -> {
                    privateKey = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x11
                }

                5 -> {
                    privateKeyId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x21
                }

                6 -> {
                    tokenUri = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x41
                }

                7 -> {
                    serverAddress = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x81
                }

                8 -> {
                    username = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x101
                }

                9 -> {
                    password = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x201
                }

                10 -> {
                    isApplicationImpersonator = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and -0x401
                }
            }
        }
        reader.endObject()
        // -2048 is 0xFFFFF800: bits 0 to 10 are cleared, meaning all eleven keys were read. For
        // example, an object with only client_id and password clears bits 0 and 9 and leaves the
        // rest set, so the other nine properties take their defaults.
        return if (mask0 == -2048) {
            EncryptedPayload(
                clientId = clientId,
                tenantId = tenantId,
                clientSecret = clientSecret,
                clientEmail = clientEmail,
                privateKey = privateKey,
                privateKeyId = privateKeyId,
                tokenUri = tokenUri,
                serverAddress = serverAddress,
                username = username,
                password = password,
                isApplicationImpersonator = isApplicationImpersonator
            )
        } else {
            val localConstructor = cachedConstructor
            // The signature is the eleven property types, then an Int for the mask, then the
            // defaults marker. This order must match the data class constructor exactly, or the
            // lookup throws.
            val constructor = localConstructor ?: EncryptedPayload::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
            // Every default in EncryptedPayload is null, so this branch yields the same field
            // values as the direct call would; it only changes which constructor runs.
            constructor.newInstance(
                clientId, tenantId, clientSecret, clientEmail, privateKey, privateKeyId, tokenUri,
                serverAddress, username, password, isApplicationImpersonator, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EncryptedPayload?) {
        // A null payload is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all eleven names on every call, passing each value to its adapter even when that
        // value is null.
        writer.beginObject()
        writer.name("client_id")
        stringAdapter.toJson(writer, value_.clientId)
        writer.name("tenant_id")
        stringAdapter.toJson(writer, value_.tenantId)
        writer.name("client_secret")
        stringAdapter.toJson(writer, value_.clientSecret)
        writer.name("client_email")
        stringAdapter.toJson(writer, value_.clientEmail)
        writer.name("private_key")
        stringAdapter.toJson(writer, value_.privateKey)
        writer.name("private_key_id")
        stringAdapter.toJson(writer, value_.privateKeyId)
        writer.name("token_uri")
        stringAdapter.toJson(writer, value_.tokenUri)
        writer.name("server_address")
        stringAdapter.toJson(writer, value_.serverAddress)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("is_application_impersonator")
        booleanAdapter.toJson(writer, value_.isApplicationImpersonator)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 38 is the exact length of "GeneratedJsonAdapter(EncryptedPayload)".
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("EncryptedPayload").append(')')
        }
    }
}
