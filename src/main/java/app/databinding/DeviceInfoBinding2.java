/*
 * Binds two strings and an optional enabled flag onto a container holding two text views. Each
 * setter stores its value, sets its dirty bit and requests a rebind, and executeBindings writes
 * only the views whose bits are set. Nothing is observed, so values change only through the
 * setters or setVariable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

public class DeviceInfoBinding2 extends SetupHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds all three views (slots 0 to 2) by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout container;
    private final TextView primaryText2;
    private final TextView secondaryText2;
    /**
     * 0x1 marks the primary text, 0x2 the secondary text, 0x4 the enabled flag and 0x8 a full
     * refresh; 0x10 and 0x20 are only added to the local copy in executeBindings.
     */
    private long dirtyFlags = -1L;

    @SuppressWarnings("UnusedDeclaration")
    public DeviceInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DeviceInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData or observable slots exist, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.primaryText2 = (TextView) bindings[1];
        this.primaryText2.setTag(null);
        this.secondaryText2 = (TextView) bindings[2];
        this.secondaryText2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 appears in all three write masks (0xc, 0x9, 0xa), so a full refresh rewrites
            // every view.
            dirtyFlags = 0x8L;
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
    public void setPrimaryText(String PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setSecondaryText(String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("Duplicates")
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String PrimaryText = this.primaryText;
        String SecondaryText = this.secondaryText;
        Boolean Enabled = this.enabled;
        boolean containerBoolean = false;

        boolean EnabledJavaLangObjectNull = false;

        // 0xc means the enabled flag changed or a full refresh is pending.
        if ((dirtyFlags & 0xcL) != 0) {
            // read Enabled == null
            EnabledJavaLangObjectNull = (Enabled) == (null);
            if ((dirtyFlags & 0xcL) != 0) {
                if (EnabledJavaLangObjectNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        // A null Enabled counts as true, so setVisibleOrGone receives false only when
        // Boolean.FALSE was set. For example, setEnabled(null) passes true and setEnabled(false)
        // passes false.
        if ((dirtyFlags & 0xcL) != 0) {
            // read Enabled == null ? true : Enabled
            containerBoolean = EnabledJavaLangObjectNull ? true : (Enabled);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.container, containerBoolean);
        }
        // 0x9 means the primary text changed or a full refresh is pending; 0xa below does the same
        // for the secondary text.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText2, PrimaryText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText2, SecondaryText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Each known variable id is routed to its setter and returns true; any other id returns
        // false so the caller knows it was not handled. A value of the wrong type under a known id
        // throws ClassCastException at the cast.
        if (28 == variableId) { setPrimaryText((String) variable); return true; }
        if (63 == variableId) { setSecondaryText((String) variable); return true; }
        if (65 == variableId) { setEnabled((Boolean) variable); return true; }
        return false;
    }
}
