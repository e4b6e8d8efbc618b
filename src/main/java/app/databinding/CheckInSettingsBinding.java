package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrelin.fishbowl.ui.check_in.CheckInSettingsViewModel;

public abstract class CheckInSettingsBinding extends ViewDataBinding {

    @Nullable
    @Bindable
    protected CheckInSettingsViewModel viewModel;

    @NonNull
    public final SetupCardBinding mLayoutCard;
    @NonNull
    public final SetupListBinding mLayoutList;
    @NonNull
    public final SetupHeaderBinding mLayoutHeader;
    @NonNull
    public final SetupFooterBinding mLayoutFooter;
    @NonNull
    public final SetupBottomBinding mLayoutBottom;

    protected CheckInSettingsBinding(Object obj, View root, int i,
                                     SetupCardBinding mLayoutCard, SetupListBinding mLayoutList,
                                     SetupHeaderBinding mLayoutHeader, SetupFooterBinding mLayoutFooter,
                                     SetupBottomBinding mLayoutBottom) {
        super(obj, root, i);
        this.mLayoutCard = mLayoutCard;
        this.mLayoutList = mLayoutList;
        this.mLayoutHeader = mLayoutHeader;
        this.mLayoutFooter = mLayoutFooter;
        this.mLayoutBottom = mLayoutBottom;
    }

    public abstract void setViewModel(@Nullable CheckInSettingsViewModel viewModel);
}
