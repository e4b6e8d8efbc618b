/*
 * Declares the view fields and bound variables of a range slider layout, leaving their setters
 * abstract for a concrete binding. The four alias setters at the end forward to those abstract
 * setters, so either naming reaches the same implementation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.galrelin.fishbowl.utils.bindings.RangeChangeListener;
import com.galrelin.fishbowl.utils.constants.SliderType;

/**
 * Views are public finals assigned once in the constructor; the protected fields are variable
 * slots for a subclass to fill.
 */
public abstract class RangeSliderBinding extends ViewDataBinding {

    public final Guideline bottomGuideline;
    public final TextView bottomLeftText;
    public final TextView bottomRightText;
    public final ImageView centerIcon;
    public final ImageView deleteIcon;
    public final Guideline endGuideline;
    public final TextView hintLabel;
    public final ImageView leftIcon;
    protected String[] labels;
    public final TextView maxLabel;
    protected Float maxValue;
    public final TextView minLabel;
    protected Float minValue;
    public final ImageView rightIcon;
    protected RangeChangeListener rangeListener;
    protected Float currentValue;
    protected Float stepSize;
    public final RangeSeekBar slider;
    public final Guideline startGuideline;
    public final TextView subLabel;
    public final TextView titleLabel;
    public final TextView unitLabel;
    protected SliderType sliderType;
    public final TextView valueLabel;

    /**
     * Parameters are assigned by position, not in field declaration order: the first guideline
     * becomes startGuideline, the first two text views the min and max labels, and the last
     * guideline bottomGuideline; i goes to ViewDataBinding as its local field count.
     */
    protected RangeSliderBinding(Object obj, View view, int i, Guideline guideline, TextView textView, TextView textView2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, Guideline guideline2, TextView textView8, TextView textView9, RangeSeekBar rangeSeekBar, Guideline guideline3) {
        super(obj, view, i);
        this.startGuideline = guideline;
        this.minLabel = textView;
        this.maxLabel = textView2;
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.centerIcon = imageView3;
        this.deleteIcon = imageView4;
        this.titleLabel = textView3;
        this.valueLabel = textView4;
        this.unitLabel = textView5;
        this.hintLabel = textView6;
        this.subLabel = textView7;
        this.endGuideline = guideline2;
        this.bottomLeftText = textView8;
        this.bottomRightText = textView9;
        this.slider = rangeSeekBar;
        this.bottomGuideline = guideline3;
    }

    /**
     * Implemented by the concrete binding; the aliases below reach these setters only through
     * dispatch, so an override here changes both names.
     */
    public abstract void setMinValue(Float value);

    public abstract void setMaxValue(Float value);

    public abstract void setCurrentValue(Float value);

    public abstract void setRangeListener(RangeChangeListener rangeChangeListener);

    public abstract void setStepSize(Float value);

    public abstract void setSliderType(SliderType state);

    public abstract void setLabels(String[] strArr);

    // The names CheckInSettingsBindingImpl uses.
    public void setValueFrom(Float value) { setMinValue(value); }

    /**
     * Forwards to setMaxValue, passing null unchanged.
     */
    public void setValueTo(Float value) { setMaxValue(value); }

    /**
     * Forwards to setCurrentValue, so setValue and setCurrentValue cannot diverge.
     */
    public void setValue(Float value) { setCurrentValue(value); }

    /**
     * Forwards to setRangeListener.
     */
    public void setRangeChangeListener(RangeChangeListener listener) { setRangeListener(listener); }
}
