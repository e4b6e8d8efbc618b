/*
 * Fills item_config_chip from six stored variables. Each setter stores its value and calls
 * invalidateAll, which sets one dirty bit and requests a rebind; executeBindings then writes every
 * view in one pass. The views come from mapBindings through sViewsWithIds, with slot 0 holding the
 * root LinearLayout. The chips are always written with opposite checked states.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrelin.fishbowl.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * The binding of item_config_chip for ChipChoiceBinding: the body text, the two chips' labels and
 * click listeners, and which chip is checked.
 */
public class ChipChoiceBindingImpl extends ChipChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots 1 to 5 match the casts in the
        // constructor, and mapBindings is given 6 slots so that slot 0 can hold the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.body_text, 2);
        sViewsWithIds.put(R.id.choice_chip_group, 3);
        sViewsWithIds.put(R.id.first_chip, 4);
        sViewsWithIds.put(R.id.second_chip, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to the single bit
     * used here.
     */
    private long mDirtyFlags = -1L;

    public ChipChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChipChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing is observed; this is also why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2],
                (ChipGroup) bindings[3], (Chip) bindings[4], (Chip) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag ties the root view to this binding so that later bind calls on it can find
        // the binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for everything, so any setter causes every view to be written
            // again.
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
        // Returns false for every id, so these variables can be set only through the typed
        // setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setBodyText(@Nullable String bodyText) {
        this.mBodyText = bodyText;
        invalidateAll();
    }

    @Override
    public void setFirstLabel(@Nullable String firstLabel) {
        this.mFirstLabel = firstLabel;
        invalidateAll();
    }

    @Override
    public void setSecondLabel(@Nullable String secondLabel) {
        this.mSecondLabel = secondLabel;
        invalidateAll();
    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.mChecked = checked;
        invalidateAll();
    }

    @Override
    public void setFirstClickListener(@Nullable View.OnClickListener firstClickListener) {
        this.mFirstClickListener = firstClickListener;
        invalidateAll();
    }

    @Override
    public void setSecondClickListener(@Nullable View.OnClickListener secondClickListener) {
        this.mSecondClickListener = secondClickListener;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the views are written, so a setter called during this
            // pass marks the binding dirty again.
            mDirtyFlags = 0;
        }
        // safeUnbox turns null into false; with mChecked null, the first chip is checked and the
        // second is not.
        boolean secondChecked = safeUnbox(mChecked);
        TextViewBindingAdapter.setText(this.bodyText, mBodyText);
        TextViewBindingAdapter.setText(this.firstChip, mFirstLabel);
        TextViewBindingAdapter.setText(this.secondChip, mSecondLabel);
        // The two chips are set to opposite states, so exactly one of them is shown as chosen.
        this.firstChip.setChecked(!secondChecked);
        this.secondChip.setChecked(secondChecked);
        // A null listener replaces any listener set earlier.
        this.firstChip.setOnClickListener(mFirstClickListener);
        this.secondChip.setOnClickListener(mSecondClickListener);
    }
}
