/*
 * Binds the kiosk admin screen to a KioskAdminViewModel. Three LiveData values drive the header's
 * busy state, the checked values of the two chip choices and the visibility of the chip container
 * and lock overlay. Fixed labels and click listeners are set once, on a full refresh.
 * setViewModel, invalidateAll and LiveData observers set bits in mDirtyFlags under the instance
 * lock and request a rebind. executeBindings takes and clears the bits, refreshes only the
 * affected views and then runs the four included bindings. Clicks come back through onClick by
 * source id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

/**
 * Implements ClickHandler.Listener so the six ClickHandlers built in the constructor report back
 * to onClick with ids 1 to 6.
 */
public class KioskAdminBindingImpl extends KioskAdminBinding implements ClickHandler.Listener {

    /**
     * There are nine slots. The header (slot 5) and footer (slot 8) layouts are included in the
     * root (slot 0), and one chip-choice layout each sits inside view 1 (slot 6) and view 2 (slot
     * 7).
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            0, new String[] {"setup_header_new", "setup_footer_new"},
            new int[] {5, 8},
            new int[] {com.galrelin.fishbowl.R.layout.setup_header_new,
                com.galrelin.fishbowl.R.layout.setup_footer_new});
        sIncludes.setIncludes(
            1, new String[] {"item_config_chip"},
            new int[] {6},
            new int[] {com.galrelin.fishbowl.R.layout.item_config_chip});
        sIncludes.setIncludes(
            2, new String[] {"item_config_chip"},
            new int[] {7},
            new int[] {com.galrelin.fishbowl.R.layout.item_config_chip});
        // With no id table, every bound view is located through its binding tag.
        sViewsWithIds = null;
    }
    /**
     * Bits are 0x1 header, 0x2 home-launcher LiveData, 0x4 home-launcher chip, 0x8 footer, 0x10
     * kiosk LiveData, 0x20 kiosk chip, 0x40 loading LiveData, 0x80 view model and 0x100 full
     * refresh. The starting value of -1 holds every bit until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    private final android.widget.LinearLayout mLinearLayout;
    /**
     * Kept only in this class, not in the base. It receives callback 5 on a full refresh.
     */
    private final android.widget.Button saveButton;
    /**
     * One listener per action, created once. Ids 1 and 2 go to the kiosk chip's first and second
     * choice, 3 and 4 to the home-launcher chip's, 5 to saveButton and 6 to the footer's second
     * button.
     */
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback2;

