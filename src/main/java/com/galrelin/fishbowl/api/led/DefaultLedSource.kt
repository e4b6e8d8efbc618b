package com.galrelin.fishbowl.api.led

class DefaultLedSource : LedInterface {
    override suspend fun turnOn() {
        // do nothing
    }

    override suspend fun turnOff() {
        // do nothing
    }

    override suspend fun blink() {
        // do nothing
    }

    override suspend fun reset() {
        // do nothing
    }

}
