// Stand-in for jaygoo's RangeSeekBar (com.jaygoo.widget.RangeSeekBar, github.com/Jay-Goo/RangeSeekBar),
// which no reachable registry serves. Only the members this app calls, with the real library's names and
// rules: the bar keeps its range (min/max), an optional number of steps and two values (left <= right),
// snaps the values to the steps, rejects values outside the range as the real setProgress() does, keeps
// them inside when the range changes, and tells the OnRangeChangedListener. It draws a plain line with
// two thumbs and their indicator texts, and lets the user drag the nearer thumb.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    private float minProgress = 0f;
    private float maxProgress = 100f;
    /** Number of equal steps the range is cut into; 0 lets the values move freely. */
    private int steps = 0;
    private int tickMarkTextMargin;

    private final SeekBar leftSeekBar = new SeekBar(this, 0f);
    private final SeekBar rightSeekBar = new SeekBar(this, 100f);
    private OnRangeChangedListener listener;

    private SeekBar touching;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // The AttributeSet only reaches View here and no rsb_ attribute is read, unlike the
        // library, which takes its range, mode, steps and colours from them.
        super(context, attrs, defStyleAttr);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
    }

    /** Sets the lowest and highest value; the current values are kept inside the new range. */
    public void setRange(float min, float max) {
        if (max <= min) {
            throw new IllegalArgumentException("setRange() max must be greater than min ! #max:" + max + " #min:" + min);
        }
        minProgress = min;
        maxProgress = max;
        leftSeekBar.progress = snap(clamp(leftSeekBar.progress));
        rightSeekBar.progress = snap(clamp(rightSeekBar.progress));
        changed(false);
    }

    /** Sets both values; they must lie inside the range (the smaller one becomes the left value). */
    public void setProgress(float leftValue, float rightValue) {
        float left = Math.min(leftValue, rightValue);
        float right = Math.max(leftValue, rightValue);
        if (left < minProgress) {
            throw new IllegalArgumentException("setProgress() min < (preset min) . #min:" + left + " #preset min:" + minProgress);
        }
        if (right > maxProgress) {
            throw new IllegalArgumentException("setProgress() max > (preset max) . #max:" + right + " #preset max:" + maxProgress);
        }
        leftSeekBar.progress = snap(left);
        rightSeekBar.progress = snap(right);
        changed(false);
    }

    /** Cuts the range into this many equal steps (0: no steps); the values snap to them. */
    public void setSteps(int steps) {
        if (steps < 0) {
            throw new IllegalArgumentException("setSteps() steps must not be negative ! #steps:" + steps);
        }
        this.steps = steps;
        leftSeekBar.progress = snap(leftSeekBar.progress);
        rightSeekBar.progress = snap(rightSeekBar.progress);
        changed(false);
    }

    public int getSteps() {
        return steps;
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub the margin only adds height in onMeasure and no tick mark text is drawn, while
     * the library places its tick mark texts this far from the bar.
     */
    public void setTickMarkTextMargin(int tickMarkTextMargin) {
        this.tickMarkTextMargin = tickMarkTextMargin;
        invalidate();
    }

    public int getTickMarkTextMargin() {
        return tickMarkTextMargin;
    }

    private float clamp(float value) {
        return Math.max(minProgress, Math.min(maxProgress, value));
    }

    private float snap(float value) {
        if (steps <= 0) return value;
        float stepSize = (maxProgress - minProgress) / steps;
        return clamp(minProgress + Math.round((value - minProgress) / stepSize) * stepSize);
    }

    private void changed(boolean fromUser) {
        if (listener != null) {
            listener.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, fromUser);
        }
        invalidate();
    }

    // ---- drawing and touch ----

    private float thumbRadius() {
        return getResources().getDisplayMetrics().density * 10f;
    }

    private float lineStart() {
        return getPaddingLeft() + thumbRadius();
    }

    private float lineEnd() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    private float xOf(float value) {
        float fraction = (value - minProgress) / (maxProgress - minProgress);
        return lineStart() + fraction * (lineEnd() - lineStart());
    }

    private float valueAt(float x) {
        float width = lineEnd() - lineStart();
        float fraction = width <= 0 ? 0f : (x - lineStart()) / width;
        return clamp(minProgress + fraction * (maxProgress - minProgress));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int wanted = (int) (density * 56) + getPaddingTop() + getPaddingBottom() + tickMarkTextMargin;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float y = getHeight() - getPaddingBottom() - thumbRadius() - density * 4;
        linePaint.setStrokeWidth(density * 4);
        linePaint.setColor(Color.LTGRAY);
        canvas.drawLine(lineStart(), y, lineEnd(), y, linePaint);
        linePaint.setColor(Color.DKGRAY);
        canvas.drawLine(xOf(leftSeekBar.progress), y, xOf(rightSeekBar.progress), y, linePaint);
        drawThumb(canvas, leftSeekBar, y, density);
        drawThumb(canvas, rightSeekBar, y, density);
    }

    private void drawThumb(Canvas canvas, SeekBar seekBar, float y, float density) {
        float x = xOf(seekBar.progress);
        canvas.drawCircle(x, y, thumbRadius(), thumbPaint);
        linePaint.setStrokeWidth(density);
        linePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(x, y, thumbRadius(), linePaint);
        linePaint.setStyle(Paint.Style.FILL);
        String text = seekBar.getIndicatorText() != null
                ? seekBar.getIndicatorText()
                : String.valueOf(Math.round(seekBar.progress));
        textPaint.setTextSize(seekBar.getIndicatorTextSize() * getResources().getDisplayMetrics().scaledDensity);
        canvas.drawText(text, x, y - thumbRadius() - seekBar.getIndicatorMargin() - density * 4, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float value = valueAt(event.getX());
                touching = Math.abs(value - leftSeekBar.progress) <= Math.abs(value - rightSeekBar.progress)
                        ? leftSeekBar : rightSeekBar;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, touching == leftSeekBar);
                moveTouching(value);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (touching != null) moveTouching(valueAt(event.getX()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touching != null) {
                    if (listener != null) listener.onStopTrackingTouch(this, touching == leftSeekBar);
                    touching = null;
                }
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTouching(float value) {
        float snapped = snap(value);
        if (touching == leftSeekBar) {
            snapped = Math.min(snapped, rightSeekBar.progress);
        } else {
            snapped = Math.max(snapped, leftSeekBar.progress);
        }
        if (snapped != touching.progress) {
            touching.progress = snapped;
            changed(true);
        }
    }
}
