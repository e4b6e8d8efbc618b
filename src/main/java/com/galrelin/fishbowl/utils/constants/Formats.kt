/*
 * Constant pattern strings in the letter syntax that SimpleDateFormat and DateTimeFormatter share;
 * durationPattern "H:mm" leaves hours unpadded and pads minutes to two digits.
 */
package com.galrelin.fishbowl.utils.constants

/** The date and time patterns behind [Formatters]. */
object Formats {
    const val timePattern = "yyyy-MM-dd'T'HH:mm:ss"
    const val datePattern = "yyyy-MM-dd"
    const val shortDatePattern = "d MMM"
    const val dateTimePattern = "yyyy-MM-dd HH:mm"
    const val monthPattern = "MMMM"
    const val weekdayPattern = "EEEE"
    const val durationPattern = "H:mm"
}
