/*
 * Binds the check-in settings screen to a CheckInSettingsViewModel through five included layouts:
 * header, footer, chip list, button item and slider. Changes are tracked as bits in mDirtyFlags.
 * Included bindings and three LiveData values set low bits through onFieldChange, setViewModel
 * sets 256 and invalidateAll sets 512. executeBindings snapshots and clears the bits, reads the
 * enabled, device and saving LiveData, pushes the results into the included bindings, then runs
 * their own pending work. Six ClickHandler callbacks carry taps from the included layouts back
 * through onClick to view-model actions.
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

import com.galrelin.fishbowl.BR;
import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.models.fishbowl.Device;
import com.galrelin.fishbowl.ui.check_in.CheckInSettingsViewModel;
import com.galrelin.fishbowl.utils.bindings.RangeChangeListener;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;
import com.galrelin.fishbowl.utils.constants.SliderType;

public class CheckInSettingsBindingImpl extends CheckInSettingsBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags;

    static {
        // Seven binding slots are declared. The root (0) includes setup_header_new at slot 2 and
        // setup_footer_new at slot 6. The LinearLayout at slot 1 includes the chip, button and
        // slider items at slots 3, 4 and 5. The constructor's casts read these same indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"setup_header_new", "setup_footer_new"}, new int[]{2, 6}, new int[]{R.layout.setup_header_new, R.layout.setup_footer_new});
        sIncludes.setIncludes(1, new String[]{"item_config_chip", "item_config_button", "item_config_slider"}, new int[]{3, 4, 5}, new int[]{R.layout.item_config_chip, R.layout.item_config_button, R.layout.item_config_slider});
        // No plain views are looked up by id; mapBindings fills only the two tagged layouts and
        // the five includes.
        sViewsWithIds = null;
    }

    public CheckInSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns an array of 7 entries indexed as
        // sIncludes declares.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CheckInSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets 8 local field slots. onFieldChange treats slots 0, 1, 2, 4 and 5 as
        // included bindings and slots 3, 6 and 7 as LiveData.
        super(bindingComponent, root, 8, (RangeSliderBinding) bindings[5], (ChipChoiceBinding) bindings[3], (SetupHeaderBinding2) bindings[2], (SetupFooterBinding) bindings[6], (ChipItemBinding) bindings[4]);

        // Set to all ones here, but invalidateAll at the end of the constructor overwrites it with
        // 512.
        mDirtyFlags = -1L;
        // Links each included binding to this one, so a rebind requested by the included binding
        // is routed through this binding.
        this.setContainedBinding(this.mLayoutCard);
        this.setContainedBinding(this.mLayoutList);
        this.setContainedBinding(this.mLayoutHeader);
        this.setContainedBinding(this.mLayoutFooter);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag((Object) null);

        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag((Object) null);

        this.setContainedBinding(this.mLayoutBottom);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);

        // Each ClickHandler carries a source id that onClick switches on, as wired in
        // executeBindings. Ids 1 and 2 are the chip listeners, 3 the info button, 4 the bottom
        // item, and 5 and 6 the footer buttons.
        mCallback5 = new ClickHandler(this, 5);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback6 = new ClickHandler(this, 6);
        mCallback4 = new ClickHandler(this, 4);
        mCallback2 = new ClickHandler(this, 2);

        // Schedules the first full bind; no view receives a value until executeBindings runs.
        this.invalidateAll();
    }

    /**
     * Handles slot 0. A whole-object change (BR._all) sets bit 1 and returns true so a rebind is
     * requested; property-specific changes return false. No mask in executeBindings reads bits 1,
     * 2, 4, 16 or 32, so these marks only force a pass in which the included bindings run their
     * own work.
     */
    private boolean onChangeHeader(RangeSliderBinding rangeSliderBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 2, marked with bit 4 under the same rule.
     */
    private boolean onChangeChip(ChipChoiceBinding chipChoiceBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 4, marked with bit 16.
     */
    private boolean onChangeButton(SetupFooterBinding setupFooterBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1, marked with bit 2.
     */
    private boolean onChangeSlider(SetupHeaderBinding2 setupHeaderBinding2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 5, marked with bit 32.
     */
    private boolean onChangeFooter(ChipItemBinding chipItemBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 6, which executeBindings registers for the device LiveData. Bit 64 is inside mask 832,
     * so a new Device value re-reads checkInEnabled and re-checks the second chip.
     */
    private boolean onChangeDevice(LiveData<Device> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 7, which executeBindings registers for the model's saving LiveData. Bit 128 is inside
     * mask 896, so a change refreshes the header's busy state.
     */
    private boolean onChangeEnabled(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 3, which executeBindings registers for the model's getEnabled LiveData. Bit 8 is inside
     * mask 776, which drives the visibility of the card and bottom layouts.
     */
    private boolean onChangeLoading(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts match what each slot holds. An unknown slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0:
                return this.onChangeHeader((RangeSliderBinding) object, fieldId);
            case 1:
                return this.onChangeSlider((SetupHeaderBinding2) object, fieldId);
            case 2:
                return this.onChangeChip((ChipChoiceBinding) object, fieldId);
            case 3:
                return this.onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return this.onChangeButton((SetupFooterBinding) object, fieldId);
            case 5:
                return this.onChangeFooter((ChipItemBinding) object, fieldId);
            case 6:
                return this.onChangeDevice((LiveData<Device>) object, fieldId);
            case 7:
                return this.onChangeEnabled((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * LiveData is only observed when a lifecycle owner is set, so every included binding receives
     * the same owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mLayoutFooter.setLifecycleOwner(lifecycleOwner);
        this.mLayoutList.setLifecycleOwner(lifecycleOwner);
        this.mLayoutBottom.setLifecycleOwner(lifecycleOwner);
        this.mLayoutCard.setLifecycleOwner(lifecycleOwner);
        this.mLayoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 256 is in every model-dependent mask (968, 776, 768, 832 and 896), so swapping models
     * re-reads and re-registers all three LiveData on the next pass. A null model is accepted and
     * clears those registrations.
     */
    @Override
    public void setViewModel(@Nullable CheckInSettingsViewModel checkInSettingsViewModel) {
        this.mViewModel = checkInSettingsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }

        // Notifies observers of property id 66, the same id setVariable accepts.
        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The model is read at tap time, so taps before a model is set, or after it is set to
        // null, do nothing. Example: tapping the second chip fires mCallback2 with id 2, which
        // calls setEnabled(true).
        CheckInSettingsViewModel viewModel = this.mViewModel;
        switch (sourceId) {
            case 1:
                if (viewModel != null) {
                    viewModel.setEnabled(false);
                }

                return;
            case 2:
                if (viewModel != null) {
                    viewModel.setEnabled(true);
                }

                return;
            case 3:
                if (viewModel != null) {
                    viewModel.onStart();
                }

                return;
            case 4:
                if (viewModel != null) {
                    viewModel.showSaved();
                }

                return;
            case 5:
                if (viewModel != null) {
                    viewModel.saveClicked();
                }

                return;
            case 6:
                if (viewModel != null) {
                    viewModel.openGlossary();
                }

                return;
            default:
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Flags are copied and zeroed under the lock. A change that arrives during the pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CheckInSettingsViewModel viewModel = this.mViewModel;
        boolean checkInEnabled = false;
        Boolean loading = null;
        boolean optionsVisible;
        RangeChangeListener rangeChangeListener;
        // 968 = 512 + 256 + 128 + 64 + 8, so this block runs on a full invalidate, a new view
        // model, or a change in any of the three LiveData slots. Each inner test narrows to one
        // value; for example, 776 = 512 + 256 + 8 covers the enabled LiveData.
        if ((968L & dirty) != 0L) {
            if ((dirty & 776L) != 0L) {
                LiveData<Boolean> optionsVisibleData;
                if (viewModel != null) {
                    optionsVisibleData = viewModel.getEnabled();
                } else {
                    optionsVisibleData = null;
                }

                // Re-registering slot 3 on each pass moves the observer to whichever LiveData the
                // current model returns, and a null model clears the slot.
                this.updateLiveDataRegistration(3, optionsVisibleData);
                // safeUnbox turns a null value into false, so the options stay hidden until the
                // LiveData holds true.
                optionsVisible = ViewDataBinding.safeUnbox(optionsVisibleData != null ? optionsVisibleData.getValue() : null);
            } else {
                optionsVisible = false;
            }

            // 768 = 512 + 256: the range listener depends only on the model, not on any LiveData.
            rangeChangeListener = (dirty & 768L) != 0L && viewModel != null ? viewModel.getRangeListener() : null;
            if ((dirty & 832L) != 0L) {
                LiveData<Device> deviceData;
                if (viewModel != null) {
                    deviceData = viewModel.getDevice();
                } else {
                    deviceData = null;
                }

                this.updateLiveDataRegistration(6, deviceData);
                Device device;
                if (deviceData != null) {
                    device = deviceData.getValue();
                } else {
                    device = null;
                }

                // With no device yet, checkInEnabled stays false and the second chip renders
                // unchecked.
                if (device != null) {
                    checkInEnabled = device.getCheckInEnabled();
                }
            }

            if ((dirty & 896L) != 0L) {
                LiveData<Boolean> loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.getSaving();
                } else {
                    loadingData = null;
                }

                this.updateLiveDataRegistration(7, loadingData);
                // Without a LiveData or a value, loading stays null and setBusy receives null.
                if (loadingData != null) {
                    loading = loadingData.getValue();
                }
            }
        } else {
            // None of the model-dependent bits is set here. Every later mask is a subset of 968,
            // so those writes are skipped anyway.
            loading = null;
            rangeChangeListener = null;
            optionsVisible = false;
        }

        if ((dirty & 776L) != 0L) {
            // The card and bottom layouts are shown or hidden together from the same flag.
            ViewBindingAdapter.setVisibleOrGone(this.mLayoutCard.getRoot(), optionsVisible);
            ViewBindingAdapter.setVisibleOrGone(this.mLayoutBottom.getRoot(), optionsVisible);
        }

        // Bit 512 comes only from invalidateAll, so this constant setup runs once per full
        // invalidation, not on LiveData changes. It sets the slider range to 30–60 starting at 30,
        // step 0 and integer type, loads texts and labels from resource ids written as literal
        // numbers, and attaches all six click callbacks.
        if ((512L & dirty) != 0L) {
            this.mLayoutCard.setValueFrom(30.0F);
            this.mLayoutCard.setValueTo(60.0F);
            this.mLayoutCard.setStepSize(0.0F);
            this.mLayoutCard.setValue(30.0F);
            this.mLayoutCard.setSliderType(SliderType.INT);
            this.mLayoutCard.setLabels(this.getRoot().getResources().getStringArray(2130903040));
            this.mLayoutList.setFirstChipClickListener(this.mCallback1);
            this.mLayoutList.setSecondChipClickListener(this.mCallback2);
            this.mLayoutList.setFirstChipText(this.getRoot().getResources().getString(2131886189));
            this.mLayoutList.setSecondChipText(this.getRoot().getResources().getString(2131886195));
            this.mLayoutList.setInfoClickListener(this.mCallback3);
            this.mLayoutList.setTitle(this.getRoot().getResources().getString(2131886151));
            this.mLayoutFooter.setSecondButtonText("Save");
            this.mLayoutFooter.setSecondButtonVisible(Boolean.TRUE);
            this.mLayoutFooter.setSecondButtonEnabled(Boolean.TRUE);
            this.mLayoutFooter.setSecondButtonClickListener(this.mCallback5);
            this.mLayoutFooter.setFirstButtonClickListener(this.mCallback6);
            this.mLayoutHeader.setText(this.getRoot().getResources().getString(2131886410));
            this.mLayoutBottom.chip.setText(this.getRoot().getResources().getString(2131886353));
            this.mLayoutBottom.setPrimaryClickListener(this.mCallback4);
        }

        if ((dirty & 768L) != 0L) {
            this.mLayoutCard.setRangeChangeListener(rangeChangeListener);
        }

        if ((dirty & 832L) != 0L) {
            this.mLayoutList.setSecondChipChecked(checkInEnabled);
        }

        if ((dirty & 896L) != 0L) {
            this.mLayoutHeader.setBusy(loading);
        }

        // Included bindings run after this binding's writes, so the values set above reach their
        // views in this same pass.
        executeBindingsOn(this.mLayoutFooter);
        executeBindingsOn(this.mLayoutList);
        executeBindingsOn(this.mLayoutBottom);
        executeBindingsOn(this.mLayoutCard);
        executeBindingsOn(this.mLayoutHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any included binding has unapplied changes, stopping at
        // the first one found.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if ((this.mLayoutFooter).hasPendingBindings()) {
            return true;
        } else if (this.mLayoutList.hasPendingBindings()) {
            return true;
        } else if (this.mLayoutBottom.hasPendingBindings()) {
            return true;
        } else if (this.mLayoutCard.hasPendingBindings()) {
            return true;
        } else {
            return this.mLayoutHeader.hasPendingBindings();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 512, which every mask in executeBindings contains, so the next pass
            // recomputes everything. Each included binding is also fully invalidated before the
            // rebind is scheduled.
            this.mDirtyFlags = 512L;
        }

        this.mLayoutFooter.invalidateAll();
        this.mLayoutList.invalidateAll();
        this.mLayoutBottom.invalidateAll();
        this.mLayoutCard.invalidateAll();
        this.mLayoutHeader.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only id 66 is accepted. A non-null object that is not a CheckInSettingsViewModel makes
        // the cast throw.
        if (66 == variableId) { setViewModel((CheckInSettingsViewModel) variable); return true; }
        return false;
    }
}
