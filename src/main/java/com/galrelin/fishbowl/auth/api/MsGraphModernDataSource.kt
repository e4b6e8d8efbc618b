/*
 * Reads and changes a room calendar's events through MicrosoftGraphService, using the resource id
 * of the current device from DeviceInterface. Each public operation first builds its request
 * values (formatted UTC times, body maps, recurrence), then passes a closure object to
 * authenticatedCall. authenticatedCall puts a bearer token on the BearerTokenInterceptor before
 * the closure runs. Token failures are logged as critical and come back as Outcome failures
 * without any request being made. Cancelling a recurring event takes two authenticated calls in
 * order: first fetch the series master, then send the trimmed recurrence and the extended body.
 */
package com.galrelin.fishbowl.auth.api

import kotlinx.coroutines.CoroutineScope
import com.galrelin.fishbowl.api.BearerTokenInterceptor
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.api.microsoft.MicrosoftGraphService
import com.galrelin.fishbowl.api.microsoft.Ms365ResponseHandler
import com.galrelin.fishbowl.auth.model.Result
import com.galrelin.fishbowl.auth.model.errorMessage
import com.galrelin.fishbowl.auth.model.isExpired
import com.galrelin.fishbowl.auth.repository.IAuthRepository
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.microsoft.MsBody
import com.galrelin.fishbowl.models.microsoft.MsDate
import com.galrelin.fishbowl.models.microsoft.MsRecurrence
import com.galrelin.fishbowl.models.microsoft.requests.CreateEvent
import com.galrelin.fishbowl.repositories.DeviceInterface
import com.galrelin.fishbowl.repositories.ErrorRepositoryInterface
import com.galrelin.fishbowl.repositories.EventDataSourceInterface
import com.galrelin.fishbowl.utils.constants.Formatters
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.models.RequestType
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * Event data source that calls MicrosoftGraphService with app-only authentication.
 */
