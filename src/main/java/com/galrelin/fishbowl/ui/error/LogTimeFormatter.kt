/*
 * Formats when a log item occurred, as a date range for repeated items and as a single date
 * otherwise.
 */
package com.galrelin.fishbowl.ui.error

import com.galrelin.fishbowl.models.LogItem
import com.galrelin.fishbowl.utils.constants.Formatters

object LogTimeFormatter {
    /** Prints the occurrence range of a repeated item, otherwise its last occurrence. */
    fun formatRange(item: LogItem): String {
        val first = item.firstOccurred
        val last = item.lastOccurred
        // A range needs more than one occurrence, a first date in 2001 or later and a first date
        // strictly before the last; otherwise only the last date prints.
        return if (item.count > 1 && first.year >= 2001 && first.isBefore(last)) {
            // Within one month the end prints in month format and the dash has no spaces; across
            // months both dates print in short format with a spaced dash.
            if (first.monthOfYear == last.monthOfYear) {
                "${Formatters.shortDateFormat.print(first)}–${
                    Formatters.monthFormat.print(last)
                }"
            } else {
                "${Formatters.shortDateFormat.print(first)} – ${
                    Formatters.shortDateFormat.print(last)
                }"
            }
        } else {
            Formatters.shortDateFormat.print(last)
        }
    }
}
