/*
 * Binds a UseViewModel to a screen with a search field, a progress bar, four option chips, two
 * more chips, an icon and an apply button. Twelve LiveData values are registered under local ids 0
 * to 11, and each owns one dirty bit from 0x1 to 0x800. onFieldChange sets that bit, and
 * executeBindings snapshots the flags and updates only the views whose bits are set. Text typed
 * into the search field flows back to the view model through inputCallback. Eight numbered click
 * callbacks reach onClick, which forwards to the view model only while one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.models.fishbowl.Device;
import com.galrelin.fishbowl.ui.use.UseViewModel;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;

public class UseFragmentBindingImpl extends UseBindingBase implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, and slots 12 to 17 are filled only by view id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation_header_container, 12);
        sViewsWithIds.put(R.id.layout_scrollView, 13);
        sViewsWithIds.put(R.id.tabLayout, 14);
        sViewsWithIds.put(R.id.cancel_button, 15);
        sViewsWithIds.put(R.id.header_text, 16);
        sViewsWithIds.put(R.id.book_button, 17);
    }

    // Writes the text typed into the search input back to the view model
    private InverseBindingListener inputCallback = new InverseBindingListener(){
        @Override
        public void onChange() {

            String textValue = TextViewBindingAdapter.getTextString(searchInput);
            UseViewModel viewModel = UseFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelInputText = viewModel.getTitle();
                if (viewModelInputText != null) {

                    viewModelInputText.setValue(textValue);
                }
            }

        }
    };
    // One dirty bit per observed LiveData (0x1-0x800), 0x1000 for the view model, 0x2000 for the initial bind
    private long mDirtyFlags = -1L;
    /**
     * These views carry expressions but are not held by the base class. Each is taken from its
     * slot in the constructor, and its tag is cleared there.
     */
    private final ConstraintLayout rootLayout2;
    private final Chip chipOn;
    private final LinearProgressIndicator progressIndicator;
    private final Chip chipOff;
    private final Chip chipOne;
    private final Chip chipTwo;
    private final Chip chipThree;
    private final Chip chipFour;
    /**
     * Each callback's number is the sourceId that onClick switches on. executeBindings attaches
     * them to their views only on a pass where 0x2000 is set.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback4;

    public UseFragmentBindingImpl(DataBindingComponent _bindingComponent, View root) {
        // Maps the view tree into an 18-slot array before the private constructor casts the slots.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private UseFragmentBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // The 12 is the count of observed local fields, matching the twelve cases in
        // onFieldChange. Three base-class views are given null instead of a slot.
        super(_bindingComponent, root, 12
            , (Button) bindings[11]
            , (ChipGroup) bindings[17]
            , (ChipGroup) bindings[15]
            , null
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[3]
            , null
            , null
            , (ImageView) bindings[1]
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            );
        this.applyButton.setTag(null);
        this.searchInput.setTag(null);
        this.searchLayout.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.chipOn = (Chip) bindings[10];
        this.chipOn.setTag(null);
        this.progressIndicator = (LinearProgressIndicator) bindings[2];
        this.progressIndicator.setTag(null);
        this.chipOff = (Chip) bindings[5];
        this.chipOff.setTag(null);
        this.chipOne = (Chip) bindings[6];
        this.chipOne.setTag(null);
        this.chipTwo = (Chip) bindings[7];
        this.chipTwo.setTag(null);
        this.chipThree = (Chip) bindings[8];
        this.chipThree.setTag(null);
        this.chipFour = (Chip) bindings[9];
        this.chipFour.setTag(null);
        setRootTag(root);
        mCallback6 = new ClickHandler(this, 6);
        mCallback1 = new ClickHandler(this, 1);
        mCallback7 = new ClickHandler(this, 7);
        mCallback2 = new ClickHandler(this, 2);
        mCallback8 = new ClickHandler(this, 8);
        mCallback3 = new ClickHandler(this, 3);
        mCallback5 = new ClickHandler(this, 5);
        mCallback4 = new ClickHandler(this, 4);
        // Marking everything dirty last means the first pass runs only after every view field and
        // callback is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2000 is in every mask that executeBindings tests, so this one bit forces a
                // full pass and also attaches the listeners and the text watcher.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included layouts, only this binding's own flags decide whether work is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(UseViewModel Viewmodel) {
        // Bit 0x1000 is in every LiveData section's mask. A new view model therefore re-fetches
        // and re-registers all twelve LiveData values, replacing the old registrations, and later
        // clicks reach the new instance.
        this.viewModel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the LiveData type that executeBindings registers under the same id.
        // An id outside 0 to 11 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeOnline((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeEnabled((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeBusy((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeSubtitle((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeMessage((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeChecked((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeInputText((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeDevice((LiveData<Device>) object, fieldId);
            case 8 :
                return onChangeTitle((LiveData<String>) object, fieldId);
            case 9 :
                return onChangeSelectedIndex((MutableLiveData<Integer>) object, fieldId);
            case 10 :
                return onChangeHint((LiveData<String>) object, fieldId);
            case 11 :
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Field 6 is the getTitle LiveData bound to the search text, and it sets 0x40. As in every
     * handler here, only fieldId 0 counts as a change.
     */
    private boolean onChangeInputText(MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 9 is the selected index, and it sets 0x200, which recomputes the checked state of all
     * four option chips together.
     */
    private boolean onChangeSelectedIndex(MutableLiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 7 is the device, and it sets 0x80, which drives the visibility of chipOn and chipOff.
     */
    private boolean onChangeDevice(LiveData<Device> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 11 is the loading flag, and it sets 0x800, which drives the enabled state of the apply
     * button and search layout and the visibility of the progress bar.
     */
    private boolean onChangeLoading(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 8 sets 0x100, which re-reads the first duration text shown on chipOne.
     */
    private boolean onChangeTitle(LiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 1 sets 0x2, which re-reads whether chipOne is shown.
     */
    private boolean onChangeEnabled(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 3 sets 0x8, which re-reads the second duration text shown on chipTwo.
     */
    private boolean onChangeSubtitle(LiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 5 sets 0x20, which re-reads whether chipTwo is shown.
     */
    private boolean onChangeChecked(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 10 sets 0x400, which re-reads the third duration text shown on chipThree.
     */
    private boolean onChangeHint(LiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 2 sets 0x4, which re-reads whether chipThree is shown.
     */
    private boolean onChangeBusy(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 4 sets 0x10, which re-reads the fourth duration text shown on chipFour.
     */
    private boolean onChangeMessage(LiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0 sets 0x1, which re-reads whether chipFour is shown.
     */
    private boolean onChangeOnline(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Source ids follow the constructor's callbacks. 1 (icon) dismisses. 2 and 7 (chipOff and
        // chipOn) both navigate to booking. 3 to 6 (chipOne to chipFour) select durations 1 to 4.
        // 8 (apply button) calls useClicked. A null view model makes every click a no-op.
        switch(sourceId) {
            case 1: {
                UseViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setDismissed(true);
                }
                break;
            }
            case 2: {
                UseViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.navigateToBook();
                }
                break;
            }
            case 3: {
                UseViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.selectDuration(1);
                }
                break;
            }
            case 4: {
                UseViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.selectDuration(2);
                }
                break;
            }
            case 5: {
                UseViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.selectDuration(3);
                }
                break;
            }
            case 6: {
                UseViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.selectDuration(4);
                }
                break;
            }
            case 7: {
                UseViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.navigateToBook();
                }
                break;
            }
            case 8: {
                UseViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.useClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and clearing it under the lock means changes during this pass schedule
        // a new pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UseViewModel viewModel = this.viewModel;
        String optionTwoLabel = null;
        boolean notLoading = false;
        boolean loading = false;
        boolean viewModelDeviceAllowBookInFuture = false;
        boolean optionOneChecked = false;
        boolean optionTwoChecked = false;
        boolean optionFourChecked = false;
        boolean optionOneVisible = false;
        String viewModelInputText = null;
        boolean optionTwoVisible = false;
        String optionOneLabel = null;
        boolean optionThreeChecked = false;
        boolean optionFourVisible = false;
        String optionThreeLabel = null;
        String optionFourLabel = null;
        boolean optionThreeVisible = false;

        // 0x3fff covers every bit. Each section below tests 0x3000 plus its own bit, so a view
        // model change or invalidateAll recomputes every value.
        if ((dirtyFlags & 0x3fffL) != 0) {
            if ((dirtyFlags & 0x3001L) != 0) {
                LiveData<Boolean> data = null;
                if (viewModel != null) {
                    data = viewModel.getFourthDurationShown();
                }
                updateLiveDataRegistration(0, data);
                // safeUnbox turns a missing LiveData or a null value into false, so the chip stays
                // gone until the view model supplies true.
                optionFourVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                LiveData<Boolean> data = null;
                if (viewModel != null) {
                    data = viewModel.getFirstDurationShown();
                }
                updateLiveDataRegistration(1, data);
                optionOneVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                LiveData<Boolean> data = null;
                if (viewModel != null) {
                    data = viewModel.getThirdDurationShown();
                }
                updateLiveDataRegistration(2, data);
                optionThreeVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                LiveData<String> data = null;
                if (viewModel != null) {
                    data = viewModel.getSecondDurationText();
                }
                updateLiveDataRegistration(3, data);
                // A missing text LiveData or a null value leaves the label null, which clears the
                // chip's text when it is applied.
                if (data != null) {
                    optionTwoLabel = data.getValue();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                LiveData<String> data = null;
                if (viewModel != null) {
                    data = viewModel.getFourthDurationText();
                }
                updateLiveDataRegistration(4, data);
                if (data != null) {
                    optionFourLabel = data.getValue();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                LiveData<Boolean> data = null;
                if (viewModel != null) {
                    data = viewModel.getSecondDurationShown();
                }
                updateLiveDataRegistration(5, data);
                optionTwoVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                MutableLiveData<String> data = null;
                if (viewModel != null) {
                    data = viewModel.getTitle();
                }
                updateLiveDataRegistration(6, data);
                if (data != null) {
                    viewModelInputText = data.getValue();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                LiveData<Device> data = null;
                if (viewModel != null) {
                    data = viewModel.getDevice();
                }
                updateLiveDataRegistration(7, data);
                Device viewModelDevice = null;
                if (data != null) {
                    viewModelDevice = data.getValue();
                }
                // A missing device or device value leaves allowBookInFuture false, which hides
                // both chipOn and chipOff.
                if (viewModelDevice != null) {
                    viewModelDeviceAllowBookInFuture = viewModelDevice.getAllowBookInFuture();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                LiveData<String> data = null;
                if (viewModel != null) {
                    data = viewModel.getFirstDurationText();
                }
                updateLiveDataRegistration(8, data);
                if (data != null) {
                    optionOneLabel = data.getValue();
                }
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                MutableLiveData<Integer> data = null;
                if (viewModel != null) {
                    data = viewModel.getSelectedIndex();
                }
                updateLiveDataRegistration(9, data);
                // A null index unboxes to 0 and checks chipOne. For example, index 2 checks only
                // chipThree, and a value outside 0 to 3 checks none of the four.
                int selectedIndex = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                optionThreeChecked = selectedIndex == 2;
                optionFourChecked = selectedIndex == 3;
                optionOneChecked = selectedIndex == 0;
                optionTwoChecked = selectedIndex == 1;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                LiveData<String> data = null;
                if (viewModel != null) {
                    data = viewModel.getThirdDurationText();
                }
                updateLiveDataRegistration(10, data);
                if (data != null) {
                    optionThreeLabel = data.getValue();
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                LiveData<Boolean> data = null;
                if (viewModel != null) {
                    data = viewModel.getLoading();
                }
                updateLiveDataRegistration(11, data);
                loading = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                // A null loading value counts as not loading, so the controls stay enabled and the
                // progress bar stays invisible.
                notLoading = ViewDataBinding.safeUnbox(!loading);
            }
        }
        // Listeners and the text watcher are attached only when 0x2000 is set, which only
        // invalidateAll does. Ordinary data changes therefore never re-attach them.
        if ((dirtyFlags & 0x2000L) != 0) {
                ViewBindingAdapter.setOneClickListener(this.applyButton, mCallback8);
                // Only the inverse listener is supplied, and the before, on and after hooks are
                // null, so inputCallback is the watcher's sole effect.
                TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, inputCallback);
                ViewBindingAdapter.setOneClickListener(this.iconImage, mCallback1);
                this.chipOn.setOnClickListener(mCallback7);
                this.chipOff.setOnClickListener(mCallback2);
                this.chipOne.setOnClickListener(mCallback3);
                this.chipTwo.setOnClickListener(mCallback4);
                this.chipThree.setOnClickListener(mCallback5);
                this.chipFour.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
                // The apply button and search layout are disabled while loading. The progress bar
                // becomes invisible rather than gone, so it keeps its space in the layout.
                this.applyButton.setEnabled(notLoading);
                this.searchLayout.setEnabled(notLoading);
                ViewBindingAdapter.setVisibleOrInvisible(this.progressIndicator, loading);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, viewModelInputText);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // chipOn and chipOff read the same flag, so they are shown or hidden together.
            ViewBindingAdapter.setVisibleOrGone(this.chipOn, viewModelDeviceAllowBookInFuture);
            ViewBindingAdapter.setVisibleOrGone(this.chipOff, viewModelDeviceAllowBookInFuture);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            TextViewBindingAdapter.setText(this.chipOne, optionOneLabel);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            // Exactly one chip is checked when the index is 0 to 3. Every chip is set on each
            // pass, which unchecks the previously selected one.
            CompoundButtonBindingAdapter.setChecked(this.chipOne, optionOneChecked);
            CompoundButtonBindingAdapter.setChecked(this.chipTwo, optionTwoChecked);
            CompoundButtonBindingAdapter.setChecked(this.chipThree, optionThreeChecked);
            CompoundButtonBindingAdapter.setChecked(this.chipFour, optionFourChecked);
        }
        // Visibility and text of each option chip sit behind separate bits, so a text change does
        // not touch visibility, and the other way round.
        if ((dirtyFlags & 0x3002L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.chipOne, optionOneVisible);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.chipTwo, optionTwoVisible);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            TextViewBindingAdapter.setText(this.chipTwo, optionTwoLabel);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.chipThree, optionThreeVisible);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            TextViewBindingAdapter.setText(this.chipThree, optionThreeLabel);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(this.chipFour, optionFourLabel);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.chipFour, optionFourVisible);
        }
    }
}
