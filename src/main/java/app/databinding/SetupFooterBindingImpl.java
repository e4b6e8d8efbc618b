/*
 * Keeps three footer buttons in step with eleven nullable values. Each setter stores its value,
 * sets one bit in a shared dirty mask under the instance lock, notifies listeners with its
 * variable id and asks for a rebind. When the rebind runs, executeBindings takes and clears the
 * mask, derives each button's text, enabled state, visibility and click listener from the stored
 * values, and pushes only the properties whose bits are set. The constructor ends with
 * invalidateAll, so the first pass applies every property. setVariable is the id-based entry point
 * that routes to the same setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

public class SetupFooterBindingImpl extends SetupFooterBinding   {

    /**
     * Both tables are null, so mapBindings collects only the tagged views, with no included
     * layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Holds bindings[0]. Its only use is having its tag cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /* flag mapping
        flag 0 (0x1L): thirdButtonClickListener
        flag 1 (0x2L): firstButtonText
        flag 2 (0x4L): secondButtonVisible
        flag 3 (0x8L): thirdButtonEnabled
        flag 4 (0x10L): thirdButtonText
        flag 5 (0x20L): firstButtonClickListener
        flag 6 (0x40L): thirdButtonVisible
        flag 7 (0x80L): secondButtonEnabled
        flag 8 (0x100L): secondButtonText
        flag 9 (0x200L): secondButtonClickListener
        flag 10 (0x400L): firstButtonVisible
        flag 11 (0x800L): invalidateAll
    flag mapping end*/
    private long mDirtyFlags = -1L;
    
    /**
     * mapBindings walks the root and fills a four-slot array with the tagged views.
     */
    public SetupFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order is not button order: bindings[3] is the first button, [1] the second and [2]
     * the third. Zero local fields means no observable objects are watched.
     */
    private SetupFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[1]
            , (Button) bindings[2]
            );
        // Clears the tags the layout used to locate these views, and setRootTag then links the
        // root view to this binding.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, because the rebind it schedules reads the
        // buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial -1L. Bit 0x800 appears in every
                // mask tested in executeBindings, so this single bit makes all eleven properties
                // apply.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1L start value before the constructor
            // calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids are the generated ids also passed to notifyPropertyChanged
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each value is cast to its setter's parameter type, so a value of the wrong type throws
        // ClassCastException. An unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (20 == variableId) {
            setFirstButtonText((java.lang.String) variable);
        }
        else if (21 == variableId) {
            setFirstButtonVisible((java.lang.Boolean) variable);
        }
        else if (22 == variableId) {
            setFirstButtonClickListener((android.view.View.OnClickListener) variable);
        }
        else if (38 == variableId) {
            setSecondButtonEnabled((java.lang.Boolean) variable);
        }
        else if (39 == variableId) {
            setSecondButtonText((java.lang.String) variable);
        }
        else if (40 == variableId) {
            setSecondButtonVisible((java.lang.Boolean) variable);
        }
        else if (41 == variableId) {
            setSecondButtonClickListener((android.view.View.OnClickListener) variable);
        }
        else if (50 == variableId) {
            setThirdButtonEnabled((java.lang.Boolean) variable);
        }
        else if (51 == variableId) {
            setThirdButtonText((java.lang.String) variable);
        }
        else if (52 == variableId) {
            setThirdButtonVisible((java.lang.Boolean) variable);
        }
        else if (53 == variableId) {
            setThirdButtonClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstButtonText(@Nullable java.lang.String FirstButtonText) {
        // The field is written outside the lock, and only the bit is set under it. ORing keeps
        // bits from other setters, so several calls before a rebind merge into one pass.
        this.mFirstButtonText = FirstButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setFirstButtonVisible(@Nullable java.lang.Boolean FirstButtonVisible) {
        this.mFirstButtonVisible = FirstButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setFirstButtonClickListener(@Nullable android.view.View.OnClickListener FirstButtonClickListener) {
        this.mFirstButtonClickListener = FirstButtonClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setSecondButtonEnabled(@Nullable java.lang.Boolean SecondButtonEnabled) {
        this.mSecondButtonEnabled = SecondButtonEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setSecondButtonText(@Nullable java.lang.String SecondButtonText) {
        this.mSecondButtonText = SecondButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setSecondButtonVisible(@Nullable java.lang.Boolean SecondButtonVisible) {
        this.mSecondButtonVisible = SecondButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setSecondButtonClickListener(@Nullable android.view.View.OnClickListener SecondButtonClickListener) {
        this.mSecondButtonClickListener = SecondButtonClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setThirdButtonEnabled(@Nullable java.lang.Boolean ThirdButtonEnabled) {
        this.mThirdButtonEnabled = ThirdButtonEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setThirdButtonText(@Nullable java.lang.String ThirdButtonText) {
        this.mThirdButtonText = ThirdButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setThirdButtonVisible(@Nullable java.lang.Boolean ThirdButtonVisible) {
        this.mThirdButtonVisible = ThirdButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setThirdButtonClickListener(@Nullable android.view.View.OnClickListener ThirdButtonClickListener) {
        this.mThirdButtonClickListener = ThirdButtonClickListener;
        synchronized(this) {
            // The flag bits do not follow button order: the third listener has the lowest bit. Any
            // new bit must be checked against the flag mapping and every mask below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked step. A setter that runs during this pass
        // marks its bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every property in this pass is computed from
        // the same values.
        android.view.View.OnClickListener thirdButtonClickListener = mThirdButtonClickListener;
        java.lang.String firstButtonText = mFirstButtonText;
        java.lang.Boolean secondButtonVisible = mSecondButtonVisible;
        java.lang.Boolean thirdButtonEnabled = mThirdButtonEnabled;
        java.lang.String thirdButtonText = mThirdButtonText;
        android.view.View.OnClickListener firstButtonClickListener = mFirstButtonClickListener;
        java.lang.Boolean thirdButtonVisible = mThirdButtonVisible;
        java.lang.Boolean secondButtonEnabled = mSecondButtonEnabled;
        java.lang.String secondButtonText = mSecondButtonText;
        android.view.View.OnClickListener secondButtonClickListener = mSecondButtonClickListener;
        java.lang.Boolean firstButtonVisible = mFirstButtonVisible;

        // the upper flag bits record which branch of each conditional expression applies
        long firstButtonTextDirty = dirtyFlags & 0x802L;
        boolean firstButtonTextNull;
        // Mask 0x802 is this property's bit plus invalidateAll. For example, after only
        // setFirstButtonText, 0x2 & 0x802 = 0x2, so the null test runs and records bit 0x80000 for
        // null or 0x40000 for non-null.
        if (firstButtonTextDirty != 0) {
            firstButtonTextNull = firstButtonText == null;
            if (firstButtonTextDirty != 0) {
                dirtyFlags |= firstButtonTextNull ? 0x80000L : 0x40000L;
            }
        } else {
            firstButtonTextNull = false;
        }
        long secondButtonVisibleDirty = dirtyFlags & 0x804L;
        boolean secondButtonVisibleTrue;
        if (secondButtonVisibleDirty != 0) {
            // safeUnbox turns null into false, so null and an explicit false both record 0x100000
            // here. A later step tells them apart.
            secondButtonVisibleTrue = ViewDataBinding.safeUnbox(secondButtonVisible);
            if (secondButtonVisibleDirty != 0) {
                if (secondButtonVisibleTrue) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            secondButtonVisibleTrue = false;
        }
        long thirdButtonEnabledDirty = dirtyFlags & 0x808L;
        boolean thirdButtonEnabledNull;
        if (thirdButtonEnabledDirty != 0) {
            // The null test is kept instead of unboxing, because a null enabled value is later
            // treated as enabled.
            thirdButtonEnabledNull = thirdButtonEnabled == null;
            if (thirdButtonEnabledDirty != 0) {
                dirtyFlags |= thirdButtonEnabledNull ? 0x2000L : 0x1000L;
            }
        } else {
            thirdButtonEnabledNull = false;
        }
        // Unboxed directly, so a null third-button visibility yields false and the button is
        // hidden.
        boolean thirdButtonShown = (dirtyFlags & 0x840L) != 0 && ViewDataBinding.safeUnbox(thirdButtonVisible);
        // A null value unboxes to false here, so the second button is disabled when its enabled
        // value is null.
        boolean secondButtonEnabledEnabled = (dirtyFlags & 0x880L) != 0 ? ViewDataBinding.safeUnbox(secondButtonEnabled) : false;
        long secondButtonTextDirty = dirtyFlags & 0x900L;
        boolean secondButtonTextNull;
        if (secondButtonTextDirty != 0) {
            secondButtonTextNull = secondButtonText == null;
            if (secondButtonTextDirty != 0) {
                dirtyFlags |= secondButtonTextNull ? 0x20000L : 0x10000L;
            }
        } else {
            secondButtonTextNull = false;
        }
        long firstButtonVisibleDirty = dirtyFlags & 0xc00L;
        boolean firstButtonVisibleTrue;
        if (firstButtonVisibleDirty != 0) {
            firstButtonVisibleTrue = ViewDataBinding.safeUnbox(firstButtonVisible);
            if (firstButtonVisibleDirty != 0) {
                dirtyFlags = firstButtonVisibleTrue ? dirtyFlags | 0x8000L : dirtyFlags | 0x4000L;
            }
        } else {
            firstButtonVisibleTrue = false;
        }

        long thirdButtonEnabledSet = dirtyFlags & 0x808L;
        // A null value gives true, so the third button stays enabled. Otherwise the boxed value is
        // used.
        boolean thirdButtonEnabledNull_thirdButtonEnabledJ = thirdButtonEnabledSet != 0 ? thirdButtonEnabledNull ? true : thirdButtonEnabled.booleanValue() : false;
        // Example: if the value is null, safeUnbox gives false, bit 0x100000 is set and the null
        // check gives true, so the second button is shown. Only an explicit false hides it.
        boolean secondButtonVisibleNull = (dirtyFlags & 0x100000L) != 0 && secondButtonVisible == null;
        long secondButtonTextSet = dirtyFlags & 0x900L;
        if (secondButtonTextSet != 0) {
            if (secondButtonTextNull) {
                // A null text is replaced with a string resource loaded through the button's
                // resources. The first button does the same, but the third has no fallback and
                // passes its text unchanged.
                secondButtonText = this.secondButton.getResources().getString(2131886355);
            }
        } else {
            // When the text is not dirty, the local is cleared, but setText below is guarded by
            // the same mask, so nothing is applied.
            secondButtonText = null;
        }
        long firstButtonTextSet = dirtyFlags & 0x802L;
        if (firstButtonTextSet != 0) {
            if (firstButtonTextNull) {
                firstButtonText = this.firstButton.getResources().getString(2131886242);
            }
        } else {
            firstButtonText = null;
        }
        // Bit 0x4000 means the value did not unbox to true. Null then gives true, so as with the
        // second button, only an explicit false leads to gone.
        boolean firstButtonVisible_firstButtonVisibleNull = (dirtyFlags & 0x4000L) != 0 && firstButtonVisible == null;
        long firstButtonVisibleSet = dirtyFlags & 0xc00L;
        if (firstButtonVisibleSet != 0) {
            if (firstButtonVisibleTrue) {
                firstButtonVisible_firstButtonVisibleNull = true;
            }
        } else {
            firstButtonVisible_firstButtonVisibleNull = false;
        }
        long secondButtonVisibleSet = dirtyFlags & 0x804L;
        boolean secondButtonVisible_secondButtonVisibleNull = secondButtonVisibleSet != 0 ? secondButtonVisibleTrue ? true : secondButtonVisibleNull : false;

        // Each listener goes through setOneClickListener instead of setOnClickListener. It is
        // reapplied only when its own bit or invalidateAll is set.
        if ((dirtyFlags & 0x820L) != 0) {
            ViewBindingAdapter.setOneClickListener(this.firstButton, firstButtonClickListener);
        }
        if (firstButtonTextSet != 0) {
            TextViewBindingAdapter.setText(this.firstButton, firstButtonText);
        }
        if (firstButtonVisibleSet != 0) {
            // setVisibleOrGone receives a plain boolean that has already been resolved from the
            // nullable value above.
            ViewBindingAdapter.setVisibleOrGone(this.firstButton, firstButtonVisible_firstButtonVisibleNull);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            ViewBindingAdapter.setOneClickListener(this.secondButton, secondButtonClickListener);
        }
        if (secondButtonTextSet != 0) {
            TextViewBindingAdapter.setText(this.secondButton, secondButtonText);
        }
        if (secondButtonVisibleSet != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.secondButton, secondButtonVisible_secondButtonVisibleNull);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            // Unlike the third button, a null value leaves this button disabled.
            this.secondButton.setEnabled(secondButtonEnabledEnabled);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            ViewBindingAdapter.setOneClickListener(this.thirdButton, thirdButtonClickListener);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            // No default applies here, so a null third-button text reaches setText as null.
            TextViewBindingAdapter.setText(this.thirdButton, thirdButtonText);
        }
        if (thirdButtonEnabledSet != 0) {
            this.thirdButton.setEnabled(thirdButtonEnabledNull_thirdButtonEnabledJ);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            // Because this visibility uses a direct unbox, null hides the third button, while null
            // shows the first and second.
            ViewBindingAdapter.setVisibleOrGone(this.thirdButton, thirdButtonShown);
        }
    }
}
