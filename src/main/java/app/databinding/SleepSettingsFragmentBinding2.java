/*
 * Binds a sleep-settings screen to a SleepSettingsViewModel through the androidx data binding
 * library. The view model's LiveData values (the stay-on switch, the selected Device and the
 * enabled flag) and its range listener drive five included child bindings: a header, two chip
 * choices, a range slider and a footer. Each source sets its own bit in dirtyFlags, and
 * executeBindings applies only the parts whose bits are set. Child clicks come back through
 * ClickHandler ids to onClick, which calls the view model. The constructor's closing invalidateAll
 * must run before the first rebind so the one-time static setup is applied.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickHandler;

import com.galrelin.fishbowl.models.fishbowl.Device;
import com.galrelin.fishbowl.ui.sleep.SleepSettingsViewModel;
import com.galrelin.fishbowl.utils.bindings.RangeChangeListener;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;
import com.galrelin.fishbowl.utils.constants.SliderType;

/**
 * Also acts as the ClickHandler.Listener for all six click listeners it creates, so every child
 * click ends up in onClick keyed by a source id.
 */
@SuppressWarnings("unchecked")
public class SleepSettingsFragmentBinding2 extends SleepSettingsFragmentBinding implements ClickHandler.Listener {

    /**
     * Built once in the static block and passed to mapBindings so included layouts are inflated
     * into their own child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * The six listeners are fixed at construction and only handed to the children during the full
     * setup pass in executeBindings.
     */
    private final android.view.View.OnClickListener resetClickListener;
    private final ConstraintLayout constraintRoot;
    private final LinearLayout sectionsLayout;
    private final android.view.View.OnClickListener onEnableClickListener;
    private final android.view.View.OnClickListener onPreviewClickListener;
    private final android.view.View.OnClickListener onToggleOnListener;
    private final android.view.View.OnClickListener onDisableClickListener;
    private final android.view.View.OnClickListener onToggleOffListener;
    /**
     * Bit set of pending updates: 1 header, 2 stayOnChoice, 4 batteryOptimisationChoice, 8 footer,
     * 16 switch LiveData, 32 device LiveData, 64 slider, 128 enabled LiveData, 256 view model, 512
     * full reset. Every access is synchronized on this.
     */
    private long dirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        // The root (index 0) holds the header in slot 2 and the footer in slot 6; the sections
        // layout (index 1) holds two chip choices in slots 3 and 4 and the slider in slot 5.
        includes.setIncludes(0, new String[]{"setup_header_new", "setup_footer_new"}, new int[]{2, 6}, new int[]{2131558595, 2131558594});
        includes.setIncludes(1, new String[]{"item_config_chip", "item_config_chip", "item_config_slider"}, new int[]{3, 4, 5}, new int[]{2131558503, 2131558503, 2131558508});
        viewsWithIds = null;
    }

    /**
     * Maps the inflated tree into seven slots, whose indexes the private constructor then casts to
     * concrete view and binding types.
     */
    public SleepSettingsFragmentBinding2(DataBindingComponent error, View root) {
        this(error, root, ViewDataBinding.mapBindings(error, root, 7, includes, viewsWithIds));
    }

    private SleepSettingsFragmentBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // The 8 passed here is the number of local field ids that onFieldChange routes, 0 through
        // 7.
        super(component, root, 8, (SetupFooterBinding) bindings[6], (SetupHeaderBinding2) bindings[2], (ChipChoiceBinding) bindings[3], (ChipChoiceBinding) bindings[4], (RangeSliderBinding) bindings[5]);
        setContainedBinding(this.footer);
        setContainedBinding(this.header);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find this view, so the view carries no binding marker
        // afterward.
        this.constraintRoot.setTag(null);
        this.sectionsLayout = (LinearLayout) bindings[1];
        this.sectionsLayout.setTag(null);
        setContainedBinding(this.stayOnChoice);
        setContainedBinding(this.batteryOptimisationChoice);
        setContainedBinding(this.rangeSlider);
        // Marks the root as owned by this binding.
        setRootTag(root);
        // Each source id given here must match a case in onClick: 1 and 2 set stay-on, 3 and 4 set
        // battery optimisation, 5 saves and 6 opens the docs.
        this.resetClickListener = new ClickHandler(this, 6);
        this.onToggleOnListener = new ClickHandler(this, 4);
        this.onEnableClickListener = new ClickHandler(this, 2);
        this.onPreviewClickListener = new ClickHandler(this, 5);
        this.onToggleOffListener = new ClickHandler(this, 3);
        this.onDisableClickListener = new ClickHandler(this, 1);
        // Sets dirtyFlags to 512 and requests a rebind, so the first executeBindings runs the
        // static setup and reads every LiveData.
        invalidateAll();
    }

    /**
     * Each onChange helper reacts only to fieldId 0 and ORs its own bit into dirtyFlags; any other
     * fieldId returns false, so no rebind follows. Here the footer binding sets bit 8.
     */
    private boolean onChangeFirstSection(SetupFooterBinding SecondSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSleepEnabled(SetupHeaderBinding2 Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondSection(ChipChoiceBinding FirstSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdSection(ChipChoiceBinding ThirdSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSliderValue(RangeSliderBinding Slider, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 32 falls inside masks 944 and 800, so a new Device value re-reads the device and resets
     * the checked state of both chip choices.
     */
    private boolean onChangeDevice(MutableLiveData<Device> device, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 128 falls inside masks 944 and 896, so only the header's busy state is reapplied.
     */
    private boolean onChangeLoading(LiveData<Boolean> IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16 falls inside masks 944 and 784, so only the visibility of the battery section and the
     * slider is recomputed.
     */
    private boolean onChangeSwitch(MutableLiveData<Boolean> IsSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps the local field ids used by updateLiveDataRegistration (4, 5 and 7) and the child
     * bindings to their bit handlers; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSleepEnabled((SetupHeaderBinding2) object, fieldId);
            case 1:
                return onChangeSecondSection((ChipChoiceBinding) object, fieldId);
            case 2:
                return onChangeThirdSection((ChipChoiceBinding) object, fieldId);
            case 3:
                return onChangeFirstSection((SetupFooterBinding) object, fieldId);
            case 4:
                return onChangeSwitch((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeDevice((MutableLiveData<Device>) object, fieldId);
            case 6:
                return onChangeSliderValue((RangeSliderBinding) object, fieldId);
            case 7:
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Hands the same owner to all five child bindings so their LiveData observers follow one
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.stayOnChoice.setLifecycleOwner(lifecycleOwner);
        this.batteryOptimisationChoice.setLifecycleOwner(lifecycleOwner);
        this.rangeSlider.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 256 is inside masks 944, 768, 784, 800 and 896, so a new view model re-reads its range
     * listener and re-registers all three LiveData sources. Because bit 512 stays clear, the
     * static labels and listeners are not reapplied.
     */
    @Override
    public void setViewModel(SleepSettingsViewModel sleepSettingsViewModel) {
        this.mViewModel = sleepSettingsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        // 66 is the same variable id that setVariable accepts for the view model.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * Each case reads mViewModel into a local and does nothing while it is null, so clicks before
     * setViewModel are ignored.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        SleepSettingsViewModel sleepSettingsViewModel;
        switch (sourceId) {
            case 1: {
                sleepSettingsViewModel = this.mViewModel;
                if (sleepSettingsViewModel != null) {
                    sleepSettingsViewModel.setStayOnWhilePluggedIn(false);
                }
                break;
            }
            case 2: {
                sleepSettingsViewModel = this.mViewModel;
                if (sleepSettingsViewModel != null) {
                    sleepSettingsViewModel.setStayOnWhilePluggedIn(true);
                }
                break;
            }
            case 3: {
                sleepSettingsViewModel = this.mViewModel;
                if (sleepSettingsViewModel != null) {
                    sleepSettingsViewModel.setIgnoreBatteryOptimisation(false);
                }
                break;
            }
            case 4: {
                sleepSettingsViewModel = this.mViewModel;
                if (sleepSettingsViewModel != null) {
                    sleepSettingsViewModel.setIgnoreBatteryOptimisation(true);
                }
                break;
            }
            // Source 5 is the footer's second button, labelled Save in executeBindings.
            case 5: {
                sleepSettingsViewModel = this.mViewModel;
                if (sleepSettingsViewModel != null) {
                    sleepSettingsViewModel.saveSettings();
                }
                break;
            }
            // Source 6 is wired to the footer's first button.
            case 6: {
                sleepSettingsViewModel = this.mViewModel;
                if (sleepSettingsViewModel != null) {
                    sleepSettingsViewModel.openSleepDocs();
                }
                break;
            }
        }
        return;
    }

    /**
     * Copies and clears dirtyFlags under the lock, so changes that arrive during this pass set
     * fresh bits for the next rebind. Then it computes values for each set mask, applies them to
     * the children, and finally runs each child's own pending bindings.
     */
    @Override
    protected void executeBindings() {
        long flag;
        synchronized (this) {
            flag = dirtyFlags;
            dirtyFlags = 0;
        }
        Boolean headerBusy = null;
        RangeChangeListener rangeListener;
        Device device;
        final boolean deviceSelectionVisibility, deviceSelectionType;
        SleepSettingsViewModel mViewModel = this.mViewModel;
        boolean secondChecked = false;
        // 944 is the union of bits 16, 32, 128, 256 and 512, the only ones that need view-model
        // values; bits 1, 2, 4, 8 and 64 alone skip straight to the child executeBindingsOn calls.
        if ((flag & 944) != 0) {
            if ((flag & 768) != 0) {
                // get range
                rangeListener = mViewModel != null ? mViewModel.getRangeListener() : null;
            } else {
                rangeListener = null;
            }
            // For example, a switch change gives flag 16: 944 and 784 match, but 768, 800 and 896
            // do not, so only visibility is computed and the other values keep their defaults.
            if ((flag & 784) != 0) {
                // get the switch value
                LiveData<Boolean> switchLiveData = (mViewModel != null) ? mViewModel.getStayOnWhilePluggedIn() : null;
                // Re-registering under id 4 replaces any earlier observed LiveData, so a swapped
                // view model stops feeding the old source into onChangeSwitch.
                updateLiveDataRegistration(4, switchLiveData);
                // safeUnbox turns a null view model, LiveData or value into false, which hides the
                // battery section and the slider.
                deviceSelectionVisibility = ViewDataBinding.safeUnbox(switchLiveData != null ? switchLiveData.getValue() : null);
            } else {
                deviceSelectionVisibility = false;
            }
            if ((flag & 800) != 0) {
                LiveData<Device> deviceLiveData = (mViewModel != null) ? mViewModel.getDevice() : null;
                updateLiveDataRegistration(5, deviceLiveData);
                if (deviceLiveData != null) {
                    device = deviceLiveData.getValue();
                } else {
                    device = null;
                }
                // With no device, both chip choices end up unchecked. Otherwise getSleepEnabled
                // drives stayOnChoice and getSleepOnWeekends drives batteryOptimisationChoice.
                if (device != null) {
                    secondChecked = device.getSleepOnWeekends();
                    deviceSelectionType = device.getSleepEnabled();
                } else {
                    deviceSelectionType = false;
                }
            } else {
                deviceSelectionType = false;
            }
            if ((flag & 896) != 0) {
                LiveData<Boolean> enabledLiveData = (mViewModel != null) ? mViewModel.getEnabled() : null;
                updateLiveDataRegistration(7, enabledLiveData);
                if (enabledLiveData != null) {
                    // May stay null, and that null is passed to setBusy as it is.
                    headerBusy = enabledLiveData.getValue();
                }
            }
        } else {
            headerBusy = null;
            rangeListener = null;
            deviceSelectionType = false;
            deviceSelectionVisibility = false;
        }
        // Bit 512 is set only by invalidateAll, so these fixed labels, listeners and slider bounds
        // are applied on the first pass and after each full invalidation.
        if ((flag & 512) != 0) {
            // setup footer
            this.footer.setSecondButtonText("Save");
            this.footer.setSecondButtonEnabled(Boolean.TRUE);
            this.footer.setSecondButtonClickListener(this.onPreviewClickListener);
            this.footer.setFirstButtonClickListener(this.resetClickListener);
            // setup header
            this.header.setText(getRoot().getResources().getString(2131886376));
            // setup first section
            this.stayOnChoice.setFirstClickListener(this.onDisableClickListener);
            this.stayOnChoice.setSecondClickListener(this.onEnableClickListener);
            this.stayOnChoice.setFirstLabel(getRoot().getResources().getString(2131886189));
            this.stayOnChoice.setSecondLabel(getRoot().getResources().getString(2131886195));
            this.stayOnChoice.setBodyText(getRoot().getResources().getString(2131886376));
            // setup second section
            this.batteryOptimisationChoice.setFirstClickListener(this.onToggleOffListener);
            this.batteryOptimisationChoice.setSecondClickListener(this.onToggleOnListener);
            this.batteryOptimisationChoice.setFirstLabel(getRoot().getResources().getString(2131886189));
            this.batteryOptimisationChoice.setSecondLabel(getRoot().getResources().getString(2131886195));
            this.batteryOptimisationChoice.setBodyText(getRoot().getResources().getString(2131886450));
            // setup third section
            this.rangeSlider.setMinValue(44.0f);
            this.rangeSlider.setMaxValue(96.0f);
            this.rangeSlider.setStepSize(0.0f);
            this.rangeSlider.setCurrentValue(52.0f);
            this.rangeSlider.setSliderType(SliderType.TIME);
            this.rangeSlider.setLabels(getRoot().getResources().getStringArray(2130903041));
        }
        // Each apply block tests the same mask that produced its value, so a default such as false
        // or null is never written over a value that was not recomputed.
        if ((flag & 896) != 0) {
            this.header.setBusy(headerBusy);
        }
        if ((flag & 800) != 0) {
            this.stayOnChoice.setChecked(deviceSelectionType);
            this.batteryOptimisationChoice.setChecked(secondChecked);
        }
        if ((flag & 784) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.batteryOptimisationChoice.getRoot(), deviceSelectionVisibility);
            ViewBindingAdapter.setVisibleOrGone(this.rangeSlider.getRoot(), deviceSelectionVisibility);
        }
        if ((flag & 768) != 0) {
            this.rangeSlider.setRangeListener(rangeListener);
        }
        // Runs after the parent has pushed its values so each child renders with them, including
        // children whose own bits were the only ones set.
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.stayOnChoice);
        ViewDataBinding.executeBindingsOn(this.batteryOptimisationChoice);
        ViewDataBinding.executeBindingsOn(this.rangeSlider);
        ViewDataBinding.executeBindingsOn(this.footer);
    }

    /**
     * Checks its own bits first under the lock, then each child in order, returning true at the
     * first pending one.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.stayOnChoice.hasPendingBindings()) {
            return true;
        }
        if (this.batteryOptimisationChoice.hasPendingBindings()) {
            return true;
        }
        if (this.rangeSlider.hasPendingBindings()) {
            return true;
        }
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any other bits; this is enough because 512 lies
            // inside every mask executeBindings tests.
            this.dirtyFlags = 512;
        }
        this.header.invalidateAll();
        this.stayOnChoice.invalidateAll();
        this.batteryOptimisationChoice.invalidateAll();
        this.rangeSlider.invalidateAll();
        this.footer.invalidateAll();
        // Every child is invalidated before the rebind is requested, so the following pass
        // refreshes the whole tree.
        requestRebind();
    }

    /**
     * Accepts only id 66; any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (66 == variableId) { setViewModel((SleepSettingsViewModel) variable); return true; }
        return false;
    }
}
