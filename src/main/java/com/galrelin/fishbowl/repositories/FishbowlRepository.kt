/*
 * Connects a backend API, a local device table and a kiosk manager. Each network call reads the
 * current device and local settings from eagerly shared flows, builds a parameter map and, on
 * success, writes the returned Device back through the DAO. The verify-style calls (sync,
 * saveDevice, updateDevice, migrateToDevice) pass through handleLicenseResponse. That method logs
 * failures, calls syncDevice on a 401, and on success applies kiosk settings and stores the
 * device. Booking times and a list of recent support requests are in-memory state that later calls
 * read.
 */
package com.galrelin.fishbowl.repositories

import android.content.Context
import android.net.Uri
import android.os.Build
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.squareup.moshi.Moshi
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.api.fishbowl.FishbowlDataSource
import com.galrelin.fishbowl.api.fishbowl.UploadStreamRequestBody
import com.galrelin.fishbowl.db.DeviceDao
import com.galrelin.fishbowl.models.LogItem
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.models.fishbowl.DeviceOwnerPayload
import com.galrelin.fishbowl.models.fishbowl.LogoResponse
import com.galrelin.fishbowl.utils.EncryptedPayloadManager
import com.galrelin.fishbowl.utils.KioskManager
import com.galrelin.fishbowl.utils.PowerSavingManager
import com.galrelin.fishbowl.utils.ProvisioningTokenStore
import com.galrelin.fishbowl.utils.RSAEncryptionHandler
import com.galrelin.fishbowl.utils.SystemProperties
import com.galrelin.fishbowl.utils.constants.Formatters
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.data.resultFlow
import com.galrelin.fishbowl.utils.encodePublicKey
import com.galrelin.fishbowl.utils.models.RequestType
import org.joda.time.DateTime
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn
import logcat.logcat
import okhttp3.MultipartBody

