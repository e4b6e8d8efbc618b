/*
 * Binds a UseViewModel to a layout with a search field, a progress indicator, an apply button, an
 * icon and six chips. Twelve LiveData taken from the view model each own one bit of mDirtyFlags:
 * their change handlers set the bit, requestRebind schedules executeBindings, and that pass
 * re-reads only the dirty sources and updates the views that depend on them. Text typed into the
 * search field is written back to getTitle() through inverseListener. Every click is routed
 * through a ClickHandler id to a view-model call in onClick. Nothing reaches the view model until
 * setViewModel has stored one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;

import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.galrelin.fishbowl.models.fishbowl.Device;
import com.galrelin.fishbowl.ui.use.UseViewModel;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

public class UseBindingImpl extends UseBindingBase implements ClickHandler.Listener {

    /**
     * There are no included layouts. sViewsWithIds assigns nine view ids to slots 12 to 20, after
     * the twelve tagged views in slots 0 to 11 of the 21-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362652, 12);
        sViewsWithIds.put(2131361993, 13);
        sViewsWithIds.put(2131362155, 14);
        sViewsWithIds.put(2131362168, 15);
        sViewsWithIds.put(2131362650, 16);
        sViewsWithIds.put(2131362680, 17);
        sViewsWithIds.put(2131361955, 18);
        sViewsWithIds.put(2131362638, 19);
        sViewsWithIds.put(2131361953, 20);
    }
    // views
    private final ConstraintLayout mRoot;
    /**
     * These are kept as private fields because executeBindings sets their visibility, text,
     * checked state and listeners.
     */
    private final Chip chipPrimary;
    private final LinearProgressIndicator progressIndicator;
    private final Chip chipSecondary;
    private final Chip chipTertiary;
    private final Chip chipQuaternary;
    private final Chip chipQuinary;
    private final Chip chipSenary;
    // listeners
    private final View.OnClickListener mCallback6;
    /**
     * Callback ids map as follows: 1 is the icon, 2 is chipSecondary, 3 to 6 are chipTertiary to
     * chipSenary, 7 is chipPrimary and 8 is the apply button. onClick switches on these ids.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers
    private InverseBindingListener inverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.title
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            // mViewModel is read when the text changes, so typing with no view model, or while
            // getTitle() returns null, changes nothing.
            UseViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelTitle = viewModel.getTitle();
                if (viewModelTitle != null) {
                    viewModelTitle.setValue(callbackArg_0);
                }
            }
        }
    };
    // One bit per observed LiveData (0x1..0x800), 0x1000 for the view model, 0x2000 for the initial bind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills 21 slots from the root before the private constructor casts and unpacks
     * them.
     */
    public UseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private UseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 local fields match ids 0 to 11, which are handled in onFieldChange and registered
        // in executeBindings.
        super(bindingComponent, root, 12
            , (android.widget.Button) bindings[11]
            , (com.google.android.material.chip.ChipGroup) bindings[20]
            , (com.google.android.material.chip.ChipGroup) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tags mapBindings used to find these views once they are unpacked.
        this.applyButton.setTag(null);
        this.searchInput.setTag(null);
        this.searchLayout.setTag(null);
        this.iconImage.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.chipPrimary = (com.google.android.material.chip.Chip) bindings[10];
        this.chipPrimary.setTag(null);
        this.progressIndicator = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[2];
        this.progressIndicator.setTag(null);
        this.chipSecondary = (com.google.android.material.chip.Chip) bindings[5];
        this.chipSecondary.setTag(null);
        this.chipTertiary = (com.google.android.material.chip.Chip) bindings[6];
        this.chipTertiary.setTag(null);
        this.chipQuaternary = (com.google.android.material.chip.Chip) bindings[7];
        this.chipQuaternary.setTag(null);
        this.chipQuinary = (com.google.android.material.chip.Chip) bindings[8];
        this.chipQuinary.setTag(null);
        this.chipSenary = (com.google.android.material.chip.Chip) bindings[9];
        this.chipSenary.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickHandler(this, 6);
        mCallback2 = new ClickHandler(this, 2);
        mCallback7 = new ClickHandler(this, 7);
        mCallback3 = new ClickHandler(this, 3);
        mCallback8 = new ClickHandler(this, 8);
        mCallback4 = new ClickHandler(this, 4);
        mCallback1 = new ClickHandler(this, 1);
        mCallback5 = new ClickHandler(this, 5);
        // Sets the initial-bind bit, so the first pass installs listeners and reads all twelve
        // LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2000 alone. Every branch of executeBindings tests
                // a mask containing 0x2000, so nothing is missed.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, only this object's flags decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(UseViewModel ViewModel) {
        // Bit 0x1000 makes every LiveData branch re-run against the new view model, moving each
        // registration to its LiveData. With null, every registration is dropped and the values
        // fall back to null, false or 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration order in executeBindings: 0 fourth-shown, 1
        // first-shown, 2 third-shown, 3 second-duration text, 4 fourth-duration text, 5
        // second-shown, 6 title, 7 device, 8 first-duration text, 9 selected index, 10
        // third-duration text, 11 loading. The bit for id n is 1 shifted left by n; for example,
        // id 9 sets 0x200.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelDevice((androidx.lifecycle.LiveData<com.galrelin.fishbowl.models.fishbowl.Device>) object, fieldId);
            case 8 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelMode((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelHint((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelBusy((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Local id 0 is getFourthDurationShown(); bit 0x1 selects the branch that shows or hides
     * chipSenary. Field ids other than 0 return false and set nothing.
     */
    private boolean onChangeViewModelActive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 is getFirstDurationShown(); bit 0x2 drives chipTertiary's visibility.
     */
    private boolean onChangeViewModelEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 is getThirdDurationShown(); bit 0x4 drives chipQuinary's visibility.
     */
    private boolean onChangeViewModelChecked(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 is getSecondDurationText(); bit 0x8 re-sets chipQuaternary's text.
     */
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 is getFourthDurationText(); bit 0x10 re-sets chipSenary's text.
     */
    private boolean onChangeViewModelLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 is getSecondDurationShown(); bit 0x20 drives chipQuaternary's visibility.
     */
    private boolean onChangeViewModelVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6 is the getTitle() LiveData, which inverseListener also writes. Bit 0x40 pushes
     * its value back into searchInput.
     */
    private boolean onChangeViewModelString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7 is getDevice(); bit 0x80 recomputes allowBookInFuture for chipPrimary and
     * chipSecondary.
     */
    private boolean onChangeViewModelDevice(androidx.lifecycle.LiveData<com.galrelin.fishbowl.models.fishbowl.Device> ViewModelDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8 is getFirstDurationText(); bit 0x100 re-sets chipTertiary's text.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9 is getSelectedIndex(); bit 0x200 recomputes which of the four duration chips is
     * checked.
     */
    private boolean onChangeViewModelMode(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10 is getThirdDurationText(); bit 0x400 re-sets chipQuinary's text.
     */
    private boolean onChangeViewModelHint(androidx.lifecycle.LiveData<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11 is getLoading(); bit 0x800 updates the apply button, the search layout and the
     * progress indicator together.
     */
    private boolean onChangeViewModelBusy(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A LiveData change during this pass then sets
        // a new bit and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each view update below tests the same mask as the read that fills its local, so a local
        // is only used after this pass has read it. The null, false and 0 defaults therefore
        // matter only when the view model or a LiveData is null.
        UseViewModel viewModel = mViewModel;
        String secondDurationLabelValue = null;
        String viewModelTitleValue = null;
        boolean notLoading = false;
        boolean loading = false;
        boolean allowBookInFuture = false;
        boolean hasFirstDuration = false;
        boolean firstDurationSelected = false;
        boolean secondDurationSelected = false;
        boolean fourthDurationSelected = false;
        boolean hasSecondDuration = false;
        String firstDurationLabelValue = null;
        boolean thirdDurationSelected = false;
        String thirdDurationLabelValue = null;
        String fourthDurationLabelValue = null;
        boolean hasThirdDuration = false;
        boolean hasFourthDuration = false;

        // 0x3fff covers every bit in use, so this guard skips all reads only when nothing is
        // dirty. Each inner mask is 0x3000 plus one LiveData bit, so a source is re-read on the
        // initial bind, on a new view model, or on its own change. Example: only getDevice()
        // changes, so the flags are 0x80. Then only the device branch here and the chipPrimary and
        // chipSecondary visibility below run.
        if ((dirtyFlags & 0x3fffL) != 0) {
            if ((dirtyFlags & 0x3001L) != 0) {
                LiveData<Boolean> viewModelHasFourthDuration = (viewModel != null) ? viewModel.getFourthDurationShown() : null;
                // updateLiveDataRegistration moves the observation for local id 0 to this
                // LiveData, or drops it when null. safeUnbox turns a missing value into false.
                updateLiveDataRegistration(0, viewModelHasFourthDuration);
                hasFourthDuration = ViewDataBinding.safeUnbox((viewModelHasFourthDuration != null) ? viewModelHasFourthDuration.getValue() : null);
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                LiveData<Boolean> viewModelHasFirstDuration = (viewModel != null) ? viewModel.getFirstDurationShown() : null;
                updateLiveDataRegistration(1, viewModelHasFirstDuration);
                hasFirstDuration = ViewDataBinding.safeUnbox((viewModelHasFirstDuration != null) ? viewModelHasFirstDuration.getValue() : null);
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                LiveData<Boolean> viewModelHasThirdDuration = (viewModel != null) ? viewModel.getThirdDurationShown() : null;
                updateLiveDataRegistration(2, viewModelHasThirdDuration);
                hasThirdDuration = ViewDataBinding.safeUnbox((viewModelHasThirdDuration != null) ? viewModelHasThirdDuration.getValue() : null);
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                LiveData<String> viewModelSecondDurationLabel = (viewModel != null) ? viewModel.getSecondDurationText() : null;
                updateLiveDataRegistration(3, viewModelSecondDurationLabel);
                secondDurationLabelValue = (viewModelSecondDurationLabel != null) ? viewModelSecondDurationLabel.getValue() : null;
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                LiveData<String> viewModelFourthDurationLabel = (viewModel != null) ? viewModel.getFourthDurationText() : null;
                updateLiveDataRegistration(4, viewModelFourthDurationLabel);
                fourthDurationLabelValue = (viewModelFourthDurationLabel != null) ? viewModelFourthDurationLabel.getValue() : null;
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                LiveData<Boolean> viewModelHasSecondDuration = (viewModel != null) ? viewModel.getSecondDurationShown() : null;
                updateLiveDataRegistration(5, viewModelHasSecondDuration);
                hasSecondDuration = ViewDataBinding.safeUnbox((viewModelHasSecondDuration != null) ? viewModelHasSecondDuration.getValue() : null);
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                // Reads the same MutableLiveData instance that inverseListener writes to, so typed
                // text and bound text share one source.
                MutableLiveData<String> viewModelTitle = (viewModel != null) ? viewModel.getTitle() : null;
                updateLiveDataRegistration(6, viewModelTitle);
                viewModelTitleValue = (viewModelTitle != null) ? viewModelTitle.getValue() : null;
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                LiveData<Device> viewModelDevice = (viewModel != null) ? viewModel.getDevice() : null;
                updateLiveDataRegistration(7, viewModelDevice);
                Device deviceValue = (viewModelDevice != null) ? viewModelDevice.getValue() : null;
                // allowBookInFuture is false unless the view model, the LiveData and its Device
                // are all non-null. In that case it is whatever getAllowBookInFuture() returns.
                allowBookInFuture = (deviceValue != null) ? deviceValue.getAllowBookInFuture() : false;
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                LiveData<String> viewModelFirstDurationLabel = (viewModel != null) ? viewModel.getFirstDurationText() : null;
                updateLiveDataRegistration(8, viewModelFirstDurationLabel);
                firstDurationLabelValue = (viewModelFirstDurationLabel != null) ? viewModelFirstDurationLabel.getValue() : null;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                MutableLiveData<Integer> viewModelMode = (viewModel != null) ? viewModel.getSelectedIndex() : null;
                updateLiveDataRegistration(9, viewModelMode);
                // safeUnbox maps a null index to 0, so with no value the first duration counts as
                // selected. Example: index 2 sets only thirdDurationSelected, while index 5 sets
                // none of the four.
                int modeValue = ViewDataBinding.safeUnbox((viewModelMode != null) ? viewModelMode.getValue() : null);
                thirdDurationSelected = modeValue == 2;
                fourthDurationSelected = modeValue == 3;
                firstDurationSelected = modeValue == 0;
                secondDurationSelected = modeValue == 1;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                LiveData<String> viewModelThirdDurationLabel = (viewModel != null) ? viewModel.getThirdDurationText() : null;
                updateLiveDataRegistration(10, viewModelThirdDurationLabel);
                thirdDurationLabelValue = (viewModelThirdDurationLabel != null) ? viewModelThirdDurationLabel.getValue() : null;
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                LiveData<Boolean> viewModelLoading = (viewModel != null) ? viewModel.getLoading() : null;
                updateLiveDataRegistration(11, viewModelLoading);
                loading = ViewDataBinding.safeUnbox((viewModelLoading != null) ? viewModelLoading.getValue() : null);
                // notLoading is the negation of loading after null has become false. An unknown
                // loading state therefore leaves the apply button and search layout enabled and
                // passes false for the progress indicator.
                notLoading = ViewDataBinding.safeUnbox(!loading);
            }
        }
        // Listeners and the text watcher are installed only on the initial-bind bit, not on each
        // data change. applyButton and iconImage go through
        // ViewBindingAdapter.setOneClickListener, while the chips use plain setOnClickListener.
        if ((dirtyFlags & 0x2000L) != 0) {
            ViewBindingAdapter.setOneClickListener(applyButton, mCallback8);
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, inverseListener);
            ViewBindingAdapter.setOneClickListener(iconImage, mCallback1);
            chipPrimary.setOnClickListener(mCallback7);
            chipSecondary.setOnClickListener(mCallback2);
            chipTertiary.setOnClickListener(mCallback3);
            chipQuaternary.setOnClickListener(mCallback4);
            chipQuinary.setOnClickListener(mCallback5);
            chipSenary.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            applyButton.setEnabled(notLoading);
            searchLayout.setEnabled(notLoading);
            ViewBindingAdapter.setVisibleOrGone(progressIndicator, loading);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // The library setter skips the view when its text already equals the value, so the
            // write-back from inverseListener does not feed itself.
            TextViewBindingAdapter.setText(searchInput, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // Both booking chips share one flag, and both of their clicks call navigateToBook.
            ViewBindingAdapter.setVisibleOrGone(chipPrimary, allowBookInFuture);
            ViewBindingAdapter.setVisibleOrGone(chipSecondary, allowBookInFuture);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(chipTertiary, hasFirstDuration);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            // Exactly one duration chip is checked, chosen by viewModel.mode (0..3)
            CompoundButtonBindingAdapter.setChecked(chipTertiary, firstDurationSelected);
            // Chips are paired with indices by position, from chipTertiary at index 0 to
            // chipSenary at index 3. The click handlers for the same chips pass 1 to 4 to
            // selectDuration.
            CompoundButtonBindingAdapter.setChecked(chipQuaternary, secondDurationSelected);
            CompoundButtonBindingAdapter.setChecked(chipQuinary, thirdDurationSelected);
            CompoundButtonBindingAdapter.setChecked(chipSenary, fourthDurationSelected);
        }
        // Each duration chip takes its visibility and its text from separate LiveData, so a label
        // can change while the chip stays hidden.
        if ((dirtyFlags & 0x3100L) != 0) {
            TextViewBindingAdapter.setText(chipTertiary, firstDurationLabelValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(chipQuaternary, hasSecondDuration);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            TextViewBindingAdapter.setText(chipQuaternary, secondDurationLabelValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(chipQuinary, hasThirdDuration);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            TextViewBindingAdapter.setText(chipQuinary, thirdDurationLabelValue);
        }
        // chipSenary is the fourth duration chip: local id 0 decides its visibility and local id 4
        // its text.
        if ((dirtyFlags & 0x3001L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(chipSenary, hasFourthDuration);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(chipSenary, fourthDurationLabelValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Ids match the ClickHandlers built in the constructor. Every case re-reads mViewModel and
        // ignores the click when it is null.
        switch(sourceId) {
            case 2: {
                UseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.navigateToBook();
                }
                break;
            }
            case 3: {
                UseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // This is chipTertiary's click; the four duration chips pass 1, 2, 3 and 4 in
                    // chip order.
                    viewModel.selectDuration(1);
                }
                break;
            }
            case 4: {
                UseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.selectDuration(2);
                }
                break;
            }
            case 5: {
                UseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.selectDuration(3);
                }
                break;
            }
            case 6: {
                UseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.selectDuration(4);
                }
                break;
            }
            case 7: {
                UseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // chipPrimary lands here and chipSecondary in case 2, so both call
                    // navigateToBook.
                    viewModel.navigateToBook();
                }
                break;
            }
            case 8: {
                UseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // This is the apply button's click. executeBindings disables that button while
                    // loading is true.
                    viewModel.useClicked();
                }
                break;
            }
            case 1: {
                UseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The icon's click marks the view model as dismissed.
                    viewModel.setDismissed(true);
                }
                break;
            }
        }
    }
}
