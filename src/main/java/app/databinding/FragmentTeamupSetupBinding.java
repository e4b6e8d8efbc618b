package app.databinding;

// Written for the port (missing in the first commit): the abstract binding of fragment_teamup_setup, with the
// members TeamUpSetupFragment uses and the views the layout gives ids.

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.ui.teamup.TeamUpSetupViewModel;

public abstract class FragmentTeamupSetupBinding extends ViewDataBinding {

    @NonNull
    public final TextInputLayout calendarInputLayout;

    @NonNull
    public final TextInputEditText calendarInput;

    @NonNull
    public final TextInputLayout apiKeyInputLayout;

    @NonNull
    public final TextInputEditText apiKeyInput;

    @Bindable
    protected TeamUpSetupViewModel mViewModel;

    protected FragmentTeamupSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputLayout calendarInputLayout, TextInputEditText calendarInput,
        TextInputLayout apiKeyInputLayout, TextInputEditText apiKeyInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarInputLayout = calendarInputLayout;
        this.calendarInput = calendarInput;
        this.apiKeyInputLayout = apiKeyInputLayout;
        this.apiKeyInput = apiKeyInput;
    }

    public abstract void setViewModel(@Nullable TeamUpSetupViewModel viewModel);

    @Nullable
    public TeamUpSetupViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentTeamupSetupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTeamupSetupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTeamupSetupBinding>inflateInternal(inflater,
            R.layout.fragment_teamup_setup, root, attachToRoot, component);
    }

    public static FragmentTeamupSetupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTeamupSetupBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTeamupSetupBinding) ViewDataBinding.bind(component, view,
            R.layout.fragment_teamup_setup);
    }
}
