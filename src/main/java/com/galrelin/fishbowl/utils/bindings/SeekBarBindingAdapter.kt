/*
 * Binds a RangeSeekBar so that each thumb move clamps the thumbs, turns their positions into
 * indicator labels and passes the derived values to a RangeChangeListener. In INT mode positions
 * become counts measured from position 30; in TIME mode each step is 15 minutes and the values
 * become clock strings. setRangeLimits sets the bar's range separately from bindRangeSeekBar,
 * which requires all four attributes.
 */
package com.galrelin.fishbowl.utils.bindings

import android.text.format.DateFormat
import androidx.databinding.BindingAdapter
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.galrelin.fishbowl.R
import com.galrelin.fishbowl.utils.constants.SliderType
import org.joda.time.DateTime as DateTimeValue
import org.joda.time.format.DateTimeFormat as ClockFormats
import kotlin.math.roundToInt

object SeekBarBindingAdapter {

    /**
     * Parameters are filled in attribute order, so max receives app:absMinimumValue and min
     * receives app:absMaximumValue.
     */
    @BindingAdapter(value = ["app:absMinimumValue", "app:absMaximumValue", "app:listener", "app:sliderType"])
    @JvmStatic
    fun bindRangeSeekBar(
        view: RangeSeekBar,
        max: Float,
        min: Float,
        listener: RangeChangeListener,
        sliderType: SliderType
    ) {
        view.setOnRangeChangedListener(object : OnRangeChangedListener {

            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                var leftValue = leftValue
                var rightValue = rightValue
                // Clamping writes back to the bar with setProgress and also updates the local
                // copies, so the labels match the corrected thumbs: the right thumb is kept at or
                // above min and the left at or below max.
                if (rightValue < min) {
                    view!!.setProgress(leftValue, min)
                    rightValue = min
                }
                if (leftValue > max) {
                    view!!.setProgress(max, rightValue)
                    leftValue = max

                }
                // Positions are rounded to whole steps, e.g. 24.6 becomes 25.
                val leftAbsPosition = leftValue.roundToInt()
                val rightAbsPosition = rightValue.roundToInt()
                when (sliderType) {
                    SliderType.INT -> {
                        // Both counts grow away from position 30: a left thumb at 25 gives 5 and a
                        // right thumb at 40 gives 10.
                        val leftTextValue = 30 - leftAbsPosition
                        val rightTextValue = rightAbsPosition - 30

                        view!!.leftSeekBar.setIndicatorText(
                            view.context.getString(
                                R.string.slider_text_count_level,
                                leftTextValue.toString()
                            )
                        )
                        view.rightSeekBar.setIndicatorText(
                            view.context.getString(
                                R.string.slider_text_count_level,
                                rightTextValue.toString()
                            )
                        )

                        listener.onRangeChanged(leftTextValue, rightTextValue)
                    }

                    SliderType.TIME -> {
                        // Each step is 15 minutes; the left hour is offset by +12 and the right by
                        // -12. For example, left position 6 gives 90 minutes, so minute 30 and
                        // hour 1 + 12 = 13; right position 60 gives 900 minutes, so minute 00 and
                        // hour 15 - 12 = 3.
                        val leftAbsRawValue = 15 * leftAbsPosition
                        val leftTextMinValue = "%02d".format(leftAbsRawValue % (60))
                        val leftTextTimeValue = "%02d".format((leftAbsRawValue / 60) + (12))

                        val rightAbsRawValue = 15 * rightAbsPosition
                        val rightTextMinValue = "%02d".format(rightAbsRawValue % (60))
                        val rightTextTimeValue = "%02d".format((rightAbsRawValue / 60) - (12))

                        // Only the hour and minute of the current time are replaced, since only
                        // they are printed.
                        val leftTextTime =
                            DateTimeValue().withHourOfDay(leftTextTimeValue.toInt())
                                .withMinuteOfHour(leftTextMinValue.toInt())

                        val rightTextTime =
                            DateTimeValue().withHourOfDay(rightTextTimeValue.toInt())
                                .withMinuteOfHour(rightTextMinValue.toInt())

                        // The label follows the device clock setting, e.g. 13:30 or 01:30 PM,
                        // while the listener below always gets zero-padded hour:minute strings
                        // such as 13:30.
                        val formatter =
                            when {
                                DateFormat.is24HourFormat(view?.context) -> ClockFormats.forPattern("HH:mm")
                                else -> ClockFormats.forPattern("hh:mm aa")
                            }

                        // Indicator margin and text size come from integer resources and are
                        // reapplied on every change.
                        view!!.leftSeekBar.setIndicatorMargin(view.context.resources.getInteger(R.integer.slider_tick_text_size))
                        view.rightSeekBar.setIndicatorMargin(view.context.resources.getInteger(R.integer.slider_tick_text_size))

                        view.leftSeekBar.setIndicatorTextSize(view.context.resources.getInteger(R.integer.slider_text_size))
                        view.rightSeekBar.setIndicatorTextSize(view.context.resources.getInteger(R.integer.slider_text_size))

                        view.leftSeekBar.setIndicatorText(formatter.print(leftTextTime))
                        view.rightSeekBar.setIndicatorText(formatter.print(rightTextTime))


                        listener.onRangeChanged("$leftTextTimeValue:$leftTextMinValue", "$rightTextTimeValue:$rightTextMinValue")
                    }
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }
        })
    }

    @BindingAdapter(value = ["app:absMinimumValue", "app:absMaximumValue",], requireAll = false)
    @JvmStatic
    fun setRangeLimits(view: RangeSeekBar, min: Float, max: Float) {
        // setRange defines the positions the thumbs can take; the tick mark text margin is fixed
        // at 10.
        view.setRange(min, max)
        view.setTickMarkTextMargin(10)
    }
}