class FishbowlRepository(
    private val applicationContext: Context,
    private val moshi: Moshi,
    private val system: SystemProperties,
    private val dataSource: FishbowlDataSource,
    private val localSettingsRepository: LocalSettingsRepository,
    private val errorRepository: ErrorRepository,
    private val coroutineScope: CoroutineScope,
    private val deviceDao: DeviceDao,
    internal val powerSavingManager: PowerSavingManager,
    private val rsaEncryptionHandler: RSAEncryptionHandler,
    internal val encryptedPayloadManager: EncryptedPayloadManager,
    private val kioskManager: KioskManager,
) : DeviceInterface {

    /**
     * Set only through setLastSync. buildDeviceParams sends it as current_booking_ends_at whenever
     * it is non-null.
     */
    var currentBookingEnd: DateTime? = null
        private set
    /**
     * Set only through setLastPing and sent as next_booking_starts_at when non-null.
     */
    var nextBookingStart: DateTime? = null
        private set

    /**
     * Shared eagerly with replay 1, so each first() call gets the latest settings without
     * resubscribing to the repository.
     */
    private val localSettingsFlow = localSettingsRepository.observeLocalSettings()
        .shareIn(coroutineScope, SharingStarted.Eagerly, replay = 1)

    /**
     * Replays the latest Device, so buildDeviceParams can read replayCache without suspending.
     * Callers of observeDevice().first() suspend until a value has been emitted.
     */
    private val deviceFlow: SharedFlow<Device> = FishbowlRepositorySpecialInlinedMapClosure(deviceDao.observeDevice())
        .shareIn(coroutineScope, SharingStarted.Eagerly, replay = 1)

    /** Recently submitted support requests with their submission time. */
    val pendingSupportRequests = mutableListOf<Pair<DateTime, String>>()
    /**
     * Passes four lambdas to resultFlow: the DAO device stream, a call to sync(), the refresh
     * interval of the current device, and a per-device step that updates sleep info and the
     * encrypted payload.
     */
    private val deviceState =
        resultFlow(
            { deviceDao.observeDevice() },
            {
                sync()
            },
            {
                observeDevice().first().getRefreshIntervalMillis()
            },
            { device ->
                powerSavingManager.updateSleepInfo(device)

                encryptedPayloadManager.processPayloadIfChanged(
                    encryptedPayload = device.encryptedPayload,
                    impersonationAccount = device.impersonationAccount
                )
            },
        )

    /**
     * Builds the status fields that every verify request shares. Callers then add api_key and
     * their own fields to the returned mutable map.
     */
    private fun buildDeviceParams(prefs: LocalSettings): MutableMap<String, Any?> {
        val params = mutableMapOf<String, Any?>(
            "battery_percentage" to (system.getBatteryPercentage() ?: 0f),
            "is_charging" to system.isCharging(),
            "android_version" to system.getAndroidVersion(),
            "device_id" to prefs.deviceId
        )

        // is_device_owner is sent only when the hardware and the server disagree, or when either
        // says false. For example, hardware true with server true omits the field, while hardware
        // true with server false sends true. If no device has been emitted yet, apiOwner is false,
        // so the field is included.
        val hardwareOwner = kioskManager.isDeviceOwner
        val apiOwner = observeDevice().replayCache.firstOrNull()?.isDeviceOwner == true
        if (!hardwareOwner || !apiOwner) {
            params["is_device_owner"] = hardwareOwner
        }

        currentBookingEnd?.let { params["current_booking_ends_at"] = Formatters.timeFormat.print(it) }
        nextBookingStart?.let { params["next_booking_starts_at"] = Formatters.timeFormat.print(it) }

        // A value of 0 means no successful events sync has been recorded, so the field is left out
        // rather than sent as a formatted epoch.
        if (prefs.eventsLastSyncedSuccessfullyAt != 0L) {
            params["events_last_synced_successfully_at"] = Formatters.timeFormat.print(prefs.eventsLastSyncedSuccessfullyAt)
        }

        // If the zone lookup fails, the exception is reported and the request goes ahead without
        // sleep_timezone.
        try {
            params["sleep_timezone"] = ZoneId.systemDefault().id
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            timber.log.Timber.e(e)
        }

        return params
    }

    /**
     * Acts only when this app really is device owner. An explicit false from the server emits a
     * kiosk event, while null or true applies the payload's NTP server, using an empty string when
     * none is set.
     */
    private fun applyKioskSettings(device: Device) {
        if (kioskManager.isDeviceOwner) {
            if (device.isDeviceOwner == false) {
                kioskManager.emitEvent()
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    device.deviceOwnerPayload?.let { payload ->
                        kioskManager.setNtpServer(payload.ntpServer ?: "")
                    }
                }
            }
        }
    }

    /**
     * Registers the device and obtains its key. The public key is sent as null if the handler has
     * none.
     */
    override suspend fun fetchDevice(): Outcome<Device> {
        val encodedPublicKey = rsaEncryptionHandler.getPublicKey()?.let { encodePublicKey(it) }
        val hardwareOwner = kioskManager.isDeviceOwner
        val provisioningToken = ProvisioningTokenStore.getToken(applicationContext)

        if (provisioningToken != null) {
            errorRepository.addLog(
                message = "Registering device with provisioning token",
                requestType = RequestType.VERIFY,
                level = LogLevel.INFO,
            )
        }

        return dataSource.getApiKey(
            deviceId = localSettingsFlow.first().deviceId,
            publicKeyPem = encodedPublicKey,
            androidVersion = system.getAndroidVersion(),
            isDeviceOwner = hardwareOwner,
            provisioningToken = provisioningToken,
        ).apply {
            // Failures are logged here directly because this call does not go through
            // handleLicenseResponse.
            if (this is Outcome.Failure) {
                errorRepository.addLog(
                    message = message,
                    requestType = RequestType.VERIFY,
                    level = resolveLogLevel(code),
                )
            }
            if (this is Outcome.Success) {
                applyKioskSettings(value)
                deviceDao.insert(value)

                // Clear provisioning token after successful registration
                if (provisioningToken != null) {
                    // The token is cleared only after a successful registration, so a failed
                    // attempt keeps it stored for the next call.
                    ProvisioningTokenStore.clearToken(applicationContext)
                    errorRepository.addLog(
                        message = "Provisioning token cleared after successful registration",
                        requestType = RequestType.VERIFY,
                        level = LogLevel.DEBUG,
                    )
                }
            }
        }
    }

    /**
     * Later maps win in the + merge. Caller params override the built fields, and api_key from the
     * stored device overrides both.
     */
    override suspend fun updateDevice(params: Map<String, Any?>): Outcome<Device> {
        val prefs = localSettingsFlow.first()
        val device = observeDevice().first()
        val fullParams = buildDeviceParams(prefs)
        val input = fullParams + params + mapOf("api_key" to device.apiKey)
        return handleLicenseResponse(dataSource.verify(input))
    }

    override suspend fun getDevice(): Outcome<Device> {
        val device = observeDevice().first()
        return dataSource.getDevice(apiKey = device.apiKey).apply {
            // A 401 triggers syncDevice, but the failure is still returned to the caller
            // unchanged.
            if (this is Outcome.Failure && this.code == 401) syncDevice()
            if (this is Outcome.Success) {
                applyKioskSettings(value)
                deviceDao.insert(value)
            }
        }
    }

    /**
     * Inserts a default-constructed Device through the DAO. Every 401 path uses this.
     */
    override suspend fun syncDevice() {
        deviceDao.insert(Device())
    }

    /**
     * Full re-verify of the device. Pending-sync state is cleared before the request, so it is
     * cleared even if the request fails.
     */
    suspend fun sync(): Outcome<Device> {
        localSettingsRepository.clearPendingSync()
        val prefs = localSettingsFlow.first()
        val device = observeDevice().first()

        val fullParams = buildDeviceParams(prefs).apply {
            put("api_key", device.apiKey)
            // Always reports the device as not settings-locked on this path, whatever it was
            // before.
            put("is_settings_locked_device", false)
            val encodedKey = rsaEncryptionHandler.getPublicKey()?.let { encodePublicKey(it) }
            if (encodedKey != null) {
                put("public_key", encodedKey)
            } else {
                errorRepository.addDebugLog("Could not get public key for device", type = RequestType.AUTH)
            }
        }
        return handleLicenseResponse(dataSource.verify(fullParams))
    }

    /**
     * Entries from device.toMap(moshi) are added after api_key, so any matching key from the
     * device replaces the value built before it.
     */
    suspend fun saveDevice(device: Device): Outcome<Device> {
        val prefs = localSettingsFlow.first()
        val existingDevice = observeDevice().first()
        val fullParams = buildDeviceParams(prefs).apply {
            put("api_key", existingDevice.apiKey)
            putAll(device.toMap(moshi))
        }
        return handleLicenseResponse(dataSource.verify(fullParams))
    }

    override suspend fun reportError(message: String): Outcome<com.galrelin.fishbowl.models.fishbowl.Error> {
        val device = observeDevice().first()
        return dataSource.getErrorDetails(device.apiKey, errorMessage = message)
    }

    suspend fun migrateToDevice(): Outcome<Device> {
        localSettingsRepository.clearPendingSync()
        val prefs = localSettingsFlow.first()
        val fullParams = buildDeviceParams(prefs)
        // Without a license code, no request is made and a success holding a default Device is
        // returned. Nothing is written to the DAO in that case.
        if (prefs.licenseCode.isEmpty()) return Outcome.success(Device())
        fullParams["api_key"] = prefs.licenseCode
        // resource_id is taken from teamUpSubCal, but it is sent only when teamupCalendar is
        // non-empty.
        if (prefs.teamupCalendar.isNotEmpty()) {
            fullParams["resource_id"] = prefs.teamUpSubCal
            fullParams["teamup_calendar"] = prefs.teamupCalendar
        }
        return handleLicenseResponse(dataSource.verify(fullParams))
    }

    override suspend fun setLocked(locked: Boolean): Outcome<Device> =
        updateDevice(mapOf("is_settings_locked_device" to locked))

    suspend fun setDeviceOwnerSettings(kioskEnabled: Boolean, homeLauncherEnabled: Boolean): Outcome<Device> {
        val device = observeDevice().first()
        // Starts from a default payload when the device has none, keeping every other payload
        // field as stored.
        val payload = (device.deviceOwnerPayload ?: DeviceOwnerPayload()).copy(
            kioskEnabled = kioskEnabled,
            homeLauncherEnabled = homeLauncherEnabled
        )
        // The new payload is stored locally before the server call, so the local copy keeps the
        // new flags even if updateDevice fails.
        deviceDao.insert(device.copy(deviceOwnerPayload = payload))
        // The payload is sent as a JSON string inside the params map, not as a nested object.
        val payloadJson = moshi.adapter(DeviceOwnerPayload::class.java).toJson(payload)!!
        val params = mapOf("device_owner_payload" to payloadJson)
        return updateDevice(params)
    }

    override suspend fun logError(error: LogItem): Outcome<Any> {
        // Refuse a repeat of a message that was submitted recently
        val recentRequest = pendingSupportRequests.lastOrNull { it.second == error.message }
        // A message is refused if it succeeded within the last 30 minutes. For example, a message
        // sent at 10:00 and repeated at 10:20 gives a cutoff of 9:50; 10:00 is not before 9:50, so
        // it is refused. A repeat at 10:40 gives a cutoff of 10:10, so it is sent.
        if (recentRequest != null && !recentRequest.first.isBefore(DateTime.now().minusMinutes(30))) {
            return Outcome.failure("Your support request has already been been submitted successfully")
        }

        val prefs = localSettingsFlow.first()
        val device = observeDevice().first()
        val deviceApiKey = device.apiKey
        val params = mutableMapOf(
            "api_key" to deviceApiKey,
            "device_id" to prefs.deviceId,
            "message" to error.message,
            "log_id" to error.id,
            "timestamp" to Formatters.timeFormat.print(DateTime())
        )
        val result = dataSource.submitSupportRequest(params)

        // Track successful submissions for rate limiting
        if (result is Outcome.Success) {
            // Only successful submissions are recorded, so a failed request can be retried at
            // once.
            pendingSupportRequests.add(Pair(DateTime(), error.message))
        }

        return result
    }

    /**
     * Stores the value as the current booking end, not as a sync time.
     */
    override fun setLastSync(value: DateTime?) {
        currentBookingEnd = value
    }

    /**
     * Stores the value as the next booking start.
     */
    override fun setLastPing(value: DateTime?) {
        nextBookingStart = value
    }

    override fun observeOutcome(): Flow<Outcome<Device>> = deviceState

    override fun observeDevice(): SharedFlow<Device> = deviceFlow

    /**
     * Codes from 400 to 599 are critical. Every other code, including null, is logged at info
     * level.
     */
    private fun resolveLogLevel(code: Int?) =
        when (code) {
            in 400..599 -> LogLevel.CRITICAL
            610 -> LogLevel.INFO
            else -> LogLevel.INFO
        }

    /**
     * Shared handler for all verify / registration responses.
     */
    internal suspend fun handleLicenseResponse(result: Outcome<Device>): Outcome<Device> {
        // Returns a new Outcome rather than the input. On failure it keeps the message and code;
        // on success it wraps the same device.
        return when (result) {
            is Outcome.Failure -> {
                val level = resolveLogLevel(code = result.code)

                errorRepository.addLog(
                    message = result.message,
                    requestType = RequestType.VERIFY,
                    level = level,
                )

                // A 401 resets the stored device through syncDevice after the failure has been
                // logged.
                if (result.code == 401) {
                    syncDevice()
                }

                Outcome.failure(result.message, result.code)
            }

            is Outcome.Success -> {
                val device = result.value
                // Kiosk settings are applied before the insert, using the server's device rather
                // than the stored one.
                applyKioskSettings(device)
                deviceDao.insert(device)
                localSettingsRepository.markLicenseChecked()
                // apiKey must be non-null here, or the !! throws after the device has already been
                // stored.
                Firebase.crashlytics.setUserId(device.apiKey!!)
                Outcome.success(device)
            }
        }
    }

    /**
     * Streams the chosen image to the server and reports progress through uploadProgressHandler. A
     * null uri sends a null part.
     */
    suspend fun uploadLogo(
        uri: Uri?,
        uploadProgressHandler: (Int) -> Unit
    ): Outcome<LogoResponse> {
        val device = observeDevice().first()

        return dataSource.uploadLogo(
            imageFile =
                uri?.let { uri ->
                    val inputStream = applicationContext.contentResolver.openInputStream(uri)
                    // openInputStream must return a stream for a non-null uri, or the !! throws
                    // before any upload starts.
                    UploadStreamRequestBody(
                        mediaType = "image/*",
                        inputStream = inputStream!!,
                        onUploadProgress = { progress: Int ->
                            logcat { "On upload progress $progress" }
                            uploadProgressHandler(progress)
                        },
                    )
                }?.let { requestBody ->
                    MultipartBody.Part.createFormData(
                        name = "logo",
                        filename = "logo",
                        body = requestBody,
                    )
                },
            description = device.apiKey,
        )
    }
}
