// Stand-in for jaygoo's RangeSeekBar library (com.jaygoo.widget), which no reachable registry serves.
// Only the members this app calls; see RangeSeekBar.
package com.jaygoo.widget;

/** One thumb of a {@link RangeSeekBar}: its value and the indicator text drawn above it. */
public class SeekBar {
    private final RangeSeekBar rangeSeekBar;
    float progress;
    private String indicatorText;
    private int indicatorTextSize = 14;
    private int indicatorMargin;

    SeekBar(RangeSeekBar rangeSeekBar, float progress) {
        this.rangeSeekBar = rangeSeekBar;
        this.progress = progress;
    }

    /** The current value of this thumb. */
    public float getProgress() {
        return progress;
    }

    /** Text shown above the thumb instead of its value; null shows the value. */
    public void setIndicatorText(String text) {
        indicatorText = text;
        rangeSeekBar.invalidate();
    }

    public String getIndicatorText() {
        return indicatorText;
    }

    public void setIndicatorTextSize(int indicatorTextSize) {
        this.indicatorTextSize = indicatorTextSize;
        rangeSeekBar.invalidate();
    }

    public int getIndicatorTextSize() {
        return indicatorTextSize;
    }

    public void setIndicatorMargin(int indicatorMargin) {
        this.indicatorMargin = indicatorMargin;
        rangeSeekBar.invalidate();
    }

    public int getIndicatorMargin() {
        return indicatorMargin;
    }
}
