/*
 * Declares the views reached through five included layout bindings, along with a bindable
 * CheckInSettingsViewModel slot, for a check-in settings layout. Storing the model and rebinding
 * are left to a subclass's setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrelin.fishbowl.ui.check_in.CheckInSettingsViewModel;

public abstract class CheckInSettingsBinding extends ViewDataBinding {

    /**
     * Protected so that a subclass's setViewModel can assign it; getViewModel only reads it back.
     */
    @Nullable
    @Bindable
    protected CheckInSettingsViewModel mViewModel;

    @NonNull
    public final RangeSliderBinding mLayoutCard;
    @NonNull
    public final ChipChoiceBinding mLayoutList;
    @NonNull
    public final SetupHeaderBinding2 mLayoutHeader;
    @NonNull
    public final SetupFooterBinding mLayoutFooter;
    @NonNull
    public final ChipItemBinding mLayoutBottom;

    /**
     * Passes obj, root and i to ViewDataBinding and keeps the five included bindings as final
     * references that are set once here.
     */
    protected CheckInSettingsBinding(Object obj, View root, int i,
                                     RangeSliderBinding mLayoutCard, ChipChoiceBinding mLayoutList,
                                     SetupHeaderBinding2 mLayoutHeader, SetupFooterBinding mLayoutFooter,
                                     ChipItemBinding mLayoutBottom) {
        super(obj, root, i);
        this.mLayoutCard = mLayoutCard;
        this.mLayoutList = mLayoutList;
        this.mLayoutHeader = mLayoutHeader;
        this.mLayoutFooter = mLayoutFooter;
        this.mLayoutBottom = mLayoutBottom;
    }

    /**
     * Implementations decide how a new model is stored and when the views are rebound.
     */
    public abstract void setViewModel(@Nullable CheckInSettingsViewModel viewModel);

    @Nullable
    public CheckInSettingsViewModel getViewModel() {
        return mViewModel;
    }
}