    public KioskAdminBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 9 slots from root using the include table alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private KioskAdminBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 7 matches the cases 0 to 6 handled in onFieldChange.
        super(bindingComponent, root, 7
            , (SetupFooterBinding) bindings[8]
            , (SetupHeaderBinding2) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (ChipChoiceBinding) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (ChipChoiceBinding) bindings[6]
            );
        // Each included binding is marked as contained so its rebind requests go through this
        // binding, and each plain view loses the tag used to find it.
        setContainedBinding(this.setupFooter);
        setContainedBinding(this.setupHeader);
        this.chipContainer.setTag(null);
        setContainedBinding(this.homeLauncherChip);
        this.lockOverlay.setTag(null);
        setContainedBinding(this.kioskModeChip);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mLinearLayout = (android.widget.LinearLayout) bindings[1];
        this.mLinearLayout.setTag(null);
        this.saveButton = (android.widget.Button) bindings[4];
        this.saveButton.setTag(null);
        setRootTag(root);
        mCallback6 = new ClickHandler(this, 6);
        mCallback5 = new ClickHandler(this, 5);
        mCallback2 = new ClickHandler(this, 2);
        mCallback4 = new ClickHandler(this, 4);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // Ends with a full refresh so the first pass applies the labels, the listeners and all
        // LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        setupHeader.invalidateAll();
        kioskModeChip.invalidateAll();
        homeLauncherChip.invalidateAll();
        setupFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (setupHeader.hasPendingBindings()) {
            return true;
        }
        if (kioskModeChip.hasPendingBindings()) {
            return true;
        }
        if (homeLauncherChip.hasPendingBindings()) {
            return true;
        }
        if (setupFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((SetupHeaderBinding2) object, fieldId);
            case 1 :
                return onChangeHomeLauncherEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeHomeLauncherChip((ChipChoiceBinding) object, fieldId);
            case 3 :
                return onChangeFooterBinding((SetupFooterBinding) object, fieldId);
            case 4 :
                return onChangeKioskLauncherEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeKioskLauncherChip((ChipChoiceBinding) object, fieldId);
            case 6 :
                return onChangeStatus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is acted on. Any other field id leaves the flags unchanged and returns false.
     */
    private boolean onChangeFooterBinding(SetupFooterBinding FooterBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBinding(SetupHeaderBinding2 HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeLauncherChip(ChipChoiceBinding HomeLauncherChip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKioskLauncherChip(ChipChoiceBinding KioskLauncherChip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Serves local field 6, which executeBindings registers to getLoading(); its bit 0x40 drives
     * the header busy state.
     */
    private boolean onChangeStatus(androidx.lifecycle.LiveData<java.lang.Boolean> Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Serves local field 1, registered to getHomeLauncherEnabled(); bit 0x2 drives the
     * home-launcher chip's checked value.
     */
    private boolean onChangeHomeLauncherEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HomeLauncherEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Serves local field 4, registered to getKioskEnabled(); bit 0x10 drives the chip container,
     * the lock overlay and the kiosk chip.
     */
    private boolean onChangeKioskLauncherEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> KioskLauncherEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        setupHeader.setLifecycleOwner(lifecycleOwner);
        kioskModeChip.setLifecycleOwner(lifecycleOwner);
        homeLauncherChip.setLifecycleOwner(lifecycleOwner);
        setupFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable com.galrelin.fishbowl.ui.kiosk.KioskAdminViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrelin.fishbowl.ui.kiosk.KioskAdminViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setKioskEnabled(false);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrelin.fishbowl.ui.kiosk.KioskAdminViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setKioskEnabled(true);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrelin.fishbowl.ui.kiosk.KioskAdminViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setHomeLauncherEnabled(false);
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrelin.fishbowl.ui.kiosk.KioskAdminViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setHomeLauncherEnabled(true);
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrelin.fishbowl.ui.kiosk.KioskAdminViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.reset();
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrelin.fishbowl.ui.kiosk.KioskAdminViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.saveClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrelin.fishbowl.ui.kiosk.KioskAdminViewModel viewModel = mViewModel;
        // kioskEnabledValue starts false and is recomputed only in the 0x190 section. When that
        // section is skipped, the visibility updates that use it are skipped too.
        boolean kioskEnabledValue = false;
        java.lang.Boolean viewModelGetStatusGetValue = null;
        java.lang.Boolean viewModelGetHomeLauncherEnabledGetValue;
        java.lang.Boolean viewModelGetKioskEnabledGetValue;
        boolean notKioskEnabledValue;

        // 0x1d2 is the union of the three LiveData masks. When only header, footer or chip bits
        // (0x1, 0x4, 0x8, 0x20) are set, all reads are skipped and only the included bindings run.
        if ((dirtyFlags & 0x1d2L) != 0) {
            // 0x182 means a full refresh, the view model or the home-launcher LiveData changed.
            if ((dirtyFlags & 0x182L) != 0) {
                androidx.lifecycle.LiveData viewModelGetHomeLauncherEnabled;
                if (viewModel != null) {
                    // read viewModel.getHomeLauncherEnabled()
                    viewModelGetHomeLauncherEnabled = viewModel.getHomeLauncherEnabled();
                } else {
                    viewModelGetHomeLauncherEnabled = null;
                }
                // Moves the observer to the current LiveData, or removes it when there is no view
                // model, so later changes arrive as local field 1.
                updateLiveDataRegistration(1, viewModelGetHomeLauncherEnabled);
                if (viewModelGetHomeLauncherEnabled != null) {
                    // read viewModel.getHomeLauncherEnabled().getValue()
                    viewModelGetHomeLauncherEnabledGetValue = (java.lang.Boolean) viewModelGetHomeLauncherEnabled.getValue();
                } else {
                    viewModelGetHomeLauncherEnabledGetValue = null;
                }
            } else {
                viewModelGetHomeLauncherEnabledGetValue = null;
            }
            // 0x190 means a full refresh, the view model or the kiosk LiveData changed.
            if ((dirtyFlags & 0x190L) != 0) {
                androidx.lifecycle.LiveData viewModelGetKioskEnabled;
                if (viewModel != null) {
                    // read viewModel.getKioskEnabled()
                    viewModelGetKioskEnabled = viewModel.getKioskEnabled();
                } else {
                    viewModelGetKioskEnabled = null;
                }
                updateLiveDataRegistration(4, viewModelGetKioskEnabled);
                if (viewModelGetKioskEnabled != null) {
                    // read viewModel.getKioskEnabled().getValue()
                    viewModelGetKioskEnabledGetValue = (java.lang.Boolean) viewModelGetKioskEnabled.getValue();
                } else {
                    viewModelGetKioskEnabledGetValue = null;
                }
                // Example: a null value or a missing LiveData gives kioskEnabledValue false and
                // notKioskEnabledValue true. The container then gets false and the overlay true,
                // while the kiosk chip receives the boxed null.
                kioskEnabledValue = ViewDataBinding.safeUnbox(viewModelGetKioskEnabledGetValue);
                notKioskEnabledValue = ViewDataBinding.safeUnbox(!kioskEnabledValue);
            } else {
                viewModelGetKioskEnabledGetValue = null;
                notKioskEnabledValue = false;
            }
            // 0x1c0 means a full refresh, the view model or the loading LiveData changed. The
            // value stays null when the LiveData is missing.
            if ((dirtyFlags & 0x1c0L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStatus;
                if (viewModel != null) {
                    // read viewModel.getStatus()
                    viewModelStatus = viewModel.getLoading();
                } else {
                    viewModelStatus = null;
                }
                updateLiveDataRegistration(6, viewModelStatus);
                if (viewModelStatus != null) {
                    // read viewModel.getStatus().getValue()
                    viewModelGetStatusGetValue = viewModelStatus.getValue();
                }
            }
        } else {
            viewModelGetHomeLauncherEnabledGetValue = null;
            viewModelGetKioskEnabledGetValue = null;
            notKioskEnabledValue = false;
        }
        // Runs only on a full refresh. It sets the fixed texts and chip labels and hides the
        // footer's first button. It wires the footer's second button to callback 6, the chips to
        // callbacks 1 to 4 and saveButton to callback 5.
        if ((dirtyFlags & 0x100L) != 0) {
            this.setupFooter.setSecondButtonText("Save");
            this.setupFooter.setSecondButtonEnabled(java.lang.Boolean.TRUE);
            this.setupFooter.setSecondButtonClickListener(mCallback6);
            this.setupFooter.setFirstButtonVisible(java.lang.Boolean.FALSE);
            this.setupHeader.setText("Kiosk Mode");
            this.setupHeader.setSubtitle("Lock this tablet to only run Fishbowl.");
            this.homeLauncherChip.setFirstClickListener(mCallback3);
            this.homeLauncherChip.setSecondClickListener(mCallback4);
            this.homeLauncherChip.setFirstLabel("Disabled");
            this.homeLauncherChip.setSecondLabel("Enabled");
            this.homeLauncherChip.setBodyText("Home Launcher");
            this.kioskModeChip.setFirstClickListener(mCallback1);
            this.kioskModeChip.setSecondClickListener(mCallback2);
            this.kioskModeChip.setFirstLabel("Disabled");
            this.kioskModeChip.setSecondLabel("Enabled");
            this.kioskModeChip.setBodyText("Kiosk Mode");
            this.saveButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.setupHeader.setBusy(viewModelGetStatusGetValue);
        }
        // The container and the overlay get opposite flags, so exactly one of them receives true.
        if ((dirtyFlags & 0x190L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.chipContainer, kioskEnabledValue);
            ViewBindingAdapter.setVisibleOrGone(this.lockOverlay, notKioskEnabledValue);
            this.kioskModeChip.setCheckedValue(viewModelGetKioskEnabledGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.homeLauncherChip.setCheckedValue(viewModelGetHomeLauncherEnabledGetValue);
        }
        // The included bindings execute last so the values just set on them are applied in this
        // pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(setupHeader);
        androidx.databinding.ViewDataBinding.executeBindingsOn(kioskModeChip);
        androidx.databinding.ViewDataBinding.executeBindingsOn(homeLauncherChip);
        androidx.databinding.ViewDataBinding.executeBindingsOn(setupFooter);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (66 == variableId) { setViewModel((com.galrelin.fishbowl.ui.kiosk.KioskAdminViewModel) variable); return true; }
        return false;
    }
}
