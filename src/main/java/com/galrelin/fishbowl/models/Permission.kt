/*
 * Access levels; toString gives display labels, for example Full Access for WRITE_ACCESS.
 */
package com.galrelin.fishbowl.models

enum class Permission {
    UNKNOWN, NO_ACCESS, READ_ONLY, WRITE_ACCESS;

    override fun toString(): String {
        return when (this) {
            UNKNOWN -> "Unknown"
            NO_ACCESS -> "No Access"
            READ_ONLY -> "Read Only"
            WRITE_ACCESS -> "Full Access"
        }
    }
}
