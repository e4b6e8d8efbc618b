// Stand-in for android-week-view 1.2.6 (com.github.alamkanak): the library needs the old Android
// support library, which no reachable registry serves. Same package, names and behaviour for the
// members this app calls: a plain View that keeps the events its MonthLoader.MonthChangeListener
// gives for the months around the first visible day, draws them in day columns, scrolls by days
// and hours, and reports taps on events and on empty time through the listeners.
package com.alamkanak.weekview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WeekView extends View {

    /** Called when an event is tapped, with the rectangle it is drawn in. */
    public interface EventClickListener {
        void onEventClick(WeekViewEvent event, RectF eventRect);
    }

    /** Called when a time with no event is tapped, with that time (to the minute). */
    public interface EmptyViewClickListener {
        void onEmptyViewClicked(Calendar time);
    }

    /** Called when the first visible day changes, with the new and the previous first day. */
    public interface ScrollListener {
        void onFirstVisibleDayChanged(Calendar newFirstVisibleDay, Calendar oldFirstVisibleDay);
    }

    private static final int HOURS_PER_DAY = 24;

    private final List<WeekViewEvent> mEvents = new ArrayList<>();
    private final List<WeekViewEvent> mDrawnEvents = new ArrayList<>();
    private final List<RectF> mDrawnRects = new ArrayList<>();

    private MonthLoader mMonthLoader;
    private EventClickListener mEventClickListener;
    private EmptyViewClickListener mEmptyViewClickListener;
    private ScrollListener mScrollListener;
    private DateTimeInterpreter mDateTimeInterpreter;

    private Calendar mFirstVisibleDay = startOfDay(Calendar.getInstance());
    private double mFirstVisibleHour = 0;
    private int mNumberOfVisibleDays = 3;
    private int mLoadedPeriod = Integer.MIN_VALUE;
    private boolean mRefreshEvents = true;

    private float mHourHeight;
    private float mTextSize;
    private float mPadding;
    private int mDefaultEventColor = Color.parseColor("#9fc6e7");

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final Paint mEventPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEventTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private int mTouchSlop;

    public WeekView(Context context) {
        this(context, null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sizes are set only in code here: this stub ignores XML attributes such as hourHeight or
     * noOfVisibleDays, unlike the library, which reads them.
     */
    public WeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHourHeight = dp(50);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics());
        mPadding = dp(8);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(Color.BLACK);
        mLinePaint.setColor(Color.rgb(230, 230, 230));
        mLinePaint.setStrokeWidth(1);
        mEventTextPaint.setTextSize(mTextSize);
        mEventTextPaint.setColor(Color.BLACK);
    }

    // region Listeners and interpreter

    public MonthLoader.MonthChangeListener getMonthChangeListener() {
        return mMonthLoader == null ? null : mMonthLoader.getOnMonthChangeListener();
    }

    public void setMonthChangeListener(MonthLoader.MonthChangeListener monthChangeListener) {
        mMonthLoader = new MonthLoader(monthChangeListener);
        notifyDatasetChanged();
    }

    public EventClickListener getEventClickListener() {
        return mEventClickListener;
    }

    public void setOnEventClickListener(EventClickListener listener) {
        mEventClickListener = listener;
    }

    public EmptyViewClickListener getEmptyViewClickListener() {
        return mEmptyViewClickListener;
    }

    public void setEmptyViewClickListener(EmptyViewClickListener listener) {
        mEmptyViewClickListener = listener;
    }

    public ScrollListener getScrollListener() {
        return mScrollListener;
    }

    public void setScrollListener(ScrollListener listener) {
        mScrollListener = listener;
    }

    public DateTimeInterpreter getDateTimeInterpreter() {
        if (mDateTimeInterpreter == null) {
            mDateTimeInterpreter = new DateTimeInterpreter() {
                @Override
                public String interpretDate(Calendar date) {
                    return new SimpleDateFormat("EEE M/dd", Locale.getDefault()).format(date.getTime());
                }

                @Override
                public String interpretTime(int hour) {
                    Calendar time = Calendar.getInstance();
                    time.set(Calendar.HOUR_OF_DAY, hour);
                    time.set(Calendar.MINUTE, 0);
                    String pattern = android.text.format.DateFormat.is24HourFormat(getContext()) ? "HH:mm" : "hh a";
                    return new SimpleDateFormat(pattern, Locale.getDefault()).format(time.getTime());
                }
            };
        }
        return mDateTimeInterpreter;
    }

    public void setDateTimeInterpreter(DateTimeInterpreter dateTimeInterpreter) {
        mDateTimeInterpreter = dateTimeInterpreter;
        invalidate();
    }

    // endregion

    // region Visible range

    public int getNumberOfVisibleDays() {
        return mNumberOfVisibleDays;
    }

    public void setNumberOfVisibleDays(int numberOfVisibleDays) {
        mNumberOfVisibleDays = Math.max(1, numberOfVisibleDays);
        invalidate();
    }

    public Calendar getFirstVisibleDay() {
        return (Calendar) mFirstVisibleDay.clone();
    }

    public Calendar getLastVisibleDay() {
        Calendar last = (Calendar) mFirstVisibleDay.clone();
        last.add(Calendar.DATE, mNumberOfVisibleDays - 1);
        return last;
    }

    public double getFirstVisibleHour() {
        return mFirstVisibleHour;
    }

    /** Shows today as the first visible day. */
    public void goToToday() {
        goToDate(Calendar.getInstance());
    }

    /** Shows the day of {@code date} as the first visible day, and tells the scroll listener. */
    public void goToDate(Calendar date) {
        Calendar newFirstDay = startOfDay(date);
        Calendar oldFirstDay = mFirstVisibleDay;
        if (newFirstDay.getTimeInMillis() == oldFirstDay.getTimeInMillis()) {
            invalidate();
            return;
        }
        mFirstVisibleDay = newFirstDay;
        if (mScrollListener != null) {
            mScrollListener.onFirstVisibleDayChanged(getFirstVisibleDay(), (Calendar) oldFirstDay.clone());
        }
        invalidate();
    }

    /** Scrolls vertically so that {@code hour} (0 to 24) is the first visible hour. */
    public void goToHour(double hour) {
        mFirstVisibleHour = clampHour(hour);
        invalidate();
    }

    /** Asks the month change listener for the events again and redraws. */
    public void notifyDatasetChanged() {
        mRefreshEvents = true;
        invalidate();
    }

    // endregion

    // region Events

    private void loadEventsIfNeeded() {
        // With no month change listener set, this stub draws no events, whereas the library throws
        // IllegalStateException.
        if (mMonthLoader == null) {
            return;
        }
        int period = (int) mMonthLoader.toWeekViewPeriodIndex(mFirstVisibleDay);
        if (!mRefreshEvents && period == mLoadedPeriod) {
            return;
        }
        mEvents.clear();
        for (int p = period - 1; p <= period + 1; p++) {
            List<? extends WeekViewEvent> monthEvents = mMonthLoader.onLoad(p);
            if (monthEvents != null) {
                mEvents.addAll(monthEvents);
            }
        }
        mLoadedPeriod = period;
        mRefreshEvents = false;
    }

    /** Lays out the loaded events over the visible days, for drawing and for hit tests. */
    private void layoutEvents() {
        loadEventsIfNeeded();
        mDrawnEvents.clear();
        mDrawnRects.clear();
        float dayWidth = dayWidth();
        for (int day = 0; day < mNumberOfVisibleDays; day++) {
            Calendar dayStart = (Calendar) mFirstVisibleDay.clone();
            dayStart.add(Calendar.DATE, day);
            Calendar dayEnd = (Calendar) dayStart.clone();
            dayEnd.add(Calendar.DATE, 1);
            for (WeekViewEvent event : mEvents) {
                if (event.getStartTime() == null || event.getEndTime() == null) {
                    continue;
                }
                long start = Math.max(event.getStartTime().getTimeInMillis(), dayStart.getTimeInMillis());
                long end = Math.min(event.getEndTime().getTimeInMillis(), dayEnd.getTimeInMillis());
                if (end <= start) {
                    continue;
                }
                double startHour = (start - dayStart.getTimeInMillis()) / 3_600_000.0;
                double endHour = (end - dayStart.getTimeInMillis()) / 3_600_000.0;
                float left = headerColumnWidth() + day * dayWidth + 1;
                // Overlapping events each get the whole day width and are drawn over one another
                // in this stub, whereas the library places them side by side.
                RectF rect = new RectF(left, hourToY(startHour), left + dayWidth - 2, hourToY(endHour));
                mDrawnEvents.add(event);
                mDrawnRects.add(rect);
            }
        }
    }

    // endregion

    // region Touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mLastY = mDownY;
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - mDownX) > mTouchSlop || Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging && Math.abs(event.getY() - mDownY) > Math.abs(event.getX() - mDownX)) {
                    goToHour(mFirstVisibleHour - (event.getY() - mLastY) / mHourHeight);
                }
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                float dy = event.getY() - mDownY;
                if (!mDragging && Math.abs(dx) <= mTouchSlop && Math.abs(dy) <= mTouchSlop) {
                    performClick();
                    handleTap(event.getX(), event.getY());
                } else if (Math.abs(dx) > Math.abs(dy)) {
                    // A horizontal swipe jumps by whole days on release in this stub, with none of
                    // the library's fling or smooth scrolling.
                    int days = -Math.round(dx / dayWidth());
                    if (days != 0) {
                        Calendar day = (Calendar) mFirstVisibleDay.clone();
                        day.add(Calendar.DATE, days);
                        goToDate(day);
                    }
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void handleTap(float x, float y) {
        if (x <= headerColumnWidth() || y <= headerHeight()) {
            return;
        }
        layoutEvents();
        for (int i = mDrawnRects.size() - 1; i >= 0; i--) {
            if (mDrawnRects.get(i).contains(x, y)) {
                if (mEventClickListener != null) {
                    mEventClickListener.onEventClick(mDrawnEvents.get(i), new RectF(mDrawnRects.get(i)));
                }
                return;
            }
        }
        if (mEmptyViewClickListener != null) {
            int day = (int) ((x - headerColumnWidth()) / dayWidth());
            double hour = mFirstVisibleHour + (y - headerHeight()) / mHourHeight;
            if (day >= mNumberOfVisibleDays || hour >= HOURS_PER_DAY) {
                return;
            }
            Calendar time = (Calendar) mFirstVisibleDay.clone();
            time.add(Calendar.DATE, day);
            time.set(Calendar.HOUR_OF_DAY, (int) hour);
            time.set(Calendar.MINUTE, (int) ((hour - Math.floor(hour)) * 60));
            mEmptyViewClickListener.onEmptyViewClicked(time);
        }
    }

    // endregion

    // region Drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float headerColumnWidth = headerColumnWidth();
        float headerHeight = headerHeight();
        float dayWidth = dayWidth();
        DateTimeInterpreter interpreter = getDateTimeInterpreter();

        // Hour lines and the time column.
        for (int hour = (int) Math.floor(mFirstVisibleHour); hour <= HOURS_PER_DAY; hour++) {
            float y = hourToY(hour);
            if (y < headerHeight) {
                continue;
            }
            if (y > getHeight()) {
                break;
            }
            canvas.drawLine(headerColumnWidth, y, getWidth(), y, mLinePaint);
            if (hour < HOURS_PER_DAY) {
                canvas.drawText(interpreter.interpretTime(hour), mPadding, y + mTextSize, mTextPaint);
            }
        }

        // Events, clipped below the header row.
        layoutEvents();
        canvas.save();
        canvas.clipRect(headerColumnWidth, headerHeight, getWidth(), getHeight());
        for (int i = 0; i < mDrawnEvents.size(); i++) {
            WeekViewEvent event = mDrawnEvents.get(i);
            RectF rect = mDrawnRects.get(i);
            mEventPaint.setColor(event.getColor() == 0 ? mDefaultEventColor : event.getColor());
            canvas.drawRect(rect, mEventPaint);
            if (event.getName() != null) {
                canvas.save();
                canvas.clipRect(rect);
                canvas.drawText(event.getName(), rect.left + mPadding / 2, rect.top + mTextSize + mPadding / 2,
                        mEventTextPaint);
                canvas.restore();
            }
        }
        canvas.restore();

        // Header row with the day labels.
        for (int day = 0; day < mNumberOfVisibleDays; day++) {
            Calendar date = (Calendar) mFirstVisibleDay.clone();
            date.add(Calendar.DATE, day);
            float left = headerColumnWidth + day * dayWidth;
            canvas.drawText(interpreter.interpretDate(date), left + mPadding, mPadding + mTextSize, mTextPaint);
            canvas.drawLine(left, 0, left, getHeight(), mLinePaint);
        }
    }

    // endregion

    // region Geometry

    private float headerHeight() {
        return mTextSize + 2 * mPadding;
    }

    private float headerColumnWidth() {
        return mTextPaint.measureText("00:00 AM") + 2 * mPadding;
    }

    private float dayWidth() {
        float width = (getWidth() - headerColumnWidth()) / mNumberOfVisibleDays;
        return width > 0 ? width : 1;
    }

    private float hourToY(double hour) {
        return (float) (headerHeight() + (hour - mFirstVisibleHour) * mHourHeight);
    }

    private double clampHour(double hour) {
        double visibleHours = (getHeight() - headerHeight()) / mHourHeight;
        double max = visibleHours > 0 ? Math.max(0, HOURS_PER_DAY - visibleHours) : HOURS_PER_DAY;
        return Math.max(0, Math.min(hour, max));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static Calendar startOfDay(Calendar date) {
        Calendar day = (Calendar) date.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    // endregion
}
