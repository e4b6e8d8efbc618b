package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.galrelin.fishbowl.ui.ms365.setup.Ms365SetupViewModel;

public abstract class Ms365SetupBinding extends ViewDataBinding {

    @NonNull
    public final Button signInButton;
    @NonNull
    public final Chip selectionChip;
    @NonNull
    public final SetupFooterBinding footerLayout;
    @NonNull
    public final SetupHeaderBinding2 headerLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    protected Ms365SetupViewModel viewModel;

    protected Ms365SetupBinding(Object bindingComponent, View root, int localFieldCount, Button signInButton, Chip selectionChip, SetupFooterBinding footerLayout, SetupHeaderBinding2 headerLayout, ScrollView scrollView, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.signInButton = signInButton;
        this.selectionChip = selectionChip;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable Ms365SetupViewModel viewModel);

    @Nullable
    public Ms365SetupViewModel getViewModel() {
        return viewModel;
    }
}
