package com.galrelin.fishbowl.api.led

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Retrofit interface of the LED service running on Mimo panels (`http://127.0.0.1:8081/`). */
interface MimoService {
    /** Sets the colour of the panel's LEDs: `{ "red": 0-255, "green": 0-255, "blue": 0-255 }`. */
    @POST("led")
    suspend fun sendLedColor(@Body body: Map<String, @JvmSuppressWildcards Any>): Response<Unit>
}
