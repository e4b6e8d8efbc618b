/*
 * Fills the typed view fields of RangeSliderBinding from the views of item_config_slider, which
 * mapBindings collects by id into an array. Each typed setter stores its value and calls
 * invalidateAll, which sets the single dirty bit and asks for a rebind. executeBindings then
 * clears that bit and pushes the stored values into the slider and its end labels. No variable is
 * observed, so only these setters trigger a new binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.utils.bindings.RangeChangeListener;
import com.galrelin.fishbowl.utils.bindings.SeekBarBindingAdapter;
import com.galrelin.fishbowl.utils.constants.SliderType;
import com.jaygoo.widget.RangeSeekBar;

/**
 * The binding of item_config_slider for RangeSliderBinding. The bar runs from 0 to {@code maxValue};
 * the left thumb stays at or below {@code minValue} and the right one at or above {@code currentValue},
 * which is how SeekBarBindingAdapter.bindRangeSeekBar takes its (max, min) limits.
 */
public class RangeSliderBindingImpl extends RangeSliderBinding {

    /**
     * The layout includes no other layouts, so there are no included bindings to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a slot in the bindings array; slot 0 is the root, so the 17 ids plus the
        // root give the 18 slots that mapBindings is asked for below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_label, 1);
        sViewsWithIds.put(R.id.sub_label, 2);
        sViewsWithIds.put(R.id.hint_label, 3);
        sViewsWithIds.put(R.id.value_label, 4);
        sViewsWithIds.put(R.id.unit_label, 5);
        sViewsWithIds.put(R.id.min_label, 6);
        sViewsWithIds.put(R.id.max_label, 7);
        sViewsWithIds.put(R.id.bottom_left_text, 8);
        sViewsWithIds.put(R.id.bottom_right_text, 9);
        sViewsWithIds.put(R.id.left_icon, 10);
        sViewsWithIds.put(R.id.center_icon, 11);
        sViewsWithIds.put(R.id.right_icon, 12);
        sViewsWithIds.put(R.id.delete_icon, 13);
        sViewsWithIds.put(R.id.slider, 14);
        sViewsWithIds.put(R.id.start_guideline, 15);
        sViewsWithIds.put(R.id.end_guideline, 16);
        sViewsWithIds.put(R.id.bottom_guideline, 17);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with all bits set; invalidateAll in the constructor narrows this to the single bit
     * 0x1, which is the only one this class uses.
     */
    private long mDirtyFlags = -1L;

    public RangeSliderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private RangeSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds gave the view, e.g. slot 14 (slider) becomes
        // the RangeSeekBar and slot 15 (start_guideline) the first Guideline; a localFieldCount of
        // 0 matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0, (Guideline) bindings[15], (TextView) bindings[6], (TextView) bindings[7],
                (ImageView) bindings[10], (ImageView) bindings[12], (ImageView) bindings[11], (ImageView) bindings[13],
                (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3],
                (TextView) bindings[2], (Guideline) bindings[16], (TextView) bindings[8], (TextView) bindings[9],
                (RangeSeekBar) bindings[14], (Guideline) bindings[17]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The dirty flag is read and written under the binding's own lock, as in
        // hasPendingBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so generic code that sets variables by BR id has no effect
        // here; values reach this binding only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every setter below follows the same store-then-invalidateAll pattern, so each call schedules
     * a full rebind.
     */
    @Override
    public void setMinValue(Float value) {
        this.minValue = value;
        invalidateAll();
    }

    @Override
    public void setMaxValue(Float value) {
        this.maxValue = value;
        invalidateAll();
    }

    @Override
    public void setCurrentValue(Float value) {
        this.currentValue = value;
        invalidateAll();
    }

    @Override
    public void setRangeListener(RangeChangeListener rangeChangeListener) {
        this.rangeListener = rangeChangeListener;
        invalidateAll();
    }

    @Override
    public void setStepSize(Float value) {
        this.stepSize = value;
        invalidateAll();
    }

    @Override
    public void setSliderType(SliderType state) {
        this.sliderType = state;
        invalidateAll();
    }

    @Override
    public void setLabels(String[] strArr) {
        this.labels = strArr;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the fields are read, so a setter that runs during this
            // pass marks the binding dirty again.
            mDirtyFlags = 0;
        }
        // safeUnbox turns a null Float into 0f.
        float min = safeUnbox(minValue);
        float max = safeUnbox(maxValue);
        // The limits are only pushed for a positive max; with maxValue null (0f) or not positive
        // the slider keeps its previous range. For example, maxValue 60 gives the range 0 to 60.
        if (max > 0f) {
            SeekBarBindingAdapter.setRangeLimits(this.slider, 0f, max);
        }
        // The thumbs are bound only once both a listener and a slider type are set. A null
        // currentValue falls back to min, so min 10 with no currentValue passes (10, 10).
        if (rangeListener != null && sliderType != null) {
            SeekBarBindingAdapter.bindRangeSeekBar(this.slider, min, currentValue != null ? currentValue : min,
                    rangeListener, sliderType);
        }
        // The first label goes to minLabel and the last to maxLabel, so a one-element array shows
        // the same text on both; a null or empty array leaves both texts as they were.
        if (labels != null && labels.length > 0) {
            this.minLabel.setText(labels[0]);
            this.maxLabel.setText(labels[labels.length - 1]);
        }
    }
}
