// Stand-in for android-week-view 1.2.6 (com.github.alamkanak): the library needs the old Android
// support library, which no reachable registry serves. Same package, names and behaviour for the
// members this app calls.
package com.alamkanak.weekview;

import java.util.Calendar;
import java.util.List;

/** Loads the events of a month through a {@link MonthChangeListener}, as the library's MonthLoader. */
public class MonthLoader {

    /** Supplies the events of a month; {@code newMonth} counts from 1 (January) as in the library. */
    public interface MonthChangeListener {
        List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth);
    }

    private MonthChangeListener mOnMonthChangeListener;

    public MonthLoader(MonthChangeListener listener) {
        this.mOnMonthChangeListener = listener;
    }

    /** The period (months since year 0) that {@code instance} falls in. */
    public double toWeekViewPeriodIndex(Calendar instance) {
        return instance.get(Calendar.YEAR) * 12
                + instance.get(Calendar.MONTH)
                + (instance.get(Calendar.DAY_OF_MONTH) - 1) / 30.0;
    }

    /** The events of the month with index {@code periodIndex} (months since year 0). */
    public List<? extends WeekViewEvent> onLoad(int periodIndex) {
        return mOnMonthChangeListener.onMonthChange(periodIndex / 12, periodIndex % 12 + 1);
    }

    public MonthChangeListener getOnMonthChangeListener() {
        return mOnMonthChangeListener;
    }

    public void setOnMonthChangeListener(MonthChangeListener listener) {
        this.mOnMonthChangeListener = listener;
    }
}
