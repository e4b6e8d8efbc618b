/*
 * Binds the setup header's three views from the text, subtitle and busy values held by the base
 * class. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings
 * then updates only the views whose bits are set. Bits: 0x1 busy, 0x2 text, 0x4 subtitle, 0x8 full
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

public class SetupHeaderBindingImpl extends SetupHeaderBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    @SuppressWarnings("unchecked")
    public SetupHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root, 1 the title, 2 the value, 3 the progress bar; there are no
        // includes or id lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SetupHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is registered, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids are 19 text, 31 busy, 58 subtitle. Any other id returns false without
        // touching state, and a value of the wrong type makes the cast throw.
        if (19 == variableId) setText((String) variable);
        else if (31 == variableId) setBusy((Boolean) variable);
        else if (58 == variableId) setSubtitle((String) variable);
        else return false;
        return true;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setBusy(@Nullable Boolean Busy) {
        this.busy = Busy;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean busy = this.busy;
        String text = this.text;
        boolean busyBooleanUnboxed = false;
        String subtitle = this.subtitle;

        // Each mask pairs one value bit with the full-rebind bit 0x8. Example: setBusy(true)
        // leaves only 0x1 set, so only the progress bar changes, because 0x1 & 0xa and 0x1 & 0xc
        // are both zero.
        if ((dirtyFlags & 0x9L) != 0) {
            // null busy counts as false
            busyBooleanUnboxed = ViewDataBinding.safeUnbox(busy);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // Visibility is handed to the project's setVisibleOrInvisible adapter along with the
            // unboxed flag.
            ViewBindingAdapter.setVisibleOrInvisible(this.progressBar, busyBooleanUnboxed);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null text or subtitle is passed straight through to the TextView adapter.
            TextViewBindingAdapter.setText(this.titleView, text);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.valueView, subtitle);
        }
    }
}
