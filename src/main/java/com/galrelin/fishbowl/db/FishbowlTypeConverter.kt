/*
 * Converts values Room cannot store directly into strings or ints and back. Joda date-times and
 * dates are stored as their ISO strings, attendee lists and owner payloads as JSON through Moshi
 * adapters built once, and enums as their int value or name. In the nullable converters, null maps
 * to null without reaching a parser or adapter.
 */
package com.galrelin.fishbowl.db

import com.galrelin.fishbowl.auth.model.TokenType
import com.galrelin.fishbowl.models.Attendee
import com.galrelin.fishbowl.models.fishbowl.DeviceOwnerPayload
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.models.ServerType
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.joda.time.DateTime
import org.joda.time.LocalDate

/** How the database stores the types that SQLite has no column type for. */
object FishbowlTypeConverter {
    /**
     * One Moshi instance and its adapters are created when the object is first used and are reused
     * by every call.
     */
    private val moshi = Moshi.Builder().build()
    /**
     * Types.newParameterizedType supplies the full List<Attendee> type, so the adapter knows the
     * element type.
     */
    private val attendeesAdapter = moshi.adapter<List<Attendee>>(
        Types.newParameterizedType(List::class.java, Attendee::class.java)
    )
    private val payloadAdapter = moshi.adapter(DeviceOwnerPayload::class.java)

    @JvmStatic
    fun fromDateTime(value: DateTime?): String? = value?.toString()

    /**
     * Same output as fromDateTime under another name.
     */
    @JvmStatic
    fun dateTimeToString(value: DateTime?): String? = fromDateTime(value)

    /**
     * The DateTime string constructor parses ISO text and throws for anything else.
     */
    @JvmStatic
    fun toDateTime(value: String?): DateTime? = value?.let { DateTime(it) }

    @JvmStatic
    fun stringToDateTime(value: String?): DateTime? = toDateTime(value)

    @JvmStatic
    fun dateToString(value: LocalDate?): String? = value?.toString()

    /**
     * LocalDate.parse expects ISO yyyy-MM-dd, the form that dateToString writes.
     */
    @JvmStatic
    fun stringToDate(value: String?): LocalDate? = value?.let { LocalDate.parse(it) }

    @JvmStatic
    fun fromAttendeeList(value: List<Attendee>?): String? = value?.let { attendeesAdapter.toJson(it) }

    /**
     * Moshi's fromJson can itself return null, for example for the JSON text null.
     */
    @JvmStatic
    fun toAttendeeList(value: String?): List<Attendee>? = value?.let { attendeesAdapter.fromJson(it) }

    @JvmStatic
    fun stringToAttendees(value: String?): List<Attendee>? = toAttendeeList(value)

    /**
     * Stored as the enum's value, not its ordinal, so reordering the constants leaves stored rows
     * readable.
     */
    @JvmStatic
    fun logLevelToInt(value: LogLevel): Int = value.value

    @JvmStatic
    fun intToLogLevel(value: Int): LogLevel = LogLevel.findByValue(value)

    @JvmStatic
    fun fromServerType(value: ServerType): Int = value.value

    @JvmStatic
    fun toServerType(value: Int): ServerType = ServerType.fromValue(value)

    @JvmStatic
    fun fromDeviceOwnerPayload(value: DeviceOwnerPayload?): String? = value?.let { payloadAdapter.toJson(it) }

    @JvmStatic
    fun toDeviceOwnerPayload(value: String?): DeviceOwnerPayload? = value?.let { payloadAdapter.fromJson(it) }

    /**
     * Stored by name, so renaming a TokenType constant makes valueOf throw
     * IllegalArgumentException for existing rows.
     */
    @JvmStatic
    fun fromTokenType(value: TokenType): String = value.name

    @JvmStatic
    fun toTokenType(value: String): TokenType = TokenType.valueOf(value)
}
