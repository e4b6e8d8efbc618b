/*
 * Each request is first checked against the Basic credentials. The first child of the SOAP body
 * then picks the operation, and the per-item messages built by success, error or notFound go into
 * one envelope. All calendars share one id counter, so ids stay unique across mailboxes.
 */
package stubs.servers

import com.squareup.moshi.Moshi
import java.io.File
import java.net.URI
import java.time.Instant
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import java.util.Base64
import javax.xml.parsers.DocumentBuilderFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.w3c.dom.Element

/**
 * Stands in for a Microsoft Exchange server's EWS endpoint (`/EWS/Exchange.asmx`) as ews-java-api, the
 * app's Exchange client, calls it: GetFolder (the inbox, a mailbox's calendar), FindItem on a calendar
 * view, GetItem, CreateItem, and UpdateItem of an appointment's fields. Sign-in is HTTP Basic with the
 * data file's user and password; other requests get 401, as Exchange answers them. The calendars are
 * kept in memory, loaded from the data file (`-Dstubs.exchange.file`, else stubs/data/exchange.json):
 * `{"user", "password", "calendars": {"<room mailbox>": [{"subject", "organizer", "attendees", "start",
 * "end"}]}}`, start and end in minutes from the stand-in's start.
 */
class ExchangeStub(file: File) {
    private class Appointment(val id: String, var subject: String, val organizer: String, val attendees: List<String>,
        var start: Instant, var end: Instant, var version: Int = 0)

    private val data = Moshi.Builder().build().adapter(Map::class.java).fromJson(file.readText())!!
    private val user = data["user"] as String
    private val password = data["password"] as String
    private var count = 0
    private val calendars: Map<String, MutableList<Appointment>> = StubServers.started.let { now ->
        (data["calendars"] as Map<*, *>).entries.associate { (mailbox, list) ->
            mailbox as String to (list as List<*>).mapTo(mutableListOf()) {
                val a = it as Map<*, *>
                Appointment("AAMk-${++count}", a["subject"] as String, a["organizer"] as String, (a["attendees"] as List<*>?).orEmpty().map { it as String },
                    now.plus((a["start"] as Double).toLong(), ChronoUnit.MINUTES), now.plus((a["end"] as Double).toLong(), ChronoUnit.MINUTES))
            }
        }
    }

