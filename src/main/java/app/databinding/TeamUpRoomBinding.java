/*
 * Abstract data binding base for a team-up room screen that exposes a title, a RecyclerView and
 * two included layouts as their own binding objects. It also holds a TeamUpRoomViewModel that a
 * concrete subclass binds through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrelin.fishbowl.ui.teamup.TeamUpRoomViewModel;

public abstract class TeamUpRoomBinding extends ViewDataBinding {

    /**
     * Assigned only by the subclass setter and returned as is by getViewModel.
     */
    protected TeamUpRoomViewModel viewModel;

    public final TextView titleText;


    /**
     * Included layouts are reached through their own binding instances rather than raw views.
     */
    public final SetupFooterBinding roomList;


    public final SetupHeaderBinding2 actionBar;


    public final RecyclerView recyclerView;

    protected TeamUpRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, SetupFooterBinding roomList, SetupHeaderBinding2 actionBar
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.roomList = roomList;
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations store the model and schedule a rebind; getViewModel returns null before the
     * first call.
     */
    public abstract void setViewModel(TeamUpRoomViewModel viewModel);

    public TeamUpRoomViewModel getViewModel() {
        return viewModel;
    }

}
