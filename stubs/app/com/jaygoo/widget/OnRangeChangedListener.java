// Stand-in for jaygoo's RangeSeekBar library (com.jaygoo.widget), which no reachable registry serves.
// Same shape as the real listener; see RangeSeekBar.
package com.jaygoo.widget;

/** Told when the values of a {@link RangeSeekBar} change and when the user grabs or lets go of a thumb. */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
