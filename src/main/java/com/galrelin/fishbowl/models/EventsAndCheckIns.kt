/*
 * Pairs an Event with a Long checkedIn, with data-class equality and copy.
 */
package com.galrelin.fishbowl.models

data class EventsAndCheckIns(
    val event: Event,
    val checkedIn: Long
)
