/*
 * Binds an error-list screen to an ErrorListViewModel and an ErrorListFragment, and drives an
 * included header and footer layout. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, then pushes only the affected values into the views. Three view model LiveData values are
 * observed: whether logs exist, the empty state and the row count. Footer buttons go through
 * numbered ClickHandler callbacks into onClick, which forwards to the view model or fragment and
 * does nothing while that target is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.ui.error.ErrorListFragment;
import com.galrelin.fishbowl.ui.error.ErrorListViewModel;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;

public class ErrorListFragmentBindingImpl extends ErrorListBindingBase implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // In the slot layout for mapBindings, the root (slot 0) includes the header layout into
        // slot 3 and the footer layout into slot 4. The size of 10 matches the binding count that
        // the public constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
            , new String[] {"setup_header_new", "setup_footer_new"}
            , new int[] {3, 4}
            , new int[] {R.layout.setup_header_new, R.layout.setup_footer_new});
        // Views found only by id fill slots 5 to 9, which the private constructor casts to the
        // chip group and the four chips.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_level_chip_group, 5);
        sViewsWithIds.put(R.id.chip1, 6);
        sViewsWithIds.put(R.id.chip2, 7);
        sViewsWithIds.put(R.id.chip3, 8);
        sViewsWithIds.put(R.id.retry_chip, 9);
    }
    // One dirty bit per observed binding (0x1-0x10), 0x20 fragment, 0x40 view model, 0x80 initial bind
    private long mDirtyFlags = -1L;
    /**
     * The number given to each ClickHandler is the sourceId that onClick switches on: 1 refreshes
     * the view model, 2 opens the fragment's clear dialog and 3 shows contact support.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    /**
     * Maps the inflated view tree into a 10-slot array and hands it to the private constructor,
     * which casts each slot.
     */
    public ErrorListFragmentBindingImpl(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are cast in the order the base class expects. The 5 is the number of observed local
     * fields, matching the five cases in onFieldChange.
     */
    private ErrorListFragmentBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, 5
            , (Chip) bindings[6]
            , (Chip) bindings[7]
            , (Chip) bindings[9]
            , (ChipGroup) bindings[5]
            , (Chip) bindings[8]
            , (SetupFooterBinding) bindings[4]
            , (SetupHeaderBinding2) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        // Makes this binding the container of the included header and footer bindings.
        setContainedBinding(this.footer);
        setContainedBinding(this.header);
        // The views that carry expressions have their tags cleared once they have been mapped into
        // slots.
        this.rootLayout.setTag(null);
        this.errorList.setTag(null);
        this.emptyMessage.setTag(null);
        setRootTag(root);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Marking everything dirty last means the first pass runs only after every field and
        // callback exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced rather than ORed. Bit 0x80 lies in every mask that
        // executeBindings tests, so this one bit makes the next pass recompute every value and
        // attach the fixed footer setup.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included layouts keep their own dirty state, so they are invalidated separately.
        this.header.invalidateAll();
        this.footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending while this binding has any dirty bit or either included layout
        // still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(ErrorListFragment Fragment) {
        // Only onClick case 2 reads this field, so a new fragment takes effect on the next
        // clear-button click. Bit 0x20 is not tested by any section of executeBindings.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ErrorListViewModel Viewmodel) {
        // Bit 0x40 is in all three LiveData masks. A new view model therefore re-reads and
        // re-registers the has-logs, empty-state and row-count LiveData values, and later clicks
        // reach the new instance.
        this.viewModel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the included header and footer, so their LiveData observation
        // follows the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local field ids to dirty bits: 0 header 0x1, 1 has-logs 0x2, 2 empty state 0x4, 3
        // row count 0x8, 4 footer 0x10. Ids 1 to 3 match the updateLiveDataRegistration calls in
        // executeBindings. An unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((SetupHeaderBinding2) object, fieldId);
            case 1 :
                return onChangeVisible((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeEmptyState((LiveData<ErrorListViewModel.EmptyState>) object, fieldId);
            case 3 :
                return onChangeCount((LiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeFooter((SetupFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(SetupHeaderBinding2 object, int fieldId) {
        // Only a fieldId of 0 counts as a change. Any other property id returns false and leaves
        // the flags untouched, and the same rule holds in every handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 gates the enabled state of the footer's third button.
     */
    private boolean onChangeVisible(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 gates the visibility of the list and of the empty message, and also the message
     * text.
     */
    private boolean onChangeEmptyState(LiveData<ErrorListViewModel.EmptyState> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 gates the header subtitle, which is derived from the row count.
     */
    private boolean onChangeCount(LiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x10 and 0x1 are not tested by any section of executeBindings. They keep
     * hasPendingBindings true until the next pass, which always runs the included bindings.
     */
    private boolean onChangeFooter(SetupFooterBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // A null target turns the click into a no-op, so clicks that arrive before setViewModel or
        // setFragment are dropped.
        switch(sourceId) {
            case 1: {
                ErrorListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.refresh();
                }
                break;
            }
            case 2: {
                ErrorListFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.showClearDialog();
                }
                break;
            }
            case 3: {
                ErrorListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showContactSupport();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and clearing it under the lock means a change arriving during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErrorListViewModel viewModel = this.viewModel;
        String emptyMessageText = null;
        Integer viewModelRowCountValue = null;
        Boolean viewModelHasLogsValue = null;
        boolean emptyMessageVisible = false;
        boolean errorListVisible = false;
        boolean rowCountNull = false;

        // 0xce is the union of the three LiveData section masks. Each section runs when its own
        // bit, the view-model bit 0x40 or the initial bit 0x80 is set.
        if ((dirtyFlags & 0xceL) != 0) {
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Boolean> viewModelHasLogs = null;
                if (viewModel != null) {
                    viewModelHasLogs = viewModel.getHasLogs();
                }
                updateLiveDataRegistration(1, viewModelHasLogs);
                viewModelHasLogsValue = (viewModelHasLogs != null) ? viewModelHasLogs.getValue() : null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<ErrorListViewModel.EmptyState> viewModelEmptyState = null;
                if (viewModel != null) {
                    viewModelEmptyState = viewModel.getEmptyState();
                }
                updateLiveDataRegistration(2, viewModelEmptyState);
                ErrorListViewModel.EmptyState viewModelEmptyStateValue = (viewModelEmptyState != null) ? viewModelEmptyState.getValue() : null;
                // A null state is neither NONE nor NO_MATCH. In that case the list is hidden, the
                // message is shown, and the message uses the second of the two string resources.
                boolean noMatch = viewModelEmptyStateValue == ErrorListViewModel.EmptyState.NO_MATCH;
                errorListVisible = viewModelEmptyStateValue == ErrorListViewModel.EmptyState.NONE;
                emptyMessageVisible = viewModelEmptyStateValue != ErrorListViewModel.EmptyState.NONE;
                dirtyFlags |= noMatch ? 0x800L : 0x400L;
                emptyMessageText = this.emptyMessage.getResources().getString(noMatch ? 2131886278 : 2131886279);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<Integer> viewModelRowCount = null;
                if (viewModel != null) {
                    viewModelRowCount = viewModel.getRowCount();
                }
                updateLiveDataRegistration(3, viewModelRowCount);
                viewModelRowCountValue = (viewModelRowCount != null) ? viewModelRowCount.getValue() : null;
                // Bits 0x1000 (value present) and 0x2000 (value null) exist only in the local copy
                // and are never stored back into mDirtyFlags.
                rowCountNull = viewModelRowCountValue == null;
                dirtyFlags |= rowCountNull ? 0x2000L : 0x1000L;
            }
        }
        // Worked cases: a count of 5 leaves this false and sets 0x100, so the subtitle is the
        // plural string for 5. A count of 0 makes it true through the unbox check. A null count
        // skips the unbox because 0x1000 is unset, and the null check below then sets it true.
        // Both of the last two cases set 0x200 and use one fixed string.
        boolean rowCountNullOrZero = (dirtyFlags & 0x1000L) != 0 && ViewDataBinding.safeUnbox(viewModelRowCountValue) == 0;
        if ((dirtyFlags & 0xc8L) != 0) {
            if (rowCountNull) {
                rowCountNullOrZero = true;
            }
            dirtyFlags |= rowCountNullOrZero ? 0x200L : 0x100L;
        } else {
            rowCountNullOrZero = false;
        }
        // intValue is reached only when 0x100 is set, which requires a non-null, non-zero count,
        // so no null unboxing happens here.
        String rowCountText = (dirtyFlags & 0x100L) != 0
                ? getRoot().getResources().getQuantityString(2131755008, viewModelRowCountValue.intValue(), viewModelRowCountValue)
                : null;
        String headerSubtitle = (dirtyFlags & 0xc8L) != 0
                ? (rowCountNullOrZero ? getRoot().getResources().getString(2131886284) : rowCountText)
                : null;
        // Fixed footer text, visibility and listeners are set only when 0x80 is set, which
        // invalidateAll does. The second button opens the clear dialog, the third refreshes and
        // the first opens contact support.
        if ((dirtyFlags & 0x80L) != 0) {
            this.footer.setThirdButtonVisible(true);
            this.footer.setThirdButtonText(getRoot().getResources().getString(2131886267));
            this.footer.setSecondButtonVisible(true);
            this.footer.setSecondButtonEnabled(true);
            this.footer.setSecondButtonText(getRoot().getResources().getString(2131886192));
            this.footer.setSecondButtonClickListener(mCallback2);
            this.footer.setThirdButtonClickListener(mCallback1);
            this.footer.setFirstButtonClickListener(mCallback3);
            this.header.setText("Device Logs");
        }
        // The enabled state of the third (refresh) button follows the has-logs value.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.footer.setThirdButtonEnabled(viewModelHasLogsValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.header.setSubtitle(headerSubtitle);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.errorList, errorListVisible);
            TextViewBindingAdapter.setText(this.emptyMessage, emptyMessageText);
            ViewBindingAdapter.setVisibleOrGone(this.emptyMessage, emptyMessageVisible);
        }
        // The included bindings run after this binding's setters, so they bind the values that
        // were just pushed to them.
        executeBindingsOn(this.header);
        executeBindingsOn(this.footer);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Variable ids 18 and 66 go to the two setters. Any other id returns false, which tells
        // the caller the variable was not handled here.
        if (18 == variableId) { setFragment((ErrorListFragment) variable); return true; }
        if (66 == variableId) { setViewModel((ErrorListViewModel) variable); return true; }
        return false;
    }
}
