/*
 * Declares the views of an error-list screen: filter chips in a group, included header and footer
 * bindings, a RecyclerView and an empty-state text. It also declares two bindable variables, a
 * fragment and a view model. The constructor passes the root and observed-field count to
 * ViewDataBinding and stores each view once. The setters are left abstract, while the getters
 * return whatever a subclass last stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.galrelin.fishbowl.ui.error.ErrorListFragment;
import com.galrelin.fishbowl.ui.error.ErrorListViewModel;

public abstract class ErrorListBindingBase extends ViewDataBinding {
    public final Chip chipAll;
    public final Chip chipOpen;
    public final Chip chipClosed;
    public final ChipGroup filterGroup;
    public final Chip chipOther;
    public final SetupFooterBinding footer;
    public final SetupHeaderBinding2 header;
    public final ConstraintLayout rootLayout;
    public final RecyclerView errorList;
    /**
     * Filled from the constructor parameter emptyText, so the field name differs from the
     * parameter name.
     */
    public final TextView emptyMessage;
    /**
     * Both variables start null and change only when a subclass's setter writes them. The getters
     * return them without any null check.
     */
    protected ErrorListFragment fragment;
    protected ErrorListViewModel viewModel;

    protected ErrorListBindingBase(Object _bindingComponent, View _root, int localFieldCount, Chip chipAll, Chip chipOpen,
            Chip chipClosed, ChipGroup filterGroup, Chip chipOther, SetupFooterBinding footer,
            SetupHeaderBinding2 header, ConstraintLayout rootLayout, RecyclerView errorList, TextView emptyText) {
        super(_bindingComponent, _root, localFieldCount);
        this.chipAll = chipAll;
        this.chipOpen = chipOpen;
        this.chipClosed = chipClosed;
        this.filterGroup = filterGroup;
        this.chipOther = chipOther;
        this.footer = footer;
        this.header = header;
        this.rootLayout = rootLayout;
        this.errorList = errorList;
        this.emptyMessage = emptyText;
    }

    public abstract void setFragment(ErrorListFragment fragment);

    public abstract void setViewModel(ErrorListViewModel viewModel);

    public ErrorListFragment getFragment() {
        return fragment;
    }

    public ErrorListViewModel getViewModel() {
        return viewModel;
    }

}
