/*
 * Drives the Mimo LED through one helper that sends a map of red, green and blue values. Each
 * light method picks a fixed full-intensity colour. sleep only turns the LED off and never uses
 * rootView.
 */
package com.galrelin.fishbowl.api.led

import android.view.View
import timber.log.Timber

/** [HardwareInterface] of Mimo panels: sets the LED colour through [MimoService]. */
class MimoSource(private val service: MimoService) : HardwareInterface {

    private suspend fun setColor(red: Int, green: Int, blue: Int) {
        // Exceptions from the service call are logged rather than rethrown, so callers never see a
        // failed colour change.
        try {
            service.sendLedColor(mapOf("red" to red, "green" to green, "blue" to blue))
        } catch (e: Exception) {
            Timber.e(e, "Couldn't set Mimo LED colour")
        }
    }

    override suspend fun sleep(rootView: View?) = stopLights()

    override suspend fun dimLights() = setColor(255, 0, 0)

    override suspend fun brightenLights() = setColor(0, 255, 0)

    override suspend fun setAmbientLight() = setColor(0, 0, 255)

    override suspend fun stopLights() = setColor(0, 0, 0)
}
