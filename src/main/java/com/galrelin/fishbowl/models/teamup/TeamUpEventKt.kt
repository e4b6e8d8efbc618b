@file:JvmName("TeamUpEventKt")

package com.galrelin.fishbowl.models.teamup

import com.galrelin.fishbowl.models.Attendee

// Comma-separated names; trailing empty entries are dropped
fun String.parseAttendees(): List<Attendee> = split(",".toRegex())
    .dropLastWhile { it.isEmpty() }
    .map { Attendee(it.trim()) }
