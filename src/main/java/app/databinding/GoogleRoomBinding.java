/*
 * Declares a room screen binding that exposes an empty-state text, a RecyclerView and two included
 * setup bindings, plus a bindable GoogleRoomViewModel. The field headerLayout holds a
 * SetupFooterBinding and footerLayout holds a SetupHeaderBinding2, and GoogleRoomBindingImpl keeps
 * that pairing.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrelin.fishbowl.ui.google.room.GoogleRoomViewModel;

public abstract class GoogleRoomBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final SetupFooterBinding headerLayout;

    @NonNull
    public final SetupHeaderBinding2 footerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected GoogleRoomViewModel mViewModel;

    protected GoogleRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView emptyText, SetupFooterBinding headerLayout, SetupHeaderBinding2 footerLayout,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(GoogleRoomViewModel viewModel);

    /**
     * Returns the view model last stored by setViewModel, or null before the first call.
     */
    public GoogleRoomViewModel getViewModel() {
        return mViewModel;
    }
}