    /** The answer to one EWS request. */
    fun answer(request: RecordedRequest): MockResponse {
        if (request.getHeader("Authorization") != "Basic " + Base64.getEncoder().encodeToString("$user:$password".toByteArray()))
            return MockResponse().setResponseCode(401).setHeader("WWW-Authenticate", "Basic realm=\"${request.requestUrl?.host}\"")
        val body = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }.newDocumentBuilder()
            .parse(request.body.clone().inputStream()).getElementsByTagNameNS(SOAP, "Body").item(0) as Element
        val operation = body.elements().first()
        val messages = when (operation.localName) {
            "GetFolder" -> operation.all("DistinguishedFolderId").map { folder ->
                val mailbox = folder.all("EmailAddress").firstOrNull()?.textContent ?: user
                val id = folder.getAttribute("Id")
                if (id == "inbox" || mailbox in calendars) success("GetFolder", "<m:Folders><t:${if (id == "calendar") "CalendarFolder" else "Folder"}>" +
                    "<t:FolderId Id=\"$id:$mailbox\" ChangeKey=\"0\"/><t:DisplayName>$id</t:DisplayName></t:${if (id == "calendar") "CalendarFolder" else "Folder"}></m:Folders>")
                else error("GetFolder", "ErrorNonExistentMailbox", "The SMTP address has no mailbox associated with it.", "<m:Folders/>")
            }
            "FindItem" -> {
                // ItemShape is not read and each found item carries only its ItemId, where
                // Exchange returns the properties the shape asks for; MaxEntriesReturned is not
                // read either.
                val view = operation.all("CalendarView").first()
                val (from, to) = listOf("StartDate", "EndDate").map { instant(view.getAttribute(it)) }
                val found = calendar(operation)?.filter { it.start < to && it.end > from }?.sortedBy { it.start }
                listOf(found?.let { success("FindItem", "<m:RootFolder TotalItemsInView=\"${it.size}\" IncludesLastItemInRange=\"true\"><t:Items>" +
                    it.joinToString("") { a -> "<t:CalendarItem>${itemId(a)}</t:CalendarItem>" } + "</t:Items></m:RootFolder>") }
                    ?: error("FindItem", "ErrorNonExistentMailbox", "The SMTP address has no mailbox associated with it.", ""))
            }
            "GetItem" -> operation.all("ItemId").map { id ->
                find(id.getAttribute("Id"))?.let { success("GetItem", "<m:Items>${item(it)}</m:Items>") } ?: notFound("GetItem")
            }
            "CreateItem" -> calendar(operation).let { calendar ->
                operation.all("CalendarItem").map { item ->
                    if (calendar == null) return@map error("CreateItem", "ErrorNonExistentMailbox", "The SMTP address has no mailbox associated with it.", "<m:Items/>")
                    // Attendees in the request are not read, so the list stays empty, while
                    // Exchange stores the RequiredAttendees it is sent.
                    val created = Appointment("AAMk-${++count}", item.value("Subject") ?: "", user, emptyList(),
                        instant(item.value("Start")!!), instant(item.value("End")!!))
                    calendar.add(created)
                    success("CreateItem", "<m:Items><t:CalendarItem>${itemId(created)}</t:CalendarItem></m:Items>")
                }
            }
            "UpdateItem" -> operation.all("ItemChange").map { change ->
                val appointment = find(change.all("ItemId").first().getAttribute("Id")) ?: return@map notFound("UpdateItem")
                change.all("SetItemField").flatMap { it.all("CalendarItem") }.forEach { item ->
                    item.value("Subject")?.let { appointment.subject = it }
                    item.value("Start")?.let { appointment.start = instant(it) }
                    item.value("End")?.let { appointment.end = instant(it) }
                }
                // The ChangeKey sent is never compared and Count is always 0, while Exchange can
                // refuse an update whose ChangeKey is stale.
                appointment.version++
                success("UpdateItem", "<m:Items><t:CalendarItem>${itemId(appointment)}</t:CalendarItem></m:Items>" +
                    "<m:ConflictResults><t:Count>0</t:Count></m:ConflictResults>")
            }
            else -> return MockResponse().setResponseCode(500).setBody("${operation.localName} is not served by this stand-in")
        }
        return MockResponse().setHeader("Content-Type", "text/xml; charset=utf-8").setBody(envelope(operation.localName, messages))
    }

    private fun calendar(operation: Element): MutableList<Appointment>? =
        calendars[operation.all("DistinguishedFolderId").first().all("EmailAddress").firstOrNull()?.textContent ?: user]

    private fun find(id: String) = calendars.values.flatten().firstOrNull { it.id == id }

    private fun itemId(a: Appointment) = "<t:ItemId Id=\"${a.id}\" ChangeKey=\"${a.version}\"/>"

    private fun item(a: Appointment) = "<t:CalendarItem>${itemId(a)}<t:Subject>${a.subject.xml()}</t:Subject>" +
        "<t:Start>${a.start.truncatedTo(ChronoUnit.SECONDS)}</t:Start><t:End>${a.end.truncatedTo(ChronoUnit.SECONDS)}</t:End>" +
        "<t:IsAllDayEvent>false</t:IsAllDayEvent><t:IsCancelled>false</t:IsCancelled>" +
        "<t:Organizer><t:Mailbox><t:Name>${a.organizer.xml()}</t:Name></t:Mailbox></t:Organizer>" +
        "<t:RequiredAttendees>${a.attendees.joinToString("") { "<t:Attendee><t:Mailbox><t:Name>${it.xml()}</t:Name></t:Mailbox></t:Attendee>" }}</t:RequiredAttendees>" +
        "</t:CalendarItem>"

    private fun success(operation: String, content: String) =
        "<m:${operation}ResponseMessage ResponseClass=\"Success\"><m:ResponseCode>NoError</m:ResponseCode>$content</m:${operation}ResponseMessage>"

    private fun error(operation: String, code: String, text: String, content: String) =
        "<m:${operation}ResponseMessage ResponseClass=\"Error\"><m:MessageText>$text</m:MessageText><m:ResponseCode>$code</m:ResponseCode>" +
            "<m:DescriptiveLinkKey>0</m:DescriptiveLinkKey>$content</m:${operation}ResponseMessage>"

    private fun notFound(operation: String) =
        error(operation, "ErrorItemNotFound", "The specified object was not found in the store.", "<m:Items/>")

    private fun envelope(operation: String, messages: List<String>) = """<?xml version="1.0" encoding="utf-8"?>
        |<s:Envelope xmlns:s="$SOAP"><s:Header><h:ServerVersionInfo MajorVersion="14" MinorVersion="3" MajorBuildNumber="123" MinorBuildNumber="3" Version="Exchange2010_SP2" xmlns:h="$TYPES"/></s:Header>
        |<s:Body><m:${operation}Response xmlns:m="$MESSAGES" xmlns:t="$TYPES"><m:ResponseMessages>${messages.joinToString("")}</m:ResponseMessages></m:${operation}Response></s:Body></s:Envelope>""".trimMargin()

    private fun instant(text: String): Instant = OffsetDateTime.parse(text).toInstant()

    private fun Element.elements(): List<Element> = (0 until childNodes.length).map { childNodes.item(it) }.filterIsInstance<Element>()

    private fun Element.all(name: String): List<Element> =
        getElementsByTagNameNS("*", name).let { nodes -> (0 until nodes.length).map { nodes.item(it) as Element } }

    private fun Element.value(name: String): String? = elements().firstOrNull { it.localName == name }?.textContent

    private fun String.xml() = replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    companion object {
        private const val SOAP = "http://schemas.xmlsoap.org/soap/envelope/"
        private const val TYPES = "http://schemas.microsoft.com/exchange/services/2006/types"
        private const val MESSAGES = "http://schemas.microsoft.com/exchange/services/2006/messages"

        /** Serves the data file over HTTPS at `fishbowl.exchange.url` where given (the URL to type in the setup screen), else at a free port. */
        fun start() {
            val stub = ExchangeStub(StubServers.dataFile("exchange", "exchange.json"))
            val port = System.getProperty("fishbowl.exchange.url")?.let { URI(it).port } ?: 0
            StubServers.https("exchange", "/EWS/Exchange.asmx", port) { stub.answer(it) }
        }
    }
}
