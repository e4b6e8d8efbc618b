// Stand-in for android-week-view 1.2.6 (com.github.alamkanak): the library needs the old Android
// support library, which no reachable registry serves. Same package, names and behaviour for the
// members this app calls.
package com.alamkanak.weekview;

import java.util.Calendar;

/** An event shown in a {@link WeekView}: a name, a start and end time and a colour. */
public class WeekViewEvent {
    /**
     * Unlike the library's events, which compare equal by id, these keep Object's identity equals
     * and hashCode.
     */
    private long mId;
    private String mName;
    private Calendar mStartTime;
    private Calendar mEndTime;
    private int mColor;

    public WeekViewEvent(long id, String name, Calendar startTime, Calendar endTime) {
        this.mId = id;
        this.mName = name;
        this.mStartTime = startTime;
        this.mEndTime = endTime;
    }

    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public Calendar getStartTime() {
        return mStartTime;
    }

    public Calendar getEndTime() {
        return mEndTime;
    }

    /** The colour the event is drawn in; 0 means the view's default event colour. */
    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        this.mColor = color;
    }
}
