/*
 * Declares a selection screen binding with two chips, a ScrollView and two included setup
 * bindings, plus a bindable GoogleSelectionViewModel that a concrete subclass accepts through
 * setViewModel. The constructor only stores the views it is given; the field headerLayout is typed
 * SetupFooterBinding and footerLayout is typed SetupHeaderBinding2.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.galrelin.fishbowl.ui.google.setup.GoogleSelectionViewModel;

public abstract class GoogleSelectionBinding extends ViewDataBinding {

    @NonNull
    public final Chip firstChip;

    @NonNull
    public final Chip secondChip;

    @NonNull
    public final SetupFooterBinding headerLayout;

    @NonNull
    public final SetupHeaderBinding2 footerLayout;

    @NonNull
    public final ScrollView scrollView;

    @Bindable
    protected GoogleSelectionViewModel mViewModel;

    protected GoogleSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Chip firstChip, Chip secondChip, SetupFooterBinding headerLayout,
        SetupHeaderBinding2 footerLayout, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstChip = firstChip;
        this.secondChip = secondChip;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
    }

    public abstract void setViewModel(GoogleSelectionViewModel viewModel);

    /**
     * Returns the view model last stored by setViewModel, or null until then.
     */
    public GoogleSelectionViewModel getViewModel() {
        return mViewModel;
    }
}
