/*
 * Reads and writes a Device as one JSON object whose keys are mostly snake_case and differ from
 * the Kotlin property names. fromJson collects every recognised key into a local variable and
 * records which of the 66 keys appeared by clearing bits in three Int masks. It then builds the
 * Device through its primary constructor when every key was seen. Otherwise it uses Kotlin's
 * default-argument constructor, found by reflection, so absent keys take the defaults declared on
 * Device; that constructor is looked up on the first incomplete read and kept in constructorRef.
 * toJson writes the properties back under the same keys and in the same order as the options
 * table. For each value, both directions use a per-type adapter that the Moshi instance supplied
 * at construction.
 */
package com.galrelin.fishbowl.models.fishbowl

import com.galrelin.fishbowl.utils.models.ServerType
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Every delegate adapter is requested from the given Moshi while this object is built and then
 * held in a field. Lookup therefore happens once per adapter instance, and a type Moshi cannot
 * handle fails at construction rather than during a read. Apart from the lazily filled
 * constructorRef, an instance holds no state that changes between calls.
 */
class DeviceJsonAdapter(moshi: Moshi) : JsonAdapter<Device>() {
    /**
     * The position of each name is the number selectName returns and also the bit fromJson clears
     * when the key is seen: index n lives in mask n / 32 at bit n % 32. For example, "pin" is
     * index 12, so it clears 0x1000 in mask0, and "waiting_for_configuration_from_web" is index
     * 40, so it clears 1 shl 8 = 0x100 in mask1. Inserting or reordering a name means renumbering
     * the when branches, the masks and the reflective parameter list together. Matching is exact,
     * so a key that differs only in case is treated as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "databaseId",
        "device_id",
        "colour_busy_background",
        "colour_busy_text",
        "colour_available_background",
        "colour_available_text",
        "colour_soon_busy_background",
        "colour_soon_busy_text",
        "colour_agenda_background",
        "colour_agenda_text",
        "logo_url",
        "name",
        "pin",
        "allow_local_bookings",
        "allow_ending",
        "allow_extending",
        "show_meeting_titles",
        "show_attendee_information",
        "show_organizer_information",
        "layout_type",
        "check_in_enabled",
        "sleep_enabled",
        "sleep_time",
        "wake_time",
        "sleep_on_weekends",
        "sleep_timezone",
        "agenda_number_of_days_ahead",
        "allow_book_in_future",
        "enable_analytics",
        "default_booking_text",
        "available_text",
        "busy_text",
        "soon_busy_text",
        "check_in_time_before_min",
        "check_in_time_after_min",
        "allow_book_until_next",
        "linking_code",
        "api_key",
        "company_id",
        "setup_completed_up_to",
        "waiting_for_configuration_from_web",
        "soon_busy_before_min",
        "cancel_recurring_bookings_after_x_missed_check_ins",
        "log_sync_enabled",
        "error_and_critical_log_sync_enabled",
        "resource_id",
        "calendar_type_id",
        "ignore_all_day",
        "teamup_calendar",
        "clock_type",
        "description",
        "available_background_image_url",
        "busy_background_image_url",
        "soon_busy_background_image_url",
        "latest_android_version",
        "latest_android_build_number",
        "offer_android_update",
        "main_apk_url",
        "legacy_apk_url",
        "philips_apk_url",
        "encrypted_payload",
        "impersonation_account",
        "is_settings_locked_device",
        "refresh_interval_seconds",
        "is_device_owner",
        "device_owner_payload",
    )
    /**
     * Shared by every non-null Int property (databaseId, layoutType, agendaDaysAhead and the
     * rest). The third argument only names the first user for Moshi's lookup error messages and
     * does not restrict where the adapter is applied.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "databaseId")
    /**
     * Used for every String property that must not be null; when it yields null, the reading
     * branch turns that into an error instead of storing it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")
    /**
     * Primitive Boolean adapter for the flags that must be true or false. Contrast
     * nullableBooleanAdapter, which is requested with the boxed class so that a JSON null can come
     * back as a Kotlin null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "allowUse")
    /**
     * Same String class as stringAdapter but typed String?, and its result is stored without a
     * null check. It backs the properties where a JSON null is a legal value, such as
     * sleepTimezone, companyId and the image and APK URLs.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sleepTimezone")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowBookUntilNext")
    /**
     * Decodes calendar_type_id into a ServerType; a null result is rejected in fromJson, so a
     * present key never leaves calendarType null.
     */
    private val serverTypeAdapter: JsonAdapter<ServerType> = moshi.adapter(ServerType::class.java, emptySet(), "calendarType")
    /**
     * Requested with the boxed Int class so that clock_type may be either null or a number.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "clock_type")
    /**
     * Long rather than Int because latestAndroidBuildNumber is a Long property; it is the only
     * Long in the object.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "latestAndroidBuildNumber")
    /**
     * Its result is stored without a null check, so device_owner_payload may be null or a nested
     * object decoded by whatever adapter Moshi holds for DeviceOwnerPayload.
     */
    private val deviceOwnerPayloadAdapter: JsonAdapter<DeviceOwnerPayload?> = moshi.adapter(
        DeviceOwnerPayload::class.java,
        emptySet(),
        "deviceOwnerPayload"
    )

