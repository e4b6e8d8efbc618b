/*
 * Binds the server-type selection screen to a ServerViewModel: four chips show and change the
 * chosen calendar server type, two included layouts show a quickstart card and header buttons, and
 * an icon and title follow the loading state. Each observed LiveData and included binding owns a
 * slot, and a change in slot n sets bit 1<<n of mDirtyFlags in onFieldChange. A later
 * executeBindings pass then recomputes only the outputs whose masks meet the dirty bits. Clicks
 * reach onClick through ClickHandler objects tagged with a source id, which it turns into a view
 * model call. mDirtyFlags is shared by observers and the binding pass and is only touched inside
 * synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import callback.ClickHandler;

public class ServerFragmentBindingImpl extends ServerBinding implements ClickHandler.Listener {

    /**
     * These tell mapBindings where to find views beyond the tagged ones: the root at index 0
     * includes two layouts bound into slots 7 and 8, and the view with id connection_body is
     * placed in slot 9.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The count 10 matches the ten binding slots, 0 to 9, that mapBindings fills below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
            0,
            new String[] {"setup_header_new", "setup_footer_new"},
            new int[] {7, 8},
            new int[] {R.layout.setup_header_new, R.layout.setup_footer_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.connection_body, 9);
    }

    private final ConstraintLayout mRoot;

    /**
     * Each listener is a ClickHandler carrying a source id that onClick switches on. They are
     * built once in the constructor and attached during the 0x80 pass of executeBindings.
     */
    private final View.OnClickListener mTeamupClick;

    private final View.OnClickListener mSetupClick;

    private final View.OnClickListener mGoogleClick;

    private final View.OnClickListener mQuickstartClick;

    private final View.OnClickListener mMs365Click;

    private final View.OnClickListener mExchangeClick;

    public ServerFragmentBindingImpl(
            DataBindingComponent  bindingComponent,
            View root) {
        // mapBindings walks the view tree once and returns an array of 10 entries indexed by
        // binding slot, which the private constructor casts into typed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ServerFragmentBindingImpl(
            DataBindingComponent  bindingComponent,
            View root,
            Object[] bindings) {
        // 6 is the local field count: the slots 0 to 5 that onFieldChange dispatches on.
        super(bindingComponent, root, 6
        , (com.google.android.material.chip.ChipGroup) bindings[9]
        , (com.google.android.material.chip.Chip) bindings[2]
        , (com.google.android.material.chip.Chip) bindings[3]
        , (com.google.android.material.chip.Chip) bindings[1]
        , (com.google.android.material.chip.Chip) bindings[4]
        , (SetupFooterBinding) bindings[8]
        , (SetupHeaderBinding2) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
        // Clears the binding tags that mapBindings used to locate these views, now that each one
        // is held in a field.
        this.chipOne.setTag(null);
        this.chipTwo.setTag(null);
        this.chipThree.setTag(null);
        this.chipFour.setTag(null);
        // Registering the included bindings as contained children ties their rebind requests to
        // this binding.
        setContainedBinding(headerBinding);
        setContainedBinding(statusHeaderBinding);
        this.iconView.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mTeamupClick = new ClickHandler(this, 4);
        mSetupClick = new ClickHandler(this, 5);
        mGoogleClick = new ClickHandler(this, 1);
        mQuickstartClick = new ClickHandler(this, 6);
        mMs365Click = new ClickHandler(this, 2);
        mExchangeClick = new ClickHandler(this, 3);
        // Marks the static bit dirty so the first binding pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x80 is part of every dirty-flag
                // mask tested in executeBindings and so alone recomputes all outputs. The children
                // are invalidated too, since their state is set from here.
                mDirtyFlags = 0x80L;
        }
        statusHeaderBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either included binding also counts, since their bindings run at the
            // end of this one's executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1, 4 and 5 are the LiveData sources registered in executeBindings, and slots 2
        // and 3 hold the included bindings. Each handler turns its slot into the matching dirty
        // bit.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeHeader((SetupHeaderBinding2) object, fieldId);
            case 3 :
                return onChangeFooter((SetupFooterBinding) object, fieldId);
            case 4 :
                return onChangeDevice((androidx.lifecycle.LiveData<com.galrelin.fishbowl.models.fishbowl.Device>) object, fieldId);
            case 5 :
                return onChangeAlerts((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> StatusLiveData, int fieldId) {
        // fieldId 0 means the observed object changed as a whole, which is what a LiveData update
        // reports. Any other id returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> LoadingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(SetupHeaderBinding2 Header, int fieldId) {
        // The bits 0x4 and 0x8 set by this handler and the next are in none of the masks
        // executeBindings tests. The pass they trigger therefore only re-runs the included
        // bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(SetupFooterBinding Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDevice(androidx.lifecycle.LiveData<com.galrelin.fishbowl.models.fishbowl.Device> DeviceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlerts(androidx.lifecycle.LiveData<java.lang.Boolean> Alerts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both included bindings so their LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        statusHeaderBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 66 is the viewModel variable id, the same id setViewModel announces through
        // notifyPropertyChanged.
        if (66 != variableId) return false;
        setViewModel((com.galrelin.fishbowl.ui.server.ServerViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(com.galrelin.fishbowl.ui.server.ServerViewModel ViewModel) {
        // Bit 0x40 is in every view-model-dependent mask, so a new view model re-registers and
        // re-reads all four LiveData slots. The rebind is requested rather than run here.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrelin.fishbowl.ui.server.ServerViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelAlertsGetValue = null;
        com.galrelin.fishbowl.utils.models.ServerType viewModelDeviceCalendarType = null;
        boolean calendarTypeEqualsExchange = false;
        boolean notStatus = false;
        boolean notLoading = false;
        boolean calendarTypeEqualsGoogle = false;
        boolean calendarTypeEqualsTeamup = false;
        boolean calendarTypeEqualsMs365 = false;

        // 0xf3 is the union of the four masks below. For example, a status-only change (0x1)
        // enters here and then only the 0xc1 block, leaving the other outputs as they were.
        if ((dirtyFlags & 0xf3L) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStatus = null;
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getTypeChanging();
                }
                // Registering slot 0, even with null, replaces any observer left from an earlier
                // view model. safeUnbox turns a null value into false, so with no view model or no
                // value yet notStatus is true and the setup button is passed as enabled.
                updateLiveDataRegistration(0, viewModelStatus);

                // read !SafeUnbox(viewModel.status.getValue())
                notStatus = !ViewDataBinding.safeUnbox(viewModelStatus != null ? viewModelStatus.getValue() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Slot 1 is handled the same way: notLoading is true when loading holds false or
                // has no value.
                updateLiveDataRegistration(1, viewModelLoading);

                // read SafeUnbox(!SafeUnbox(viewModel.loading.getValue()))
                notLoading = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null));
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.lifecycle.LiveData<com.galrelin.fishbowl.models.fishbowl.Device> viewModelDevice = null;
                com.galrelin.fishbowl.models.fishbowl.Device viewModelDeviceGetValue = null;
                if (viewModel != null) {
                    // read viewModel.device
                    viewModelDevice = viewModel.getDevice();
                }
                updateLiveDataRegistration(4, viewModelDevice);

                // Each step is null-guarded. A missing view model, LiveData or device leaves the
                // calendar type null and makes every comparison false, which unchecks all four
                // chips.
                if (viewModelDevice != null) {
                    // read viewModel.device.getValue()
                    viewModelDeviceGetValue = viewModelDevice.getValue();
                }
                if (viewModelDeviceGetValue != null) {
                    // read viewModel.device.getValue().calendarType
                    viewModelDeviceCalendarType = viewModelDeviceGetValue.getCalendarType();
                }

                calendarTypeEqualsExchange = viewModelDeviceCalendarType == com.galrelin.fishbowl.utils.models.ServerType.Exchange;
                calendarTypeEqualsGoogle = viewModelDeviceCalendarType == com.galrelin.fishbowl.utils.models.ServerType.Google;
                calendarTypeEqualsTeamup = viewModelDeviceCalendarType == com.galrelin.fishbowl.utils.models.ServerType.Teamup;
                calendarTypeEqualsMs365 = viewModelDeviceCalendarType == com.galrelin.fishbowl.utils.models.ServerType.Ms365;
                // These bits live only in the local copy, never in mDirtyFlags. 0x100 records that
                // chipThree's primary type did not match and 0x400 does the same for chipOne, and
                // each one permits its fallback comparison below.
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (calendarTypeEqualsGoogle) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (calendarTypeEqualsMs365) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAlerts = null;
                if (viewModel != null) {
                    // read viewModel.alerts
                    viewModelAlerts = viewModel.getLoading();
                }
                updateLiveDataRegistration(5, viewModelAlerts);

                if (viewModelAlerts != null) {
                    // read viewModel.alerts.getValue()
                    viewModelAlertsGetValue = viewModelAlerts.getValue();
                }
            }
        }
        // the fallback types are only looked at when the main type did not match
        boolean calendarTypeEqualsMs365ClientCredentials = (dirtyFlags & 0x400L) != 0
                && viewModelDeviceCalendarType == com.galrelin.fishbowl.utils.models.ServerType.Ms365ClientCredentials;
        // Example: a device whose type is chipThree's fallback constant fails the primary
        // comparison, so 0x100 is set, this comparison is true and googleChecked becomes true.
        // When 0xd0 was not dirty, neither bit is set and both fallbacks stay false.
        boolean calendarTypeEqualsGoogleServiceAccount = (dirtyFlags & 0x100L) != 0
                && viewModelDeviceCalendarType == com.galrelin.fishbowl.utils.models.ServerType.GoogleServiceAccount;
        boolean ms365Checked = false;
        boolean googleChecked = false;
        if ((dirtyFlags & 0xd0L) != 0) {
            // chipOne and chipThree are each checked for either of two types, while chipTwo and
            // chipFour each match a single type.
            googleChecked = calendarTypeEqualsGoogle ? true : calendarTypeEqualsGoogleServiceAccount;
            ms365Checked = calendarTypeEqualsMs365 ? true : calendarTypeEqualsMs365ClientCredentials;
        }

        if ((dirtyFlags & 0xd0L) != 0) {
            // All four checked states are pushed together from the same calendar type, and only
            // when the device or view model changed or on a full invalidation.
            CompoundButtonBindingAdapter.setChecked(this.chipOne, ms365Checked);
            CompoundButtonBindingAdapter.setChecked(this.chipTwo, calendarTypeEqualsExchange);
            CompoundButtonBindingAdapter.setChecked(this.chipThree, googleChecked);
            CompoundButtonBindingAdapter.setChecked(this.chipFour, calendarTypeEqualsTeamup);
        }
        // In this class only invalidateAll sets 0x80, so listeners, header button visibility and
        // resource strings are applied once per full invalidation, not on each LiveData change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.chipOne.setOnClickListener(mMs365Click);
            this.chipTwo.setOnClickListener(mExchangeClick);
            this.chipThree.setOnClickListener(mGoogleClick);
            this.chipFour.setOnClickListener(mTeamupClick);
            this.headerBinding.setFirstButtonVisible(java.lang.Boolean.FALSE);
            this.headerBinding.setSecondButtonVisible(java.lang.Boolean.TRUE);
            this.headerBinding.setSecondButtonClickListener(mSetupClick);
            this.headerBinding.setThirdButtonClickListener(mQuickstartClick);
            // The strings come from the root view's resources at bind time.
            this.statusHeaderBinding.setTitle(getRoot().getResources().getString(R.string.text_quickstart));
            this.statusHeaderBinding.setSubtitle(getRoot().getResources().getString(R.string.desc_quickstart));
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.headerBinding.setSecondButtonEnabled(notStatus);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The Boolean is passed as read, possibly null, without unboxing.
            this.statusHeaderBinding.setBusy(viewModelAlertsGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Icon and title share one value, so their visibility always changes together.
            ViewBindingAdapter.setVisibleOrGone(this.iconView, notLoading);
            ViewBindingAdapter.setVisibleOrGone(this.titleView, notLoading);
        }
        // Included bindings run last, after this pass has set their variables, so they bind the
        // new values in the same pass.
        ViewDataBinding.executeBindingsOn(statusHeaderBinding);
        ViewDataBinding.executeBindingsOn(headerBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies this.viewModel into a local and checks it for null once, so a click
        // before a view model is set does nothing.
        switch(sourceId) {
            case 5: {
                // viewModel.navigateToSetup()
                com.galrelin.fishbowl.ui.server.ServerViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 5 is the header's second button, wired in the 0x80 pass.
                    viewModel.navToSetup();
                }
                break;
            }
            case 1: {
                // viewModel.serverTypeChanged(com.galrelin.fishbowl.utils.models.ServerType.Google)
                com.galrelin.fishbowl.ui.server.ServerViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Sources 1 to 4 each pass the ServerType constant matching the chip they are
                    // attached to in executeBindings.
                    viewModel.serverTypeChanged(com.galrelin.fishbowl.utils.models.ServerType.Google);
                }
                break;
            }
            case 6: {
                // viewModel.openQuickstart()
                com.galrelin.fishbowl.ui.server.ServerViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 6 is the header's third button.
                    viewModel.openQuickstart();
                }
                break;
            }
            case 2: {
                // viewModel.serverTypeChanged(com.galrelin.fishbowl.utils.models.ServerType.Ms365)
                com.galrelin.fishbowl.ui.server.ServerViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.serverTypeChanged(com.galrelin.fishbowl.utils.models.ServerType.Ms365);
                }
                break;
            }
            case 3: {
                // viewModel.serverTypeChanged(com.galrelin.fishbowl.utils.models.ServerType.Exchange)
                com.galrelin.fishbowl.ui.server.ServerViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.serverTypeChanged(com.galrelin.fishbowl.utils.models.ServerType.Exchange);
                }
                break;
            }
            case 4: {
                // viewModel.serverTypeChanged(com.galrelin.fishbowl.utils.models.ServerType.Teamup)
                com.galrelin.fishbowl.ui.server.ServerViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.serverTypeChanged(com.galrelin.fishbowl.utils.models.ServerType.Teamup);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.status
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): statusHeaderBinding
        flag 3 (0x8L): headerBinding
        flag 4 (0x10L): viewModel.device
        flag 5 (0x20L): viewModel.alerts
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
