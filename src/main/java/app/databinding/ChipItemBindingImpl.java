/*
 * Keeps a chip row in step with three values. Each setter stores its value, raises one dirty bit
 * (text 0x1, primary listener 0x2, secondary listener 0x4), notifies its property id and requests
 * a rebind. executeBindings then applies only what changed: the label text, the chip's click
 * listener, or the icon's listener together with its visibility. setVariable maps the same
 * property ids onto those setters for generic callers, and the constructor's invalidateAll sets
 * bit 0x8 so the first pass applies all three.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

public class ChipItemBindingImpl extends ChipItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChipItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 the label, 2 the chip and 3 the icon; no
        // includes or id-only views exist, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChipItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.chip.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of every mask executeBindings tests (0xa, 0xc, 0x9), so one pass
            // rewrites all three views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPrimaryClickListener(@Nullable View.OnClickListener PrimaryClickListener) {
        this.mPrimaryClickListener = PrimaryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setSecondaryClickListener(@Nullable View.OnClickListener SecondaryClickListener) {
        this.mSecondaryClickListener = SecondaryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        android.view.View.OnClickListener primaryClickListener = mPrimaryClickListener;
        android.view.View.OnClickListener secondaryClickListener = mSecondaryClickListener;
        boolean secondaryClickListenerNotNull = false;

        // Example: if only the text changed, the flags are 0x1, and 0x1 & 0xc is 0, so this flag
        // stays false and the icon branch below is skipped entirely.
        if ((dirtyFlags & 0xcL) != 0 && secondaryClickListener != null) {
            // read secondaryClickListener != null
            secondaryClickListenerNotNull = true;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.chip.setOnClickListener(primaryClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.icon.setOnClickListener(secondaryClickListener);
            // A non-null secondary listener passes true and a null one passes false, so the icon's
            // visibility always tracks whether a listener is set.
            ViewBindingAdapter.setVisibleOrGone(this.icon, secondaryClickListenerNotNull);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): primaryClickListener
        flag 2 (0x4L): secondaryClickListener
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // These ids match the ones each setter passes to notifyPropertyChanged. Any other id
        // returns false. A value of the wrong type for a matched id makes the cast throw
        // ClassCastException.
        if (62 == variableId) { setText((String) variable); return true; }
        if (9 == variableId) { setPrimaryClickListener((View.OnClickListener) variable); return true; }
        if (54 == variableId) { setSecondaryClickListener((View.OnClickListener) variable); return true; }
        return false;
    }
}