    @Volatile
    private var constructorRef: Constructor<Device>? = null

    /**
     * The reader must be positioned at the start of a JSON object, and the whole object, including
     * unknown keys, is consumed before returning. If a non-null property is given a JSON null, the
     * read stops with a JsonDataException that names both the Kotlin property and the JSON key.
     * Malformed JSON fails inside the reader calls themselves.
     */
    override fun fromJson(reader: JsonReader): Device {
        // Every local starts at a placeholder (0, false, 0L or null). When its key is absent, the
        // placeholder is passed to the default-argument constructor together with a set mask bit,
        // which tells Kotlin to use the property's declared default instead.
        var databaseId = 0
        var deviceId: String? = null
        var colorBusyBackground: String? = null
        var colorBusyText: String? = null
        var colorFreeBackground: String? = null
        var colorFreeText: String? = null
        var colorSoonBackground: String? = null
        var colorSoonText: String? = null
        var colorAgendaBackground: String? = null
        var colorAgendaText: String? = null
        var urlRoomLogo: String? = null
        var roomName: String? = null
        var pin: String? = null
        var allowUse = false
        var allowEnd = false
        var allowExtend = false
        var showEventTitles = false
        var showAttendeeInfo = false
        var showOrganizerInfo = false
        var layoutType = 0
        var checkInEnabled = false
        var sleepEnabled = false
        var sleepTime: String? = null
        var wakeTime: String? = null
        var sleepOnWeekends = false
        var sleepTimezone: String? = null
        var agendaDaysAhead = 0
        var allowBookInFuture = false
        var analyticsEnabled = false
        var defaultBookingText: String? = null
        var freeText: String? = null
        var busyText: String? = null
        var soonBusyText: String? = null
        var checkInPreMinutes = 0
        var checkInPostMinutes = 0
        var allowBookUntilNext: Boolean? = null
        var linkingCode = 0
        var apiKey: String? = null
        var companyId: String? = null
        var setupCompletedTo = 0
        var waitingForConfig = false
        var soonBusyBeforeMinutes: String? = null
        var cancelRecurringBookingsAfterXMissedCheckIns = 0
        var debugLogSyncEnabled = false
        var errorAndCriticalLogSyncEnabled = false
        var resourceId: String? = null
        var calendarType: ServerType? = null
        var ignoreAllDay: Boolean? = null
        var teamupCalendar: String? = null
        var clockType: Int? = null
        var roomDescription: String? = null
        var freeBackgroundImage: String? = null
        var busyBackgroundImage: String? = null
        var soonBusyBackgroundImage: String? = null
        var latestAndroidVersion: String? = null
        var latestAndroidBuildNumber = 0L
        var offerAndroidUpdate = false
        var mainApkUrl: String? = null
        var legacyApkUrl: String? = null
        var philipsApkUrl: String? = null
        var encryptedPayload: String? = null
        var impersonationAccount: String? = null
        var isSettingsLockedDevice = false
        var refreshIntervalSeconds = 0
        var isDeviceOwner: Boolean? = null
        var deviceOwnerPayload: DeviceOwnerPayload? = null
        // All bits start set, meaning absent; reading a key clears its bit. mask0 tracks keys 0 to
        // 31, mask1 keys 32 to 63 and mask2 keys 64 and 65. A JSON object with every key except
        // "name" ends with mask0 = 0x800, mask1 = 0 and mask2 = -4, so the default-argument path
        // runs with only roomName's bit set. The three values are later passed as the mask
        // arguments of the reflective constructor, matching Kotlin's layout of one Int per 32
        // parameters.
        var mask0 = -1
        var mask1 = -1
        var mask2 = -1
        // Keys may arrive in any order and each branch reads exactly one value. The loop therefore
        // advances one name-value pair per pass until hasNext reports the closing brace.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options and consumes the name when it matches,
            // leaving the reader positioned at the value.
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 the name was not consumed, so both the name and its value (which may
                    // be a nested object or array) are skipped. Unknown keys are therefore ignored
                    // and leave every mask untouched.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here becomes a JsonDataException from Util.unexpectedNull rather
                    // than a silent 0. If the same key appears twice, the later value overwrites
                    // the earlier one and clearing an already cleared bit changes nothing, so the
                    // last occurrence wins.
                    databaseId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("databaseId", "databaseId", reader)
                    // 1.inv() is all ones except bit 0, so an untouched mask0 of -1 becomes -2
                    // after this key.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    deviceId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deviceId", "device_id", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    colorBusyBackground = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("colorBusyBackground", "colour_busy_background", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    colorBusyText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("colorBusyText", "colour_busy_text", reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    colorFreeBackground = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("colorFreeBackground", "colour_available_background", reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    colorFreeText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("colorFreeText", "colour_available_text", reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    colorSoonBackground = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("colorSoonBackground", "colour_soon_busy_background", reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    colorSoonText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("colorSoonText", "colour_soon_busy_text", reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    colorAgendaBackground = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("colorAgendaBackground", "colour_agenda_background", reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    colorAgendaText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("colorAgendaText", "colour_agenda_text", reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    urlRoomLogo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("urlRoomLogo", "logo_url", reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    roomName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("roomName", "name", reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    pin = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pin", "pin", reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    // Flags use the primitive Boolean adapter and the same null rejection as the
                    // other required values; this branch clears bit 13, 0x2000, of mask0.
                    allowUse = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("allowUse", "allow_local_bookings", reader)
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    allowEnd = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("allowEnd", "allow_ending", reader)
                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> {
                    allowExtend = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("allowExtend", "allow_extending", reader)
                    mask0 = mask0 and 0x8000.inv()
                }

                16 -> {
                    showEventTitles = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showEventTitles", "show_meeting_titles", reader)
                    mask0 = mask0 and 0x10000.inv()
                }

                17 -> {
                    showAttendeeInfo = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showAttendeeInfo", "show_attendee_information", reader)
                    mask0 = mask0 and 0x20000.inv()
                }

                18 -> {
                    showOrganizerInfo = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showOrganizerInfo", "show_organizer_information", reader)
                    mask0 = mask0 and 0x40000.inv()
                }

                19 -> {
                    layoutType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("layoutType", "layout_type", reader)
                    mask0 = mask0 and 0x80000.inv()
                }

                20 -> {
                    checkInEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("checkInEnabled", "check_in_enabled", reader)
                    mask0 = mask0 and 0x100000.inv()
                }

                21 -> {
                    sleepEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sleepEnabled", "sleep_enabled", reader)
                    mask0 = mask0 and 0x200000.inv()
                }

                22 -> {
                    // sleep_time and wake_time are required non-null strings, unlike
                    // sleep_timezone just after them, which may be null.
                    sleepTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sleepTime", "sleep_time", reader)
                    mask0 = mask0 and 0x400000.inv()
                }

                23 -> {
                    wakeTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("wakeTime", "wake_time", reader)
                    mask0 = mask0 and 0x800000.inv()
                }

                24 -> {
                    sleepOnWeekends = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sleepOnWeekends", "sleep_on_weekends", reader)
                    mask0 = mask0 and 0x1000000.inv()
                }

                25 -> {
                    // Unlike the required keys, a JSON null is stored as-is and the bit is still
                    // cleared. An explicit null therefore reaches Device as null even if the
                    // property declares another default; only a missing key lets that default
                    // apply.
                    sleepTimezone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }

                26 -> {
                    agendaDaysAhead = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("agendaDaysAhead", "agenda_number_of_days_ahead", reader)
                    mask0 = mask0 and 0x4000000.inv()
                }

                27 -> {
                    allowBookInFuture = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("allowBookInFuture", "allow_book_in_future", reader)
                    mask0 = mask0 and 0x8000000.inv()
                }

                28 -> {
                    analyticsEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("analyticsEnabled", "enable_analytics", reader)
                    mask0 = mask0 and 0x10000000.inv()
                }

                29 -> {
                    defaultBookingText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("defaultBookingText", "default_booking_text", reader)
                    mask0 = mask0 and 0x20000000.inv()
                }

                30 -> {
                    freeText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }

                31 -> {
                    busyText = nullableStringAdapter.fromJson(reader)
                    // 0x80000000 does not fit in an Int, so Kotlin types the literal as Long.
                    // toInt() turns it into Int.MIN_VALUE and inv() gives 0x7FFFFFFF, clearing
                    // only bit 31, the last bit of mask0.
                    mask0 = mask0 and 0x80000000.toInt().inv()
                }

                32 -> {
                    soonBusyText = nullableStringAdapter.fromJson(reader)
                    // Index 32 is the first key tracked by mask1, so the bit numbering restarts at
                    // bit 0.
                    mask1 = mask1 and 1.inv()
                }

                33 -> {
                    checkInPreMinutes = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("checkInPreMinutes", "check_in_time_before_min", reader)
                    mask1 = mask1 and 2.inv()
                }

                34 -> {
                    checkInPostMinutes = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("checkInPostMinutes", "check_in_time_after_min", reader)
                    mask1 = mask1 and 4.inv()
                }

                35 -> {
                    // The boxed Boolean adapter can return true, false or null, and all three are
                    // kept. Absence is told apart from an explicit null only through bit 0x8 of
                    // mask1.
                    allowBookUntilNext = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }

                36 -> {
                    linkingCode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("linkingCode", "linking_code", reader)
                    mask1 = mask1 and 0x10.inv()
                }

                37 -> {
                    // api_key must be a non-null string; companyId in the next branch, by
                    // contrast, may be null.
                    apiKey = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("apiKey", "api_key", reader)
                    mask1 = mask1 and 0x20.inv()
                }

                38 -> {
                    companyId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40.inv()
                }

                39 -> {
                    setupCompletedTo = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("setupCompletedTo", "setup_completed_up_to", reader)
                    mask1 = mask1 and 0x80.inv()
                }

                40 -> {
                    waitingForConfig = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("waitingForConfig", "waiting_for_configuration_from_web", reader)
                    mask1 = mask1 and 0x100.inv()
                }

                41 -> {
                    soonBusyBeforeMinutes = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("soonBusyBeforeMinutes", "soon_busy_before_min", reader)
                    mask1 = mask1 and 0x200.inv()
                }

                42 -> {
                    cancelRecurringBookingsAfterXMissedCheckIns = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "cancelRecurringBookingsAfterXMissedCheckIns",
                            "cancel_recurring_bookings_after_x_missed_check_ins",
                            reader
                        )
                    mask1 = mask1 and 0x400.inv()
                }

                43 -> {
                    debugLogSyncEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("debugLogSyncEnabled", "log_sync_enabled", reader)
                    mask1 = mask1 and 0x800.inv()
                }

                44 -> {
                    errorAndCriticalLogSyncEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "errorAndCriticalLogSyncEnabled",
                            "error_and_critical_log_sync_enabled",
                            reader
                        )
                    mask1 = mask1 and 0x1000.inv()
                }

