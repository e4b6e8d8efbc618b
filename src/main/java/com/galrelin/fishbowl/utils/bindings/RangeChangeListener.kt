/*
 * Receives a slider's lower and upper values; by default it ignores them.
 */
package com.galrelin.fishbowl.utils.bindings

interface RangeChangeListener {

    fun <T> onRangeChanged(lowerValue: T, upperValue: T) {}
}
