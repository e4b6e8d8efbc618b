/*
 * Declares the Retrofit calls for two LED endpoints. Each call posts a key-value map as the
 * request body and returns a bare Response, whose status code the caller must check.
 */
package com.galrelin.fishbowl.api.led

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface QbicService {
    /**
     * Four methods share front_led and four share led_bars. They differ only in name, so the map's
     * keys alone tell the device what to change.
     */
    @POST("/v1/led/front_led")
    suspend fun sendFrontLedState(@Body body: Map<String, @JvmSuppressWildcards Any>): Response<Unit>

    @POST("/v1/led/front_led")
    suspend fun sendFrontLedMode(@Body body: Map<String, @JvmSuppressWildcards Any>): Response<Unit>

    @POST("/v1/led/led_bars")
    suspend fun sendLedBarsState(@Body body: Map<String, @JvmSuppressWildcards Any>): Response<Unit>

    @POST("/v1/led/front_led")
    suspend fun sendFrontLedBrightness(@Body body: Map<String, @JvmSuppressWildcards Any>): Response<Unit>

    @POST("/v1/led/led_bars")
    suspend fun sendLedBarsBrightness(@Body body: Map<String, @JvmSuppressWildcards Any>): Response<Unit>

    @POST("/v1/led/front_led")
    suspend fun sendFrontLedColor(@Body body: Map<String, @JvmSuppressWildcards Any>): Response<Unit>

    @POST("/v1/led/led_bars")
    suspend fun sendLedBarsColor(@Body body: Map<String, @JvmSuppressWildcards Any>): Response<Unit>

    @POST("/v1/led/led_bars")
    suspend fun sendLedBarsMode(@Body body: Map<String, @JvmSuppressWildcards Any>): Response<Unit>
}
