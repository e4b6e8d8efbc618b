/*
 * Binds a text value and a click listener onto a layout's label view and icon view. Each setter
 * stores its value in the field inherited from TextInputBinding, sets its own dirty bit (1 for
 * text, 2 for the listener), notifies the matching property id and asks for a rebind.
 * executeBindings later takes and clears the bits under the lock and updates only the views whose
 * bits are set. invalidateAll sets bit 4, which both masks in executeBindings include, so one pass
 * refreshes both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

public class InputFieldBinding extends TextInputBinding {

    private static final ViewDataBinding.IncludedLayouts noIncludes = null;

    /**
     * Maps two view ids to slots 3 and 4 of the array that mapBindings returns; the private
     * constructor casts those slots to the edit text and its layout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 4
     * before any binding pass reads it.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout rootView;

    public InputFieldBinding(androidx.databinding.DataBindingComponent component, View view) {
        // mapBindings fills a five-slot array from the view tree: slot 0 is the root and slots 1
        // to 4 go to the superclass constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, noIncludes, viewsWithIds));
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 local fields and nothing registers an observable, so there is
        // no change to handle here.
        return false;
    }

    @Override  // app.databinding.TextInputBinding
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override  // app.databinding.TextInputBinding
    public void setText(String text) {
        this.text = text;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String text = this.text;
        boolean hasListener = false;
        View.OnClickListener clickListener = this.clickListener;
        // Mask 5 is the text bit plus the invalidate-all bit; mask 6 below is the listener bit
        // plus that same bit, so a full refresh passes both checks.
        long textFlags = flags & 5L;
        // The icon's visibility follows hasListener, which is true only for a non-null listener,
        // so clearing the listener also changes how the icon is shown.
        if((flags & 6L) != 0L) {
            if(clickListener != null) {
                hasListener = true;
            }
            this.iconView.setOnClickListener(clickListener);
            ViewBindingAdapter.setVisibleOrGone(this.iconView, hasListener);
        }
        if(textFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, text);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings, which clears all of them at once.
            return this.dirtyFlags == 0L ? false : true;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    private InputFieldBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objectArray) {
        super(component, view, 0, ((TextInputEditText)objectArray[4]), ((TextInputLayout)objectArray[3]), ((ImageView)objectArray[2]), ((TextView)objectArray[1]));
        this.iconView.setTag(null);
        this.rootView = (LinearLayout)objectArray[0];
        this.rootView.setTag(null);
        this.labelView.setTag(null);
        // invalidateAll comes last so the first binding pass sees every view already assigned and
        // its tag cleared.
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        viewsWithIds.put(2131362100, 3);
        viewsWithIds.put(2131362094, 4);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Ids 62 and 54 are the ones the two setters pass to notifyPropertyChanged; any other id
        // returns false so the caller can tell it was not consumed.
        if (62 == variableId) { setText((String) variable); return true; }
        if (54 == variableId) { setClickListener((View.OnClickListener) variable); return true; }
        return false;
    }
}
