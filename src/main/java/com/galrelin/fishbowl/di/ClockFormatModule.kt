// The clock's time format (ClockFormatFactory calls it), as the app's binding adapters pick it: 24-hour
// or 12-hour as the device is set.
package com.galrelin.fishbowl.di

import android.content.Context
import android.text.format.DateFormat
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

object ClockFormatModule {

    fun provideClockFormat(context: Context): DateTimeFormatter =
        DateTimeFormat.forPattern(if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm aa")
}
