/*
 * Binds a manual room entry layout to an Ms365RoomManualViewModel. The room address text is bound
 * both ways, loading drives a busy state, and two included setup bindings receive a title,
 * subtitle, button states and click callbacks. Setters and LiveData callbacks OR bits into
 * mDirtyFlags; executeBindings takes those bits under the lock, re-reads the LiveData they select,
 * updates the views and then runs the included bindings. Lifecycle owner, invalidation and pending
 * checks are forwarded to both included bindings so they stay in step with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.ui.ms365.room.Ms365RoomManualViewModel;

public class RoomManualBindingImpl extends RoomManualBinding implements ClickHandler.Listener {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // 8 matches the length of the bindings array. The two included layouts sit under slot 0
        // (the root) at slots 2 and 3, each given by name and layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"setup_header_new", "setup_footer_new"}, new int[] {2, 3},
                new int[] {R.layout.setup_header_new, R.layout.setup_footer_new});
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 4 to 7; slot 1 is the tagged room picker.
        sViewsWithIds.put(R.id.input_layout, 4);
        sViewsWithIds.put(R.id.label, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.clear_button, 7);
    }

    @NonNull
    private final ConstraintLayout mRoot;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Runs on each text change in the picker; a null view model or null roomAddress LiveData drops
     * the typed text.
     */
    private InverseBindingListener mTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the typed text back into the view model
            String textValue = TextViewBindingAdapter.getTextString(mRoomPicker);
            Ms365RoomManualViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> text = viewModel.getRoomAddress();
                if (text != null) {
                    text.setValue(textValue);
                }
            }
        }
    };
    /**
     * Bits: 0x1 local field 0, 0x2 local field 1 (the two included bindings), 0x4 room address,
     * 0x8 loading, 0x10 view model, 0x20 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public RoomManualBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RoomManualBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local field ids, 0 to 3, that onFieldChange handles.
        super(bindingComponent, root, 4, (MaterialAutoCompleteTextView) bindings[1], (SetupFooterBinding) bindings[3], (SetupHeaderBinding2) bindings[2], (ImageView) bindings[6], (LinearLayout) bindings[4], (TextInputLayout) bindings[7], (TextView) bindings[5]);
        this.mRoomPicker.setTag(null);
        // Registers the included bindings as children of this one, so their changes reach this
        // binding's rebind.
        this.setContainedBinding(this.mLayoutSetupHeader);
        this.setContainedBinding(this.mLayoutSetupFooter);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);

        // These ids are the sourceId values onClick tests.
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Like the other onChange methods, this marks its bit only for fieldId 0, the whole-object
     * change.
     */
    private boolean onChangeFooterLayout(SetupHeaderBinding mLayoutSetupHeader, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    private boolean onChangeModelText(MutableLiveData<String> mutableLiveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    private boolean onChangeHeaderLayout(SetupFooterBinding mLayoutSetupFooter, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    private boolean onChangeLoading(LiveData<Boolean> liveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }

    /**
     * Local field ids: 0 and 1 are the included bindings, 2 is the room address and 3 is loading;
     * other ids return false.
     */
    @Override
    protected boolean onFieldChange(int n, @Nullable Object object, int n2) {
        switch (n) {
            case 3:
                return this.onChangeLoading((LiveData<Boolean>) object, n2);
            case 2:
                return this.onChangeModelText((MutableLiveData<String>) object, n2);
            case 1:
                return this.onChangeFooterLayout((SetupHeaderBinding) object, n2);
            case 0:
                return this.onChangeHeaderLayout((SetupFooterBinding) object, n2);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so any LiveData they observe follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.mLayoutSetupFooter.setLifecycleOwner(lifecycleOwner);
        this.mLayoutSetupHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable Ms365RoomManualViewModel ms365RoomManualViewModel) {
        this.mViewModel = ms365RoomManualViewModel;
        synchronized (this) {
            // 0x10 lies in both the text and loading masks, so a new model causes both LiveData to
            // be fetched and registered again.
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 66 is accepted; it is routed to setViewModel.
        if (66 != variableId) return false;
        setViewModel((Ms365RoomManualViewModel) variable);
        return true;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Source 1 is wired to the second button and advances; source 2 is the first button and
        // opens the docs. A null view model or any other id does nothing.
        if (sourceId == 1) {
            Ms365RoomManualViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.onNextClicked();
            }
            return;
        }
        if (sourceId != 2) return;
        Ms365RoomManualViewModel viewModel = this.mViewModel;
        if (viewModel == null) return;
        viewModel.openOnlineDocs();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Ms365RoomManualViewModel mViewModel = this.mViewModel;
        String text;
        Boolean loading;
        // 0x3C is room address, loading, view model or invalidation; changes in the included
        // bindings alone (0x1, 0x2) skip this block.
        if ((0x3CL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x34L) != 0L) {
                LiveData<String> textData;
                if (mViewModel != null) {
                    textData = mViewModel.getRoomAddress();
                } else {
                    textData = null;
                }
                // Slot 2 now observes this LiveData, so a later change calls onChangeModelText.
                this.updateLiveDataRegistration(2, textData);
                if (textData != null) {
                    text = textData.getValue();
                } else {
                    text = null;
                }
            } else {
                text = null;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                LiveData<Boolean> loadingData;
                if (mViewModel != null) {
                    loadingData = mViewModel.getLoading();
                } else {
                    loadingData = null;
                }
                this.updateLiveDataRegistration(3, loadingData);
                if (loadingData != null) {
                    // Loading stays a nullable Boolean and is passed to setBusy unchanged.
                    loading = loadingData.getValue();
                } else {
                    loading = null;
                }
            } else {
                loading = null;
            }
        } else {
            loading = null;
            text = null;
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            // TextViewBindingAdapter.setText does nothing when the new text equals what is shown,
            // which keeps this write and mTextAttrChanged from feeding each other forever.
            TextViewBindingAdapter.setText(this.mRoomPicker, text);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // The watcher, the button wiring and the resource strings do not depend on view model
            // values, so they are set only on a full invalidation; the callbacks read mViewModel
            // when a click happens.
            TextViewBindingAdapter.setTextWatcher(this.mRoomPicker, null, null, null, mTextAttrChanged);
            this.mLayoutSetupHeader.setSecondButtonClickListener(this.mCallback1);
            this.mLayoutSetupHeader.setSecondButtonEnabled(Boolean.TRUE);
            this.mLayoutSetupHeader.setFirstButtonClickListener(this.mCallback2);
            this.mLayoutSetupHeader.setFirstButtonVisible(Boolean.TRUE);
            this.mLayoutSetupFooter.setTitle(this.getRoot().getResources().getString(R.string.room_setup_label));
            this.mLayoutSetupFooter.setSubtitle(this.getRoot().getResources().getString(R.string.room_manual_description));
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            this.mLayoutSetupFooter.setBusy(loading);
        }
        // Runs every pass whatever the flags, so each included binding applies its own pending
        // changes right after this binding has called its setters.
        ViewDataBinding.executeBindingsOn(this.mLayoutSetupFooter);
        ViewDataBinding.executeBindingsOn(this.mLayoutSetupHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this one.
        if (this.mLayoutSetupFooter.hasPendingBindings()) {
            return true;
        }
        if (this.mLayoutSetupHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 selects every branch in executeBindings; the included bindings are
            // invalidated as well before the rebind is requested.
            this.mDirtyFlags = 0x20L;
        }
        this.mLayoutSetupFooter.invalidateAll();
        this.mLayoutSetupHeader.invalidateAll();
        requestRebind();
    }
}
