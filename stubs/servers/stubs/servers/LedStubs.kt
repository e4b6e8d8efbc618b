package stubs.servers

import java.io.DataInputStream
import java.io.EOFException
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import okhttp3.mockwebserver.MockResponse

/**
 * Stand in for the LED services of the panels the app runs on: the Qbic TD-1050's LED service (HTTP,
 * the `qbic` setting), the Mimo panel's (HTTP, `mimo`) and a Philips panel's SICP socket (TCP,
 * `philips`). They print what arrives (the HTTP paths and bodies, the SICP messages in hex) and answer
 * success; no lights change.
 */
object LedStubs {
    fun start() {
        StubServers.http("qbic") { MockResponse() }
        StubServers.http("mimo") { MockResponse() }
        val socket = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        StubServers.point("philips", "127.0.0.1:${socket.localPort}")
        thread(isDaemon = true, name = "philips-sicp") {
            while (true) {
                val client = socket.accept()
                thread(isDaemon = true) { client.use { runCatching { sicp(it) } } }
            }
        }
    }

    /** SICP messages (size byte, control, group, data, XOR checksum), each answered with an ACK (data 0x06). */
    private fun sicp(client: java.net.Socket) {
        val input = DataInputStream(client.getInputStream())
        while (true) {
            val size = try { input.readUnsignedByte() } catch (e: EOFException) { return }
            val message = ByteArray(size).also { it[0] = size.toByte(); input.readFully(it, 1, size - 1) }
            println("philips: ${message.joinToString("") { "%02X".format(it) }} -> ACK")
            val ack = byteArrayOf(5, message[1], 0, 6, 0)
            ack[4] = ack.take(4).fold(0) { x, b -> x xor b.toInt() }.toByte()
            client.getOutputStream().write(ack)
        }
    }
}
