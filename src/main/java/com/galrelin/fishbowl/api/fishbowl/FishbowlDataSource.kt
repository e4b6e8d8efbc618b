/*
 * Each call hands a FishbowlService request to getData, inherited from FishbowlResponseHandler,
 * building the request map or body first where one is needed. The results and errors are whatever
 * getData makes of those calls.
 */
package com.galrelin.fishbowl.api.fishbowl

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.Body

class FishbowlDataSource(private val service: FishbowlService): FishbowlResponseHandler() {

    suspend fun getApiKey(
        deviceId: String,
        publicKeyPem: String?,
        androidVersion: String,
        isDeviceOwner: Boolean,
        provisioningToken: String?
    ) = getData {
        // The map is typed Any so that the Boolean and the later optional String entries can share
        // one map. device_id, android_version and is_device_owner are always sent.
        val inputParams = mutableMapOf(
            "device_id" to deviceId as Any,
            "android_version" to androidVersion as Any,
            "is_device_owner" to isDeviceOwner as Any,
        )
        // public_key is added only when a PEM is given, so the key is left out rather than sent as
        // null. The same applies to provisioning_token below.
        if (publicKeyPem != null) {
            inputParams["public_key"] = publicKeyPem
        }
        if (provisioningToken != null) {
            inputParams["provisioning_token"] = provisioningToken
        }
        service.createDevice(inputParams)
    }

    suspend fun getDevice(apiKey: String) = getData {
        service.getDevice(apiKey)
    }

    suspend fun getErrorDetails(
        apiKey: String,
        errorMessage: String
    ) = getData {
        service.reportError(
            mapOf(
                "api_key" to apiKey,
                "message" to errorMessage,
            )
        )
    }

    suspend fun submitAnalytics(analyticsData: Map<String, Any>) = getData {
        service.sendAnalytics(analyticsData)
    }

    suspend fun submitLog(logData: Map<String, Any>) = getData {
        service.uploadLogs(logData)
    }

    suspend fun submitSupportRequest(supportRequestData: Map<String, Any>) = getData {
        service.submitSupport(supportRequestData)
    }

    suspend fun uploadLogo(imageFile: MultipartBody.Part?, description: String) = getData {
        // The description becomes a text/plain request body and goes alongside the image part,
        // which may be null.
        val descriptionBody = description.toRequestBody("text/plain".toMediaType())
        service.uploadLogo(imageFile, descriptionBody)
    }

    suspend fun verify(@Body deviceInfo: Map<String, Any?>) = getData {
        service.updateDevice(deviceInfo)
    }
}
