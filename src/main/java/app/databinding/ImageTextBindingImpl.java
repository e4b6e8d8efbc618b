/*
 * Binds one String to the label of the heading item. setText stores the value, sets a dirty bit
 * under the lock and requests a rebind. executeBindings later copies the value into the label when
 * that bit or the full-refresh bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ImageTextBindingImpl extends ImageTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon is found by id as slot 2, so only the root and the label carry binding tags,
        // and the constructor clears only those two.
        sViewsWithIds.put(com.galrelin.fishbowl.R.id.icon, 2);
    }
    /**
     * Bit 0x1 marks the text and 0x2 a full refresh. The starting value of -1 stays until
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mRootLayout;

    public ImageTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setText(java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * No LiveData or observables are registered (local field count 0), so nothing ever reports a
     * change here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textValue = mText;

        // 0x3 covers both bits, so a text change or a full refresh updates the label, and a null
        // text is passed on as well.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, textValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Accepts only the variable id that setText notifies with; any other id returns false.
        if (62 == variableId) { setText((java.lang.String) variable); return true; }
        return false;
    }
}
