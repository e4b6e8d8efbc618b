package com.galrelin.fishbowl.models.fishbowl

import g5.S_2
import p3.h_2
import p3.k_2
import p3.q_2
import p3.t_2
import q3.b_2
import java.lang.reflect.Constructor

class EncryptedPayloadJsonAdapter(
    moshi: t_2
) : h_2<EncryptedPayload>() {
    private val options: k_2.b_2
    private val stringAdapter: h_2<String>
    private val booleanAdapter: h_2<Boolean>

    @Volatile
    private var cachedConstructor: Constructor<EncryptedPayload>? = null

    init {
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
        options = k_2.b_2.a(*names)
        val stringClass = String::class.java
        val annotationIsNullableTrue = S_2.d()
        stringAdapter = moshi.f(stringClass, annotationIsNullableTrue, "clientId")
        val booleanClass = Boolean::class.javaObjectType
        booleanAdapter = moshi.f(booleanClass, S_2.d(), "isApplicationImpersonator")
    }

    override fun c(reader: k_2): EncryptedPayload {
        reader.d()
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
        while (reader.l()) {
            when (reader.p0(options)) {
                -1 -> {
                    reader.F0()
                    reader.H0()
                }
                0 -> {
                    clientId = stringAdapter.c(reader)
                    mask0 = mask0 and -0x2
                }

                1 -> {
                    tenantId = stringAdapter.c(reader)
                    mask0 = mask0 and -0x3
                }

                2 -> {
                    clientSecret = stringAdapter.c(reader)
                    mask0 = mask0 and -0x5
                }

                3 -> {
                    clientEmail = stringAdapter.c(reader)
                    mask0 = mask0 and -0x9
                }

                4 -> {
                    privateKey = stringAdapter.c(reader)
                    mask0 = mask0 and -0x11
                }

                5 -> {
                    privateKeyId = stringAdapter.c(reader)
                    mask0 = mask0 and -0x21
                }

                6 -> {
                    tokenUri = stringAdapter.c(reader)
                    mask0 = mask0 and -0x41
                }

                7 -> {
                    serverAddress = stringAdapter.c(reader)
                    mask0 = mask0 and -0x81
                }

                8 -> {
                    username = stringAdapter.c(reader)
                    mask0 = mask0 and -0x101
                }

                9 -> {
                    password = stringAdapter.c(reader)
                    mask0 = mask0 and -0x201
                }

                10 -> {
                    isApplicationImpersonator = booleanAdapter.c(reader)
                    mask0 = mask0 and -0x401
                }
            }
        }
        reader.g()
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
                b_2.c
            ).also { cachedConstructor = it }
            constructor.newInstance(
                clientId, tenantId, clientSecret, clientEmail, privateKey, privateKeyId, tokenUri,
                serverAddress, username, password, isApplicationImpersonator, mask0, null
            )
        }
    }

    override fun k(writer: q_2, value_: EncryptedPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.n("client_id")
        stringAdapter.k(writer, value_.clientId)
        writer.n("tenant_id")
        stringAdapter.k(writer, value_.tenantId)
        writer.n("client_secret")
        stringAdapter.k(writer, value_.clientSecret)
        writer.n("client_email")
        stringAdapter.k(writer, value_.clientEmail)
        writer.n("private_key")
        stringAdapter.k(writer, value_.privateKey)
        writer.n("private_key_id")
        stringAdapter.k(writer, value_.privateKeyId)
        writer.n("token_uri")
        stringAdapter.k(writer, value_.tokenUri)
        writer.n("server_address")
        stringAdapter.k(writer, value_.serverAddress)
        writer.n("username")
        stringAdapter.k(writer, value_.username)
        writer.n("password")
        stringAdapter.k(writer, value_.password)
        writer.n("is_application_impersonator")
        booleanAdapter.k(writer, value_.isApplicationImpersonator)
        writer.i()
    }

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("EncryptedPayload").append(')')
        }
    }
}
