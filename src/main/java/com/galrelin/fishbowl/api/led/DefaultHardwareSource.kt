package com.galrelin.fishbowl.api.led

import android.view.View

/** [HardwareInterface] of a panel without controllable lights: does nothing. */
class DefaultHardwareSource : HardwareInterface {
    override suspend fun sleep(rootView: View?) {
        // do nothing
    }

    override suspend fun dimLights() {
        // do nothing
    }

    override suspend fun brightenLights() {
        // do nothing
    }

    override suspend fun setAmbientLight() {
        // do nothing
    }

    override suspend fun stopLights() {
        // do nothing
    }
}
