/*
 * Declares the Retrofit endpoints for the device API. Each is a suspend function returning the raw
 * Response, the shape FishbowlResponseHandler.getData accepts. Most requests send a JSON body
 * built from an untyped map. getDevice instead passes the key as a query parameter, and uploadLogo
 * sends a multipart form.
 */
package com.galrelin.fishbowl.api.fishbowl

import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.models.fishbowl.Error
import com.galrelin.fishbowl.models.fishbowl.LogoResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit rejects wildcard parameter types, and Kotlin would otherwise emit Map<String, ? extends
 * Object> for the map bodies.
 */
@JvmSuppressWildcards
interface FishbowlService {

    /** Device **/

    @GET("device")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getDevice(
        @Query("api_key") apiKey: String
    ): Response<Device>

    /**
     * Same path as updateDevice; only POST versus PUT tells the server whether to create or
     * update.
     */
    @POST("device")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun createDevice(
        @Body parameters: Map<String, Any?>
    ): Response<Device>

    @PUT("device")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun updateDevice(
        @Body parameters: Map<String, Any?>
    ): Response<Device>

    /** Logging/Uploading **/

    @POST("device/support")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun submitSupport(
        @Body parameters: Map<String, Any>
    ): Response<Any>

    /**
     * Unlike the other logging calls, which take Response<Any>, the reply here is decoded into the
     * Error model.
     */
    @POST("device/error")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun reportError(
        @Body parameters: Map<String, Any>
    ): Response<Error>

    @POST("device/analytics")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun sendAnalytics(
        @Body parameters: Map<String, Any>
    ): Response<Any>

    @POST("device/logs")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun uploadLogs(
        @Body parameters: Map<String, Any>
    ): Response<Any>

    /**
     * No Content-Type header here, because Retrofit sets the multipart boundary. A null logo part
     * is left out of the form, and the key travels as a form part.
     */
    @POST("device/logos")
    @Headers("Accept: application/json")
    @Multipart
    suspend fun uploadLogo(
        @Part logo: MultipartBody.Part?,
        @Part("api_key") apiKey: RequestBody
    ): Response<LogoResponse>
}
