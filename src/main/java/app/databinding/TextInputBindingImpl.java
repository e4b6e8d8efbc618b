/*
 * Binds a label text and an optional click listener to the multiline edit item. Each setter stores
 * its value, sets a dirty bit under the lock and requests a rebind. executeBindings then pushes
 * the label text and the icon's listener and visibility. No LiveData is observed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

public class TextInputBindingImpl extends TextInputItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The input layout (slot 3) and input field (slot 4) are found by id, so the constructor
        // clears binding tags only on the icon, the label and the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galrelin.fishbowl.R.id.inputLayout, 3);
        sViewsWithIds.put(com.galrelin.fishbowl.R.id.inputField, 4);
    }
    /**
     * Bits are 0x1 text, 0x2 click listener and 0x4 full refresh. The starting value of -1 stays
     * until invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mRootLayout;

    public TextInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TextInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.iconView.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field ever reports here.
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
        android.view.View.OnClickListener clickListenerValue = mClickListener;


        boolean clickListenerJavaLangObjectNull = false;
        // 0x6 means the listener changed or a full refresh. The icon receives the listener, and
        // whether it is non-null goes to setVisibleOrGone. For example, a null listener clears the
        // icon's listener and passes false.
        if ((dirtyFlags & 0x6L) != 0) {
            // read clickListener != null
            clickListenerJavaLangObjectNull = (clickListenerValue) != (null);

            this.iconView.setOnClickListener(clickListenerValue);
            ViewBindingAdapter.setVisibleOrGone(this.iconView, clickListenerJavaLangObjectNull);
        }
        // 0x5 means the text changed or a full refresh; a null text is passed to the label too.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, textValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (62 == variableId) { setText((java.lang.String) variable); return true; }
        if (54 == variableId) { setClickListener((android.view.View.OnClickListener) variable); return true; }
        return false;
    }
}
