package com.galrelin.fishbowl.utils.constants

import java.util.NoSuchElementException

/** Dictates how much information will be logged */
enum class LogLevel(val value: Int) {
    /** Only critical information will be logged */
    CRITICAL(1),

    /** Log additional information */
    INFO(2),

    /** Log all information */
    DEBUG(3);

    companion object {
        fun findByValue(value: Int) =
            values().firstOrNull { it.value == value }
                ?: throw NoSuchElementException("Array contains no element matching the predicate.")    }
}