                45 -> {
                    resourceId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("resourceId", "resource_id", reader)
                    mask1 = mask1 and 0x2000.inv()
                }

                46 -> {
                    // calendar_type_id must decode to a non-null ServerType; which JSON values are
                    // accepted is decided by the ServerType adapter Moshi provided.
                    calendarType = serverTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("calendarType", "calendar_type_id", reader)
                    mask1 = mask1 and 0x4000.inv()
                }

                47 -> {
                    // The local is named ignoreAllDay but feeds the Device parameter
                    // ignoreAllDayEvents, and toJson reads it back from ignoreAllDayEvents.
                    ignoreAllDay = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8000.inv()
                }

                48 -> {
                    teamupCalendar = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("teamupCalendar", "teamup_calendar", reader)
                    mask1 = mask1 and 0x10000.inv()
                }

                49 -> {
                    // Feeds the Device parameter clock_type. Null and absence are both possible
                    // and are kept apart by bit 0x20000 of mask1.
                    clockType = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20000.inv()
                }

                50 -> {
                    roomDescription = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40000.inv()
                }

                51 -> {
                    freeBackgroundImage = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x80000.inv()
                }

                52 -> {
                    busyBackgroundImage = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x100000.inv()
                }

                53 -> {
                    soonBusyBackgroundImage = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x200000.inv()
                }

