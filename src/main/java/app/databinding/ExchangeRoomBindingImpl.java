/*
 * Connects an ExchangeRoomViewModel to a layout with an auto-complete text field, an icon and
 * included header and footer bindings. Changes to the view model, to its room-address and loading
 * LiveData, or to the included bindings set bits in mDirtyFlags. requestRebind later runs
 * executeBindings, which clears the bits and updates only the views those bits touch, then drives
 * the included bindings. Typed text flows back through inverseListener into getRoomAddress(), and
 * each click goes through a ClickHandler whose id onClick maps to a view-model call. Every one of
 * these paths skips a null view model, so nothing reaches the model before setViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickHandler;

import com.galrelin.fishbowl.ui.exchange.ExchangeRoomViewModel;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

public class ExchangeRoomBindingImpl extends ExchangeRoomBinding implements ClickHandler.Listener {

    /**
     * sIncludes places the two named layouts into binding slots 3 and 4 under the root.
     * sViewsWithIds maps three view ids to slots 5 to 7 of the same eight-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"setup_header_new", "setup_footer_new"},
            new int[]{3, 4},
            new int[]{2131558595, 2131558594});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362412, 5);
        sViewsWithIds.put(2131362672, 6);
        sViewsWithIds.put(2131362413, 7);
    }
    // views
    private final ConstraintLayout mRoot;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each callback wraps this binding with a fixed id, and onClick switches on that id: 1 is the
     * icon, and 2 and 3 are the footer's second and first buttons.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private InverseBindingListener inverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.roomAddress
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(autoCompleteText);
            // mViewModel is read when the event fires, so edits made while no view model is set,
            // or while getRoomAddress() returns null, are dropped.
            ExchangeRoomViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelRoom = viewModel.getRoomAddress();
                if (viewModelRoom != null) {
                    viewModelRoom.setValue(callbackArg_0);
                }
            }
        }
    };
    // Bits 0x1..0x8 for the included bindings and observed LiveData, 0x10 for the view model, 0x20 for the initial bind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills an eight-slot array: root at 0, tagged views and
     * includes at 1 to 4, and id-mapped views at 5 to 7. The private constructor then unpacks it.
     */
    public ExchangeRoomBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ExchangeRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the ids 0 to 3 that onFieldChange dispatches on.
        super(bindingComponent, root, 4
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[2]
            , (SetupFooterBinding) bindings[4]
            , (SetupHeaderBinding2) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags mapBindings used to find the views. setContainedBinding ties each
        // included binding to this one as its parent.
        this.autoCompleteText.setTag(null);
        setContainedBinding(this.footerBinding);
        setContainedBinding(this.headerBinding);
        this.icon.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Sets the initial-bind bit and asks for a rebind, so listeners and resource strings are
        // applied on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any pending bits are dropped. Nothing is lost,
                // because every branch in executeBindings also fires on 0x20 and re-reads all
                // values.
                mDirtyFlags = 0x20L;
        }
        // The included bindings are invalidated as well, since executeBindings pushes values into
        // them and then runs them.
        headerBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while this binding or either included binding still has work. The lock
            // guards only this object's flags.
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
    public boolean setVariable(int variableId, Object variable) {
        // 66 is the only variable id accepted. Any other id returns false, so the caller knows
        // nothing was set. A value that is not an ExchangeRoomViewModel fails the cast.
        if (66 != variableId) return false;
        setViewModel((ExchangeRoomViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(ExchangeRoomViewModel ViewModel) {
        // The field is stored before the 0x10 bit is set, so the scheduled pass reads the new
        // instance. The 0x34 and 0x38 branches then move both LiveData registrations to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included bindings share this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids: 0 is the header binding, 1 the footer binding, 2 the room-address LiveData
        // and 3 the loading LiveData. Ids 2 and 3 are registered by updateLiveDataRegistration in
        // executeBindings. Each handler sets its bit and returns true only for fieldId 0; other
        // field ids change nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeSetupHeaderSetupHeaderBinding2((SetupHeaderBinding2) object, fieldId);
            case 1 :
                return onChangeSetupFooterSetupFooterBinding((SetupFooterBinding) object, fieldId);
            case 2 :
                return onChangeViewModelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSetupHeaderSetupHeaderBinding2(SetupHeaderBinding2 SetupHeaderSetupHeaderBinding2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSetupFooterSetupFooterBinding(SetupFooterBinding SetupFooterSetupFooterBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the getLoading() LiveData. Bit 0x8 selects the branch that reads it and feeds
     * headerBinding.setBusy.
     */
    private boolean onChangeViewModelEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change arriving while views are being
        // updated then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTextValue = null;
        ExchangeRoomViewModel viewModel = mViewModel;
        Boolean viewModelEnabledValue = null;

        // 0x3c is the union of the initial, view-model and both LiveData bits; inside it, 0x34
        // re-reads the room address and 0x38 the loading flag. Example: only the loading LiveData
        // changes, so the flags are 0x8. The address is then neither read nor written, and the
        // text field keeps what the user typed.
        if ((dirtyFlags & 0x3cL) != 0) {
            if ((dirtyFlags & 0x34L) != 0) {
                MutableLiveData<String> viewModelText = viewModel != null ? viewModel.getRoomAddress() : null;
                // Moves the observation for local id 2 to this LiveData. With no view model, null
                // is passed, which drops the observation and leaves the value null.
                updateLiveDataRegistration(2, viewModelText);
                viewModelTextValue = (viewModelText != null) ? viewModelText.getValue() : null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<Boolean> viewModelEnabled = viewModel != null ? viewModel.getLoading() : null;
                updateLiveDataRegistration(3, viewModelEnabled);
                viewModelEnabledValue = (viewModelEnabled != null) ? viewModelEnabled.getValue() : null;
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The library setter leaves the view alone when its text already matches. This stops
            // the write-back from inverseListener from looping into the field again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(autoCompleteText, viewModelTextValue);
        }
        // Runs only after invalidateAll. It installs the text watcher that calls inverseListener,
        // wires the footer buttons and the icon to their ClickHandlers, enables the footer's
        // second button, and sets the header's text and subtitle from string resources.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(autoCompleteText, null, null, null, inverseListener);
            this.footerBinding.setSecondButtonClickListener(mCallback2);
            this.footerBinding.setFirstButtonClickListener(mCallback3);
            this.footerBinding.setSecondButtonEnabled(Boolean.TRUE);
            this.headerBinding.setText(getRoot().getResources().getString(2131886414));
            this.headerBinding.setSubtitle(getRoot().getResources().getString(2131886413));
            ViewBindingAdapter.setOneClickListener(icon, mCallback1);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // viewModelEnabledValue is a boxed Boolean and is passed on unchanged. It is null when
            // there is no view model or no loading value.
            headerBinding.setBusy(viewModelEnabledValue);
        }
        // The included bindings run after the setters above, so values set in this pass reach
        // their views now.
        executeBindingsOn(headerBinding);
        executeBindingsOn(footerBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to ClickHandler in the constructor. Each case reads mViewModel
        // at click time and does nothing if it is null.
        switch(sourceId) {
            case 3: {
                ExchangeRoomViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openExchangeDocs();
                }
                break;
            }
            case 1: {
                ExchangeRoomViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Both alert strings are resolved from the icon's resources at click time.
                    viewModel.showAlert(icon.getResources().getString(2131886213), icon.getResources().getString(2131886214));
                }
                break;
            }
            case 2: {
                ExchangeRoomViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.nextClicked();
                }
                break;
            }
        }
    }
}
