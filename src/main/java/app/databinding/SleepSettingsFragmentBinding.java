/*
 * Abstract binding base for the sleep settings screen. The constructor stores the five included
 * bindings passed by a subclass, storing the range slider binding twice. mViewModel is left for
 * subclasses to assign and is read back through getViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galrelin.fishbowl.ui.sleep.SleepSettingsViewModel;

public abstract class SleepSettingsFragmentBinding extends ViewDataBinding {

    public final SetupFooterBinding footer;

    public final SetupHeaderBinding2 header;

    public final ChipChoiceBinding stayOnChoice;

    public final ChipChoiceBinding batteryOptimisationChoice;

    protected SleepSettingsViewModel mViewModel;

    public final RangeSliderBinding mToolbarItem;

    /** The impl's name for {@link #mToolbarItem}. */
    protected final RangeSliderBinding rangeSlider;

    protected SleepSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SetupFooterBinding FooterItem
        , SetupHeaderBinding2 HeaderItem
        , ChipChoiceBinding FirstItem
        , ChipChoiceBinding SecondItem
        , RangeSliderBinding ToolbarItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = FooterItem;
        this.header = HeaderItem;
        this.stayOnChoice = FirstItem;
        this.batteryOptimisationChoice = SecondItem;
        this.mToolbarItem = ToolbarItem;
        // rangeSlider and mToolbarItem hold the same included binding, so either name reaches one
        // slider.
        this.rangeSlider = ToolbarItem;
    }

    public abstract void setViewModel(SleepSettingsViewModel ViewModel);

    public SleepSettingsViewModel getViewModel() {
        // Returns null until mViewModel has been assigned.
        return mViewModel;
    }

}
