/*
 * Binding for a layout with no variables or observed data: it maps only the root ConstraintLayout
 * and one image view passed to ImageBinding. Every variable is rejected, and executeBindings
 * merely clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleImageBinding extends ImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps one view id to index 1, which the private constructor casts to the ImageView handed
        // to ImageBinding.
        sViewsWithIds.put(2131362222, 1);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All bits set so the binding reports pending work until its first, empty, execution.
     */
    private long mDirtyFlags = -1L;

    public SimpleImageBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are collected: index 0 is the root layout and index 1 is the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // There is nothing to apply, so only the flag is cleared, which makes hasPendingBindings
        // return false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private SimpleImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
