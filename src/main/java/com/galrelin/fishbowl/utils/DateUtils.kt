package com.galrelin.fishbowl.utils

import org.joda.time.DateTime

/** The end of the block in which a repeated log is not stored again: [days] after this time. */
fun DateTime.defaultErrorBlock(days: Int): DateTime = plusDays(days)
