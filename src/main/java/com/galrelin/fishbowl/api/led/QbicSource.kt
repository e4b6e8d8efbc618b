package com.galrelin.fishbowl.api.led

import android.view.View
import timber.log.Timber

/**
 * [HardwareInterface] of the Qbic TD-1050: sets the colour of its front LED and LED bars
 * through the local LED service ([QbicService]).
 */
class QbicSource(private val service: QbicService) : HardwareInterface {

    private suspend fun setColor(red: Int, green: Int, blue: Int) {
        val color = mapOf<String, Any>("red" to red, "green" to green, "blue" to blue)
        try {
            service.sendFrontLedColor(color)
            service.sendLedBarsColor(color)
        } catch (e: Exception) {
            Timber.e(e, "Couldn't set Qbic LED colour")
        }
    }

    override suspend fun sleep(rootView: View?) = stopLights()

    override suspend fun dimLights() = setColor(255, 0, 0)

    override suspend fun brightenLights() = setColor(0, 255, 0)

    override suspend fun setAmbientLight() = setColor(0, 0, 255)

    override suspend fun stopLights() = setColor(0, 0, 0)
}
