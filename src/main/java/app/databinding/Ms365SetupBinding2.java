/*
 * Binds an Ms365 setup screen to an Ms365SetupViewModel and routes four button clicks back to view
 * model methods. It observes four LiveData values and turns them into button states, text
 * visibility, a formatted email line, and the busy and enabled states of an included header and
 * footer. Setters and change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bits are set. The included header and footer bindings are invalidated, given the lifecycle
 * owner and executed in step with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;

import com.google.android.material.chip.Chip;
import com.galrelin.fishbowl.ui.ms365.setup.Ms365SetupViewModel;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

public class Ms365SetupBinding2 extends Ms365SetupBinding implements ClickHandler.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0, the root layout, contains two included layouts placed in binding slots 5 and 6,
        // which the constructor casts to the header and footer bindings. The size 8 matches the
        // eight slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"setup_header_new", "setup_footer_new"},
            new int[] {5, 6},
            new int[] {2131558595,
                2131558594});
        sViewsWithIds = new SparseIntArray();
        // The scroll view is located by its view id and lands in slot 7.
        sViewsWithIds.put(com.galrelin.fishbowl.R.id.setupScrollView, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    /* flag mapping
        flag 0 (0x1L): headerBinding
        flag 1 (0x2L): footerBinding
        flag 2 (0x4L): viewModel.enabledState
        flag 3 (0x8L): viewModel.visibleState
        flag 4 (0x10L): viewModel.message
        flag 5 (0x20L): viewModel.dismissState
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
    private long mDirtyFlags = -1L;
    
    public Ms365SetupBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private Ms365SetupBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 6 matches the six cases of onFieldChange: header, footer and four
        // LiveData values. The slot indices must follow the layout, so reordering views there
        // means changing these casts.
        super(bindingComponent, root, 6
            , (Button) bindings[4]
            , (Chip) bindings[1]
            , (SetupFooterBinding) bindings[6]
            , (SetupHeaderBinding2) bindings[5]
            , (ScrollView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.logoutButton.setTag(null);
        this.signInButton.setTag(null);
        setContainedBinding(this.footerBinding);
        setContainedBinding(this.headerBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.authStatusText.setTag(null);
        this.userEmailText.setTag(null);
        setRootTag(root);
        // Listener numbers match the cases in onClick: 1 startSignIn, 2 logout, 3
        // navigateToRoomSelect, 4 openMs365Docs.
        mCallback1 = new ClickHandler(this, 1);
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only the invalidateAll bit 0x80. Every
                // mask tested in executeBindings contains 0x80, so the next pass runs every
                // section, including the listeners and titles that are written only then.
                mDirtyFlags = 0x80L;
        }
        headerBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending when this binding or either included binding has dirty bits. The
        // included bindings are checked outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 is the generated variable id of the view model
        if (66 == variableId) {
            setViewModel((Ms365SetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Ms365SetupViewModel ViewModel) {
        // The view model is stored before bit 0x40 is set, so the rebind sees the new instance.
        // Bit 0x40 makes executeBindings re-read and re-register all four LiveData values from it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down so that LiveData bound inside the header and footer observe under
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 2 to 5 are the ones given to updateLiveDataRegistration in executeBindings, and 0
        // and 1 stand for header and footer as in the flag mapping. A true result asks the base
        // class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((SetupHeaderBinding) object, fieldId);
            case 1 :
                return onChangeFooter((SetupFooterBinding) object, fieldId);
            case 2 :
                return onChangeEnabledState((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeVisibleState((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeMessage((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeDismissState((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observed object
    private boolean onChangeHeader(SetupHeaderBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(SetupFooterBinding Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler sets only its own bit. A change in isMs365Enabled, for example, sets 0x4, which
     * re-runs only the 0xfc and 0xc4 sections and leaves the email text untouched.
     */
    private boolean onChangeEnabledState(LiveData<Boolean> EnabledState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibleState(LiveData<Boolean> VisibleState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessage(MutableLiveData<String> Message, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDismissState(LiveData<Boolean> DismissState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int id, android.view.View callbackArg_0) {
        switch(id) {
            case 1: {
                // The view model is read once into a local and checked, so a click before
                // setViewModel, or after it is set to null, does nothing.
                Ms365SetupViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.startSignIn();
                }
                break;
            }
            case 2: {
                Ms365SetupViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.logout();
                }
                break;
            }
            case 3: {
                Ms365SetupViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.navigateToRoomSelect();
                }
                break;
            }
            case 4: {
                Ms365SetupViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openMs365Docs();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Ms365SetupViewModel viewModel = mViewModel;
        Boolean viewModelDismissStateGetValue = null;
        Boolean viewModelVisibleStateGetValue;
        String userEmailTextResourcesGetString;
        boolean viewModelEnabledStateBoolean;
        boolean viewModelEnabledStateBooleanFalse;

        // 0xfc covers the four LiveData bits, the view model bit and invalidateAll. With only the
        // header or footer bit (0x1, 0x2) set, no view model value is read.
        if ((dirtyFlags & 0xfcL) != 0) {
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<Boolean> viewModelEnabledState;
                if (viewModel != null) {
                    viewModelEnabledState = viewModel.isMs365Enabled();
                } else {
                    viewModelEnabledState = null;
                }
                // Registering under id 2 makes a later change of this LiveData come back through
                // onFieldChange case 2.
                updateLiveDataRegistration(2, viewModelEnabledState);
                // A missing view model or a null value unboxes to false. The negated value then
                // enables the sign-in button.
                viewModelEnabledStateBoolean = ViewDataBinding.safeUnbox(viewModelEnabledState != null ? viewModelEnabledState.getValue() : null);
                viewModelEnabledStateBooleanFalse = ViewDataBinding.safeUnbox(!viewModelEnabledStateBoolean);
            } else {
                viewModelEnabledStateBoolean = false;
                viewModelEnabledStateBooleanFalse = false;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<Boolean> viewModelVisibleState;
                if (viewModel != null) {
                    viewModelVisibleState = viewModel.getUserLoaded();
                } else {
                    viewModelVisibleState = null;
                }
                updateLiveDataRegistration(3, viewModelVisibleState);
                if (viewModelVisibleState != null) {
                    viewModelVisibleStateGetValue = viewModelVisibleState.getValue();
                } else {
                    viewModelVisibleStateGetValue = null;
                }
            } else {
                viewModelVisibleStateGetValue = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                MutableLiveData<String> viewModelMessage;
                if (viewModel != null) {
                    viewModelMessage = viewModel.getUserEmail();
                } else {
                    viewModelMessage = null;
                }
                updateLiveDataRegistration(4, viewModelMessage);
                String viewModelMessageGetValue = viewModelMessage != null ? viewModelMessage.getValue() : null;
                // The email, possibly null, is the format argument of a resource string. The
                // result is applied only when bit 0x10, 0x40 or 0x80 is set, since 0xd0 is their
                // union.
                userEmailTextResourcesGetString = this.userEmailText.getResources().getString(2131886448, viewModelMessageGetValue);
            } else {
                userEmailTextResourcesGetString = null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<Boolean> viewModelDismissState;
                if (viewModel != null) {
                    viewModelDismissState = viewModel.isLoading();
                } else {
                    viewModelDismissState = null;
                }
                updateLiveDataRegistration(5, viewModelDismissState);
                if (viewModelDismissState != null) {
                    viewModelDismissStateGetValue = viewModelDismissState.getValue();
                }
            }
        } else {
            viewModelVisibleStateGetValue = null;
            viewModelDismissStateGetValue = null;
            userEmailTextResourcesGetString = null;
            viewModelEnabledStateBoolean = false;
            viewModelEnabledStateBooleanFalse = false;
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // When the flag is true, logout and both texts are shown and sign-in is disabled. When
            // it is false, logout goes through setVisibleOrInvisible and both texts through
            // setVisibleOrGone with false, and sign-in is enabled.
            ViewBindingAdapter.setVisibleOrInvisible(this.logoutButton, viewModelEnabledStateBoolean);
            this.signInButton.setEnabled(viewModelEnabledStateBooleanFalse);
            ViewBindingAdapter.setVisibleOrGone(this.authStatusText, viewModelEnabledStateBoolean);
            ViewBindingAdapter.setVisibleOrGone(this.userEmailText, viewModelEnabledStateBoolean);
        }
        // Fixed setup runs only on invalidateAll: the button listeners, the footer's third button
        // hidden and second shown, its first button calling openMs365Docs and its second
        // navigateToRoomSelect, and the header title and subtitle from resources.
        // firstButtonVisible is never set, so it stays null, which the footer shows as visible.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewBindingAdapter.setOneClickListener(this.logoutButton, mCallback2);
            ViewBindingAdapter.setOneClickListener(this.signInButton, mCallback1);
            this.footerBinding.setThirdButtonVisible(false);
            this.footerBinding.setSecondButtonVisible(true);
            this.footerBinding.setSecondButtonClickListener(mCallback3);
            this.footerBinding.setFirstButtonClickListener(mCallback4);
            this.headerBinding.setTitle(getRoot().getResources().getString(2131886432));
            this.headerBinding.setSubtitle(getRoot().getResources().getString(2131886433));
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // A null getUserLoaded value reaches the footer as null. The footer unboxes it to
            // false, so its second button stays disabled until the value becomes true.
            this.footerBinding.setSecondButtonEnabled(viewModelVisibleStateGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.headerBinding.setBusy(viewModelDismissStateGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.userEmailText, userEmailTextResourcesGetString);
        }
        // Runs the included bindings in this same pass, so the values set on them above appear
        // without waiting for their own rebind.
        executeBindingsOn(headerBinding);
        executeBindingsOn(footerBinding);
    }
}
