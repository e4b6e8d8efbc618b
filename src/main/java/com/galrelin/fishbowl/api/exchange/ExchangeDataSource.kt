/*
 * Reads and writes calendar appointments of a room mailbox on an Exchange server through the EWS
 * Java API, wrapping every result in Outcome. Each server call first takes the latest settings
 * from a replayed shared flow, decrypts the stored password with the settings' device id, and
 * reconfigures the one shared ExchangeService with credentials, URL and optional impersonation.
 * Appointments read back are mapped to the app's Event model, and all-day events are shifted by
 * time zone offsets. Server work runs on Dispatchers.IO, and exceptions are turned into
 * Outcome.failure instead of propagating.
 */
package com.galrelin.fishbowl.api.exchange

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn

import com.galrelin.fishbowl.api.BaseDataSource
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.Attendee
import com.galrelin.fishbowl.models.Event
import com.galrelin.fishbowl.models.microsoft.ExchangeRoom
import com.galrelin.fishbowl.repositories.DeviceInterface
import com.galrelin.fishbowl.repositories.EventDataSourceInterface
import com.galrelin.fishbowl.repositories.ExchangeInformation
import com.galrelin.fishbowl.repositories.LocalSettingsRepository
import com.galrelin.fishbowl.utils.CryptoManager
import com.galrelin.fishbowl.utils.normalizeServerUrl

import org.joda.time.DateTime

import microsoft.exchange.webservices.data.core.ExchangeService
import microsoft.exchange.webservices.data.core.PropertySet

import microsoft.exchange.webservices.data.core.enumeration.misc.ConnectingIdType
import microsoft.exchange.webservices.data.core.enumeration.misc.ExchangeVersion

import microsoft.exchange.webservices.data.credential.WebCredentials

import microsoft.exchange.webservices.data.misc.ImpersonatedUserId

import microsoft.exchange.webservices.data.property.complex.EmailAddress
import microsoft.exchange.webservices.data.property.complex.Attendee as ExchangeAttendee
import microsoft.exchange.webservices.data.property.complex.FolderId
import microsoft.exchange.webservices.data.property.complex.ItemId
import microsoft.exchange.webservices.data.property.complex.Mailbox

import microsoft.exchange.webservices.data.core.service.item.Appointment

import microsoft.exchange.webservices.data.core.service.folder.CalendarFolder
import microsoft.exchange.webservices.data.core.service.folder.Folder

import microsoft.exchange.webservices.data.core.service.schema.AppointmentSchema
import microsoft.exchange.webservices.data.core.service.schema.ItemSchema

import microsoft.exchange.webservices.data.core.enumeration.property.BasePropertySet
import microsoft.exchange.webservices.data.core.enumeration.property.BodyType
import microsoft.exchange.webservices.data.core.enumeration.property.WellKnownFolderName

import microsoft.exchange.webservices.data.search.CalendarView

import microsoft.exchange.webservices.data.core.enumeration.service.ConflictResolutionMode

import microsoft.exchange.webservices.data.util.TimeZoneUtils

import java.net.URI
import java.util.TimeZone
import timber.log.Timber

