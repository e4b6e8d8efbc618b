/*
 * Binds one drawer entry, a DrawerItem plus a click listener, to its views. Each setter stores its
 * value, sets a bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings
 * later takes the bits, clears them and refreshes only the views those bits cover. Item bits
 * update the text, icon and visibility, while listener bits reattach the root's click listener.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.galrelin.fishbowl.models.fishbowl.DrawerItem;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

public class DrawerItemBinding2 extends DrawerItemBinding {

    /**
     * Both tables are null because the layout has no included layouts and no views found only by
     * id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The outermost ConstraintLayout (bindings[0]); the click listener is attached here.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;

    // Bit 0: item changed, bit 1: click listener changed, bit 2: rebind everything.
    private long mDirtyFlags = -1L;

    public DrawerItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        // No observable fields are tracked (localFieldCount is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        // Observers get the property id before the rebind is scheduled, so they see the new
        // listener already stored.
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setItem(DrawerItem item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared in one locked step, so a setter running during the bind
            // sets a fresh bit and gets its own later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DrawerItem item = this.item;
        View.OnClickListener listener = this.clickListener;
        // Mask 5 covers bit 0 and bit 2, so both setItem and invalidateAll refresh the item views;
        // for example, flags 2 from setClickListener alone give 0 here and the item views are
        // skipped.
        long itemDirty = 5L & dirtyFlags;
        Drawable noDrawable = null;
        String title = null;
        int icon = 0;
        boolean heading = false;
        boolean notHeading = false;
        Drawable iconDrawable = null;
        if (itemDirty != 0L) {
            Resources resources = this.getRoot().getContext().getResources();
            // With a null item, title stays null, icon 0 and heading false, so labelView is hidden
            // and rootLayout is shown.
            if (item != null) {
                title = item.getTitle();
                icon = item.getIcon();
                heading = item.isHeading();
            }

            iconDrawable = resources != null ? resources.getDrawable(icon) : noDrawable;
            notHeading = !heading;
        }

        // Mask 6 covers bit 1 and bit 2, so the listener is reapplied after setClickListener or
        // invalidateAll.
        long listenerDirty = dirtyFlags & 6L;
        if (itemDirty != 0L) {
            TextViewBindingAdapter.setText(this.labelView, title);
            // Headings and regular entries are exclusive: labelView shows only for headings, and
            // rootLayout, holding the icon, only for non-headings.
            ViewBindingAdapter.setVisibleOrGone(this.labelView, heading);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
            ViewBindingAdapter.setVisibleOrGone(this.rootLayout, notHeading);
            TextViewBindingAdapter.setText(this.badgeView, title);
        }

        if (listenerDirty != 0L) {
            this.rootLayout3.setOnClickListener(listener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Starts true because mDirtyFlags begins at -1L, and stays true until executeBindings
            // runs.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 satisfies both masks in executeBindings, so one pass rebinds item views and
            // listener.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    private DrawerItemBinding2(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // mapBindings filled five slots: 0 root, 1 inner layout, 2 icon, 3 badge, 4 label.
        super(component, view, 0, (TextView) bindings[4], (ImageView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (TextView) bindings[3]);
        this.labelView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.badgeView.setTag(null);
        this.setRootTag(view);
        // Schedules the first full bind so the views reflect the current item and listener without
        // any setter being called.
        this.invalidateAll();
    }
}
