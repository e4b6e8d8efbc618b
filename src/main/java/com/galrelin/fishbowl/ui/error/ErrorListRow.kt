/*
 * Pairs a log item with its expanded flag and works out display strings for its first and last
 * occurrence times and its time range each time they are read.
 */
package com.galrelin.fishbowl.ui.error

import com.galrelin.fishbowl.models.LogItem
import com.galrelin.fishbowl.utils.constants.Formatters

data class ErrorListRow(
    val item: LogItem,
    val isExpanded: Boolean,
) {
    val formattedTime: String
        get() = Formatters.dateTimeFormat.print(item.firstOccurred)

    val formattedDate: String
        get() = Formatters.dateTimeFormat.print(item.lastOccurred)

    val formattedLogTime: String
        get() = LogTimeFormatter.formatRange(item)
}
