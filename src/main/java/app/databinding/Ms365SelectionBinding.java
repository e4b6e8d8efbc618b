/*
 * Declares the abstract binding for the selection screen. It holds two chips, a scroll container,
 * two included setup layouts and the Ms365SelectionViewModel, which subclasses store through
 * setViewModel and getViewModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.galrelin.fishbowl.ui.ms365.setup.Ms365SelectionViewModel;

public abstract class Ms365SelectionBinding extends ViewDataBinding {

    @NonNull
    public final Chip firstChip;
    @NonNull
    public final Chip secondChip;
    /**
     * headerLayout is typed as the included footer binding and footerLayout as the included header
     * binding; the constructor fills them in that order.
     */
    @NonNull
    public final SetupFooterBinding headerLayout;
    @NonNull
    public final SetupHeaderBinding2 footerLayout;
    @NonNull
    public final ScrollView scrollContainer;
    @Bindable
    protected Ms365SelectionViewModel viewModel;

    protected Ms365SelectionBinding(Object bindingComponent, View root, int localFieldCount, Chip firstChip, Chip secondChip, SetupFooterBinding headerLayout, SetupHeaderBinding2 footerLayout, ScrollView scrollContainer) {
        super(bindingComponent, root, localFieldCount);
        this.firstChip = firstChip;
        this.secondChip = secondChip;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.scrollContainer = scrollContainer;
    }

    public abstract void setViewModel(@Nullable Ms365SelectionViewModel viewModel);

    @Nullable
    public Ms365SelectionViewModel getViewModel() {
        return viewModel;
    }
}
