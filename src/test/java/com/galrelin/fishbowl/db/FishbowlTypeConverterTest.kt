package com.galrelin.fishbowl.db

import com.galrelin.fishbowl.auth.model.TokenType
import com.galrelin.fishbowl.models.Attendee
import com.galrelin.fishbowl.models.fishbowl.DeviceOwnerPayload
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.models.ServerType
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FishbowlTypeConverterTest {
    @Test
    fun valuesSurviveTheRoundTrip() {
        val now = DateTime()
        assertEquals(now, FishbowlTypeConverter.toDateTime(FishbowlTypeConverter.fromDateTime(now)))
        assertEquals(LocalDate(2024, 2, 29), FishbowlTypeConverter.stringToDate("2024-02-29"))
        val attendees = listOf(Attendee("Ann"), Attendee("Bob"))
        assertEquals(listOf("Ann", "Bob"), FishbowlTypeConverter.toAttendeeList(FishbowlTypeConverter.fromAttendeeList(attendees))!!.map { it.name })
        val payload = DeviceOwnerPayload(kioskEnabled = true, ntpServer = "pool.ntp.org")
        assertEquals(payload, FishbowlTypeConverter.toDeviceOwnerPayload(FishbowlTypeConverter.fromDeviceOwnerPayload(payload)))
        assertEquals(ServerType.Exchange, FishbowlTypeConverter.toServerType(FishbowlTypeConverter.fromServerType(ServerType.Exchange)))
        assertEquals(LogLevel.DEBUG, FishbowlTypeConverter.intToLogLevel(3))
        assertEquals(TokenType.GOOGLE, FishbowlTypeConverter.toTokenType(FishbowlTypeConverter.fromTokenType(TokenType.GOOGLE)))
    }

    @Test
    fun nullStaysNullAndUnknownCodesAreRefused() {
        assertNull(FishbowlTypeConverter.toDateTime(null))
        assertNull(FishbowlTypeConverter.fromAttendeeList(null))
        assertEquals(true, runCatching { FishbowlTypeConverter.intToLogLevel(9) }.isFailure)
    }
}
