/*
 * Device holds one display device's settings as read from JSON through Moshi, and maps snake_case
 * keys onto camelCase properties. Each property has a Kotlin default, so a payload that omits a
 * key still builds a full object. Colours are hex strings in background and text pairs for the
 * busy, available, soon-busy and agenda states. Two methods derive data from the loaded settings:
 * a refresh interval in milliseconds, and a generic map built through the same Moshi adapter that
 * parses the JSON.
 */
package com.galrelin.fishbowl.models.fishbowl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.galrelin.fishbowl.utils.models.ServerType

@JsonClass(generateAdapter = true)
data class Device(
    val databaseId: Int = 0,
    @Json(name = "device_id") val deviceId: String = "",

    @Json(name = "colour_busy_background") var colorBusyBackground: String = "#868686",
    @Json(name = "colour_busy_text") var colorBusyText: String = "#FFFFFF",

    @Json(name = "colour_available_background") var colorFreeBackground: String = "#FFFFFF",
    @Json(name = "colour_available_text") var colorFreeText: String = "#5ba8aa",

    @Json(name = "colour_soon_busy_background") var colorSoonBackground: String = "#868686",
    @Json(name = "colour_soon_busy_text") var colorSoonText: String = "#FFFFFF",

    @Json(name = "colour_agenda_background") var colorAgendaBackground: String = "#FFFFFF",
    @Json(name = "colour_agenda_text") var colorAgendaText: String = "#868686",

    @Json(name = "logo_url") var urlRoomLogo: String = "https://roomdisplay.example/icon_room_main.png",
    @Json(name = "name") var roomName: String = "Room",
    @Json(name = "pin") var pin: String = "",

    @Json(name = "allow_local_bookings") var allowUse: Boolean = true,
    @Json(name = "allow_ending") var allowEnd: Boolean = true,
    @Json(name = "allow_extending") var allowExtend: Boolean = true,

    @Json(name = "show_meeting_titles") var showEventTitles: Boolean = true,
    @Json(name = "show_attendee_information") var showAttendeeInfo: Boolean = true,
    @Json(name = "show_organizer_information") var showOrganizerInfo: Boolean = true,

    @Json(name = "layout_type") var layoutType: Int = 1,
    @Json(name = "check_in_enabled") var checkInEnabled: Boolean = false,
    @Json(name = "sleep_enabled") var sleepEnabled: Boolean = false,
    @Json(name = "sleep_time") var sleepTime: String = "17:00",
    @Json(name = "wake_time") var wakeTime: String = "08:00",
    @Json(name = "sleep_on_weekends") var sleepOnWeekends: Boolean = false,
    @Json(name = "sleep_timezone") val sleepTimezone: String? = null,

    @Json(name = "agenda_number_of_days_ahead") val agendaDaysAhead: Int = 14,
    @Json(name = "allow_book_in_future") val allowBookInFuture: Boolean = false,
    @Json(name = "enable_analytics") val analyticsEnabled: Boolean = false,

    @Json(name = "default_booking_text") var defaultBookingText: String = "Local Booking",

    @Json(name = "available_text") val freeText: String? = null,
    @Json(name = "busy_text") val busyText: String? = null,
    @Json(name = "soon_busy_text") val soonBusyText: String? = null,
    @Json(name = "check_in_time_before_min") var checkInPreMinutes: Int = 15,
    @Json(name = "check_in_time_after_min") var checkInPostMinutes: Int = 15,
    @Json(name = "allow_book_until_next") val allowBookUntilNext: Boolean? = true,

    @Json(name = "linking_code") val linkingCode: Int = 0,
    @Json(name = "api_key") val apiKey: String = "",
    @Json(name = "company_id") val companyId: String? = null,
    @Json(name = "setup_completed_up_to") val setupCompletedTo: Int = 0,
    @Json(name = "waiting_for_configuration_from_web") val waitingForConfig: Boolean = true,
    @Json(name = "soon_busy_before_min") var soonBusyBeforeMinutes: String = "15",
    @Json(name = "cancel_recurring_bookings_after_x_missed_check_ins")
    val cancelRecurringBookingsAfterXMissedCheckIns: Int = 0,
    @Json(name = "log_sync_enabled") val debugLogSyncEnabled: Boolean = false,
    @Json(name = "error_and_critical_log_sync_enabled") val errorAndCriticalLogSyncEnabled: Boolean = false,
    @Json(name = "resource_id") val resourceId: String = "",
    @Json(name = "calendar_type_id") var calendarType: ServerType = ServerType.Empty,
    @Json(name = "ignore_all_day") var ignoreAllDayEvents: Boolean? = false,
    @Json(name = "teamup_calendar") val teamupCalendar: String = "",
    @Json(name = "clock_type") val clock_type: Int? = null,
    @Json(name = "description") var roomDescription: String? = null,
    @Json(name = "available_background_image_url") val freeBackgroundImage: String? = null,
    @Json(name = "busy_background_image_url") val busyBackgroundImage: String? = null,
    @Json(name = "soon_busy_background_image_url") val soonBusyBackgroundImage: String? = null,
    @Json(name = "latest_android_version") val latestAndroidVersion: String = "",
    @Json(name = "latest_android_build_number") val latestAndroidBuildNumber: Long = 0,
    @Json(name = "offer_android_update") val offerAndroidUpdate: Boolean = false,
    @Json(name = "main_apk_url") val mainApkUrl: String? = null,
    @Json(name = "legacy_apk_url") val legacyApkUrl: String? = null,
    @Json(name = "philips_apk_url") val philipsApkUrl: String? = null,
    @Json(name = "encrypted_payload") val encryptedPayload: String? = null,
    @Json(name = "impersonation_account") val impersonationAccount: String? = null,
    @Json(name = "is_settings_locked_device") val isSettingsLockedDevice: Boolean = false,
    @Json(name = "refresh_interval_seconds") val refreshIntervalSeconds: Int = 0,
    @Json(name = "is_device_owner") val isDeviceOwner: Boolean? = null,
    @Json(name = "device_owner_payload") val deviceOwnerPayload: DeviceOwnerPayload? = null,



    ) {
    // Configured interval, at least 30 seconds; two minutes when none is set
    fun getRefreshIntervalMillis(): Long {
        // Zero and negative values both fall through to the default. Multiplying by 1000L makes
        // the product a Long, so a large seconds value cannot overflow Int. For example, 10
        // seconds gives 10000, which is raised to 30000, and 45 seconds gives 45000, which is kept
        // as it is.
        return if (refreshIntervalSeconds > 0) {
            (refreshIntervalSeconds * 1000L).coerceAtLeast(30_000L)
        } else {
            // The default is 2 × 60 × 1000 = 120000 ms.
            2 * 60 * 1000L
        }
    }

    // The Moshi instance passed in must be able to supply adapters for every property type,
    // including ServerType and DeviceOwnerPayload. Otherwise, creating the Device adapter fails.
    fun toMap(moshi: Moshi): MutableMap<String, Any> {
        // toJsonValue writes the object into plain maps, lists and primitives instead of text. The
        // map keys are the JSON names, such as "device_id" and "colour_busy_text", not the
        // property names. The cast checks only that the result is a MutableMap, because the
        // generic key and value types are erased at runtime.
        return moshi.adapter(Device::class.java).toJsonValue(this) as MutableMap<String, Any>
    }
}
