package com.galrelin.fishbowl.models

/** A check-in on the event [eventId]; the table `checked_in_events`. */
data class CheckIn @JvmOverloads constructor(
    val eventId: String,
    var id: Long = 0
)
