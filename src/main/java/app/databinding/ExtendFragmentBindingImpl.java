/*
 * Binds an ExtendViewModel to a screen with four duration chips, a progress indicator, a dismiss
 * image and an action button. executeBindings reads nine LiveData values from the view model and
 * registers each under a fixed local slot. A later value change then arrives in onFieldChange,
 * which sets that slot's dirty bit and triggers another pass that rewrites only the dependent
 * views. Clicks go through six ClickHandler callbacks, each created with its own id, back into
 * onClick, which reads the current view model and dismisses, selects duration 1 to 4, or extends
 * the event.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.galrelin.fishbowl.ui.extend.ExtendViewModel;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;

public class ExtendFragmentBindingImpl extends ExtendFragmentBinding implements ClickHandler.Listener {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three views without expressions map to slots 8, 9 and 10, which the constructor passes
        // on as the subtitle, the title and the chip group.
        sViewsWithIds.put(2131362652, 8);
        sViewsWithIds.put(2131362638, 9);
        sViewsWithIds.put(2131361953, 10);
    }
    private final ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final LinearProgressIndicator mProgress;
    @androidx.annotation.NonNull
    private final Chip mChipFirst;
    @androidx.annotation.NonNull
    private final Chip mChipSecond;
    @androidx.annotation.NonNull
    private final Chip mChipThird;
    /**
     * There is one listener per clickable view. Each forwards to onClick with its own id from 1 to
     * 6 and reads mViewModel only at click time, so none needs replacing when the view model
     * changes.
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;

    public ExtendFragmentBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills eleven slots: bound views in 0 to 7 and the id-mapped views in 8 to
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ExtendFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nine local fields are the LiveData slots 0 to 8 registered in executeBindings.
        super(bindingComponent, root, 9
            , (Button) bindings[7]
            , (ChipGroup) bindings[10]
            , (Chip) bindings[3]
            , null
            , null
            , (ImageView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        this.mActionButton.setTag(null);
        this.mChip.setTag(null);
        this.mImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mProgress = (LinearProgressIndicator) bindings[2];
        this.mProgress.setTag(null);
        this.mChipFirst = (Chip) bindings[4];
        this.mChipFirst.setTag(null);
        this.mChipSecond = (Chip) bindings[5];
        this.mChipSecond.setTag(null);
        this.mChipThird = (Chip) bindings[6];
        this.mChipThird.setTag(null);
        setRootTag(root);
        // The callbacks are created before invalidateAll, so they exist by the first binding pass,
        // which attaches them.
        mCallback5 = new ClickHandler(this, 5);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback6 = new ClickHandler(this, 6);
        mCallback4 = new ClickHandler(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x400, so this bit alone recomputes
                // everything. It is also the only bit that attaches the click listeners.
                mDirtyFlags = 0x400L;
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
    public void setViewModel(@androidx.annotation.Nullable ExtendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is in every value mask (0x601 through 0x700), so a new view model re-reads and
            // re-registers all nine LiveData sources, but the listeners are not re-attached.
            mDirtyFlags |= 0x200L;
        }
        // Passes the binding-resource id of the viewModel variable to property-change observers.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each handler sets bit
        // 1 shifted by that slot. For example, slot 4, the option1Text LiveData, sets 0x10.
        // Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRunning((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPaused((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEnabled((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelActive((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelLabel((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelStatus((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelSubtitle((LiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelFinished((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRunning(LiveData<Boolean> ViewModelRunning, int fieldId) {
        // Only fieldId 0, the change of the whole LiveData value, is accepted. Any other id
        // returns false and causes no rebind. Slot 0 sets 0x1, which executeBindings ties to
        // option2Enabled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPaused(LiveData<Boolean> ViewModelPaused, int fieldId) {
        // Slot 1 sets 0x2, tied to option4Enabled and mChipThird's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(LiveData<Boolean> ViewModelEnabled, int fieldId) {
        // Slot 2 sets 0x4, tied to option1Enabled and mChip's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelActive(LiveData<Boolean> ViewModelActive, int fieldId) {
        // Slot 3 sets 0x8, tied to option3Enabled and mChipSecond's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLabel(LiveData<String> ViewModelLabel, int fieldId) {
        // Slot 4 sets 0x10, tied to option1Text on mChip.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStatus(LiveData<String> ViewModelStatus, int fieldId) {
        // Slot 5 sets 0x20, tied to option2Text on mChipFirst.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(LiveData<String> ViewModelSubtitle, int fieldId) {
        // Slot 6 sets 0x40, tied to option4Text on mChipThird.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        // Slot 7 sets 0x80, tied to option3Text on mChipSecond.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFinished(LiveData<Boolean> ViewModelFinished, int fieldId) {
        // Slot 8 sets 0x100, tied to loading, which drives the button's enabled state and the
        // progress indicator.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes reported during the pass are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExtendViewModel viewModel = mViewModel;
        boolean viewModelLoadingValue;
        boolean viewModelNotLoading;
        boolean viewModelOption1EnabledValue;
        boolean viewModelOption2EnabledValue;
        boolean viewModelOption3EnabledValue;
        boolean viewModelOption4EnabledValue;
        String viewModelOption1TextMin;
        String viewModelOption2TextMin;
        String viewModelOption3TextMin;
        String viewModelOption4TextMin;

        // 0x7ff covers every bit. Without any of them all values stay false or null, and no view
        // is written below.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each source is read when its own bit or 0x600 (a new view model or rebind-all) is
            // set. updateLiveDataRegistration makes this slot observe the current LiveData, so
            // later value changes arrive in onFieldChange.
            if ((dirtyFlags & 0x601L) != 0) {
                    // read ViewModel.option2Enabled
                    LiveData<Boolean> viewModelOption2Enabled = (viewModel != null) ? viewModel.getOption2Enabled() : null;
                    updateLiveDataRegistration(0, viewModelOption2Enabled);
                    // safeUnbox maps a null value, from a missing view model or an unset LiveData,
                    // to false, which hides the chip.
                    viewModelOption2EnabledValue = ViewDataBinding.safeUnbox(viewModelOption2Enabled != null ? viewModelOption2Enabled.getValue() : null);
            }
            else {
                viewModelOption2EnabledValue = false;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    // read ViewModel.option4Enabled
                    LiveData<Boolean> viewModelOption4Enabled = (viewModel != null) ? viewModel.getOption4Enabled() : null;
                    updateLiveDataRegistration(1, viewModelOption4Enabled);
                    viewModelOption4EnabledValue = ViewDataBinding.safeUnbox(viewModelOption4Enabled != null ? viewModelOption4Enabled.getValue() : null);
            }
            else {
                viewModelOption4EnabledValue = false;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    // read ViewModel.option1Enabled
                    LiveData<Boolean> viewModelOption1Enabled = (viewModel != null) ? viewModel.getOption1Enabled() : null;
                    updateLiveDataRegistration(2, viewModelOption1Enabled);
                    viewModelOption1EnabledValue = ViewDataBinding.safeUnbox(viewModelOption1Enabled != null ? viewModelOption1Enabled.getValue() : null);
            }
            else {
                viewModelOption1EnabledValue = false;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    // read ViewModel.option3Enabled
                    LiveData<Boolean> viewModelOption3Enabled = (viewModel != null) ? viewModel.getOption3Enabled() : null;
                    updateLiveDataRegistration(3, viewModelOption3Enabled);
                    viewModelOption3EnabledValue = ViewDataBinding.safeUnbox(viewModelOption3Enabled != null ? viewModelOption3Enabled.getValue() : null);
            }
            else {
                viewModelOption3EnabledValue = false;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    // read ViewModel.option1Text
                    LiveData<String> viewModelOption1Text = (viewModel != null) ? viewModel.getOption1Text() : null;
                    updateLiveDataRegistration(4, viewModelOption1Text);
                    // Appends " min", so a value of "15" becomes "15 min".
                    viewModelOption1TextMin = (viewModelOption1Text != null ? viewModelOption1Text.getValue() : null) + " min";
            }
            else {
                viewModelOption1TextMin = null;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    // read ViewModel.option2Text
                    LiveData<String> viewModelOption2Text = (viewModel != null) ? viewModel.getOption2Text() : null;
                    updateLiveDataRegistration(5, viewModelOption2Text);
                    viewModelOption2TextMin = (viewModelOption2Text != null ? viewModelOption2Text.getValue() : null) + " min";
            }
            else {
                viewModelOption2TextMin = null;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    // read ViewModel.option4Text
                    LiveData<String> viewModelOption4Text = (viewModel != null) ? viewModel.getOption4Text() : null;
                    updateLiveDataRegistration(6, viewModelOption4Text);
                    viewModelOption4TextMin = (viewModelOption4Text != null ? viewModelOption4Text.getValue() : null) + " min";
            }
            else {
                viewModelOption4TextMin = null;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    // read ViewModel.option3Text
                    LiveData<String> viewModelOption3Text = (viewModel != null) ? viewModel.getOption3Text() : null;
                    updateLiveDataRegistration(7, viewModelOption3Text);
                    viewModelOption3TextMin = (viewModelOption3Text != null ? viewModelOption3Text.getValue() : null) + " min";
            }
            else {
                viewModelOption3TextMin = null;
            }
            // Loading drives two values: the raw flag for the progress indicator and its negation
            // for the button.
            if ((dirtyFlags & 0x700L) != 0) {
                    // read ViewModel.loading
                    LiveData<Boolean> viewModelLoading = (viewModel != null) ? viewModel.getLoading() : null;
                    updateLiveDataRegistration(8, viewModelLoading);
                    viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                    viewModelNotLoading = ViewDataBinding.safeUnbox(!viewModelLoadingValue);
            }
            else {
                viewModelLoadingValue = false;
                viewModelNotLoading = false;
            }
        }
        else {
            viewModelLoadingValue = false;
            viewModelNotLoading = false;
            viewModelOption1EnabledValue = false;
            viewModelOption2EnabledValue = false;
            viewModelOption3EnabledValue = false;
            viewModelOption4EnabledValue = false;
            viewModelOption1TextMin = null;
            viewModelOption2TextMin = null;
            viewModelOption3TextMin = null;
            viewModelOption4TextMin = null;
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // The listeners are attached only on rebind-all. The button and the image use the
            // project's setOneClickListener adapter, while the chips use plain setOnClickListener.
            ViewBindingAdapter.setOneClickListener(this.mActionButton, this.mCallback6);
            this.mChip.setOnClickListener(this.mCallback2);
            ViewBindingAdapter.setOneClickListener(this.mImage, this.mCallback1);
            this.mChipFirst.setOnClickListener(this.mCallback3);
            this.mChipSecond.setOnClickListener(this.mCallback4);
            this.mChipThird.setOnClickListener(this.mCallback5);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // The action button is enabled only while not loading, and the progress indicator is
            // shown only while loading.
            this.mActionButton.setEnabled(viewModelNotLoading);
            ViewBindingAdapter.setVisibleOrInvisible(this.mProgress, viewModelLoadingValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // mChip takes option1's text and visibility, mChipFirst option2's, mChipSecond
            // option3's and mChipThird option4's. Each text and each visibility is guarded by its
            // own bit.
            TextViewBindingAdapter.setText(this.mChip, viewModelOption1TextMin);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // A disabled option hides its chip through setVisibleOrGone.
            ViewBindingAdapter.setVisibleOrGone(this.mChip, viewModelOption1EnabledValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.mChipFirst, viewModelOption2TextMin);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.mChipFirst, viewModelOption2EnabledValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.mChipSecond, viewModelOption3TextMin);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.mChipSecond, viewModelOption3EnabledValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.mChipThird, viewModelOption4TextMin);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.mChipThird, viewModelOption4EnabledValue);
        }
    }

    /**
     * callbackId is the id given to ClickHandler in the constructor. With no view model set, every
     * click does nothing.
     */
    @Override
    public final void onClick(int callbackId, View sourceView) {
        switch(callbackId) {
            case 1: {
                ExtendViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Callback 1 is the image.
                    viewModel.setDismissed(true);
                }
                return;
            }
            case 2: {
                ExtendViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Callbacks 2 to 5 are mChip, mChipFirst, mChipSecond and mChipThird, which
                    // select durations 1 to 4, matching the option1 to option4 texts they display.
                    viewModel.selectDuration(1);
                }
                return;
            }
            case 3: {
                ExtendViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.selectDuration(2);
                }
                return;
            }
            case 4: {
                ExtendViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.selectDuration(3);
                }
                return;
            }
            case 5: {
                ExtendViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.selectDuration(4);
                }
                return;
            }
            case 6: {
                ExtendViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Callback 6 is the action button, which is disabled while loading.
                    viewModel.extendEvent();
                }
                return;
            }
            default:
                // Any other id is ignored.
                return;
        }
    }
    /* dirty flags:
        0x1 option2Enabled, 0x2 option4Enabled, 0x4 option1Enabled, 0x8 option3Enabled,
        0x10 option1Text, 0x20 option2Text, 0x40 option4Text, 0x80 option3Text,
        0x100 loading, 0x200 viewModel, 0x400 rebind all */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
