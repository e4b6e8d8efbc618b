package com.galrelin.fishbowl.api.led

import retrofit2.Response as C_2
import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2

interface QbicService {
    @o_2("/v1/led/front_led")
    suspend fun sendFrontLedState(@a_2 body: Map<String, @JvmSuppressWildcards Any>): C_2<Unit>

    @o_2("/v1/led/front_led")
    suspend fun sendFrontLedMode(@a_2 body: Map<String, @JvmSuppressWildcards Any>): C_2<Unit>

    @o_2("/v1/led/led_bars")
    suspend fun sendLedBarsState(@a_2 body: Map<String, @JvmSuppressWildcards Any>): C_2<Unit>

    @o_2("/v1/led/front_led")
    suspend fun sendFrontLedBrightness(@a_2 body: Map<String, @JvmSuppressWildcards Any>): C_2<Unit>

    @o_2("/v1/led/led_bars")
    suspend fun sendLedBarsBrightness(@a_2 body: Map<String, @JvmSuppressWildcards Any>): C_2<Unit>

    @o_2("/v1/led/front_led")
    suspend fun sendFrontLedColor(@a_2 body: Map<String, @JvmSuppressWildcards Any>): C_2<Unit>

    @o_2("/v1/led/led_bars")
    suspend fun sendLedBarsColor(@a_2 body: Map<String, @JvmSuppressWildcards Any>): C_2<Unit>

    @o_2("/v1/led/led_bars")
    suspend fun sendLedBarsMode(@a_2 body: Map<String, @JvmSuppressWildcards Any>): C_2<Unit>
}