                54 -> {
                    latestAndroidVersion = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("latestAndroidVersion", "latest_android_version", reader)
                    mask1 = mask1 and 0x400000.inv()
                }

                55 -> {
                    // Read as a Long, so latest_android_build_number accepts values beyond the Int
                    // range.
                    latestAndroidBuildNumber = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "latestAndroidBuildNumber",
                            "latest_android_build_number",
                            reader
                        )
                    mask1 = mask1 and 0x800000.inv()
                }

                56 -> {
                    offerAndroidUpdate = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("offerAndroidUpdate", "offer_android_update", reader)
                    mask1 = mask1 and 0x1000000.inv()
                }

                57 -> {
                    // The three APK URL keys are all optional strings and clear the consecutive
                    // bits 0x2000000, 0x4000000 and 0x8000000 of mask1.
                    mainApkUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2000000.inv()
                }

                58 -> {
                    legacyApkUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4000000.inv()
                }

                59 -> {
                    philipsApkUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8000000.inv()
                }

                60 -> {
                    encryptedPayload = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10000000.inv()
                }

                61 -> {
                    impersonationAccount = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20000000.inv()
                }

                62 -> {
                    isSettingsLockedDevice = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSettingsLockedDevice", "is_settings_locked_device", reader)
                    // Bit 30 of mask1 for index 62. The literal 0x40000000 still fits in an Int,
                    // so no conversion is needed here, unlike the next branch.
                    mask1 = mask1 and 0x40000000.inv()
                }

                63 -> {
                    refreshIntervalSeconds = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("refreshIntervalSeconds", "refresh_interval_seconds", reader)
                    // Bit 31 of mask1 for index 63, using the same Long-to-Int conversion as the
                    // last mask0 branch.
                    mask1 = mask1 and 0x80000000.toInt().inv()
                }

                64 -> {
                    isDeviceOwner = nullableBooleanAdapter.fromJson(reader)
                    // mask2 only ever has bits 0 and 1 cleared; its other 30 bits stay set, which
                    // is why a complete object leaves it at -4 rather than 0.
                    mask2 = mask2 and 1.inv()
                }

                65 -> {
                    // A missing key and an explicit null both leave deviceOwnerPayload null here.
                    // Only the missing key leaves bit 0x2 set, so that Device's own default can
                    // apply.
                    deviceOwnerPayload = deviceOwnerPayloadAdapter.fromJson(reader)
                    mask2 = mask2 and 2.inv()
                }
            }
        }
        // endObject consumes the closing brace. It is reached only after hasNext is false, so
        // every pair has been read or skipped.
        reader.endObject()
        // mask0 and mask1 reach 0 only when all 32 of their keys were read, and mask2 reaches -4
        // (all ones with bits 0 and 1 cleared) only when both remaining keys were read. Any absent
        // key leaves a bit set and sends the read to the reflective path instead. In this branch,
        // each !! applies to a String or ServerType whose branch either stored a non-null value or
        // threw, so the assertions hold.
        if (mask0 == 0 && mask1 == 0 && mask2 == -4) {

            // Every property was present, so the primary constructor can be used directly
            return Device(
                databaseId = databaseId,
                deviceId = deviceId!!,
                colorBusyBackground = colorBusyBackground!!,
                colorBusyText = colorBusyText!!,
                colorFreeBackground = colorFreeBackground!!,
                colorFreeText = colorFreeText!!,
                colorSoonBackground = colorSoonBackground!!,
                colorSoonText = colorSoonText!!,
                colorAgendaBackground = colorAgendaBackground!!,
                colorAgendaText = colorAgendaText!!,
                urlRoomLogo = urlRoomLogo!!,
                roomName = roomName!!,
                pin = pin!!,
                allowUse = allowUse,
                allowEnd = allowEnd,
                allowExtend = allowExtend,
                showEventTitles = showEventTitles,
                showAttendeeInfo = showAttendeeInfo,
                showOrganizerInfo = showOrganizerInfo,
                layoutType = layoutType,
                checkInEnabled = checkInEnabled,
                sleepEnabled = sleepEnabled,
                sleepTime = sleepTime!!,
                wakeTime = wakeTime!!,
                sleepOnWeekends = sleepOnWeekends,
                sleepTimezone = sleepTimezone,
                agendaDaysAhead = agendaDaysAhead,
                allowBookInFuture = allowBookInFuture,
                analyticsEnabled = analyticsEnabled,
                defaultBookingText = defaultBookingText!!,
                freeText = freeText,
                busyText = busyText,
                soonBusyText = soonBusyText,
                checkInPreMinutes = checkInPreMinutes,
                checkInPostMinutes = checkInPostMinutes,
                allowBookUntilNext = allowBookUntilNext,
                linkingCode = linkingCode,
                apiKey = apiKey!!,
                companyId = companyId,
                setupCompletedTo = setupCompletedTo,
                waitingForConfig = waitingForConfig,
                soonBusyBeforeMinutes = soonBusyBeforeMinutes!!,
                cancelRecurringBookingsAfterXMissedCheckIns = cancelRecurringBookingsAfterXMissedCheckIns,
                debugLogSyncEnabled = debugLogSyncEnabled,
                errorAndCriticalLogSyncEnabled = errorAndCriticalLogSyncEnabled,
                resourceId = resourceId!!,
                calendarType = calendarType!!,
                ignoreAllDayEvents = ignoreAllDay,
                teamupCalendar = teamupCalendar!!,
                clock_type = clockType,
                roomDescription = roomDescription,
                freeBackgroundImage = freeBackgroundImage,
                busyBackgroundImage = busyBackgroundImage,
                soonBusyBackgroundImage = soonBusyBackgroundImage,
                latestAndroidVersion = latestAndroidVersion!!,
                latestAndroidBuildNumber = latestAndroidBuildNumber,
                offerAndroidUpdate = offerAndroidUpdate,
                mainApkUrl = mainApkUrl,
                legacyApkUrl = legacyApkUrl,
                philipsApkUrl = philipsApkUrl,
                encryptedPayload = encryptedPayload,
                impersonationAccount = impersonationAccount,
                isSettingsLockedDevice = isSettingsLockedDevice,
                refreshIntervalSeconds = refreshIntervalSeconds,
                isDeviceOwner = isDeviceOwner,
                deviceOwnerPayload = deviceOwnerPayload,
            )
        } else {
            // Some properties are missing, so the synthetic defaults constructor fills them in

            // The reflective constructor is cached; racing threads may look it up more than once, which is harmless.
            val localConstructor: Constructor<Device> = this.constructorRef ?: run {
                // The parameter types mirror Device's constructor in declaration order. Non-null
                // Int, Boolean and Long properties use primitive classes; nullable Boolean and Int
                // ones, such as allowBookUntilNext and clock_type, use boxed classes
                // (javaObjectType). These are followed by three Int masks and the marker class
                // that Kotlin appends to its default-argument constructor. If Device gains, loses
                // or reorders a parameter, this lookup throws NoSuchMethodException the first time
                // an incomplete object is read.
                val constructor = Device::class.java.getDeclaredConstructor(
                    Integer.TYPE,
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
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Integer.TYPE,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Integer.TYPE,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Integer.TYPE,
                    Boolean::class.javaObjectType,
                    Integer.TYPE,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Integer.TYPE,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    ServerType::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    java.lang.Long.TYPE,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Integer.TYPE,
                    Boolean::class.javaObjectType,
                    DeviceOwnerPayload::class.java,
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                // Stored only after a successful lookup, so a failed lookup is retried on the next
                // incomplete object.
                this.constructorRef = constructor
                constructor
            }
            // Arguments follow the same order as the parameter list above; primitive locals are
            // boxed by the call and unboxed by reflection. With the earlier example of a missing
            // "name", roomName is passed as null and mask0 = 0x800 tells Kotlin to use roomName's
            // declared default. The final null fills the marker parameter. An exception thrown
            // inside Device's constructor surfaces wrapped in InvocationTargetException.
            return localConstructor.newInstance(
                databaseId,
                deviceId,
                colorBusyBackground,
                colorBusyText,
                colorFreeBackground,
                colorFreeText,
                colorSoonBackground,
                colorSoonText,
                colorAgendaBackground,
                colorAgendaText,
                urlRoomLogo,
                roomName,
                pin,
                allowUse,
                allowEnd,
                allowExtend,
                showEventTitles,
                showAttendeeInfo,
                showOrganizerInfo,
                layoutType,
                checkInEnabled,
                sleepEnabled,
                sleepTime,
                wakeTime,
                sleepOnWeekends,
                sleepTimezone,
                agendaDaysAhead,
                allowBookInFuture,
                analyticsEnabled,
                defaultBookingText,
                freeText,
                busyText,
                soonBusyText,
                checkInPreMinutes,
                checkInPostMinutes,
                allowBookUntilNext,
                linkingCode,
                apiKey,
                companyId,
                setupCompletedTo,
                waitingForConfig,
                soonBusyBeforeMinutes,
                cancelRecurringBookingsAfterXMissedCheckIns,
                debugLogSyncEnabled,
                errorAndCriticalLogSyncEnabled,
                resourceId,
                calendarType,
                ignoreAllDay,
                teamupCalendar,
                clockType,
                roomDescription,
                freeBackgroundImage,
                busyBackgroundImage,
                soonBusyBackgroundImage,
                latestAndroidVersion,
                latestAndroidBuildNumber,
                offerAndroidUpdate,
                mainApkUrl,
                legacyApkUrl,
                philipsApkUrl,
                encryptedPayload,
                impersonationAccount,
                isSettingsLockedDevice,
                refreshIntervalSeconds,
                isDeviceOwner,
                deviceOwnerPayload,
                mask0,
                mask1,
                mask2,
                null
            )
        }
    }

    /**
     * Writes one JSON object, naming each of the 66 keys in the order of the options table and
     * encoding each value with the same delegate adapter fromJson uses for that key. A writer with
     * serializeNulls off drops the name of any null value. fromJson then treats that key as absent
     * and takes the reflective path.
     */
    override fun toJson(writer: JsonWriter, value_: Device?) {
        // Rejects a null Device before beginObject, so nothing has been written when it throws.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // databaseId is the only key written in camelCase, matching the first entry in options.
        writer.name("databaseId")
        intAdapter.toJson(writer, value_.databaseId)
        writer.name("device_id")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("colour_busy_background")
        stringAdapter.toJson(writer, value_.colorBusyBackground)
        writer.name("colour_busy_text")
        stringAdapter.toJson(writer, value_.colorBusyText)
        writer.name("colour_available_background")
        stringAdapter.toJson(writer, value_.colorFreeBackground)
        writer.name("colour_available_text")
        stringAdapter.toJson(writer, value_.colorFreeText)
        writer.name("colour_soon_busy_background")
        stringAdapter.toJson(writer, value_.colorSoonBackground)
        writer.name("colour_soon_busy_text")
        stringAdapter.toJson(writer, value_.colorSoonText)
        writer.name("colour_agenda_background")
        stringAdapter.toJson(writer, value_.colorAgendaBackground)
        writer.name("colour_agenda_text")
        stringAdapter.toJson(writer, value_.colorAgendaText)
        writer.name("logo_url")
        stringAdapter.toJson(writer, value_.urlRoomLogo)
        writer.name("name")
        stringAdapter.toJson(writer, value_.roomName)
        writer.name("pin")
        stringAdapter.toJson(writer, value_.pin)
        writer.name("allow_local_bookings")
        booleanAdapter.toJson(writer, value_.allowUse)
        writer.name("allow_ending")
        booleanAdapter.toJson(writer, value_.allowEnd)
        writer.name("allow_extending")
        booleanAdapter.toJson(writer, value_.allowExtend)
        writer.name("show_meeting_titles")
        booleanAdapter.toJson(writer, value_.showEventTitles)
        writer.name("show_attendee_information")
        booleanAdapter.toJson(writer, value_.showAttendeeInfo)
        writer.name("show_organizer_information")
        booleanAdapter.toJson(writer, value_.showOrganizerInfo)
        writer.name("layout_type")
        intAdapter.toJson(writer, value_.layoutType)
        writer.name("check_in_enabled")
        booleanAdapter.toJson(writer, value_.checkInEnabled)
        writer.name("sleep_enabled")
        booleanAdapter.toJson(writer, value_.sleepEnabled)
        writer.name("sleep_time")
        stringAdapter.toJson(writer, value_.sleepTime)
        writer.name("wake_time")
        stringAdapter.toJson(writer, value_.wakeTime)
        writer.name("sleep_on_weekends")
        booleanAdapter.toJson(writer, value_.sleepOnWeekends)
        writer.name("sleep_timezone")
        // A null sleepTimezone is handed to the writer as a JSON null; whether the name survives
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.sleepTimezone)
        writer.name("agenda_number_of_days_ahead")
        intAdapter.toJson(writer, value_.agendaDaysAhead)
        writer.name("allow_book_in_future")
        booleanAdapter.toJson(writer, value_.allowBookInFuture)
        writer.name("enable_analytics")
        booleanAdapter.toJson(writer, value_.analyticsEnabled)
        writer.name("default_booking_text")
        stringAdapter.toJson(writer, value_.defaultBookingText)
        writer.name("available_text")
        nullableStringAdapter.toJson(writer, value_.freeText)
        writer.name("busy_text")
        nullableStringAdapter.toJson(writer, value_.busyText)
        writer.name("soon_busy_text")
        nullableStringAdapter.toJson(writer, value_.soonBusyText)
        writer.name("check_in_time_before_min")
        intAdapter.toJson(writer, value_.checkInPreMinutes)
        writer.name("check_in_time_after_min")
        intAdapter.toJson(writer, value_.checkInPostMinutes)
        writer.name("allow_book_until_next")
        nullableBooleanAdapter.toJson(writer, value_.allowBookUntilNext)
        writer.name("linking_code")
        intAdapter.toJson(writer, value_.linkingCode)
        writer.name("api_key")
        stringAdapter.toJson(writer, value_.apiKey)
        writer.name("company_id")
        nullableStringAdapter.toJson(writer, value_.companyId)
        writer.name("setup_completed_up_to")
        intAdapter.toJson(writer, value_.setupCompletedTo)
        writer.name("waiting_for_configuration_from_web")
        booleanAdapter.toJson(writer, value_.waitingForConfig)
        writer.name("soon_busy_before_min")
        stringAdapter.toJson(writer, value_.soonBusyBeforeMinutes)
        writer.name("cancel_recurring_bookings_after_x_missed_check_ins")
        intAdapter.toJson(writer, value_.cancelRecurringBookingsAfterXMissedCheckIns)
        writer.name("log_sync_enabled")
        booleanAdapter.toJson(writer, value_.debugLogSyncEnabled)
        writer.name("error_and_critical_log_sync_enabled")
        booleanAdapter.toJson(writer, value_.errorAndCriticalLogSyncEnabled)
        writer.name("resource_id")
        stringAdapter.toJson(writer, value_.resourceId)
        writer.name("calendar_type_id")
        serverTypeAdapter.toJson(writer, value_.calendarType)
        writer.name("ignore_all_day")
        // Reads the property ignoreAllDayEvents, which fromJson fills from the key ignore_all_day.
        nullableBooleanAdapter.toJson(writer, value_.ignoreAllDayEvents)
        writer.name("teamup_calendar")
        stringAdapter.toJson(writer, value_.teamupCalendar)
        writer.name("clock_type")
        nullableIntAdapter.toJson(writer, value_.clock_type)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.roomDescription)
        writer.name("available_background_image_url")
        nullableStringAdapter.toJson(writer, value_.freeBackgroundImage)
        writer.name("busy_background_image_url")
        nullableStringAdapter.toJson(writer, value_.busyBackgroundImage)
        writer.name("soon_busy_background_image_url")
        nullableStringAdapter.toJson(writer, value_.soonBusyBackgroundImage)
        writer.name("latest_android_version")
        stringAdapter.toJson(writer, value_.latestAndroidVersion)
        writer.name("latest_android_build_number")
        // Written through the Long adapter, so build numbers above Int.MAX_VALUE keep their full
        // value.
        longAdapter.toJson(writer, value_.latestAndroidBuildNumber)
        writer.name("offer_android_update")
        booleanAdapter.toJson(writer, value_.offerAndroidUpdate)
        writer.name("main_apk_url")
        nullableStringAdapter.toJson(writer, value_.mainApkUrl)
        writer.name("legacy_apk_url")
        nullableStringAdapter.toJson(writer, value_.legacyApkUrl)
        writer.name("philips_apk_url")
        nullableStringAdapter.toJson(writer, value_.philipsApkUrl)
        writer.name("encrypted_payload")
        nullableStringAdapter.toJson(writer, value_.encryptedPayload)
        writer.name("impersonation_account")
        nullableStringAdapter.toJson(writer, value_.impersonationAccount)
        writer.name("is_settings_locked_device")
        booleanAdapter.toJson(writer, value_.isSettingsLockedDevice)
        writer.name("refresh_interval_seconds")
        intAdapter.toJson(writer, value_.refreshIntervalSeconds)
        writer.name("is_device_owner")
        nullableBooleanAdapter.toJson(writer, value_.isDeviceOwner)
        writer.name("device_owner_payload")
        // The nested payload is encoded by the DeviceOwnerPayload adapter; a null payload goes to
        // the writer as a JSON null like the other nullable values.
        deviceOwnerPayloadAdapter.toJson(writer, value_.deviceOwnerPayload)
        // Closes the object opened by beginObject, completing one value in the writer's stream.
        writer.endObject()
    }

    /**
     * Returns a fixed label that identifies this adapter when it is printed; it carries no
     * per-instance data.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Device)"
    }
}
