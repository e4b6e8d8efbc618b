/*
 * Sends hex-encoded light commands to a panel over a short-lived TCP socket and runs a cancellable
 * sleep countdown. The dim, brighten and ambient methods check the commandsEnabled gate and then
 * hand a hex string to transmitOnSocket, which converts it to bytes and writes it on a background
 * coroutine. sleep can first show a Snackbar prompt that lets the user clear the stored sleep flag
 * through deviceRepository; otherwise it stops the lights, closes the gate and sends the sleep
 * command.
 */
package com.galrelin.fishbowl.api.led

import com.galrelin.fishbowl.di.NetworkModule
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.repositories.DeviceInterface
import com.galrelin.fishbowl.repositories.ErrorRepositoryInterface
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.models.RequestType
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class PhilipsSource(val context: Context,  private val coroutineScope: CoroutineScope, val errorRepository: ErrorRepositoryInterface, val deviceRepository: DeviceInterface): HardwareInterface {
    /**
     * Checked by dimLights, brightenLights and setAmbientLight; the sleep sequence clears it only
     * around the sleep command.
     */
    private var commandsEnabled = true
    /**
     * Holds the running sleep sequence, so a second sleep call cancels the earlier countdown
     * before it starts a new one.
     */
    private var job: Job? = null

    /**
     * Toasts are posted to the main looper, so they show on the UI thread whatever dispatcher
     * coroutineScope uses.
     */
    private fun clearSleepFlagAndToast() {
        coroutineScope.launch {
            when (deviceRepository.updateDevice(mapOf("sleep_enabled" to false))) {
                is Outcome.Failure ->
                    Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, "Failed to disable sleep - try again", Toast.LENGTH_SHORT).show()
                    }

                is Outcome.Success -> {
                    errorRepository.addLog(
                        "Configured sleep disabled via prompt",
                        RequestType.SLEEP,
                        level = LogLevel.INFO
                    )

                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(context, "Sleep was disabled", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Reads two hex characters per byte, high nibble first: "A5" gives (10 shl 4) + 5 = 165,
     * stored as the byte -91. The input needs an even length.
     */
    private fun hexToBytes(hex: String): ByteArray {
        val len = hex.length
        val data = ByteArray(len / 2)
        var i = 0
        while (i < len) {
            data[i / 2] =
                ((Character.digit(hex[i], 16) shl 4) + Character.digit(hex[i + 1], 16)).toByte()
            i += 2
        }
        return data
    }

    private fun transmitOnSocket(hex: String) {
        coroutineScope.launch {
            try {
                // The address comes from NetworkModule.baseUrl and is split on the colon. A value
                // without a port fails here and is caught below.
                val socket = NetworkModule.baseUrl("philips", "127.0.0.1:5000").split(":").let { Socket(it[0], it[1].toInt()) }
                val out = socket.getOutputStream()
                out.write(hexToBytes(hex))
                delay(1000)
                socket.close()
            } catch (e: Exception) {
                // Failures are logged and printed but never rethrown, so callers get no sign that
                // a send failed.
                errorRepository.addLog(
                    (e.message ?: e.localizedMessage) ?: "Couldn't transmit $hex",
                    RequestType.SLEEP,
                    level = LogLevel.INFO)
                e.printStackTrace()
            }
        }
    }

    /**
     * With a rootView, the sequence waits 2 s, shows the prompt and waits 17 s before it decides.
     * Without one, it goes straight to stopping the lights.
     */
    override suspend fun sleep(rootView: View?) {
        job?.cancel()  // Cancel any existing job

        job = coroutineScope.launch {
            var removalRequested = false

            // Show Snackbar with an action
            rootView?.let {
                val snackbar = Snackbar.make(it, "Device will sleep soon", Snackbar.LENGTH_LONG)
                    .setDuration(17000)
                    .setAction("Disable sleep") {
                        // Read once the 17 s wait ends. Tapping the action also clears the stored
                        // sleep flag.
                        removalRequested = true
                        clearSleepFlagAndToast()
                    }

                // Wait for 2 seconds before showing the Snackbar
                delay(2000)
                snackbar.show()
                delay(17000)
            }

            // Unless sleep was disabled from the Snackbar, turn off the lights
            if (!removalRequested) {
                Timber.d("Screen will turn off now!")
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, "Turning off panel lights. Device will sleep now.", Toast.LENGTH_SHORT).show()
                }
            } else {
                return@launch
            }

            stopLights()
            // While false, the gated commands are ignored in the 3 s between stopLights and the
            // sleep command.
            commandsEnabled = false
            delay(3000)
            // Sleep command
            val hexMessage = "06010018011E"
            transmitOnSocket(hexMessage)
            // transmitOnSocket only launches the send, so commands are enabled again before the
            // write finishes.
            commandsEnabled = true
        }
    }

    override suspend fun dimLights() {
        if (!commandsEnabled) return

        val hexMessage = "090100F301FF000005"
        transmitOnSocket(hexMessage)
    }

    override suspend fun brightenLights() {
        if (!commandsEnabled) return

        val hexMessage = "090100F30100FF0005"
        transmitOnSocket(hexMessage)
    }

    override suspend fun setAmbientLight() {
        if (!commandsEnabled) return

        val hexMessage = "090100F3010000FF05"
        transmitOnSocket(hexMessage)
    }

    /**
     * This method is not gated, so the sleep sequence can still send it while commandsEnabled is
     * false.
     */
    override suspend fun stopLights() {
        val hexMessage = "090100F3000000FF04"
        transmitOnSocket(hexMessage)
    }
}
