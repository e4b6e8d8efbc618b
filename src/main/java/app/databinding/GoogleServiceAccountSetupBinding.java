/*
 * Declares the view references of the Google service-account setup screen for a concrete subclass
 * to fill. These are a submit button, header and footer includes, a scroll view, the input layouts
 * for the account fields, and their label texts. The subclass maps the views and passes them to
 * the protected constructor, which only stores them, and it supplies setViewModel. The static
 * inflate and bind methods create or attach the binding for fragment_google_service_account_setup
 * through the data-binding library.
 */
package app.databinding;

// The abstract binding of fragment_google_service_account_setup, in the order ServiceAccountSetupBindingImpl
// passes its views; the members GoogleServiceAccountSetupFragment and the impl use.

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.ui.google.setup.GoogleServiceAccountSetupViewModel;

public abstract class GoogleServiceAccountSetupBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextInputLayout clientIdLayout;

    @NonNull
    public final SetupFooterBinding footerBinding;

    @NonNull
    public final SetupHeaderBinding2 headerBinding;

    @NonNull
    public final TextInputLayout impersonationAccountLayout;

    @NonNull
    public final TextInputLayout privateKeyLayout;

    @NonNull
    public final TextInputLayout projectIdLayout;

    @NonNull
    public final ScrollView scrollview;

    @NonNull
    public final TextInputLayout serviceAccountEmailLayout;

    @NonNull
    public final TextView textClientId;

    @NonNull
    public final TextView tipImpersonation;

    @NonNull
    public final TextView tvPrivateKey;

    @NonNull
    public final TextView tvProjectId;

    @NonNull
    public final TextView tvServiceAccountEmail;

    @Bindable
    protected GoogleServiceAccountSetupViewModel viewModel;

    /**
     * _localFieldCount is the number of observed-field slots the subclass uses. Each view argument
     * is stored in the field of the same name, so callers must pass them in exactly this order.
     */
    protected GoogleServiceAccountSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button submitButton, TextInputLayout clientIdLayout, SetupFooterBinding footerBinding,
        SetupHeaderBinding2 headerBinding, TextInputLayout impersonationAccountLayout,
        TextInputLayout privateKeyLayout, TextInputLayout projectIdLayout, ScrollView scrollview,
        TextInputLayout serviceAccountEmailLayout, TextView textClientId, TextView tipImpersonation,
        TextView tvPrivateKey, TextView tvProjectId, TextView tvServiceAccountEmail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.clientIdLayout = clientIdLayout;
        this.footerBinding = footerBinding;
        this.headerBinding = headerBinding;
        this.impersonationAccountLayout = impersonationAccountLayout;
        this.privateKeyLayout = privateKeyLayout;
        this.projectIdLayout = projectIdLayout;
        this.scrollview = scrollview;
        this.serviceAccountEmailLayout = serviceAccountEmailLayout;
        this.textClientId = textClientId;
        this.tipImpersonation = tipImpersonation;
        this.tvPrivateKey = tvPrivateKey;
        this.tvProjectId = tvProjectId;
        this.tvServiceAccountEmail = tvServiceAccountEmail;
    }

    /**
     * Each concrete binding supplies the setter; this class only exposes the stored value through
     * getViewModel.
     */
    public abstract void setViewModel(@Nullable GoogleServiceAccountSetupViewModel viewModel);

    @Nullable
    public GoogleServiceAccountSetupViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static GoogleServiceAccountSetupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GoogleServiceAccountSetupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns the binding the library creates for it, typed as this
        // abstract class.
        return ViewDataBinding.<GoogleServiceAccountSetupBinding>inflateInternal(inflater,
            R.layout.fragment_google_service_account_setup, root, attachToRoot, component);
    }

    public static GoogleServiceAccountSetupBinding bind(@NonNull View view) {
        // Delegates with the app-wide default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoogleServiceAccountSetupBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view of this layout that is already inflated; the cast expects that view
        // to belong to fragment_google_service_account_setup.
        return (GoogleServiceAccountSetupBinding) ViewDataBinding.bind(component, view,
            R.layout.fragment_google_service_account_setup);
    }
}
