/*
 * Binds an extend screen to an ExtendViewModel. Four option chips take their labels and visibility
 * from the view model's LiveData, a progress indicator and the action button follow its loading
 * flag, and clicks on the chips, the image and the action button call back into the view model.
 * Nine LiveData sources are observed through registration slots 0–8, each owning one dirty bit;
 * setViewModel owns 0x200 and invalidateAll owns 0x400. onFieldChange turns an observer callback
 * into its bit, and executeBindings reads and re-registers only the sources whose bits are set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.ui.extend.ExtendViewModel;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

import callback.ClickHandler;

public class ExtendFragmentBindingImpl2 extends ExtendFragmentBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expressions land in slots 8–12 of the array mapBindings
     * fills, so the superclass still receives them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.center_horizontal, 8);
        sViewsWithIds.put(R.id.appbar_title_container, 9);
        sViewsWithIds.put(R.id.appbar_title_anchor, 10);
        sViewsWithIds.put(R.id.headline, 11);
        sViewsWithIds.put(R.id.chip_group, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.progressindicator.LinearProgressIndicator mboundView2;
    @NonNull
    private final com.google.android.material.chip.Chip chipPrimary;
    @NonNull
    private final com.google.android.material.chip.Chip chipSecondary;
    @NonNull
    private final com.google.android.material.chip.Chip chipTertiary;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener selectDuration2Listener;
    @Nullable
    private final android.view.View.OnClickListener dismissListener;
    @Nullable
    private final android.view.View.OnClickListener selectDuration4Listener;
    @Nullable
    private final android.view.View.OnClickListener selectDuration3Listener;
    @Nullable
    private final android.view.View.OnClickListener selectDuration1Listener;
    @Nullable
    private final android.view.View.OnClickListener extendListener;

    public ExtendFragmentBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0–7 are views that carry bindings or tags, and 8–12 are the id-only
        // views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ExtendFragmentBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local observable slots, one for each LiveData registered with indices
        // 0 through 8 in executeBindings.
        super(bindingComponent, root, 9
            , (android.widget.Button) bindings[7]
            , (com.google.android.material.chip.ChipGroup) bindings[12]
            , (com.google.android.material.chip.Chip) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.mActionButton.setTag(null);
        this.mChip.setTag(null);
        this.mImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[2];
        this.mboundView2.setTag(null);
        this.chipPrimary = (com.google.android.material.chip.Chip) bindings[4];
        this.chipPrimary.setTag(null);
        this.chipSecondary = (com.google.android.material.chip.Chip) bindings[5];
        this.chipSecondary.setTag(null);
        this.chipTertiary = (com.google.android.material.chip.Chip) bindings[6];
        this.chipTertiary.setTag(null);
        setRootTag(root);
        // listeners
        this.selectDuration2Listener = new ClickHandler(this, 3);
        this.dismissListener = new ClickHandler(this, 1);
        this.selectDuration4Listener = new ClickHandler(this, 5);
        this.selectDuration3Listener = new ClickHandler(this, 4);
        this.selectDuration1Listener = new ClickHandler(this, 2);
        this.extendListener = new ClickHandler(this, 6);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x400 is included in every mask executeBindings tests, so the whole layout is
            // written again, including the click listeners, which bind only on this bit.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the registration calls in executeBindings: 0 option2Enabled, 1
        // option4Enabled, 2 option1Enabled, 3 option3Enabled, 4 option1Text, 5 option2Text, 6
        // option4Text, 7 option3Text, 8 loading. An unknown slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onModelFlagAChanged((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onModelFlagBChanged((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onModelFlagCChanged((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onModelFlagDChanged((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onDurationOneChanged((LiveData<String>) object, fieldId);
            case 5 :
                return onDurationTwoChanged((LiveData<String>) object, fieldId);
            case 6 :
                return onDurationFourChanged((LiveData<String>) object, fieldId);
            case 7 :
                return onDurationThreeChanged((LiveData<String>) object, fieldId);
            case 8 :
                return onButtonEnabledChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onModelFlagAChanged(LiveData<Boolean> ModelFlagA, int fieldId) {
        // Only field id 0 marks the bit and returns true; any other field id is ignored. Each
        // handler below follows the same pattern with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onModelFlagBChanged(LiveData<Boolean> ModelFlagB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onModelFlagCChanged(LiveData<Boolean> ModelFlagC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onModelFlagDChanged(LiveData<Boolean> ModelFlagD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 handler; bit 0x10 makes executeBindings rebuild the first chip's label.
     */
    private boolean onDurationOneChanged(LiveData<String> DurationOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onDurationTwoChanged(LiveData<String> DurationTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onDurationFourChanged(LiveData<String> DurationFour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onDurationThreeChanged(LiveData<String> DurationThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 handler; bit 0x100 drives both the action button's enabled state and the progress
     * indicator.
     */
    private boolean onButtonEnabledChanged(LiveData<Boolean> ButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ExtendViewModel ViewModel) {
        // The click callbacks read mViewModel when a click happens, so a new view model takes
        // effect for clicks without the listeners being reattached.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every LiveData mask is 0x600 plus one slot bit, so 0x200 forces all nine sources to
            // be looked up again and re-registered on the new view model.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes arriving during this pass set
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExtendViewModel viewModel = mViewModel;
        java.lang.String viewModelOption1TextToStringMin = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOption1Text = null;
        boolean viewModelOption4Enabled = false;
        boolean viewModelLoading = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOption4Enabled1 = null;
        java.lang.Boolean viewModelOption4Enabled2 = null;
        java.lang.String viewModelOption4TextToStringMin = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading1 = null;
        java.lang.Boolean viewModelLoading2 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOption2Text = null;
        java.lang.String viewModelOption2TextToStringMin = null;
        boolean viewModelOption1Enabled = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOption1Enabled1 = null;
        java.lang.Boolean viewModelOption1Enabled2 = null;
        java.lang.String viewModelOption3TextToStringMin = null;
        boolean viewModelOption3Enabled = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOption3Enabled1 = null;
        java.lang.Boolean viewModelOption3Enabled2 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOption3Text = null;
        boolean viewModelOption2Enabled = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOption2Enabled1 = null;
        java.lang.Boolean viewModelOption2Enabled2 = null;
        boolean viewModelLoadingNot = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOption4Text = null;

        // 0x7ff covers all eleven bits; if none are set, no source is read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Example: option2Enabled posting a value sets 0x1. 0x1 & 0x601 is nonzero, so this
            // block and the chipPrimary visibility write run, while 0x1 & 0x602 is 0, so
            // option4Enabled is neither read nor re-registered.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.option2Enabled
                        viewModelOption2Enabled1 = viewModel.getOption2Enabled();
                    }
                    // With no view model this registers null, which drops the observer in slot 0;
                    // otherwise slot 0 now observes this view model's LiveData.
                    updateLiveDataRegistration(0, viewModelOption2Enabled1);


                    if (viewModelOption2Enabled1 != null) {
                        // read viewModel.option2Enabled.getValue()
                        viewModelOption2Enabled2 = viewModelOption2Enabled1.getValue();
                    }

                // read safeUnbox(viewModel.option2Enabled.getValue())
                viewModelOption2Enabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOption2Enabled2);
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.option4Enabled
                        viewModelOption4Enabled1 = viewModel.getOption4Enabled();
                    }
                    // Slot 1 follows the same register-then-read sequence for option4Enabled,
                    // which feeds chipTertiary.
                    updateLiveDataRegistration(1, viewModelOption4Enabled1);


                    if (viewModelOption4Enabled1 != null) {
                        // read viewModel.option4Enabled.getValue()
                        viewModelOption4Enabled2 = viewModelOption4Enabled1.getValue();
                    }

                // read safeUnbox(viewModel.option4Enabled.getValue())
                viewModelOption4Enabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOption4Enabled2);
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.option1Enabled
                        viewModelOption1Enabled1 = viewModel.getOption1Enabled();
                    }
                    // Slot 2 holds option1Enabled, which feeds mChip's visibility.
                    updateLiveDataRegistration(2, viewModelOption1Enabled1);


                    if (viewModelOption1Enabled1 != null) {
                        // read viewModel.option1Enabled.getValue()
                        viewModelOption1Enabled2 = viewModelOption1Enabled1.getValue();
                    }

                // read safeUnbox(viewModel.option1Enabled.getValue())
                viewModelOption1Enabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOption1Enabled2);
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.option3Enabled
                        viewModelOption3Enabled1 = viewModel.getOption3Enabled();
                    }
                    // Slot 3 holds option3Enabled, which feeds chipSecondary's visibility.
                    updateLiveDataRegistration(3, viewModelOption3Enabled1);


                    if (viewModelOption3Enabled1 != null) {
                        // read viewModel.option3Enabled.getValue()
                        viewModelOption3Enabled2 = viewModelOption3Enabled1.getValue();
                    }

                // read safeUnbox(viewModel.option3Enabled.getValue())
                viewModelOption3Enabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOption3Enabled2);
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.option1Text
                        viewModelOption1Text = viewModel.getOption1Text();
                    }
                    updateLiveDataRegistration(4, viewModelOption1Text);


                    if (viewModelOption1Text != null) {
                        // read viewModel.option1Text.getValue()
                        viewModelOption1TextToStringMin = viewModelOption1Text.getValue();
                    }


                    // read (viewModel.option1Text.getValue()) + (" min")
                    viewModelOption1TextToStringMin = (viewModelOption1TextToStringMin) + (" min");
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.option2Text
                        viewModelOption2Text = viewModel.getOption2Text();
                    }
                    updateLiveDataRegistration(5, viewModelOption2Text);


                    if (viewModelOption2Text != null) {
                        // read viewModel.option2Text.getValue()
                        viewModelOption2TextToStringMin = viewModelOption2Text.getValue();
                    }


                    // read (viewModel.option2Text.getValue()) + (" min")
                    viewModelOption2TextToStringMin = (viewModelOption2TextToStringMin) + (" min");
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.option4Text
                        viewModelOption4Text = viewModel.getOption4Text();
                    }
                    updateLiveDataRegistration(6, viewModelOption4Text);


                    if (viewModelOption4Text != null) {
                        // read viewModel.option4Text.getValue()
                        viewModelOption4TextToStringMin = viewModelOption4Text.getValue();
                    }


                    // read (viewModel.option4Text.getValue()) + (" min")
                    viewModelOption4TextToStringMin = (viewModelOption4TextToStringMin) + (" min");
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.option3Text
                        viewModelOption3Text = viewModel.getOption3Text();
                    }
                    updateLiveDataRegistration(7, viewModelOption3Text);


                    if (viewModelOption3Text != null) {
                        // read viewModel.option3Text.getValue()
                        viewModelOption3TextToStringMin = viewModelOption3Text.getValue();
                    }


                    // read (viewModel.option3Text.getValue()) + (" min")
                    viewModelOption3TextToStringMin = (viewModelOption3TextToStringMin) + (" min");
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading1 = viewModel.getLoading();
                    }
                    // Slot 8 observes the loading flag; a null source unregisters it.
                    updateLiveDataRegistration(8, viewModelLoading1);


                    if (viewModelLoading1 != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoading2 = viewModelLoading1.getValue();
                    }

                // read safeUnbox(viewModel.loading.getValue())
                viewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading2);
                // read !(safeUnbox(viewModel.loading.getValue()))
                viewModelLoadingNot = androidx.databinding.ViewDataBinding.safeUnbox(!(viewModelLoading));
            }
        }
        // Listeners are attached only on full invalidation. The action button and image go through
        // ViewBindingAdapter.setOneClickListener, while the four chips use plain
        // setOnClickListener.
        if ((dirtyFlags & 0x400L) != 0) {

            ViewBindingAdapter.setOneClickListener(this.mActionButton, this.extendListener);
            this.mChip.setOnClickListener(this.selectDuration1Listener);
            ViewBindingAdapter.setOneClickListener(this.mImage, this.dismissListener);
            this.chipPrimary.setOnClickListener(this.selectDuration2Listener);
            this.chipSecondary.setOnClickListener(this.selectDuration3Listener);
            this.chipTertiary.setOnClickListener(this.selectDuration4Listener);
        }
        // Each view write repeats its block's mask, so a view is touched only when its own source
        // or the view model changed.
        if ((dirtyFlags & 0x700L) != 0) {

            this.mActionButton.setEnabled(viewModelLoadingNot);
            ViewBindingAdapter.setVisibleOrInvisible(this.mboundView2, viewModelLoading);
        }
        // mChip pairs with option1Text (0x610) and option1Enabled (0x604); chipPrimary pairs with
        // option2, chipSecondary with option3 and chipTertiary with option4.
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mChip, viewModelOption1TextToStringMin);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            ViewBindingAdapter.setVisibleOrGone(this.mChip, viewModelOption1Enabled);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chipPrimary, viewModelOption2TextToStringMin);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            ViewBindingAdapter.setVisibleOrGone(this.chipPrimary, viewModelOption2Enabled);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chipSecondary, viewModelOption3TextToStringMin);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            ViewBindingAdapter.setVisibleOrGone(this.chipSecondary, viewModelOption3Enabled);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chipTertiary, viewModelOption4TextToStringMin);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            ViewBindingAdapter.setVisibleOrGone(this.chipTertiary, viewModelOption4Enabled);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mViewModel at click time and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                // mViewModel::setDismissed

                ExtendViewModel viewModel = mViewModel;


                if ((viewModel) != null) { //     null check



                    // Dismiss always passes true.
                    viewModel.setDismissed((true));

                }
                break;
            }
            case 2: {
                // mViewModel::selectDuration
                int viewModelSelectDuration1 = 0;

                ExtendViewModel viewModel = mViewModel;



                if ((viewModel) != null) { //     null check


                    // The chip's position picks the number passed: mChip 1, chipPrimary 2,
                    // chipSecondary 3, chipTertiary 4.
                    viewModelSelectDuration1 = (1);
                    viewModel.selectDuration((viewModelSelectDuration1));

                }
                break;
            }
            case 3: {
                // mViewModel::selectDuration
                int viewModelSelectDuration2 = 0;

                ExtendViewModel viewModel = mViewModel;



                if ((viewModel) != null) { //     null check


                    viewModelSelectDuration2 = (2);
                    viewModel.selectDuration((viewModelSelectDuration2));

                }
                break;
            }
            case 4: {
                // mViewModel::selectDuration
                int viewModelSelectDuration3 = 0;

                ExtendViewModel viewModel = mViewModel;



                if ((viewModel) != null) { //     null check


                    viewModelSelectDuration3 = (3);
                    viewModel.selectDuration((viewModelSelectDuration3));

                }
                break;
            }
            case 5: {
                // mViewModel::selectDuration
                int viewModelSelectDuration4 = 0;

                ExtendViewModel viewModel = mViewModel;



                if ((viewModel) != null) { //     null check


                    viewModelSelectDuration4 = (4);
                    viewModel.selectDuration((viewModelSelectDuration4));

                }
                break;
            }
            case 6: {
                // mViewModel::extendEvent

                ExtendViewModel viewModel = mViewModel;



                if ((viewModel) != null) { //     null check


                    // Source 6 is the action button's listener, reached through
                    // setOneClickListener.
                    viewModel.extendEvent();

                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelFlagA
        flag 1 (0x2L): modelFlagB
        flag 2 (0x4L): modelFlagC
        flag 3 (0x8L): modelFlagD
        flag 4 (0x10L): durationOne
        flag 5 (0x20L): durationTwo
        flag 6 (0x40L): durationFour
        flag 7 (0x80L): durationThree
        flag 8 (0x100L): buttonEnabled
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
