/*
 * Holds a duration split into days, hours and minutes and formats it with localized unit words
 * from string resources. It shows days plus any hours, else hours alone, else minutes.
 */
package com.galrelin.fishbowl.utils.models

import android.content.Context
import com.galrelin.fishbowl.R

data class Duration(
	val minutes: Long?,
	val hours: Long?,
	val days: Long?
) {
	fun formatDuration(context: Context): String {
		val day: String
		// A null count takes the nonzero branch and gets the plural word.
		if (days == null || days != 0L) {
			day = if (days == null || days != 1L)
				context.resources.getString(R.string.day_plural)
			else
				context.resources.getString(R.string.day_singular)
		} else {
			if (hours == null || hours != 0L) {
				day = if (hours == null || hours != 1L)
					context.resources.getString(R.string.hour_plural)
				else
					context.resources.getString(R.string.hour_singular)
				return "${this.hours} $day"

			}

			day = if (minutes == null || minutes != 1L)
				context.resources.getString(R.string.minute_plural)
			else
				context.resources.getString(R.string.minute_singular)
			return "${this.minutes} $day"
		}

		// For example, days 2 and hours 3 give the count 2, the plural day word, 3 and the plural
		// hour word, while days 0, hours 0 and minutes 1 give 1 and the singular minute word.
		if (hours == null || hours != 0L) {
			val hour: String = if (hours == null || hours != 1L)
				context.resources.getString(R.string.hour_plural)
			else
				context.resources.getString(R.string.hour_singular)
			return "${this.days} $day ${this.hours} $hour"
		}

		return "${this.days} $day"
	}
}
