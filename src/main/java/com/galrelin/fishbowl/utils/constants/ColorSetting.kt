package com.galrelin.fishbowl.utils.constants

/**
 * Enum to represent the value that each color is assigned to
 */
enum class ColorSetting {
    FREE,
    FREE_TEXT,
    BUSY,
    BUSY_TEXT,
    BUSY_SOON,
    BUSY_SOON_TEXT,
    AGENDA,
    AGENDA_TEXT;

    companion object {
        private val cachedValues = values()
        fun findByOrdinal(value: Int) = cachedValues.find { it.ordinal == value }
    }
}
