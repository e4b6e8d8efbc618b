package com.galrelin.fishbowl.api.led

import android.view.View

/**
 * Status lights and sleep of the panel the app runs on (Philips, Qbic, Mimo or none).
 * The colours follow [PhilipsSource]: dim = red (busy), brighten = green (free),
 * ambient = blue (busy soon), stop = off.
 */
interface HardwareInterface {
    /** Turns the lights off and puts the panel to sleep, after a prompt shown on [rootView]. */
    suspend fun sleep(rootView: View?)
    suspend fun dimLights()
    suspend fun brightenLights()
    suspend fun setAmbientLight()
    suspend fun stopLights()
}
