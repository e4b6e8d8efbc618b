/*
 * Abstract data-binding holder for a setup screen. It keeps direct references to the action
 * button, help chip, scroll view, title and subtitle text views, and the included header and
 * footer bindings, all passed in by a subclass constructor. It also holds the
 * GoogleSetupViewModel, which a subclass stores through setViewModel and which getViewModel
 * returns.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.galrelin.fishbowl.ui.google.setup.GoogleSetupViewModel;

public abstract class GoogleSetupBindingBase extends ViewDataBinding{

    @NonNull
    public final Button actionButton;
    @NonNull
    public final Chip helpChip;
    @NonNull
    public final SetupFooterBinding footerBinding;
    @NonNull
    public final SetupHeaderBinding2 headerBinding;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    /**
     * Protected so an implementation of setViewModel can store the value that getViewModel
     * returns. It is null until one is set.
     */
    @Nullable
    protected GoogleSetupViewModel mViewModel;

    protected GoogleSetupBindingBase(@Nullable final Object bindingComponent, @NonNull final View view, final int localFieldCount, @NonNull final Button actionButton, @NonNull final Chip helpChip, @NonNull final SetupFooterBinding footerBinding, @NonNull final SetupHeaderBinding2 headerBinding, @NonNull final ScrollView scrollView, @NonNull final TextView titleView, @NonNull final TextView subtitleView){
        // localFieldCount is the number of observable slots the concrete binding will register.
        super(bindingComponent, view, localFieldCount);
        this.actionButton = actionButton;
        this.helpChip = helpChip;
        this.footerBinding = footerBinding;
        this.headerBinding = headerBinding;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(@Nullable final GoogleSetupViewModel viewModel);

    @Nullable
    public GoogleSetupViewModel getViewModel() {
        return mViewModel;
    }
}
