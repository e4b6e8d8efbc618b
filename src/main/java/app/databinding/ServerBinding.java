/*
 * Abstract binding base for a server screen. It holds a chip group with four chips, an included
 * footer binding, an included status header, an icon and a title, plus the ServerViewModel that
 * subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.galrelin.fishbowl.ui.server.ServerViewModel;

public abstract class ServerBinding extends ViewDataBinding {

    protected ServerBinding(Object bindingComponent, View root, int localFieldCount
            , ChipGroup chipGroup, Chip one, Chip two, Chip three, Chip four, SetupFooterBinding footer, SetupHeaderBinding2 statusHeader, ImageView icon, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.chipGroup = chipGroup;
        this.chipOne = one;
        this.chipTwo = two;
        this.chipThree = three;
        this.chipFour = four;
        // The footer parameter is stored in the field named headerBinding, whose type is
        // SetupFooterBinding.
        this.headerBinding = footer;
        this.statusHeaderBinding = statusHeader;
        this.iconView = icon;
        this.titleView = title;
    }

    public abstract void setViewModel(@Nullable ServerViewModel vm);


    /**
     * Null until a subclass's setViewModel stores one; getViewModel returns it as it is.
     */
    protected ServerViewModel viewModel;

    @Nullable
    public ServerViewModel getViewModel() {
        return viewModel;
    }

    // View Bindings
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final Chip chipOne;
    @NonNull
    public final Chip chipTwo;
    @NonNull
    public final Chip chipThree;
    @NonNull
    public final Chip chipFour;
    @NonNull
    public final SetupFooterBinding headerBinding;
    @NonNull
    public final SetupHeaderBinding2 statusHeaderBinding;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
}
