/*
 * Binds a color-scheme settings screen to a ColorSchemeViewModel through an included header, eight
 * included color rows and an included footer. Row and footer clicks reach onClick through
 * ClickHandler listeners, and onClick forwards them to the view model as a color-change request, a
 * save or a glossary request. Pending changes are recorded as bits in dirtyFlags. executeBindings
 * consumes those bits to refresh the one-time labels and listeners, the eight row titles read from
 * the device LiveData, and the header's busy state from the saving LiveData. It then runs each
 * included binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickHandler;

import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.models.fishbowl.Device;
import com.galrelin.fishbowl.ui.config.ColorSchemeViewModel;
import com.galrelin.fishbowl.utils.constants.ColorSetting;

public class ColorSchemeBinding2 extends ColorSchemeBinding implements ClickHandler.Listener {

    /**
     * Include table for mapBindings. It states which slots of the 12-entry bindings array are
     * filled by which included layouts, grouped by the parent slot they sit under.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up by id; every slot beyond the two container views comes
     * from an include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout colorList;
    @Nullable
    private final View.OnClickListener freeTextClickListener;
    @Nullable
    private final View.OnClickListener agendaTextClickListener;
    @Nullable
    private final View.OnClickListener agendaClickListener;
    @Nullable
    private final View.OnClickListener busyClickListener;
    @Nullable
    private final View.OnClickListener saveClickListener;
    @Nullable
    private final View.OnClickListener busyTextClickListener;
    @Nullable
    private final View.OnClickListener glossaryClickListener;
    @Nullable
    private final View.OnClickListener busySoonClickListener;
    @Nullable
    private final View.OnClickListener freeClickListener;
    @Nullable
    private final View.OnClickListener busySoonTextClickListener;
    /**
     * Bit set of pending work, guarded by synchronized(this). Bits 0x1 to 0x800 stand for local
     * field ids 0 to 11, 0x1000 means the view model was replaced, and 0x2000 means a full rebind.
     */
    private long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);
        // Slot 0, the root, holds the header at slot 2 and the footer at slot 11.
        includes.setIncludes(0, new String[]{"setup_header_new", "setup_footer_new"}, new int[]{2, 11}, new int[]{R.layout.setup_header_new, R.layout.setup_footer_new});
        // Slot 1, colorList, holds the eight color rows, all of the same item layout, at slots 3
        // to 10.
        includes.setIncludes(1, new String[]{"item_config_color", "item_config_color", "item_config_color", "item_config_color", "item_config_color", "item_config_color", "item_config_color", "item_config_color"},
                new int[]{3, 4, 5, 6, 7, 8, 9, 10},
                new int[]{R.layout.item_config_color, R.layout.item_config_color, R.layout.item_config_color, R.layout.item_config_color,
                        R.layout.item_config_color, R.layout.item_config_color, R.layout.item_config_color, R.layout.item_config_color});
        sIncludes = includes;
        sViewsWithIds = null;
    }

    public ColorSchemeBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-entry array from the root view using the include table, and the
        // private constructor unpacks it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ColorSchemeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 12 as the local field count, matching the twelve onChange handlers. The included
        // bindings go to the base class in the order its constructor expects, so these slot
        // indexes must stay in step with the include table.
        super(bindingComponent, root, 12
                , (SetupButtonBinding) bindings[9], (SetupButtonBinding) bindings[10], (SetupButtonBinding) bindings[3], (SetupButtonBinding) bindings[4], (SetupFooterBinding) bindings[11], (SetupButtonBinding) bindings[5], (SetupButtonBinding) bindings[6], (SetupHeaderBinding2) bindings[2], (SetupButtonBinding) bindings[7],
                (SetupButtonBinding) bindings[8]);
        // Starts with every bit set; the invalidateAll call at the end then replaces this with the
        // full-rebind bit alone.
        this.dirtyFlags = -1;
        // Each included binding is registered as contained, so its rebind requests are routed
        // through this binding.
        setContainedBinding(colorOption1);
        setContainedBinding(colorOption2);
        setContainedBinding(colorOption3);
        setContainedBinding(colorOption4);
        setContainedBinding(footerBinding);
        setContainedBinding(colorOption5);
        setContainedBinding(colorOption6);
        setContainedBinding(headerBinding);
        // Clearing the tag on the two container views removes the marker mapBindings used to find
        // them.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.colorList = (LinearLayout) bindings[1];
        this.colorList.setTag(null);
        setContainedBinding(colorOption7);
        setContainedBinding(colorOption8);
        setRootTag(root);
        // The second argument is the source id that onClick switches on: 1 busy, 2 busy text, 3
        // free, 4 free text, 5 busy soon, 6 busy soon text, 7 agenda, 8 agenda text, 9 save, 10
        // glossary.
        this.freeTextClickListener = new ClickHandler(this, 4);
        this.agendaTextClickListener = new ClickHandler(this, 8);
        this.agendaClickListener = new ClickHandler(this, 7);
        this.busyClickListener = new ClickHandler(this, 1);
        this.saveClickListener = new ClickHandler(this, 9);
        this.busyTextClickListener = new ClickHandler(this, 2);
        this.glossaryClickListener = new ClickHandler(this, 10);
        this.busySoonClickListener = new ClickHandler(this, 5);
        this.freeClickListener = new ClickHandler(this, 3);
        this.busySoonTextClickListener = new ClickHandler(this, 6);
        // Comes last so that the first bind finds all listeners and contained bindings already in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every mask in executeBindings includes 0x2000, so a full
            // rebind runs every branch whatever other bits were set.
            dirtyFlags = 8192;
        }
        // Each included binding is invalidated too, so its own views are redrawn in the same pass.
        headerBinding.invalidateAll();
        colorOption3.invalidateAll();
        colorOption4.invalidateAll();
        colorOption5.invalidateAll();
        colorOption6.invalidateAll();
        colorOption7.invalidateAll();
        colorOption8.invalidateAll();
        colorOption1.invalidateAll();
        colorOption2.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own bits under the lock first, then each included binding. Any one with
            // pending work makes the result true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (colorOption3.hasPendingBindings()) {
            return true;
        }
        if (colorOption4.hasPendingBindings()) {
            return true;
        }
        if (colorOption5.hasPendingBindings()) {
            return true;
        }
        if (colorOption6.hasPendingBindings()) {
            return true;
        }
        if (colorOption7.hasPendingBindings()) {
            return true;
        }
        if (colorOption8.hasPendingBindings()) {
            return true;
        }
        if (colorOption1.hasPendingBindings()) {
            return true;
        }
        if (colorOption2.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        // Passed down to every included binding so that any LiveData they bind is observed with
        // the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        colorOption3.setLifecycleOwner(lifecycleOwner);
        colorOption4.setLifecycleOwner(lifecycleOwner);
        colorOption5.setLifecycleOwner(lifecycleOwner);
        colorOption6.setLifecycleOwner(lifecycleOwner);
        colorOption7.setLifecycleOwner(lifecycleOwner);
        colorOption8.setLifecycleOwner(lifecycleOwner);
        colorOption1.setLifecycleOwner(lifecycleOwner);
        colorOption2.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change from a registered observable by its local field id; the only ids
        // this file's executeBindings registers are 3 (device LiveData) and 10 (saving LiveData).
        // Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeObservableFlagOne((SetupButtonBinding) object, fieldId);
            case 1:
                return onChangeObservableFlagTwo((SetupButtonBinding) object, fieldId);
            case 2:
                return onChangeObservableFlagFour((SetupButtonBinding) object, fieldId);
            case 3:
                return onChangeDeviceData((MutableLiveData<Device>) object, fieldId);
            case 4:
                return onChangeObservableFlagSixteen((SetupButtonBinding) object, fieldId);
            case 5:
                return onChangeSetupHeader((SetupHeaderBinding2) object, fieldId);
            case 6:
                return onChangeObservableFlagSixty((SetupButtonBinding) object, fieldId);
            case 7:
                return onChangeObservableBusyFlag((SetupButtonBinding) object, fieldId);
            case 8:
                return onChangeColorItemBinding((SetupFooterBinding) object, fieldId);
            case 9:
                return onChangeObservableFlagFiveHundred((SetupButtonBinding) object, fieldId);
            case 10:
                return onChangeBooleanData((LiveData<Boolean>) object, fieldId);
            case 11:
                return onChangeObservableFlagEightHundred((SetupButtonBinding) object, fieldId);
        }
        // An unknown id is ignored and causes no rebind.
        return false;
    }

    private boolean onChangeObservableFlagOne(SetupButtonBinding ColorItemBinding1, int fieldId) {
        // Each handler reacts only to fieldId 0 and sets bit 1 << localFieldId. Any other field id
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservableFlagTwo(SetupButtonBinding ColorItemBinding2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservableFlagFour(SetupButtonBinding ColorItemBinding3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDeviceData(MutableLiveData<Device> DeviceData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Device LiveData changed: 0x8 makes executeBindings re-read the device and
                // refresh all eight row titles.
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservableFlagSixteen(SetupButtonBinding ColorItemBinding4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSetupHeader(SetupHeaderBinding2 SetupHeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservableFlagSixty(SetupButtonBinding ColorItemBinding5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservableBusyFlag(SetupButtonBinding ColorItemBinding6, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeColorItemBinding(SetupFooterBinding ColorItemBinding7, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservableFlagFiveHundred(SetupButtonBinding ColorItemBinding8, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBooleanData(LiveData<Boolean> BooleanData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Saving LiveData changed: 0x400 makes executeBindings re-read the flag and update
                // the header's busy state.
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservableFlagEightHundred(SetupButtonBinding ColorItemBinding9, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setColorSchemeViewModel(@Nullable ColorSchemeViewModel viewModel) {
        // This field is read on every click and every bind. A null view model therefore turns
        // clicks into no-ops and sets the bound titles and busy state to null on the next bind.
        this.colorSchemeViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        // 66 is the same variable id that setVariable maps to this setter.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The source id is the one given to the clicked view's ClickHandler in the constructor.
        // Each case reads the view model at click time and does nothing when it is null. Ids 1 to
        // 8 request the ColorSetting change for their row, and an id outside 1 to 10 matches no
        // case.
        switch (sourceId) {
            case 5: {
                ColorSchemeViewModel viewModel = this.colorSchemeViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestColorChange(ColorSetting.BUSY_SOON);
                }
                break;
            }
            case 1: {
                ColorSchemeViewModel viewModel = this.colorSchemeViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestColorChange(ColorSetting.BUSY);
                }
                break;
            }
            // Id 9 belongs to the footer's second button, wired in executeBindings.
            case 9: {
                ColorSchemeViewModel viewModel = this.colorSchemeViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.saveConfig();
                }
                break;
            }
            case 2: {
                ColorSchemeViewModel viewModel = this.colorSchemeViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestColorChange(ColorSetting.BUSY_TEXT);
                }
                break;
            }
            // Id 10 belongs to the footer's first button.
            case 10: {
                ColorSchemeViewModel viewModel = this.colorSchemeViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openGlossary();
                }
                break;
            }
            case 3: {
                ColorSchemeViewModel viewModel = this.colorSchemeViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestColorChange(ColorSetting.FREE);
                }
                break;
            }
            case 6: {
                ColorSchemeViewModel viewModel = this.colorSchemeViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestColorChange(ColorSetting.BUSY_SOON_TEXT);
                }
                break;
            }
            case 8: {
                ColorSchemeViewModel viewModel = this.colorSchemeViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestColorChange(ColorSetting.AGENDA_TEXT);
                }
                break;
            }
            case 7: {
                ColorSchemeViewModel viewModel = this.colorSchemeViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestColorChange(ColorSetting.AGENDA);
                }
                break;
            }
            case 4: {
                ColorSchemeViewModel viewModel = this.colorSchemeViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestColorChange(ColorSetting.FREE_TEXT);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. Changes that arrive while binding runs
        // then set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String deviceBusyColor = null;
        Boolean dataValue = null;
        MutableLiveData<Device> deviceData = null;
        String deviceDataPojoGetFreeColor = null;
        String deviceDataPojoGetBusySoonColor = null;
        String deviceDataPojoGetFreeTextColor = null;
        String deviceDataPojoGetBusySoonTextColor = null;
        String deviceDataPojoGetAgendaColor = null;
        String deviceDataPojoGetAgendaTextColor = null;
        String deviceDataPojoGetBusyTextColor = null;
        LiveData<Boolean> booleanData = null;
        Device deviceDataValue = null;
        ColorSchemeViewModel viewModel = this.colorSchemeViewModel;

        // This outer guard is the union of the two masks below; the device part uses 0x3008 (full
        // rebind, new view model or device change). Example: a saving change alone gives 0x400.
        // That passes this guard but 0x400 & 0x3008 is zero, so the device is not re-read.
        if ((dirtyFlags & 0x3408L) != 0) {
            if ((dirtyFlags & 0x3008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.device
                    deviceData = viewModel.getDevice();
                }
                // Registers local field 3 on the current device LiveData, so a new view model's
                // LiveData is observed and a null one drops the old observer.
                updateLiveDataRegistration(3, deviceData);

                if (deviceData != null) {
                    // read viewModel.device.getValue()
                    deviceDataValue = deviceData.getValue();
                }

                // With no device value, all eight strings stay null and each row title is set to
                // null below.
                if (deviceDataValue != null) {
                    deviceDataPojoGetFreeColor = deviceDataValue.getColorFreeBackground();
                    deviceDataPojoGetBusySoonColor = deviceDataValue.getColorSoonBackground();
                    deviceDataPojoGetFreeTextColor = deviceDataValue.getColorFreeText();
                    deviceDataPojoGetBusySoonTextColor = deviceDataValue.getColorSoonText();
                    deviceBusyColor = deviceDataValue.getColorBusyBackground();
                    deviceDataPojoGetBusyTextColor = deviceDataValue.getColorBusyText();
                    deviceDataPojoGetAgendaColor = deviceDataValue.getColorAgendaBackground();
                    deviceDataPojoGetAgendaTextColor = deviceDataValue.getColorAgendaText();
                }
            }
        }
        // 0x3400 covers a full rebind, a new view model or a saving change.
        if ((dirtyFlags & 0x3400L) != 0) {
            // read viewModel.saving
            booleanData = ((viewModel != null) ? viewModel.getSaving() : null);
            // Local field 10 follows the saving LiveData. When the view model is null the
            // registration is cleared and dataValue stays null.
            updateLiveDataRegistration(10, booleanData);

            if (booleanData != null) {
                // read viewModel.saving.getValue()
                dataValue = booleanData.getValue();
            }
        }

        // Only on a full rebind does this block attach each row's click listener and label text,
        // configure the footer and set the header text and subtitle. None of these depend on the
        // view model, so replacing it does not repeat them.
        if ((dirtyFlags & 0x2000L) != 0) {
            colorOption1.setOnClickListener(agendaClickListener);
            colorOption1.setMessage(getRoot().getResources().getString(2131886160));
            colorOption2.setOnClickListener(agendaTextClickListener);
            colorOption2.setMessage(getRoot().getResources().getString(2131886161));
            colorOption3.setOnClickListener(busyClickListener);
            colorOption3.setMessage(getRoot().getResources().getString(2131886162));
            colorOption4.setOnClickListener(busyTextClickListener);
            colorOption4.setMessage(getRoot().getResources().getString(2131886165));
            // The footer's second button is shown and enabled and sends clicks to save (source id
            // 9). The first button sends clicks to the glossary (source id 10).
            footerBinding.setSecondButtonText(getRoot().getResources().getString(2131886400));
            footerBinding.setSecondButtonVisible(true);
            footerBinding.setSecondButtonEnabled(true);
            footerBinding.setSecondButtonClickListener(saveClickListener);
            footerBinding.setFirstButtonClickListener(glossaryClickListener);
            colorOption5.setOnClickListener(freeClickListener);
            colorOption5.setMessage(getRoot().getResources().getString(2131886166));
            colorOption6.setOnClickListener(freeTextClickListener);
            colorOption6.setMessage(getRoot().getResources().getString(2131886167));
            headerBinding.setText(getRoot().getResources().getString(2131886168));
            headerBinding.setSubtitle("Change the main colours used on the main Room Status screen");
            colorOption7.setOnClickListener(busySoonClickListener);
            colorOption7.setMessage(getRoot().getResources().getString(2131886163));
            colorOption8.setOnClickListener(busySoonTextClickListener);
            colorOption8.setMessage(getRoot().getResources().getString(2131886164));
        }
        // Row titles are the color strings from the device value. Each row pairs its title with
        // the listener for the same setting; for example, colorOption3 gets the busy background
        // color and busyClickListener.
        if ((dirtyFlags & 0x3008L) != 0) {
            colorOption1.setTitle(deviceDataPojoGetAgendaColor);
            colorOption2.setTitle(deviceDataPojoGetAgendaTextColor);
            colorOption3.setTitle(deviceBusyColor);
            colorOption4.setTitle(deviceDataPojoGetBusyTextColor);
            colorOption5.setTitle(deviceDataPojoGetFreeColor);
            colorOption6.setTitle(deviceDataPojoGetFreeTextColor);
            colorOption7.setTitle(deviceDataPojoGetBusySoonColor);
            colorOption8.setTitle(deviceDataPojoGetBusySoonTextColor);
        }
        // A null saving value is passed on unchanged; SetupHeaderBindingImpl unboxes null as
        // false.
        if ((dirtyFlags & 0x3400L) != 0) {
            headerBinding.setBusy(dataValue);
        }
        // Runs the included layouts' pending bindings now, so they show the values set above in
        // this pass.
        executeBindingsOn(headerBinding);
        executeBindingsOn(colorOption3);
        executeBindingsOn(colorOption4);
        executeBindingsOn(colorOption5);
        executeBindingsOn(colorOption6);
        executeBindingsOn(colorOption7);
        executeBindingsOn(colorOption8);
        executeBindingsOn(colorOption1);
        executeBindingsOn(colorOption2);
        executeBindingsOn(footerBinding);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only variable id 66 is accepted; any other id returns false and changes nothing. A value
        // of another type makes the cast throw ClassCastException.
        if (66 == variableId) { setColorSchemeViewModel((ColorSchemeViewModel) variable); return true; }
        return false;
    }
}
