/*
 * Concrete binding for the exchange setup screen that keeps its views and an
 * ExchangeSetupViewModel in step both ways. LiveData from the view model are observed under local
 * ids 0 to 7, with 2 and 4 kept for the header and footer. A change ORs a bit into mDirtyFlags,
 * and executeBindings later reads the flags and pushes fresh values to the inputs, switch, header
 * and footer. Edits to the three text inputs and the switch flow back through the
 * InverseBindingListener fields into MutableLiveData, and clicks reach onClick through
 * ClickHandler objects. Listeners are attached once, in the pass driven by 0x200.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickHandler;

import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

public class ExchangeSetupBindingImpl extends ExchangeSetupBinding implements callback.ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty binding slots are mapped from the layout. Slot 0 is the root, which includes the
        // header and footer layouts at slots 9 and 10, and these slot numbers are the indices the
        // private constructor reads from the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"setup_header_new", "setup_footer_new"},
            new int[] {9, 10},
            new int[] {R.layout.setup_header_new, R.layout.setup_footer_new});
        // Views that carry an id but no binding expression get fixed slots 11 to 19, so
        // mapBindings places them at those indices of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_scroll, 11);
        sViewsWithIds.put(R.id.form_layout, 12);
        sViewsWithIds.put(R.id.title_layout, 13);
        sViewsWithIds.put(R.id.forms_layout, 14);
        sViewsWithIds.put(R.id.email_input_layout, 15);
        sViewsWithIds.put(R.id.name_input_layout, 16);
        sViewsWithIds.put(R.id.api_key_input_layout, 17);
        sViewsWithIds.put(R.id.password_input_layout, 18);
        sViewsWithIds.put(R.id.hint_text, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText nameInput;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText apiKeyInput;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener nameTextWatcher = new androidx.databinding.InverseBindingListener() {
        // Called after emailInput's text changes. It copies the text into getEmailAddress, whose
        // observer under local id 1 then sets bit 0x2 and rebinds. The library's setText leaves a
        // view alone when its text is unchanged, so this round trip settles instead of looping.
        @Override
        public void onChange() {
            // Inverse of viewModel.emailLiveData.getValue()
            String viewModelEmailLiveDataGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emailLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailLiveData = null;
            // viewModel
            com.galrelin.fishbowl.ui.exchange.ExchangeSetupViewModel viewModel = exchangeSetupViewModel;


            // With no view model yet, typed text is not stored anywhere, and the first pass after
            // setViewModel overwrites the field with the LiveData value.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmailLiveData = viewModel.getEmailAddress();

                if (viewModelEmailLiveData != null) {
                    viewModelEmailLiveData.setValue(((java.lang.String) (viewModelEmailLiveDataGetValue)));
                }
            }
        }
    };
    /**
     * Same pattern for nameInput: its text goes to getUsername, which is observed as local id 7
     * and so dirties bit 0x80.
     */
    private androidx.databinding.InverseBindingListener apiKeyTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nameLiveData.getValue()
            String viewModelNameLiveDataGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nameLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameLiveData = null;
            // viewModel
            com.galrelin.fishbowl.ui.exchange.ExchangeSetupViewModel viewModel = exchangeSetupViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNameLiveData = viewModel.getUsername();

                if (viewModelNameLiveData != null) {
                    viewModelNameLiveData.setValue(((java.lang.String) (viewModelNameLiveDataGetValue)));
                }
            }
        }
    };
    /**
     * Copies apiKeyInput's text into getPassword, the LiveData observed as local id 3, which
     * dirties bit 0x8.
     */
    private androidx.databinding.InverseBindingListener secretTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.apiKeyLiveData.getValue()
            String viewModelApiKeyLiveDataGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(apiKeyInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.apiKeyLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelApiKeyLiveData = null;
            // viewModel
            com.galrelin.fishbowl.ui.exchange.ExchangeSetupViewModel viewModel = exchangeSetupViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelApiKeyLiveData = viewModel.getPassword();

                if (viewModelApiKeyLiveData != null) {
                    viewModelApiKeyLiveData.setValue(((java.lang.String) (viewModelApiKeyLiveDataGetValue)));
                }
            }
        }
    };
    /**
     * Switch counterpart of the text watchers: the checked state, a primitive boolean, is boxed
     * into getDelegatedAccess, which is observed as local id 5.
     */
    private androidx.databinding.InverseBindingListener autoSyncWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.autoSyncLiveData.getValue()
            boolean viewModelAutoSyncLiveDataGetValue = autoSyncSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.autoSyncLiveData
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAutoSyncLiveData = null;
            // viewModel
            com.galrelin.fishbowl.ui.exchange.ExchangeSetupViewModel viewModel = exchangeSetupViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAutoSyncLiveData = viewModel.getDelegatedAccess();

                if (viewModelAutoSyncLiveData != null) {
                    viewModelAutoSyncLiveData.setValue(((boolean) (viewModelAutoSyncLiveDataGetValue)));
                }
            }
        }
    };

    /**
     * Public entry point. mapBindings walks the inflated root once and fills a 20-slot array using
     * sIncludes and sViewsWithIds, which the private constructor then unpacks by index.
     */
    public ExchangeSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ExchangeSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable slots, matching ids 0 to 7 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (SetupFooterBinding) bindings[10]
            , (app.databinding.SetupHeaderBinding2) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            );
        // Tags marked the bound views for mapBindings and are cleared once the views are captured.
        // setContainedBinding ties the included footer and header bindings to this one as their
        // container.
        this.saveButton.setTag(null);
        this.emailInput.setTag(null);
        setContainedBinding(this.footerBinding);
        setContainedBinding(this.headerBinding);
        this.helpIcon.setTag(null);
        this.infoIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameInput = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.nameInput.setTag(null);
        this.apiKeyInput = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.apiKeyInput.setTag(null);
        this.autoSyncSwitch.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback57 = new ClickHandler(this, 6);
        // The number given to each ClickHandler is the sourceId that onClick switches on. 1 is the
        // save button, 2 the info icon, 3 the help icon and 4 the subtitle. 5 and 6 are the
        // footer's second and first buttons.
        mCallback58 = new ClickHandler(this, 1);
        mCallback56 = new ClickHandler(this, 3);
        mCallback54 = new ClickHandler(this, 2);
        mCallback53 = new ClickHandler(this, 4);
        mCallback55 = new ClickHandler(this, 5);
        // Sets 0x200 so the first pass attaches every listener and reads every LiveData, and
        // schedules that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x200 alone forces a full refresh: every value
                // block in executeBindings tests a mask that includes 0x200, for example 0x302 for
                // the email.
                mDirtyFlags = 0x200L;
        }
        // The included bindings keep their own flags, so each is invalidated separately.
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or either included binding still has unapplied changes. The lock is
        // the same one the writers of mDirtyFlags take.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 66 is accepted and routed to setViewModel. Any other id returns false,
        // so the caller knows the variable does not belong here.
        if (66 == variableId) {
            setViewModel((com.galrelin.fishbowl.ui.exchange.ExchangeSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the header and footer observe their own LiveData under the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Each handler sets the bit
        // 1 << localFieldId, so slot 5 becomes 0x20. Unknown slots return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConnectedLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNameLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHeader((app.databinding.SetupHeaderBinding2) object, fieldId);
            case 3 :
                return onChangeViewModelApiKeyLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeFooter((SetupFooterBinding) object, fieldId);
            case 5 :
                return onChangeViewModelAutoSyncLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelLoadingLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelSecretLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConnectedLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelConnectedLiveData, int fieldId) {
        // fieldId 0 is the whole-object change that a LiveData emission reports. Only that case
        // dirties the slot, and returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Header and footer changes set 0x4 and 0x10, bits that executeBindings never tests in its own
     * blocks. The included bindings apply their own updates when executeBindingsOn runs them.
     */
    private boolean onChangeHeader(app.databinding.SetupHeaderBinding2 Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelApiKeyLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelApiKeyLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(SetupFooterBinding Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAutoSyncLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAutoSyncLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecretLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecretLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.galrelin.fishbowl.ui.exchange.ExchangeSetupViewModel ViewModel) {
        // The new view model is stored before the flag is set, so the pass triggered here reads
        // it. Bit 0x100 is in every value mask, so all six LiveData are re-read and re-registered
        // against the new object.
        this.exchangeSetupViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. A change that arrives while views are
        // being updated therefore sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrelin.fishbowl.ui.exchange.ExchangeSetupViewModel viewModel = exchangeSetupViewModel;
        java.lang.String viewModelNameLiveDataGetValue = null;
        java.lang.String viewModelEmailLiveDataGetValue = null;
        java.lang.Boolean viewModelConnectedLiveDataGetValue = null;
        java.lang.String viewModelApiKeyLiveDataGetValue = null;
        java.lang.Boolean viewModelLoadingLiveDataGetValue = null;
        boolean autoSyncSwitchIsChecked = false;

        // 0x3eb covers every bit except the header and footer bits 0x4 and 0x10. If only those are
        // set, no view model data is read at all.
        if ((dirtyFlags & 0x3ebL) != 0) {


            // Each block re-reads one LiveData when its own bit, 0x100 or 0x200 is set. For
            // example, after getEmailAddress emits the flags are 0x2, so only the 0x302 block runs
            // and only emailInput is updated below.
            if ((dirtyFlags & 0x301L) != 0) {

                    // read viewModel != null ? viewModel.connectedLiveData : null
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelConnectedLiveData = (((viewModel) != (null)) ? ((viewModel).getCanProceed()) : (null));
                // Registering under slot 0 replaces any observer from an earlier view model, and a
                // null LiveData removes it, so a cleared view model leaves nothing observed in
                // this slot.
                updateLiveDataRegistration(0, viewModelConnectedLiveData);


                if (viewModelConnectedLiveData != null) {
                    viewModelConnectedLiveDataGetValue = viewModelConnectedLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    // read viewModel != null ? viewModel.emailLiveData : null
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailLiveData = (((viewModel) != (null)) ? ((viewModel).getEmailAddress()) : (null));
                updateLiveDataRegistration(1, viewModelEmailLiveData);


                if (viewModelEmailLiveData != null) {
                    viewModelEmailLiveDataGetValue = viewModelEmailLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    // read viewModel != null ? viewModel.apiKeyLiveData : null
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelApiKeyLiveData = (((viewModel) != (null)) ? ((viewModel).getPassword()) : (null));
                updateLiveDataRegistration(3, viewModelApiKeyLiveData);


                if (viewModelApiKeyLiveData != null) {
                    viewModelApiKeyLiveDataGetValue = viewModelApiKeyLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    // read viewModel != null ? viewModel.autoSyncLiveData : null
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAutoSyncLiveData = (((viewModel) != (null)) ? ((viewModel).getDelegatedAccess()) : (null));
                updateLiveDataRegistration(5, viewModelAutoSyncLiveData);


                // safeUnbox turns a null view model, a null LiveData or a null value into false,
                // so the switch shows unchecked until a real value arrives.
                autoSyncSwitchIsChecked = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAutoSyncLiveData != null ? viewModelAutoSyncLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    // read viewModel != null ? viewModel.loadingLiveData : null
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingLiveData = (((viewModel) != (null)) ? ((viewModel).getLoading()) : (null));
                updateLiveDataRegistration(6, viewModelLoadingLiveData);


                if (viewModelLoadingLiveData != null) {
                    viewModelLoadingLiveDataGetValue = viewModelLoadingLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    // read viewModel != null ? viewModel.nameLiveData : null
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameLiveData = (((viewModel) != (null)) ? ((viewModel).getUsername()) : (null));
                updateLiveDataRegistration(7, viewModelNameLiveData);


                if (viewModelNameLiveData != null) {
                    viewModelNameLiveDataGetValue = viewModelNameLiveData.getValue();
                }
            }
        }
        // One-time wiring, run only on the first pass or after invalidateAll. Listeners need no
        // view model here because the callbacks read exchangeSetupViewModel when they fire.
        if ((dirtyFlags & 0x200L) != 0) {

            ViewBindingAdapter.setOneClickListener(this.saveButton, mCallback58);
            // emailInput feeds nameTextWatcher, nameInput feeds apiKeyTextWatcher and apiKeyInput
            // feeds secretTextWatcher; the pairing comes from these calls, not from the listener
            // names.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, nameTextWatcher);
            // Footer buttons: the second goes to onNextClicked (id 5) and the first to openDocs
            // (id 6).
            this.footerBinding.setSecondButtonClickListener(mCallback55);
            this.footerBinding.setFirstButtonClickListener(mCallback57);
            // The header title and subtitle come from fixed string resources, so they are set only
            // in this one-time block.
            this.headerBinding.setText(getRoot().getResources().getString(2131886416));
            this.headerBinding.setSubtitle(getRoot().getResources().getString(2131886415));
            ViewBindingAdapter.setOneClickListener(this.helpIcon, mCallback56);
            ViewBindingAdapter.setOneClickListener(this.infoIcon, mCallback54);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, apiKeyTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.apiKeyInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, secretTextWatcher);
            // No plain change listener is given, so autoSyncWatcher alone reports switch changes
            // back to the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.autoSyncSwitch, (android.widget.CompoundButton.OnCheckedChangeListener) null, autoSyncWatcher);
            ViewBindingAdapter.setOneClickListener(this.subtitleText, mCallback53);
        }
        // View updates run after all reads, each guarded by the same mask as the read that
        // produced its value, so a value is never applied unless it was fetched in this pass.
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmailLiveDataGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The footer's second button is enabled according to getCanProceed.
            this.footerBinding.setSecondButtonEnabled(viewModelConnectedLiveDataGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.headerBinding.setBusy(viewModelLoadingLiveDataGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelNameLiveDataGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.apiKeyInput, viewModelApiKeyLiveDataGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoSyncSwitch, autoSyncSwitchIsChecked);
        }
        // Included bindings execute last, so the listeners, texts and enabled or busy values set
        // on them above are applied in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.headerBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.footerBinding);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads exchangeSetupViewModel at click time and does nothing while it is null,
        // which is why setViewModel needs no listener rewiring.
        switch(sourceId) {
            case 6: {
                // viewModel
                com.galrelin.fishbowl.ui.exchange.ExchangeSetupViewModel viewModel = exchangeSetupViewModel;

                if (viewModel != null) {
                    viewModel.openDocs();
                }
                break;
            }
            case 1: {
                // viewModel
                com.galrelin.fishbowl.ui.exchange.ExchangeSetupViewModel viewModel = exchangeSetupViewModel;

                if (viewModel != null) {
                    viewModel.refreshCredentials();
                }
                break;
            }
            case 3: {
                // viewModel
                com.galrelin.fishbowl.ui.exchange.ExchangeSetupViewModel viewModel = exchangeSetupViewModel;

                if (viewModel != null) {
                    // The help and info icons both call showAlert with two string resources,
                    // resolved through the clicked icon's resources.
                    viewModel.showAlert(helpIcon.getResources().getString(2131886219), helpIcon.getResources().getString(2131886218));
                }
                break;
            }
            case 2: {
                // viewModel
                com.galrelin.fishbowl.ui.exchange.ExchangeSetupViewModel viewModel = exchangeSetupViewModel;

                if (viewModel != null) {
                    viewModel.showAlert(infoIcon.getResources().getString(2131886215), infoIcon.getResources().getString(2131886217));
                }
                break;
            }
            case 5: {
                // viewModel
                com.galrelin.fishbowl.ui.exchange.ExchangeSetupViewModel viewModel = exchangeSetupViewModel;

                if (viewModel != null) {
                    viewModel.onNextClicked();
                }
                break;
            }
            case 4: {
                // viewModel
                com.galrelin.fishbowl.ui.exchange.ExchangeSetupViewModel viewModel = exchangeSetupViewModel;

                if (viewModel != null) {
                    viewModel.openDelegatedDocs();
                }
                break;
            }
        }
    }
    // dirty flag: 0x1-0x80 observed fields by local id, 0x100 viewModel, 0x200 one-time bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