class ExchangeDataSource(
    coroutineScope: CoroutineScope,
    private val localSettingsRepository: LocalSettingsRepository,
    private val deviceRepository: DeviceInterface,
    val cryptoManager: CryptoManager
) : BaseDataSource(), EventDataSourceInterface,
    ExchangeAuthInterface {
    /**
     * Uses the attendee's name, falls back to its address, and uses an empty string when both are
     * null.
     */
    private fun Attendee(attendee: ExchangeAttendee): Attendee =
        Attendee(attendee.name ?: attendee.address ?: "")

    /**
     * Built on first access and shared by every call; its credentials, URL and impersonation are
     * overwritten by applyCredentials before each request.
     */
    val exchangeService: ExchangeService by lazy { ExchangeService(ExchangeVersion.Exchange2010) }

    /**
     * Used to re-bind an appointment after extend, end or create, so the returned Event has every
     * field that Event(appointment) reads, including the start time zone needed for all-day
     * events.
     */
    val propertySet = PropertySet(
        ItemSchema.Id,
        ItemSchema.Subject,
        AppointmentSchema.Start,
        AppointmentSchema.End,
        AppointmentSchema.Organizer,
        AppointmentSchema.OptionalAttendees,
        AppointmentSchema.RequiredAttendees,
        AppointmentSchema.IsAllDayEvent,
        AppointmentSchema.StartTimeZone
    )

    /**
     * Eager sharing starts collecting when the class is built, and replay = 1 keeps the newest
     * settings, so later first() calls return at once; before the first emission they suspend.
     */
    private val settingsState = localSettingsRepository.observeLocalSettings()
        .shareIn(
            scope = coroutineScope,
            started = SharingStarted.Eagerly,
            replay = 1
        )

    /**
     * Mutates the shared service, so the state of any previous call is replaced in full.
     */
    private fun applyCredentials(
        exchangeInfo: ExchangeInformation,
        password: String,
        impersonatedAddress: String? = null
    ) {
        exchangeService.credentials = WebCredentials(exchangeInfo.username, password)
        exchangeService.url = buildServerUri(exchangeInfo.serverUrl)
        // Passing null clears impersonation, so a call without it does not keep an address set by
        // an earlier call.
        exchangeService.impersonatedUserId = impersonatedAddress?.let {
            ImpersonatedUserId(ConnectingIdType.SmtpAddress, it)
        }
    }

    /**
     * Required attendees come first in the list, then optional ones.
     */
    private fun Event(appointment: Appointment): Event {
        val attendees = appointment.requiredAttendees.items.map { Attendee(it) }.toMutableList()
        attendees.addAll(appointment.optionalAttendees.items.map { Attendee(it) })

        var eventStart = DateTime(appointment.start)
        var eventEnd = DateTime(appointment.end)

        // All-day events are shifted from the appointment's time zone to local time
        if (appointment.isAllDayEvent) {
            // Reverse lookup of the Olson id whose Windows id equals the appointment's start zone;
            // when several Olson ids match, the first is taken, and when none match the result is
            // null.
            val timezone = TimeZoneUtils.createOlsonTimeZoneToMsMap()
                .filter { it.value == appointment.startTimeZone.id }
                .keys
                .firstOrNull()
            // rawOffset is in milliseconds and excludes daylight saving; dividing by 60000 gives
            // minutes, e.g. 3600000 becomes 60, and an unknown zone gives 0.
            val offset = timezone
                ?.let { TimeZone.getTimeZone(it).rawOffset / 60000 }
                ?: 0

            // Date.timezoneOffset is minutes from the device's local time to UTC (negative east of
            // UTC). Example: zone offset 60 on a device at UTC+1 adds 60 then -60, so the time is
            // unchanged.
            eventStart = eventStart
                .plusMinutes(offset)
                .plusMinutes(appointment.start.timezoneOffset)
            eventEnd = eventEnd
                .plusMinutes(offset)
                .plusMinutes(appointment.end.timezoneOffset)
        }

        // A null subject becomes an empty title.
        return Event(
            id = appointment.id.uniqueId,
            title = appointment.subject ?: "",
            start = eventStart,
            end = eventEnd,
            attendees = attendees,
            organizer = appointment.organizer.name,
            isAllDay = appointment.isAllDayEvent
        )
    }

    /**
     * URI throws on invalid syntax; callers catch that inside their try blocks.
     */
    private fun buildServerUri(server: String): URI {
        return URI(normalizeServerUrl(server))
    }
    /**
     * Works in two passes: the calendar view search returns the appointments in the range, then
     * each one is bound again with first-class properties plus its start time zone. Cancelled
     * appointments are dropped.
     */
    override suspend fun fetchEvents(
        start: DateTime,
        end: DateTime
    ): Outcome<List<Event>>  = withContext(Dispatchers.IO) {
        try {
            val settings = settingsState.first()
            val exchangeInformation = settings.exchangeInformation
            val device = deviceRepository.observeDevice().first()
            val deviceId = device.resourceId
            // The decryption key is settings.deviceId, while the mailbox address comes from
            // device.resourceId.
            val password = cryptoManager.decrypt(exchangeInformation.encryptedPassword, settings.deviceId)
            // With impersonation on, requests act as the room mailbox itself rather than as the
            // configured user.
            val impersonatedAddress = if (exchangeInformation.useImpersonation) deviceId else null
            applyCredentials(exchangeInformation, password, impersonatedAddress)
            val calendar = CalendarView(start.toDate(), end.toDate())
            // The search result only needs item ids, because each appointment is re-bound below
            // with the wider property set.
            calendar.propertySet = PropertySet()

            // The calendar folder belongs to the mailbox named by the device's resourceId.
            val inbox = FolderId(WellKnownFolderName.Calendar, Mailbox(EmailAddress(deviceId).address))
            val appts = exchangeService.findAppointments(inbox, calendar).items

            val props = PropertySet(BasePropertySet.FirstClassProperties)
            // Requests bodies as plain text, and StartTimeZone is added because Event(appointment)
            // reads it for all-day events.
            props.setRequestedBodyType(BodyType.Text)
            props.add(AppointmentSchema.StartTimeZone)

            val events = arrayListOf<Event>()

            appts.forEach {
                try {
                    val appointment = Appointment.bind(exchangeService, it.id, props)
                    // Also treats a subject prefixed with "Canceled:" as cancelled, in case the
                    // flag is not set.
                    if (appointment.isCancelled || appointment.subject?.startsWith("Canceled:") == true) {
                        return@forEach
                    }
                    events.add(Event(appointment))

                } catch (e: Exception) {
                    // A failure on one appointment is logged and skipped, so the remaining ones
                    // are still returned.
                    e.printStackTrace()
                    Timber.d(e.localizedMessage)
                }
            }
            // Succeeds even when every bind failed, giving an empty list.
            Outcome.success(events)
        } catch (e: Exception) {
            e.printStackTrace()
            Outcome.failure(e.localizedMessage ?: e.toString())
        }
    }

    /**
     * Checks the connection by binding the Inbox with these credentials, without impersonation,
     * and saves the information only when that bind succeeds. The encryptedPassword field is
     * passed straight through as the password here.
     */
    override suspend fun connect(exchangeInfo: ExchangeInformation): Outcome<Unit> = withContext(Dispatchers.IO) {
        return@withContext try {
            applyCredentials(exchangeInfo, exchangeInfo.encryptedPassword)
            Folder.bind(exchangeService, WellKnownFolderName.Inbox)
            localSettingsRepository.saveExchangeInformation(exchangeInfo)
            Outcome.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            // Reports the cause's message, or a fixed text when there is no cause.
            Outcome.failure(e.cause?.message ?: "Couldn't connect to Exchange server")
        }
    }

    /**
     * Binds the appointment with only End loaded, sets the new end and overwrites the server copy
     * regardless of conflicts.
     */
    override suspend fun extendEvent(id: String, end: DateTime): Outcome<Event> = withContext(Dispatchers.IO) {
        return@withContext try {
            val settings = settingsState.first()
            val exchangeInformation = settings.exchangeInformation
            val device = deviceRepository.observeDevice().first()
            val deviceId = device.resourceId
            val password = cryptoManager.decrypt(exchangeInformation.encryptedPassword, settings.deviceId)
            val impersonatedAddress = if (exchangeInformation.useImpersonation) deviceId else null
            applyCredentials(exchangeInformation, password, impersonatedAddress)
            val updated = Appointment.bind(exchangeService, ItemId(id), PropertySet(AppointmentSchema.End)).apply {
                this.end = end.toDate()
            }
            updated.update(ConflictResolutionMode.AlwaysOverwrite)

            // Re-binds with the full property set, because the updated object only has End loaded.
            val appointment = Appointment.bind(exchangeService, updated.id, propertySet)
            Outcome.success(Event(appointment))
        } catch (e: Exception) {
            Outcome.failure(e.localizedMessage ?: e.toString())
        }
    }

    /**
     * Same flow as extendEvent, but the new end is the current time, so the meeting ends now.
     */
    override suspend fun endEvent(event: Event): Outcome<Event> = withContext(Dispatchers.IO) {
        return@withContext try {
            val settings = settingsState.first()
            val exchangeInformation = settings.exchangeInformation
            val device = deviceRepository.observeDevice().first()
            val deviceId = device.resourceId
            val password = cryptoManager.decrypt(exchangeInformation.encryptedPassword, settings.deviceId)
            val impersonatedAddress = if (exchangeInformation.useImpersonation) deviceId else null
            applyCredentials(exchangeInformation, password, impersonatedAddress)
            val updated = Appointment.bind(exchangeService, ItemId(event.id), PropertySet(AppointmentSchema.End)).apply {
                end = DateTime().toDate()
            }
            updated.update(ConflictResolutionMode.AlwaysOverwrite)

            // Re-binds so the returned Event reflects the server copy with every mapped field.
            val appointment = Appointment.bind(exchangeService, updated.id, propertySet)
            Outcome.success(Event(appointment))
        } catch (e: Exception) {
            Outcome.failure(e.localizedMessage ?: e.toString())
        }
    }

    /**
     * Saves a new appointment with only subject, start and end set into the calendar of the
     * device's mailbox.
     */
    override suspend fun createEvent(start: DateTime, end: DateTime, subject: String): Outcome<Event> = withContext(Dispatchers.IO) {
        return@withContext try {
            val settings = settingsState.first()
            val exchangeInformation = settings.exchangeInformation
            val device = deviceRepository.observeDevice().first()
            val deviceId = device.resourceId
            val password = cryptoManager.decrypt(exchangeInformation.encryptedPassword, settings.deviceId)
            val impersonatedAddress = if (exchangeInformation.useImpersonation) deviceId else null
            applyCredentials(exchangeInformation, password, impersonatedAddress)
            val recipientsFolderId = FolderId(WellKnownFolderName.Calendar, Mailbox(deviceId))
            val appt = Appointment(exchangeService).apply {
                this.subject = subject
                this.start = start.toDate()
                this.end = end.toDate()
                save(recipientsFolderId)
            }

            // Binding by the id assigned on save loads the properties Event(appointment) reads,
            // such as organizer and attendees.
            val appointment = Appointment.bind(exchangeService, appt.id, propertySet)
            Outcome.success(Event(appointment))
        } catch (e: Exception) {
            Timber.e(e, "EWS createEvent: EXCEPTION caught")
            Outcome.failure(e.localizedMessage ?: e.toString())
        }
    }

    /**
     * Unlike the other methods, impersonates the given mailbox instead of the device's resourceId
     * and does not read the device repository.
     */
    override suspend fun findRooms(mailbox: String): Outcome<List<ExchangeRoom>> = withContext(Dispatchers.IO) {
        return@withContext try {
            val settings = settingsState.first()
            val exchangeInformation = settings.exchangeInformation
            val password = cryptoManager.decrypt(exchangeInformation.encryptedPassword, settings.deviceId)
            val impersonatedAddress = if (exchangeInformation.useImpersonation) mailbox else null
            applyCredentials(exchangeInformation, password, impersonatedAddress)
            val folderId = FolderId(WellKnownFolderName.Calendar, Mailbox(mailbox))
            val folder = CalendarFolder.bind(exchangeService, folderId)
            // Always a single-element list: the bound calendar folder's id paired with the
            // requested mailbox.
            Outcome.success(listOf(ExchangeRoom(folder.id.uniqueId, mailbox)))
        } catch (e: Exception) {
            e.printStackTrace()
            // Any bind or credential failure, for example a mailbox with no reachable calendar,
            // ends up here.
            Outcome.failure(e.localizedMessage ?: "Couldn't connect to Exchange calendar")
        }
    }

    /**
     * Returns failure without contacting the server and without switching dispatcher.
     */
    override suspend fun cancelRecurringEvent(event: Event): Outcome<Event> {
        Timber.i("Not implemented in Microsoft Exchange")
        return Outcome.failure("Cannot perform cancellation in Microsoft Exchange Web Services")
    }
}
