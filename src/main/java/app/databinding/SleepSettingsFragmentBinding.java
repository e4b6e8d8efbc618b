package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galrelin.fishbowl.ui.sleep.SleepSettingsViewModel;

public abstract class SleepSettingsFragmentBinding extends ViewDataBinding {

    public final SetupFooterBinding mFooterItem;

    public final SetupHeaderBinding2 mHeaderItem;

    public final ChipChoiceBinding mFirstItem;

    public final ChipChoiceBinding mSecondItem;

    protected SleepSettingsViewModel mViewModel;

    public final RangeSliderBinding mToolbarItem;

    protected SleepSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SetupFooterBinding FooterItem
        , SetupHeaderBinding2 HeaderItem
        , ChipChoiceBinding FirstItem
        , ChipChoiceBinding SecondItem
        , RangeSliderBinding ToolbarItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mFooterItem = FooterItem;
        this.mHeaderItem = HeaderItem;
        this.mFirstItem = FirstItem;
        this.mSecondItem = SecondItem;
        this.mToolbarItem = ToolbarItem;
    }

    public abstract void setViewModel(SleepSettingsViewModel ViewModel);

    public SleepSettingsViewModel getViewModel() {
        return mViewModel;
    }

}
