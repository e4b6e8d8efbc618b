/*
 * Binds a credentials setup screen to its view model: three text inputs are two-way bound to the
 * tenant id, client id and client secret, and two included bindings show progress, help and
 * actions. LiveData changes set bits in dirtyFlags through onFieldChange, and executeBindings
 * consumes those bits to update only the affected views, then runs the included bindings' pending
 * work. The help section's second button is enabled only once all three values are non-empty. That
 * result is built in stages, so each value is checked only when the earlier ones are present. Taps
 * go through three ClickHandler listeners into onClick.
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

import callback.ClickHandler;
import com.google.android.material.textfield.TextInputEditText;
import com.galrelin.fishbowl.ui.ms365.setup.Ms365CredentialsSetupViewModel;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

public class SetupCredentialsBinding extends Ms365CredentialsSetupBinding implements ClickHandler.Listener {

    /**
     * One include group under the root (slot 0): the two named layouts fill slots 5 and 6 of the
     * 14-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id fill slots 7 to 13; they go to the superclass and no value is bound to
     * them here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"setup_header_new", "setup_footer_new"},
            new int[] {5, 6},
            new int[] { com.galrelin.fishbowl.R.layout.setup_header_new,
                com.galrelin.fishbowl.R.layout.setup_footer_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galrelin.fishbowl.R.id.scrollview, 7);
        sViewsWithIds.put(com.galrelin.fishbowl.R.id.textTip2, 8);
        sViewsWithIds.put(com.galrelin.fishbowl.R.id.textLayout1, 9);
        sViewsWithIds.put(com.galrelin.fishbowl.R.id.textTip3, 10);
        sViewsWithIds.put(com.galrelin.fishbowl.R.id.input_guide, 11);
        sViewsWithIds.put(com.galrelin.fishbowl.R.id.textTip4, 12);
        sViewsWithIds.put(com.galrelin.fishbowl.R.id.textLayout2, 13);
    }

    /**
     * All bits are set until the constructor's invalidateAll overwrites them with 0x80. 0x2 is the
     * tenant id, 0x4 the client secret, 0x8 the client id, 0x20 loading, and 0x1 and 0x10 the two
     * included bindings. 0x40 marks a new view model and 0x80 a full refresh. 0x100 to 0x800 are
     * set only on the local copy in executeBindings.
     */
    private long dirtyFlags = -1L;

    /**
     * The root and three inputs are slots 0, 2, 3 and 4, kept in this class instead of the
     * superclass.
     */
    private final ConstraintLayout rootLayout;
    private final TextInputEditText emailInput;
    private final TextInputEditText passwordInput;
    private final TextInputEditText confirmInput;
    /**
     * Source ids: next 2 (saveCredentials), refresh 1 (refreshCredentials), help 3
     * (showDocumentation).
     */
    private final View.OnClickListener nextClickListener;
    private final View.OnClickListener refreshClickListener;
    private final View.OnClickListener helpClickListener;

    /**
     * Inverse binding for emailInput: each change copies its text into the view model's tenant id,
     * skipping while the view model or LiveData is null.
     */
    private InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputValues = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(SetupCredentialsBinding.this.emailInput);
            Ms365CredentialsSetupViewModel viewModel = SetupCredentialsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> requerimientoAutorizador = viewModel.getTenantId();
                if (requerimientoAutorizador != null) {
                    requerimientoAutorizador.setValue(inputValues);
                }
            }
        }
    };
    /**
     * passwordInput's text goes into the client id, with the same null checks.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputValues = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(SetupCredentialsBinding.this.passwordInput);
            Ms365CredentialsSetupViewModel viewModel = SetupCredentialsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> requerimientoAutorizador = viewModel.getClientId();
                if (requerimientoAutorizador != null) {
                    requerimientoAutorizador.setValue(inputValues);
                }
            }
        }
    };
    /**
     * confirmInput's text goes into the client secret, with the same null checks.
     */
    private InverseBindingListener confirmWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputValues = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(SetupCredentialsBinding.this.confirmInput);
            Ms365CredentialsSetupViewModel viewModel = SetupCredentialsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> requerimientoAutorizador = viewModel.getClientSecret();
                if (requerimientoAutorizador != null) {
                    requerimientoAutorizador.setValue(inputValues);
                }
            }
        }
    };

    /**
     * mapBindings collects the 14 slots, including the two included bindings, for the private
     * constructor.
     */
    public SetupCredentialsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Local field 4, cast as SetupFooterBinding. Bit 0x10 is in none of the executeBindings masks,
     * so it only keeps hasPendingBindings true until the next pass clears it.
     */
    private boolean onChangeFormState(SetupFooterBinding FormState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags | 0x10;
            }
            return true;
        } else {
            return false;
        }
    }
    /**
     * Local field 0, cast as SetupHeaderBinding2; bit 0x1 is likewise tested by no executeBindings
     * mask.
     */
    private boolean onChangeCredentials(SetupHeaderBinding2 Credentials, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags | 0x1;
            }
            return true;
        } else {
            return false;
        }
    }
    /**
     * Local field 1, the tenant-id LiveData; bit 0x2 falls in 0xce and 0xc2, so it reruns the
     * enabled check and refreshes emailInput.
     */
    private boolean onChangeEmail(MutableLiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags | 0x2;
            }
            return true;
        } else {
            return false;
        }
    }
    /**
     * Local field 2, the client-secret LiveData; bit 0x4 falls in 0xc4 and 0xce.
     */
    private boolean onChangePassword(MutableLiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags | 0x4;
            }
            return true;
        } else {
            return false;
        }
    }
    /**
     * Local field 3, the client-id LiveData; bit 0x8 falls in 0xc8 and 0xce.
     */
    private boolean onChangeConfirm(MutableLiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags | 0x8;
            }
            return true;
        } else {
            return false;
        }
    }
    /**
     * Local field 5, loading; bit 0x20 triggers the 0xe0 branch that feeds the progress section.
     */
    private boolean onChangeLoading(LiveData<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags | 0x20;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCredentials((SetupHeaderBinding2) object, fieldId);
            case 1 :
                return onChangeEmail((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangePassword((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeConfirm((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeFormState((SetupFooterBinding) object, fieldId);
            case 5 :
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.progressSection.setLifecycleOwner(lifecycleOwner);
        this.helpSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(Ms365CredentialsSetupViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x40;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 66 is handled, the same id setViewModel notifies; other ids return false.
        if (66 != variableId) return false;
        setViewModel((Ms365CredentialsSetupViewModel) variable);
        return true;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        switch(sourceId) {
            case 1:
                {
                    Ms365CredentialsSetupViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.refreshCredentials();
                    }
                    break;
                }
            case 2:
                {
                    Ms365CredentialsSetupViewModel viewModel1 = this.viewModel;
                    if (viewModel1 != null) {
                        viewModel1.saveCredentials();
                    }
                    break;
                }
            case 3:
                {
                    Ms365CredentialsSetupViewModel viewModel2 = this.viewModel;
                    if (viewModel2 != null) {
                        viewModel2.showDocumentation();
                    }
                    break;
                }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so changes arriving during the pass
        // set new bits for another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Ms365CredentialsSetupViewModel viewModel = this.viewModel;
        LiveData<String> viewModelGetClientId = null;
        LiveData<String> viewModelGetClientSecret = null;
        String viewModelGetClientSecretGetValue = null;
        String viewModelGetTenantIdGetValue = null;
        Boolean viewModelGetLoadingGetValue = null;
        boolean viewModelGetTenantIdNotEmpty = false;
        String viewModelGetClientIdGetValue = null;

        // 0xee is every field bit used below plus 0x40 and 0x80; the included-binding bits 0x1 and
        // 0x10 are left out.
        if ((dirtyFlags & 0xeeL) != 0) {
            if ((dirtyFlags & 0xceL) != 0) {
                LiveData<String> viewModelGetTenantId = null;
                if (viewModel != null) {
                    viewModelGetTenantId = viewModel.getTenantId();
                }
                updateLiveDataRegistration(1, viewModelGetTenantId);
                if (viewModelGetTenantId != null) {
                    viewModelGetTenantIdGetValue = viewModelGetTenantId.getValue();
                }
                // Example: a null or zero-length tenant id gives false and any text gives true;
                // the result picks 0x200 or 0x100 just below.
                viewModelGetTenantIdNotEmpty = (viewModelGetTenantIdGetValue != null ? viewModelGetTenantIdGetValue.length() : 0) > 0;
                if ((dirtyFlags & 0xceL) != 0) {
                    // the client id only matters once a tenant id has been entered
                    if (viewModelGetTenantIdNotEmpty) {
                        // 0x200 requests the client-id check below; 0x100 marks the case where
                        // that check is skipped and the button stays disabled.
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }

            // Supplies confirmInput's text; the emptiness check on the secret happens only in the
            // 0x800 branch.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    viewModelGetClientSecret = viewModel.getClientSecret();
                }
                updateLiveDataRegistration(2, viewModelGetClientSecret);
                if (viewModelGetClientSecret != null) {
                    viewModelGetClientSecretGetValue = viewModelGetClientSecret.getValue();
                }
            }

            // Supplies passwordInput's text; the 0x200 branch may read it again for the enabled
            // check.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    viewModelGetClientId = viewModel.getClientId();
                }
                updateLiveDataRegistration(3, viewModelGetClientId);
                if (viewModelGetClientId != null) {
                    viewModelGetClientIdGetValue = viewModelGetClientId.getValue();
                }
            }

            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<Boolean> viewModelGetLoading = null;
                if (viewModel != null) {
                    viewModelGetLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(5, viewModelGetLoading);
                if (viewModelGetLoading != null) {
                    viewModelGetLoadingGetValue = viewModelGetLoading.getValue();
                }
            }
        }

        boolean viewModelGetClientIdNotEmpty = false;

        // Runs only when the tenant id is non-empty. It registers field 3 and reads the client id
        // whether or not the 0xc8 branch already did, because a tenant-id change alone (bit 0x2)
        // must still recheck it.
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                viewModelGetClientId = viewModel.getClientId();
            }
            updateLiveDataRegistration(3, viewModelGetClientId);
            if (viewModelGetClientId != null) {
                viewModelGetClientIdGetValue = viewModelGetClientId.getValue();
            }
            viewModelGetClientIdNotEmpty = (viewModelGetClientIdGetValue != null ? viewModelGetClientIdGetValue.length() : 0) > 0;
        }

        boolean tenantIdAndClientIdNotEmpty = false;

        if ((dirtyFlags & 0xceL) != 0) {
            // False while the tenant id is empty; otherwise the client-id result.
            tenantIdAndClientIdNotEmpty = viewModelGetTenantIdNotEmpty ? viewModelGetClientIdNotEmpty : false;
            if ((dirtyFlags & 0xceL) != 0) {
                // the client secret only matters once tenant id and client id have been entered
                if (tenantIdAndClientIdNotEmpty) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
        }

        boolean viewModelGetClientSecretNotEmpty = false;

        // Runs only when both earlier values are present. With a tenant id but no client id, the
        // secret's emptiness is never checked.
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewModel != null) {
                viewModelGetClientSecret = viewModel.getClientSecret();
            }
            updateLiveDataRegistration(2, viewModelGetClientSecret);
            if (viewModelGetClientSecret != null) {
                viewModelGetClientSecretGetValue = viewModelGetClientSecret.getValue();
            }
            viewModelGetClientSecretNotEmpty = (viewModelGetClientSecretGetValue != null ? viewModelGetClientSecretGetValue.length() : 0) > 0;
        }

        // Parsed as ((mask hit) && both present) ? secret present : false. Example: tenant id,
        // client id and secret all non-empty after a tenant change gives true. With no 0xce bit it
        // is false, but the button is then not touched.
        boolean allCredentialsEntered = (dirtyFlags & 0xceL) != 0 && tenantIdAndClientIdNotEmpty ? viewModelGetClientSecretNotEmpty : false;

        // Only a full refresh wires taps: submitButton to refresh (1), the help section's second
        // button to next (2) and its first to help (3). The same pass hides the third button, sets
        // the progress section's two resource strings and adds the text watchers.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewBindingAdapter.setOneClickListener(this.submitButton, this.refreshClickListener);
            this.helpSection.setSecondButtonClickListener(this.nextClickListener);
            this.helpSection.setThirdButtonVisible(false);
            this.helpSection.setFirstButtonClickListener(this.helpClickListener);
            this.progressSection.setText(getRoot().getResources().getString(2131886426));
            this.progressSection.setSubtitle(getRoot().getResources().getString(2131886427));
            // Only the inverse listener is passed, so every edit calls the matching watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, null, null, confirmWatcher);
        }
        // The help section's second button follows allCredentialsEntered.
        if ((dirtyFlags & 0xceL) != 0) {
            this.helpSection.setSecondButtonEnabled(allCredentialsEntered);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Passes the Boolean as read, which is null when the view model or its LiveData is
            // null.
            this.progressSection.setBusy(viewModelGetLoadingGetValue);
        }
        // Masks 0xc2, 0xc8 and 0xc4 match the tenant id, client id and client secret bits, so each
        // input is set only when its own value may have changed.
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelGetTenantIdGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelGetClientIdGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmInput, viewModelGetClientSecretGetValue);
        }
        // Runs the included bindings' pending work now, after their setters above, so their
        // changes apply in this same pass.
        executeBindingsOn(progressSection);
        executeBindingsOn(helpSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (progressSection.hasPendingBindings()) {
            return true;
        }
        if (helpSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80L;
        }
        progressSection.invalidateAll();
        helpSection.invalidateAll();
        requestRebind();
    }

    /**
     * Slots 5 and 6 are the included bindings from sIncludes, and slots 0 and 2 to 4 are kept in
     * this class. 6 is the local-field count that onFieldChange handles.
     */
    private SetupCredentialsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, (android.widget.Button) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (SetupFooterBinding) bindings[6]
            , (SetupHeaderBinding2) bindings[5]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        this.submitButton.setTag(null);
        // Registers both included bindings as contained in this one.
        setContainedBinding(this.helpSection);
        setContainedBinding(this.progressSection);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailInput = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.emailInput.setTag(null);
        this.passwordInput = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.passwordInput.setTag(null);
        this.confirmInput = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.confirmInput.setTag(null);
        setRootTag(root);
        // listeners
        this.nextClickListener = new ClickHandler(this, 2);
        this.refreshClickListener = new ClickHandler(this, 1);
        this.helpClickListener = new ClickHandler(this, 3);
        // Schedules the first full pass with 0x80.
        invalidateAll();
    }
}
