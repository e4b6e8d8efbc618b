package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galrelin.fishbowl.ui.sleep.SleepSettingsViewModel;

public abstract class SleepSettingsFragmentBinding extends ViewDataBinding {

    public final SetupFooterBinding mFooterItem;

    public final SetupHeaderBinding2 mHeaderItem;

    public final SetupListBinding mFirstItem;

    public final SetupListBinding mSecondItem;

    protected SleepSettingsViewModel mViewModel;

    public final SetupCardBinding mToolbarItem;

    protected SleepSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SetupFooterBinding FooterItem
        , SetupHeaderBinding2 HeaderItem
        , SetupListBinding FirstItem
        , SetupListBinding SecondItem
        , SetupCardBinding ToolbarItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mFooterItem = FooterItem;
        this.mHeaderItem = HeaderItem;
        this.mFirstItem = FirstItem;
        this.mSecondItem = SecondItem;
        this.mToolbarItem = ToolbarItem;
    }

    public abstract void setViewModel(SleepSettingsViewModel ViewModel);

}
