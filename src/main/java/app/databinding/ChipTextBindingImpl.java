/*
 * Applies the title, subtitle and caption strings to a chip and two TextViews, showing the caption
 * view only when the caption is non-empty. Each setter stores its value, sets its own dirty bit
 * (title 1, caption 2, subtitle 8), notifies its property id and requests a rebind.
 * executeBindings then writes only the views whose bits, or the invalidateAll bit 16, are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.chip.Chip;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

public class ChipTextBindingImpl extends NavHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public ChipTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 entries: the root at 0, the subtitle at 1, the caption at 2 and
        // the chip at 3, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ChipTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local field slots are reserved, so nothing is observed and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (Chip) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1L;

        this.chip.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.captionView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setCaption(@Nullable String caption) {
        this.caption = caption;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String title = this.title;
        String caption = this.caption;
        String subtitle = this.subtitle;
        boolean captionVisible = false;
        boolean captionIsEmpty = false;
        boolean hasCaption = false;
        boolean captionHasText = false;
        // Bits 64 and 32 are set only in the local copy to choose the caption branch; they never
        // reach dirtyFlags. Example: caption "" gives hasCaption true, bit 64, captionIsEmpty true
        // and captionVisible false, so the view is set gone. Caption null takes bit 32 and is also
        // gone, while "v2" is shown.
        if ((18L & dirty) != 0L) {
            hasCaption = caption != null;
            if ((18L & dirty) != 0L) {
                if (hasCaption) {
                    dirty |= 64L;
                } else {
                    dirty |= 32L;
                }
            }
        }

        if ((64L & dirty) != 0L) {
            captionIsEmpty = caption != null ? caption.isEmpty() : false;
            captionHasText = !captionIsEmpty;
        }

        if ((18L & dirty) != 0L) {
            captionVisible = hasCaption ? captionHasText : false;
        }

        // 17 = 16 + 1, so the chip text changes on setTitle or a full invalidate. Masks 24 and 18
        // work the same way for the subtitle and the caption.
        if ((17L & dirty) != 0L) {
            TextViewBindingAdapter.setText(this.chip, title);
        }

        if ((24L & dirty) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }

        if ((18L & dirty) != 0L) {
            TextViewBindingAdapter.setText(this.captionView, caption);
            ViewBindingAdapter.setVisibleOrGone(this.captionView, captionVisible);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask, so a full invalidate rewrites all three views from the
            // stored strings.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }
}
