/*
 * Declares the abstract binding for the setup screen's sign-in area. It stores a button, a chip,
 * two text views, a scroll view and two included setup layouts from the constructor, plus the
 * Ms365SetupViewModel that implementations set and getViewModel returns.
 */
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
    public final Button logoutButton;
    @NonNull
    public final Chip signInButton;
    @NonNull
    public final SetupFooterBinding footerBinding;
    @NonNull
    public final SetupHeaderBinding2 headerBinding;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView authStatusText;
    @NonNull
    public final TextView userEmailText;
    @Bindable
    protected Ms365SetupViewModel mViewModel;

    /**
     * Parameter names differ from the fields they fill. The Button argument lands in logoutButton,
     * the Chip in signInButton, titleText in authStatusText and subtitleText in userEmailText, so
     * callers must pass arguments in the declared order.
     */
    protected Ms365SetupBinding(Object bindingComponent, View root, int localFieldCount, Button signInButton, Chip selectionChip, SetupFooterBinding footerLayout, SetupHeaderBinding2 headerLayout, ScrollView scrollView, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.logoutButton = signInButton;
        this.signInButton = selectionChip;
        this.footerBinding = footerLayout;
        this.headerBinding = headerLayout;
        this.scrollView = scrollView;
        this.authStatusText = titleText;
        this.userEmailText = subtitleText;
    }

    public abstract void setViewModel(@Nullable Ms365SetupViewModel viewModel);

    @Nullable
    public Ms365SetupViewModel getViewModel() {
        return mViewModel;
    }
}
