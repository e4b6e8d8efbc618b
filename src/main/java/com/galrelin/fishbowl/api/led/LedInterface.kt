/*
 * Defines four suspending LED operations: on, off, blink and reset.
 */
package com.galrelin.fishbowl.api.led

interface LedInterface {
    suspend fun turnOn()
    suspend fun turnOff()
    suspend fun blink()
    suspend fun reset()
}
