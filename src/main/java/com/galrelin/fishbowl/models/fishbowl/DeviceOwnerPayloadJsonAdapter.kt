package com.galrelin.fishbowl.models.fishbowl

import g5.S_2
import p3.h_2
import p3.k_2
import p3.q_2
import p3.t_2
import q3.b_2
import java.lang.reflect.Constructor

class DeviceOwnerPayloadJsonAdapter(
    moshi: t_2
) : h_2<DeviceOwnerPayload>() {
    private val options: k_2.b_2
    private val booleanAdapter: h_2<Boolean>
    private val stringAdapter: h_2<String>

    @Volatile
    private var cachedConstructor: Constructor<DeviceOwnerPayload>? = null

    init {
        val names = arrayOf("kiosk_enabled", "home_launcher_enabled", "ntp_server")
        options = k_2.b_2.a(*names)
        val booleanClass = Boolean::class.javaObjectType
        val annotationIsNullableFalse = S_2.d()
        booleanAdapter = moshi.f(booleanClass, annotationIsNullableFalse, "kioskEnabled")
        val stringClass = String::class.java
        val annotationIsNullableTrue = S_2.d()
        stringAdapter = moshi.f(stringClass, annotationIsNullableTrue, "ntpServer")
    }

    override fun c(reader: k_2): DeviceOwnerPayload {
        reader.d()
        var mask0 = -1
        var kioskEnabled: Boolean? = null
        var homeLauncherEnabled: Boolean? = null
        var ntpServer: String? = null
        while (reader.l()) {
            when (reader.p0(options)) {
                -1 -> {
                    reader.F0()
                    reader.H0()
                }
                0 -> {
                    kioskEnabled = booleanAdapter.c(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    homeLauncherEnabled = booleanAdapter.c(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    ntpServer = stringAdapter.c(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.g()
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
                    b_2.c
                ).also { cachedConstructor = it }
            constructor.newInstance(
                kioskEnabled, homeLauncherEnabled, ntpServer, mask0, null
            )
        }
    }

    override fun k(writer: q_2, value_: DeviceOwnerPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.n("kiosk_enabled")
        booleanAdapter.k(writer, value_.kioskEnabled)
        writer.n("home_launcher_enabled")
        booleanAdapter.k(writer, value_.homeLauncherEnabled)
        writer.n("ntp_server")
        stringAdapter.k(writer, value_.ntpServer)
        writer.i()
    }

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("DeviceOwnerPayload").append(')')
        }
    }
}