class MsGraphModernDataSource(
    private val authRepository: IAuthRepository,
    internal val service: MicrosoftGraphService,
    private val bearerTokenInterceptor: BearerTokenInterceptor,
    private val fishbowlRepository: DeviceInterface,
    private val coroutineScope: CoroutineScope,
    private val errorRepository: ErrorRepositoryInterface,
) : Ms365ResponseHandler(), EventDataSourceInterface {

    /** Ensures a valid token is set on the interceptor before each API call. */
    internal suspend fun <T> authenticatedCall(
        block: suspend () -> Outcome<T>
    ): Outcome<T> {
        // The stored token is reused while isExpired does not report it expired; only then is a
        // new one requested through fetchTokenResult.
        val cached = authRepository.fetchToken()
        val token = if (!cached.isExpired()) {
            cached!!
        } else {
            when (val result = authRepository.fetchTokenResult()) {
                is Result.Success -> result.data
                is Result.Error -> {
                    // On an auth error the failure is logged at critical level and returned with
                    // its message, so block never runs and no Graph request goes out.
                    errorRepository.addLog(
                        message = "MS365 app-only auth failed: ${result.error.errorMessage()}",
                        requestType = RequestType.AUTH,
                        level = LogLevel.CRITICAL
                    )
                    return Outcome.failure(result.error.errorMessage())
                }
            }
        }
        // The token must be handed to the interceptor before block runs, so that the call made
        // inside block can use it.
        bearerTokenInterceptor.setAccessToken(token.accessToken)
        return block()
    }

    override suspend fun endEvent(event: Event): Outcome<Event> {
        val resourceId = fishbowlRepository
            .observeDevice()
            .first().resourceId

        // Timed events are ended by setting their end to the current moment, printed with
        // timeFormat and tagged UTC; for example, ending a meeting at 14:05 sends an end of 14:05
        // UTC.
        val bodyMap = if (!event.isAllDay) {
            mapOf(
                "end" to MsDate(
                    Formatters.timeFormat.print(DateTime()), "UTC"
                )
            )
        } else {
            // All-day events skip the end-time body and use their own closure. A success is
            // reported with the unchanged input event, while a failure keeps both its message and
            // its code.
            return authenticatedCall(
                MsGraphModernDataSourceEndEventResultClosure(
                    this, resourceId, event
                )
            ).let {
                when (it) {
                    is Outcome.Success -> Outcome.success(event)
                    is Outcome.Failure -> Outcome.failure(it.message, it.code)
                }
            }
        }

        // For timed events the closure's outcome is returned as is.
        return authenticatedCall(
            MsGraphModernDataSourceEndEventClosure2(
                this, resourceId, event, bodyMap
            )
        )
    }

    override suspend fun fetchEvents(
        start: DateTime,
        end: DateTime
    ): Outcome<List<Event>> {
        Timber.d("Fetching events using modern data source")
        val resourceId = fishbowlRepository
            .observeDevice()
            .first().resourceId
        // A null or empty resource id stops here with a 404-coded failure, before any token is
        // fetched.
        if (resourceId.isNullOrEmpty()) {
            errorRepository.addLog(
                "MS Graph Modern: Invalid calendar resource ID",
                RequestType.EVENT_FETCH, level = LogLevel.INFO
            )
            return Outcome.failure("Invalid calendar resource ID", 404)
        }

        // Both bounds use the same timeFormat as the other requests, so the window reaches the
        // closure as text.
        val startStr = Formatters.timeFormat.print(start)
        val endStr = Formatters.timeFormat.print(end)

        return authenticatedCall(
            MsGraphModernDataSourceFetchEventsClosure2(
                this, resourceId, startStr, endStr
            )
        )
    }

    override suspend fun extendEvent(
        eventId: String,
        newEnd: DateTime
    ): Outcome<Event> {
        val resourceId = fishbowlRepository.observeDevice().first().resourceId
        // Only the end is sent; the new end is printed with timeFormat and labelled UTC.
        val bodyMap = mapOf(
            "end" to MsDate(
                Formatters.timeFormat.print(newEnd), "UTC"
            )
        )

        return authenticatedCall(
            MsGraphModernDataSourceExtendEventClosure2(
                this, resourceId, eventId, bodyMap
            )
        )
    }

    override suspend fun createEvent(
        start: DateTime,
        end: DateTime,
        title: String
    ): Outcome<Event> {
        val resourceId = fishbowlRepository
            .observeDevice()
            .first().resourceId

        val s = Formatters.timeFormat.print(start)
        val e = Formatters.timeFormat.print(end)

        // Start and end are both labelled UTC after formatting, and the title goes in unchanged.
        val event = CreateEvent(
            title,
            MsDate(s, "UTC"),
            MsDate(e, "UTC")
        )

        return authenticatedCall(
            MsGraphModernDataSourceCreateEventClosure2(
                this, resourceId, event
            )
        )
    }

    override suspend fun cancelRecurringEvent(event: Event): Outcome<Event> {
        val resourceId = fishbowlRepository.observeDevice().first().resourceId

        if (resourceId.isNullOrEmpty()) {
            errorRepository.addLog(
                message = "MS Graph Modern: Invalid calendar resource ID",
                requestType = RequestType.EVENT_CANCEL,
                level = LogLevel.INFO
            )
            return Outcome.failure("Invalid calendar resource ID", 404)
        }

        // The series master is needed to read the recurrence, so an event without masterEventId
        // fails with code -501 and no call is made.
        if (event.masterEventId == null) {
            errorRepository.addLog(
                message = "MS Graph Modern: Series master id is null",
                requestType = RequestType.EVENT_CANCEL,
                level = LogLevel.INFO
            )
            return Outcome.failure("Series master id can't be null", -501)
        }

        // Fetch series master to get current recurrence
        val masterEventOutcome = authenticatedCall(
            MsGraphModernDataSourceCancelRecurringEventEventFetchResultClosure(
                this, resourceId, event
            )
        )
        // Any non-success from the master fetch is returned directly, skipping the update.
        if (masterEventOutcome !is Outcome.Success) return masterEventOutcome

        val masterEvent = masterEventOutcome.value
        val originalRecurrence = masterEvent.recurrence!!
        val patternOriginal = originalRecurrence.pattern
        val rangeOriginal = originalRecurrence.range
        val todaysDate = Formatters.dateFormat.print(DateTime())
        // Setting the range end date to today's date, printed with dateFormat, keeps the pattern
        // but stops the series after today.
        val newRange = rangeOriginal.copy(endDate = todaysDate)
        val newRecurrence = MsRecurrence(
            pattern = patternOriginal,
            range = newRange
        )
        // The cancellation message, built from the current local time, is appended to the master's
        // existing content. A missing body becomes empty content with content type "String".
        val fixedBody = MsBody(
            contentType = masterEvent.body?.contentType ?: "String",
            content = (masterEvent.body?.content ?: "") +
                    buildCancellationMessage(LocalDateTime())
        )

        // Success is reported with the event passed in; a failure keeps only its message.
        return authenticatedCall(
            MsGraphModernDataSourceCancelRecurringEventCancelResultClosure(
                this, resourceId, event, newRecurrence, fixedBody
            )
        ).let { outcome ->
            when (outcome) {
                is Outcome.Success -> Outcome.success(event)
                is Outcome.Failure -> Outcome.failure(outcome.message)
            }
        }
    }

    suspend fun verifyRoom(roomId: String): Outcome<List<Event>> {
        // The checked window runs from now to the same time tomorrow, for example from 09:30 today
        // to 09:30 tomorrow.
        val today = DateTime()
        val todayFormatted = Formatters.timeFormat.print(today)
        val tomorrowFormatted = Formatters.timeFormat.print(
            today.plusDays(1)
        )

        // Unlike the other operations, this uses the given roomId instead of the device's resource
        // id, and wraps the closure in execute inside the authenticated block.
        return authenticatedCall {
            execute(
                MsGraphModernDataSourceVerifyRoomClosure2x1(
                    this, roomId, todayFormatted, tomorrowFormatted
                )
            )
        }
    }
}
